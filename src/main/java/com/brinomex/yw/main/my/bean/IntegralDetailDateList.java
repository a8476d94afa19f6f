/*
 * Wraps a list of IntegralDetailDate entries; the getter returns the same list the setter stored.
 */
package com.brinomex.yw.main.my.bean;

import java.util.List;

public class IntegralDetailDateList {
	
	private List<IntegralDetailDate> list;

	public List<IntegralDetailDate> getList() {
		return list;
	}

	public void setList(List<IntegralDetailDate> list) {
		this.list = list;
	}

}
