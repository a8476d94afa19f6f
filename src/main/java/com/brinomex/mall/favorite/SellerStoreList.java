package com.brinomex.mall.favorite;

public class SellerStoreList {
    private Long storeId;
    private String storeName;
    private String storePhoto;

    public Long getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhoto() {
        return storePhoto;
    }
}
