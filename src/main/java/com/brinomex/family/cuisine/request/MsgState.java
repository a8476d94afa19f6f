/*
 * Defines integer message status codes. Cancelling an order posts CANCLE.
 */
package com.brinomex.family.cuisine.request;

/**
 * 消息状态
 */

public class MsgState {
    public static  int CANCLE = 0;  //已取消

    public static  int CREATE = 10;  //已经创建

    public static  int COMFIRN = 20;  //已经确认

}
