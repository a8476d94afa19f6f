/*
 * Serializable record of one chef grade level: its id, grade number, display name, guide price,
 * level-up rule and type, plus audit fields. Only the guide price getter has logic, and it never
 * returns null.
 */
package com.brinomex.family.cuisine.chef.config;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChefConfig implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Long id;
	private Integer chefGrade;
	private String gradeName;
	private BigDecimal guidePrice;
	private String addTime;
	private String modefyTime;
	private Long creator;
	private Long modifier;
	/**
	 * Boxed, so it is null when absent; ChefConfigAdapter shows an empty label in that case.
	 */
	private Integer levelupRule;

	private Integer type;

	public Integer getLevelupRule( ) {
		return levelupRule;
	}

	public void setLevelupRule( Integer levelupRule ) {
		this.levelupRule = levelupRule;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setId(Long id){
		this.id=id;
	}
	public Long getId(){
		return id;
	}
	public void setChefGrade(Integer chefGrade){
		this.chefGrade=chefGrade;
	}
	public Integer getChefGrade(){
		return chefGrade;
	}
	public void setGradeName(String gradeName){
		this.gradeName=gradeName;
	}
	public String getGradeName(){
		return gradeName;
	}
	public void setGuidePrice(BigDecimal guidePrice){
		this.guidePrice=guidePrice;
	}
	public BigDecimal getGuidePrice(){
		// A missing price reads as zero, so callers can call toString() on the result without a
		// null check; for example, an unset price is shown as 0.
		return guidePrice==null?new BigDecimal(0):guidePrice;
	}
}
