/*
 * Order actions: cancel or confirm by list position, and open or close the Bluetooth lock.
 */
package com.brinomex.mall.order;

import com.brinomex.mall.bean.Orderform;

public interface IOrderOperate {

    void onCancelOperate(int position);

    void onConfirmOperate(int position);

    void onOpenBle(Orderform order);

    void onCloseBle();
}
