package tencent.im.sdk.model;

import android.util.Log;

import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import tencent.im.sdk.AvatarCache;
import tencent.im.sdk.presentation.event.GroupEvent;
import tencent.im.sdk.presentation.event.RefreshEvent;

/**
 * 群列表缓存：the logged-in user's groups by group type. Reloaded after each login and on every group
 * change; the listener is told after each reload.
 */
public class GroupInfo implements Observer {

    private static final String TAG = GroupInfo.class.getSimpleName();

    private static GroupInfo instance;

    /**
     * Group type → groups of that type.
     */
    private final Map<String, List<GroupProfile>> groups = new LinkedHashMap<>();

    private GroupInfoChange groupInfoListener;

    public interface GroupInfoChange {
        void onGroupListRefresh();
    }

    private GroupInfo() {
        GroupEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        refresh();
    }

    public synchronized static GroupInfo getInstance() {
        if (instance == null) {
            instance = new GroupInfo();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        refresh();
    }

    private void refresh() {
        TIMGroupManagerExt.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupCacheInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "getGroupList failed. code: " + code + " err_msg: " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupCacheInfo> infos) {
                groups.clear();
                for (TIMGroupCacheInfo info : infos) {
                    GroupProfile profile = new GroupProfile(info);
                    List<GroupProfile> list = groups.get(profile.getType());
                    if (list == null) {
                        list = new ArrayList<>();
                        groups.put(profile.getType(), list);
                    }
                    list.add(profile);
                    AvatarCache.putGroupAvatar(profile.getIdentify(), profile.getAvatarUrl());
                }
                if (groupInfoListener != null) {
                    groupInfoListener.onGroupListRefresh();
                }
            }
        });
    }

    /**
     * A new list each call, so callers may change it.
     */
    public List<ProfileSummary> getGroupListByType(String type) {
        List<ProfileSummary> result = new ArrayList<>();
        if (groups.containsKey(type)) {
            result.addAll(groups.get(type));
        }
        return result;
    }

    private GroupProfile getProfile(String identify) {
        for (List<GroupProfile> list : groups.values()) {
            for (GroupProfile profile : list) {
                if (profile.getIdentify().equals(identify)) {
                    return profile;
                }
            }
        }
        return null;
    }

    public boolean isInGroup(String identify) {
        return getProfile(identify) != null;
    }

    public TIMGroupMemberRoleType getRole(String identify) {
        GroupProfile profile = getProfile(identify);
        return profile == null ? TIMGroupMemberRoleType.NotMember : profile.getRole();
    }

    /**
     * The group name, or the identifier for a group not in the list.
     */
    public String getGroupName(String identify) {
        GroupProfile profile = getProfile(identify);
        return profile == null ? identify : profile.getName();
    }

    public void setGroupInfoListener(GroupInfoChange listener) {
        this.groupInfoListener = listener;
    }

    public void clear() {
        groups.clear();
    }
}
