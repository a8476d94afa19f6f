package com.brinomex.family.cuisine.service.method;

import java.io.Serializable;

public class ServiceMethod implements Serializable {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
