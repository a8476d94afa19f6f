/*
 * Numeric after-sale order states, each constant holding the code it is built with.
 */
package com.brinomex.mall.refund;

/**
 * 售后订单状态
 */

public enum GoodsOrderRefundState {
    APPLY_REFUND(1),

    //申请售后退货
    APPLY_RETURN_GOODS(2),

    //申请退款初始状态
    APPLY_RETURN_INIT(210),

    //申请退款中,商家拒绝
    APPLY_REFUND_REFUSE(230),

    //申请退款中,商家同意
    APPLY_REFUND_AGREE(220),

    //申请退货初始状态
    APPLY_RETURN_GOODS_INIT(310),

    //申请退货中,商家拒绝
    APPLY_RETURN_GOODS_REFUSE(330),

    //申请退货中,商家同意
    APPLY_RETURN_GOODS_AGREE(320),

    //买家发货
    BUYER_SEND_GOODS(30),

    //卖家确认收货
    SELLER_CONFIRM_GOODS(340),

    //售后完成
    AFTER_SALE_FINISH(999);


    GoodsOrderRefundState(int refundState) {
        this.state = refundState;
    }

    private int state;

    /**
     * Gives the numeric code, not the constant name: APPLY_REFUND_AGREE yields "220". Code that
     * needs the number calls toString, since name() returns the constant's name.
     */
    @Override
    public String toString() {
        return String.valueOf(this.state);
    }

}
