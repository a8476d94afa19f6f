package com.brinomex.mall.bean.page;

import com.brinomex.mall.cuisine.Cuisine;
import java.util.List;

public class CuisinePage extends BasePage {
    private List<Cuisine> list;

    public List<Cuisine> getList() {
        return list;
    }
}
