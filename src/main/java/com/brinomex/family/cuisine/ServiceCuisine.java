/*
 * Serializable data holder for one dish within a service, carrying ids, display names, material
 * lists and prices. Its only logic is in getTotalPrice, which replaces a missing total with zero
 * so callers such as ServiceCuisineAdapter can print it directly. Because it is Serializable, any
 * non-null Cuisine, CuisineMethod or CuisineMaterial it holds must be serializable too for the
 * whole object to be written.
 */
package com.brinomex.family.cuisine;

import com.brinomex.mall.cuisine.Cuisine;
import com.brinomex.mall.cuisine.CuisineMethod;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ServiceCuisine implements Serializable {

    private Long id;
    private String name;

    /**
     * Kept as text; no parsing or format check happens here.
     */
    private String addTime;
    /**
     * Ids of the cuisine and the method, held alongside the full objects below; nothing in this
     * class keeps the two in step.
     */
    private Long cuisineId;
    private Long cuisineMethodId;
    private String description;

    /**
     * Raw materials and seasonings as single strings, separate from the structured appMaterialList
     * and appSeasoningList; no conversion between the two forms exists here.
     */
    private String rawMaterialList;
    private String seasoningList;
    private String cuisineMethodName;
    private String cuisineName;

    private Cuisine cuisine;
    private CuisineMethod cuisineMethod;
    private List<CuisineMaterial> appMaterialList;
    private List<CuisineMaterial> appSeasoningList;
    /**
     * May be null; read it through getTotalPrice to get 0.00 instead.
     */
    private BigDecimal totalPrice;

    /**
     * Boxed Boolean exposed as getSupplyFood and setSupplyFood, so it can be null for unset and
     * callers must not unbox it blindly.
     */
    private Boolean isSupplyFood;
    private BigDecimal seasoningFee;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public Long getCuisineId() {
        return cuisineId;
    }

    public void setCuisineId(Long cuisineId) {
        this.cuisineId = cuisineId;
    }

    public Long getCuisineMethodId() {
        return cuisineMethodId;
    }

    public void setCuisineMethodId(Long cuisineMethodId) {
        this.cuisineMethodId = cuisineMethodId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getSeasoningList() {
        return seasoningList;
    }

    public void setSeasoningList(String seasoningList) {
        this.seasoningList = seasoningList;
    }

    public Cuisine getCuisine() {
        return cuisine;
    }

    public void setCuisine(Cuisine cuisine) {
        this.cuisine = cuisine;
    }

    public CuisineMethod getCuisineMethod() {
        return cuisineMethod;
    }

    public void setCuisineMethod(CuisineMethod cuisineMethod) {
        this.cuisineMethod = cuisineMethod;
    }

    public List<CuisineMaterial> getAppMaterialList() {
        return appMaterialList;
    }

    public void setAppMaterialList(List<CuisineMaterial> appMaterialList) {
        this.appMaterialList = appMaterialList;
    }

    public List<CuisineMaterial> getAppSeasoningList() {
        return appSeasoningList;
    }

    public void setAppSeasoningList(List<CuisineMaterial> appSeasoningList) {
        this.appSeasoningList = appSeasoningList;
    }

    public BigDecimal getTotalPrice() {
        // A null total becomes a fresh 0.00 with scale 2, so an unpriced dish prints as "0.00";
        // the stored field stays null.
        return totalPrice == null ? new BigDecimal("0.00") : totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Boolean getSupplyFood() {
        return isSupplyFood;
    }

    public void setSupplyFood(Boolean supplyFood) {
        isSupplyFood = supplyFood;
    }

    /**
     * Unlike getTotalPrice, this returns null when no fee was set.
     */
    public BigDecimal getSeasoningFee() {
        return seasoningFee;
    }

    public void setSeasoningFee(BigDecimal seasoningFee) {
        this.seasoningFee = seasoningFee;
    }

    public String getCuisineName() {
        return cuisineName;
    }

    public void setCuisineName(String cuisineName) {
        this.cuisineName = cuisineName;
    }

    public String getCuisineMethodName() {
        return cuisineMethodName;
    }

    public void setCuisineMethodName(String cuisineMethodName) {
        this.cuisineMethodName = cuisineMethodName;
    }
}
