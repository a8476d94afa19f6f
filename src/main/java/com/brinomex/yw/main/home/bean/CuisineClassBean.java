package com.brinomex.yw.main.home.bean;

import java.util.List;

public class CuisineClassBean {
    private Long id;
    private String name;
    private List<SortsBean> sorts;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SortsBean> getSorts() {
        return sorts;
    }

    public static class SortsBean {
        private Long id;
        private String name;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
