/*
 * Serializable pairing of a Chef with a flag; getChef returns the Chef as stored, possibly null,
 * while isIsChef reads a missing flag as false.
 */
package com.brinomex.family.cuisine.chef.bean;

import java.io.Serializable;

public class ChefInfoBean implements Serializable {
    private Chef chef;
    private Boolean isChef;

    public Chef getChef() {
        return chef;
    }

    public void setChef(Chef chef) {
        this.chef = chef;
    }

    public Boolean isIsChef() {
        return isChef==null?false:isChef.booleanValue();
    }

    public void setIsChef(Boolean isChef) {
        this.isChef = isChef;
    }
}
