package com.brinomex.yw.main.my.bean;

import java.io.Serializable;

public class ChefOrderCraft implements Serializable {
}
