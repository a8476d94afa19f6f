package com.brinomex.mall.pay;

/**
 * <p>商品工具类<p>
 */

public class PayGoodsHelper {
}
