package com.brinomex.mall.bean;

public class OrderRefund {
}
