package com.brinomex.mall.order;

/**
 * SendTimeDialog1
 */
public class SendTimeDialog1 {

}
