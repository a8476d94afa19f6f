/*
 * Integer codes for the chef categories and the customer role, held as plain static constants.
 */
package com.brinomex.family.cuisine;

public class ServiceIdentify {

    //普通厨师，兼职厨师
    public static final int COMMON_CHEF = 0;
    //专业厨师
    public static final int PROFESSOR_CHEF = 1;
    //包月厨师
    public static final int MONTH_CHEF = 2;

    public static final int CUSTOMER = 10000;

}
