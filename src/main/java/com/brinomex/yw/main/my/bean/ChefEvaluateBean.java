/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.brinomex.yw.main.my.bean;

public class ChefEvaluateBean
{
}
