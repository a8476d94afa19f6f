/*
 * Base expandable-list adapter over a list of groups and a parallel list of child lists. It adds
 * addChildCount extra rows after each group's children and reserves the same number of extra view
 * types for them. Subclasses supply the group and child views; ids are plain positions and are not
 * stable.
 */
package com.brinomex.mall.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

public abstract class BaseForExpandableListAdapter<G,
        C> extends
        BaseExpandableListAdapter {

    protected List<G> mGroupsData;
    protected List<List<C>> mChildsData;
    private int addChildCount;
    protected Context mContext;


    public BaseForExpandableListAdapter(Context mContext, List<G> mGroupsData,
                                        List<List<C>> mChildsData, int addChildCount) {
        this.mGroupsData = mGroupsData;
        this.mChildsData = mChildsData;
        this.addChildCount = addChildCount;
        this.mContext = mContext;
    }


    @Override
    public int getGroupCount() {
        return mGroupsData != null ? mGroupsData.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with 3 children and addChildCount 1 reports 4 rows: positions 0 to 2 are data
        // and position 3 is an extra row. A null or empty child list gives 0; otherwise every
        // group needs an entry.
        return mChildsData != null && mChildsData.size() != 0 ? (mChildsData.get(groupPosition).size() + addChildCount) : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupsData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only valid for positions below the size of the group's list; extra rows have no backing
        // child.
        return mChildsData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildTypeCount() {
        // BaseExpandableListAdapter reports one child type, so this yields one plus addChildCount
        // types.
        return super.getChildTypeCount() + addChildCount;
    }

    @Override
    public abstract View getChildView(int groupPosition, int childPosition,
                                      boolean isLastChild, View convertView, ViewGroup parent);

    @Override
    public abstract View getGroupView(int groupPosition, boolean isExpanded,
                                      View convertView, ViewGroup parent);


}
