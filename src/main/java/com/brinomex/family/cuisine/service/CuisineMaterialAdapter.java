/*
 * Binds cuisine materials to drag-flow items, where an item is either an add button or a name with
 * an optional price. Each bound view carries its CuisineMaterial as its tag, which getData reads
 * back, and a tap on the add button reports this adapter's type to the IAddMaterial callback.
 */
package com.brinomex.family.cuisine.service;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.heaven7.android.dragflowlayout.DragAdapter;
import com.brinomex.family.cuisine.CuisineMaterial;
import com.brinomex.yw.R;

public class CuisineMaterialAdapter extends DragAdapter<CuisineMaterial> {

    public interface IAddMaterial {
        void onAddMaterialClick(int type);
    }

    private IAddMaterial iAddMaterial;
    /**
     * Passed back unchanged on every add-button click.
     */
    private int type;

    public CuisineMaterialAdapter(IAddMaterial iAddMaterial, int type) {
        this.iAddMaterial = iAddMaterial;
        this.type = type;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_service_cuisine;
    }

    @Override
    public void onBindData(View itemView, int dragState, CuisineMaterial data) {
        itemView.setTag(data);
        // Both branches set the visibility of the add icon and the info layout, so a view shows
        // only the state of the item just bound.
        if (data.getAddBtn()) {
            itemView.findViewById(R.id.info_layout).setVisibility(View.GONE);
            ImageView addView = itemView.findViewById(R.id.ic_add);
            addView.setVisibility(View.VISIBLE);
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iAddMaterial.onAddMaterialClick(type);
                }
            });
        } else {
            itemView.findViewById(R.id.ic_add).setVisibility(View.GONE);
            itemView.findViewById(R.id.info_layout).setVisibility(View.VISIBLE);
            TextView name = itemView.findViewById(R.id.name);
            TextView price = itemView.findViewById(R.id.price);
            // An empty price hides the label; a price of "25" shows as "￥25".
            if (TextUtils.isEmpty(data.getPrice()))
                price.setVisibility(View.GONE);
            else {
                price.setVisibility(View.VISIBLE);
                price.setText("￥" + data.getPrice());
            }

            name.setText(data.getName());

        }
    }

    @NonNull
    @Override
    public CuisineMaterial getData(View itemView) {
        return (CuisineMaterial) itemView.getTag();
    }
}
