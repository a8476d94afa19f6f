package com.brinomex.mall.bean;

import com.brinomex.mall.bean.page.BasePage;

/**
 * The paging fields under the older name, for the beans of this package.
 */
public class SimplePage extends BasePage {
}
