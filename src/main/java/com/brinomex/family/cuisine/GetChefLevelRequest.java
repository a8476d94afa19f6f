/*
 * Request body for the chef level call, holding nullable Integer grade and type fields, where null
 * means not set.
 */
package com.brinomex.family.cuisine;

public class GetChefLevelRequest {
    private Integer chefGrade;
    private Integer type;

    public Integer getChefGrade() {
        return chefGrade;
    }

    public void setChefGrade(Integer chefGrade) {
        this.chefGrade = chefGrade;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
