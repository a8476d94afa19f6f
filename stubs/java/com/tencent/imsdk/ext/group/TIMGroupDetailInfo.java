// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): a snapshot of a group's profile.
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfo {
    private final String groupId, groupName, groupOwner, groupType, faceUrl;

    TIMGroupDetailInfo(String groupId, String groupName, String groupOwner, String groupType, String faceUrl) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupOwner = groupOwner;
        this.groupType = groupType;
        this.faceUrl = faceUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
