/*
 * Serializable holder for one dish entry, with plain getters and setters over eleven boxed or
 * string fields. There is no logic or validation, so every field stays null until it is set.
 * Because it implements Serializable, a whole instance can be put into an Intent extra or a
 * Bundle.
 */
package com.brinomex.family.cuisine.chef.bean;

import java.io.Serializable;

public class VegListBean implements Serializable{

    private String addTime;
    private Long chefServiceId;
    private Long cuisineId;
    private Integer cuisineMethodId;
    private String description;
    private Long id;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when never set. Unboxing a null
     * in a condition throws NullPointerException.
     */
    private Boolean isSupplyFood;
    private String name;
    /**
     * Raw materials and seasonings are each held as one string, not a collection, and this class
     * does no splitting or parsing of them.
     */
    private String rawMaterialList;
    /**
     * Boxed like the other numeric fields, so null means unset and any arithmetic on it needs a
     * null guard first.
     */
    private Integer seasoningFee;
    private String seasoningList;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public Long getChefServiceId() {
        return chefServiceId;
    }

    public void setChefServiceId(Long chefServiceId) {
        this.chefServiceId = chefServiceId;
    }

    public Long getCuisineId() {
        return cuisineId;
    }

    public void setCuisineId(Long cuisineId) {
        this.cuisineId = cuisineId;
    }

    public Integer getCuisineMethodId() {
        return cuisineMethodId;
    }

    public void setCuisineMethodId(Integer cuisineMethodId) {
        this.cuisineMethodId = cuisineMethodId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The accessors drop the is prefix, so bean-style introspection sees the property as
     * supplyFood, not isSupplyFood.
     */
    public Boolean getSupplyFood() {
        return isSupplyFood;
    }

    public void setSupplyFood(Boolean supplyFood) {
        isSupplyFood = supplyFood;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRawMaterialList() {
        return rawMaterialList;
    }

    public void setRawMaterialList(String rawMaterialList) {
        this.rawMaterialList = rawMaterialList;
    }

    public Integer getSeasoningFee() {
        return seasoningFee;
    }

    public void setSeasoningFee(Integer seasoningFee) {
        this.seasoningFee = seasoningFee;
    }

    public String getSeasoningList() {
        return seasoningList;
    }

    public void setSeasoningList(String seasoningList) {
        this.seasoningList = seasoningList;
    }
}
