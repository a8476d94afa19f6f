package com.brinomex.family.cuisine.order;

/**
 * Order status codes. ALL_ORDER is 1, not 0, because 0 already means cancelled.
 */
public class FamilyOrderState {

    /*0 - cancel, 1- all order, 10 - non completed, 15 - to be completed, 16 - unpaid, 17- paid, 20 - completed, 25-ordered evaluated*/
    public static final int CANCEL = 0;
    public static final int ALL_ORDER = 1;
    public static final int NO_COMPLETED = 10;
    public static final int TO_BE_COMPLETED = 15;
    public static final int UNPAID = 16;
    public static final int PAID = 17;
    public static final int COMPLETED = 20;
    public static final int ORDRER_EVALUATED = 25;
}
