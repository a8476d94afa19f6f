// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): told of changes to the groups of the logged-in user.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

public interface TIMGroupEventListener {
    void onGroupAdd(TIMGroupCacheInfo group);

    void onGroupDelete(String groupId);

    void onGroupUpdate(TIMGroupCacheInfo group);
}
