/*
 * Splits GoodsCartShow groups into parallel lists for the adapter: head i is a group, and child i
 * is that group's own getGoodsCarts list. Each fixShopCartData call builds new lists, and both
 * getters return null before the first call.
 */
package com.brinomex.mall.cart;

import com.brinomex.mall.bean.GoodsCart;
import com.brinomex.mall.bean.ex.GoodsCartShow;

import java.util.ArrayList;
import java.util.List;

public class ShopCartHelper {

    private List<GoodsCartShow> mHeadData;
    private List<List<GoodsCart>> mChildData;

    public void fixShopCartData(List<GoodsCartShow> cartData) {
        mHeadData = new ArrayList<>();
        mChildData = new ArrayList<>();
        for (GoodsCartShow show : cartData) {
            mHeadData.add(show);
            mChildData.add(show.getGoodsCarts());
        }
    }

    public List<GoodsCartShow> getHeadData() {
        return mHeadData;
    }

    public List<List<GoodsCart>> getChildData() {
        return mChildData;
    }

    public void clear() {
    }
}
