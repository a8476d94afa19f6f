/*
 * Turns a flat order list into the two-level form an expandable list needs. Each order becomes a
 * group, and its goods items become that group's children. The groups and children are kept in
 * parallel lists, so group i matches child list i. fixOrderStruct rebuilds all of this from
 * scratch. setService must be called before it, because that choice decides which item list each
 * order contributes.
 */
package com.brinomex.mall.order;

import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.bean.OrderformItem;

import java.util.ArrayList;
import java.util.List;

/**
 * OrderList 结构 helper
 */
public class OrderListHelper {

    private boolean isService = false;
    private List<Orderform> datas = new ArrayList<>();

    private List<Orderform> mGroupData = new ArrayList<>();
    private List<List<OrderformItem>> mChildData = new ArrayList<>();


    public void setService(boolean isService) {
        this.isService = isService;
    }

    /**
     * Clears first, so calling it twice with the same list gives no duplicate groups.
     */
    public void fixOrderStruct(List<Orderform> datas) {
        clear();
        this.datas.addAll(datas);
        for (Orderform data : datas) {
            if (isService) {
                // Service mode copies the first unvalued item's store id onto the order, so each
                // order's goods-unvalued list must be non-empty here.
                data.setStoreId(data.getGoodsUnvaluedList().get(0).getStoreId());
                mChildData.add(data.getGoodsUnvaluedList());
            } else {
                mChildData.add(data.getItems());
            }
            mGroupData.add(data);
        }
    }

    public List<Orderform> getGroupData() {
        return mGroupData;
    }

    public int groupSize() {
        return mGroupData.size();
    }

    public List<List<OrderformItem>> getChildOrder() {
        return mChildData;
    }

    public Orderform getGroupOrder(int position) {
        return mGroupData.get(position);
    }

    public Orderform getSourceData(int position) {
        return datas.get(position);
    }

    public void clear() {
        datas.clear();
        mGroupData.clear();
        mChildData.clear();
    }

}
