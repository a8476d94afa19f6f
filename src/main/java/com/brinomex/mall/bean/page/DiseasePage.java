package com.brinomex.mall.bean.page;

import com.brinomex.mall.health.Disease;
import java.util.List;

public class DiseasePage extends BasePage {
    private List<Disease> list;

    public List<Disease> getList() {
        return list;
    }
}
