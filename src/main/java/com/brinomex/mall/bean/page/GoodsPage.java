package com.brinomex.mall.bean.page;

import com.brinomex.mall.bean.Goods;
import java.util.List;

public class GoodsPage extends BasePage {
    private List<Goods> list;

    public List<Goods> getList() {
        return list;
    }
}
