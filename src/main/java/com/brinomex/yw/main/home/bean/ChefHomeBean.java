/*
 * Declares a type with no fields or methods of its own.
 */
package com.brinomex.yw.main.home.bean;

public class ChefHomeBean {
}
