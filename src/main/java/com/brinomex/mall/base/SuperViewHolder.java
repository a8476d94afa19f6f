package com.brinomex.mall.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a view of an adapter row once and keeps it in a SparseArray in the row's tag, so recycled
 * rows skip findViewById.
 */
public class SuperViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
