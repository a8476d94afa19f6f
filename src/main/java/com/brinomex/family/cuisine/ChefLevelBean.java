package com.brinomex.family.cuisine;

public class ChefLevelBean {
    private Integer chefGrade;
    private String gradeName;

    public Integer getChefGrade() {
        return chefGrade;
    }

    public String getGradeName() {
        return gradeName;
    }
}
