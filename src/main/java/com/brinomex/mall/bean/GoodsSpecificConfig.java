package com.brinomex.mall.bean;

import java.io.Serializable;

public class GoodsSpecificConfig implements Serializable {
}
