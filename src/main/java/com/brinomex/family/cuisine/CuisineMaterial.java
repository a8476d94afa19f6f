package com.brinomex.family.cuisine;

import java.io.Serializable;

/**
 * A material or tool with its price; the item made with addBtn true is the "+" cell of the drag list.
 */
public class CuisineMaterial implements Serializable {
    private boolean addBtn;
    private boolean draggable;
    private String name;
    private String price;

    public CuisineMaterial(String name, String price) {
        this.name = name;
        this.price = price;
        this.draggable = true;
    }

    public CuisineMaterial(boolean addBtn, boolean draggable) {
        this.addBtn = addBtn;
        this.draggable = draggable;
    }

    public boolean getAddBtn() {
        return addBtn;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
