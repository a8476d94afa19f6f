/*
 * Holds the payType strings that PayActivity puts into the payment request, and payTypeDes maps
 * each one to a Chinese display name. Any other value, including null, gives an empty string,
 * because equals is called on the constants.
 */
package com.brinomex.mall.pay;

/**
 * <p>Description: 支付类型常量<p>
 */
public class PayType {
    public static final String ALI_PAY = "alipay";
    public static final String WX_PAY = "wxpay";
    public static final String UNION_PAY = "unionpay";

    public static String payTypeDes(String paymentType) {
        String type = "";
        if (ALI_PAY.equals(paymentType)) {
            type = "支付宝";
        } else if (WX_PAY.equals(paymentType)) {
            type = "微信支付";
        } else if (UNION_PAY.equals(paymentType)) {
            type = "银联支付";
        }
        return type;
    }
}
