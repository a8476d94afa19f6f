package com.brinomex.family.cuisine.chef.config;

public class SelectChefCategoryBean {
    private String name;
    private int chef_grade;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChef_grade() {
        return chef_grade;
    }

    public void setChef_grade(int chef_grade) {
        this.chef_grade = chef_grade;
    }
}
