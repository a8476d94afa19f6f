package com.brinomex.mall.order;

import com.brinomex.mall.bean.page.BasePage;

/**
 * 响应
 */
public class SendTimePage extends BasePage {


}
