/*
 * Backs an editable list of cookbook materials in which each row has a name field and a dosage
 * field, filled from the item at that position. Text watchers write edits straight back into the
 * same ChefCookbookMaterials objects in the adapter's data, so the caller reads the edited values
 * from those items rather than from the views.
 */
package com.brinomex.yw.main.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brinomex.family.cuisine.chef.bean.ChefCookbookMaterials;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.yw.R;

import java.util.List;

public class MaterialAdapter extends BaseBaseAdapter<ChefCookbookMaterials> {

    public MaterialAdapter(Context context, List<ChefCookbookMaterials> data) {
        super(context, data);
    }

    @Override
    protected View initConvertView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call instead of reusing convertView, so each field
        // carries only the two watchers added below and none left from another position.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_material, parent, false);
        final EditText name = (EditText) SuperViewHolder.get(convertView, R.id.et_material);
        final EditText useLevel = (EditText) SuperViewHolder.get(convertView, R.id.et_use_level);
        ChefCookbookMaterials data = getItem(position);
        // The texts are set before the watchers are attached, so filling in the stored name and
        // use level does not write back into the item.
        name.setText(data.getName());
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println(position+" "+s);
                // Stores the whole current text as the item's name. An emptied field stores an
                // empty string, not null.
                changeData(position, s.toString());
            }
        });
        useLevel.setText(data.getDosage() == null ? "" : String.valueOf(data.getDosage()));
        useLevel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount is kept as a whole number; any other text leaves it unset.
                try {
                    // Examples: "12" stores 12, while "", "1.5" or a number beyond the int range
                    // throws and stores null.
                    getItem(position).setDosage(Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    getItem(position).setDosage(null);
                }
            }
        });
        return convertView;
    }

    /**
     * The item is looked up by position when the edit happens, so the position must still match
     * the data list when the watcher fires.
     */
    private void changeData(int position, String s) {
        ChefCookbookMaterials data = getItem(position);
        data.setName(s);
    }
}
