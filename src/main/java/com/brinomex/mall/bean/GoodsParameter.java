package com.brinomex.mall.bean;

import java.io.Serializable;

public class GoodsParameter implements Serializable {
}
