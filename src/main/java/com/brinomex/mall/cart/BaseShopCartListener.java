/*
 * Callbacks through which a cart list reports its select-all state and its checked total.
 */
package com.brinomex.mall.cart;

import java.math.BigDecimal;

public interface BaseShopCartListener {

    void checkBoxStateChange(boolean isCheckAll);

    void changeTotalPrice(BigDecimal totalPrice);

}
