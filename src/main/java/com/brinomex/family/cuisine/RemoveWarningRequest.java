package com.brinomex.family.cuisine;

public class RemoveWarningRequest {
    private Long id;

    public void setId(Long id) {
        this.id = id;
    }
}
