/*
 * Callback interface that receives an integer type when a tab changes.
 */
package com.brinomex.family.cuisine;

public interface TabSwitchView {

    void onTabSwitch(int type);

}
