package com.brinomex.family.cuisine.chef.bean;

import java.io.Serializable;

public class ChefCookbookMaterials implements Serializable {
    private String name;
    private Integer dosage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDosage() {
        return dosage;
    }

    public void setDosage(Integer dosage) {
        this.dosage = dosage;
    }
}
