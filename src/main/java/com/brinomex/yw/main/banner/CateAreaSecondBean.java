package com.brinomex.yw.main.banner;

import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import java.io.Serializable;
import java.util.List;

/**
 * A food zone: its banner images, or its sorts with their cookbooks.
 */
public class CateAreaSecondBean {
    private List<String> slideshow;
    private List<SortsBean> sorts;

    public List<String> getSlideshow() {
        return slideshow;
    }

    public List<SortsBean> getSorts() {
        return sorts;
    }

    public static class SortsBean implements Serializable {
        private String name;
        private List<ChefCookbook> cookbooks;

        public String getName() {
            return name;
        }

        public List<ChefCookbook> getCookbooks() {
            return cookbooks;
        }
    }
}
