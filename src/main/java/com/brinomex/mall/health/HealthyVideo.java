package com.brinomex.mall.health;

import com.brinomex.mall.cuisine.CuisineVideo;

public class HealthyVideo {
    private CuisineVideo localCuisineVideo;

    public CuisineVideo getLocalCuisineVideo() {
        return localCuisineVideo;
    }
}
