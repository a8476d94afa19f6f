package com.brinomex.yw.main.my.bean;

public class IntegralDetailDate {
}
