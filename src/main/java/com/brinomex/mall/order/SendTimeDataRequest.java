package com.brinomex.mall.order;

import com.brinomex.mall.bean.page.BasePage;

import java.io.Serializable;

/**
 * 请求：获取发货时间
 */

public class SendTimeDataRequest extends BasePage implements Serializable {
}
