/*
 * List adapter that renders each ServiceCuisine as one line of text and forwards delete taps, by
 * position, to an IServiceCuisineOperate. The line joins name and total price and, when
 * ReleaseUtils holds a ChefConfig, adds a service fee computed from that config and the dish's
 * cooking method.
 */
package com.brinomex.family.cuisine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinomex.family.cuisine.chef.config.ChefConfig;
import com.brinomex.family.cuisine.service.release.ReleaseUtils;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.yw.R;

import java.util.List;

public class ServiceCuisineAdapter extends BaseBaseAdapter<ServiceCuisine> {

    private IServiceCuisineOperate iServiceCuisineOperate;

    public ServiceCuisineAdapter(Context context, List<ServiceCuisine> data, IServiceCuisineOperate iServiceCuisineOperate) {
        super(context, data);
        this.iServiceCuisineOperate = iServiceCuisineOperate;
    }

    @Override
    protected View initConvertView(final int position, View convertView, ViewGroup parent) {

        // Inflates only when no recycled row is supplied; otherwise the old row is rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_dishes, parent, false);
        }

        TextView name = SuperViewHolder.get(convertView, R.id.dishes_name);
        TextView del = SuperViewHolder.get(convertView, R.id.dishes_del);

        ServiceCuisine item = getItem(position);

        // For name "Soup" and an unset total this reads "Soup / 0.00元", since getTotalPrice never
        // returns null.
        String des = item.getName() + " / " + item.getTotalPrice().toString() + "元";

        ChefConfig chefConfig = ReleaseUtils.getInstance().getChefConfig();

        if (chefConfig!=null){
            // The fee is the config's guide price multiplied by the cooking method's price through
            // BigDecimalUtils.
            des += " 服务费" + BigDecimalUtils.multiply(chefConfig.getGuidePrice(),item.getCuisineMethod().getPrice()) ;
        }

        name.setText(des);

        // A new listener is set on every bind, so a recycled row reports its current position and
        // not the one it was first built for.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iServiceCuisineOperate.onCuisineDel(position);
            }
        });

        return convertView;
    }

    /**
     * Implemented by the owner of the list, which decides what removing the item at a position
     * means.
     */
    public interface IServiceCuisineOperate {
        void onCuisineDel(int position);
    }
}
