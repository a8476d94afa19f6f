/*
 * Shows UserAddress rows with name, phone, full address, a default checkbox and edit and delete
 * buttons, and sends their clicks to an IAddressOperate. Each clickable view carries its row
 * position as its tag. The shared onClick reads that tag and the view id, then calls set-default,
 * delete or edit with the position.
 */
package com.brinomex.mall.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.UserAddress;
import com.brinomex.yw.R;

import java.util.List;

public class AddressListAdapter extends BaseBaseAdapter<UserAddress> implements View.OnClickListener {
    //操作地址接口
    private IAddressOperate iAddressOperate;

    public AddressListAdapter(Context context, List<UserAddress> datas, IAddressOperate operate) {
        super(context, datas);
        iAddressOperate = operate;
    }

    @Override
    protected View initConvertView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the row's root layout params from XML are not
            // applied.
            convertView = View.inflate(mContext, R.layout.item_address_info, null);
        }
        TextView tvTrueName = SuperViewHolder.get(convertView, R.id.addressTrueName);
        TextView tvPhone = SuperViewHolder.get(convertView, R.id.addressPhone);
        TextView tvAddress = SuperViewHolder.get(convertView, R.id.addressDetail);
        TextView tvEdit = SuperViewHolder.get(convertView, R.id.addressEdit);
        TextView tvDelete = SuperViewHolder.get(convertView, R.id.addressDelete);
        CheckBox cb = SuperViewHolder.get(convertView, R.id.addressDefault);
        UserAddress vo = mData.get(position);
        tvTrueName.setText(vo.getUserName());
        tvPhone.setText(vo.getPhone());
        // Area info and street address are joined with no separator.
        tvAddress.setText(vo.getAreaInfo() + vo.getAddress());

        cb.setChecked(vo.getIsChecked());
        boolean enable=true;
        int strRes=tencent.im.sdk.R.string.des_set_default;
        // The current default row gets a disabled checkbox with the des_default_address text, so
        // it can't be unchecked. Other rows show des_set_default.
        if(vo.getIsChecked()){//默认地址
           enable=false;
            strRes=tencent.im.sdk.R.string.des_default_address;
        }
        cb.setEnabled(enable);
        cb.setText(ResUtils.string(strRes));
        // Tags are set again on every bind, so recycled views report their current position.
        cb.setTag(position);
        cb.setOnClickListener(this);

        tvDelete.setTag(position);
        tvEdit.setTag(position);

        tvDelete.setOnClickListener(this);
        tvEdit.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // All three clickable views get an Integer tag in initConvertView before this listener is
        // attached, so the cast holds.
        int mPosition = (Integer) v.getTag();
        switch (v.getId()) {
            case R.id.addressDefault:
                iAddressOperate.onSetDefault(mPosition);
                break;
            case R.id.addressDelete:
                iAddressOperate.onAddressDelete(mPosition);
                break;
            case R.id.addressEdit:
                iAddressOperate.onAddressEdit(mPosition);
                break;
        }
    }

    /**
     * Positions index into the list the adapter was built with.
     */
    public interface IAddressOperate {
        void onAddressDelete(int position);

        void onAddressEdit(int position);

        void onSetDefault(int position);
    }
}
