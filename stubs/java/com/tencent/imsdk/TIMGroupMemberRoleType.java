// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): a user's role in a group.
package com.tencent.imsdk;

public enum TIMGroupMemberRoleType {
    NotMember, Normal, Admin, Owner
}
