package tencent.im.sdk.model;

import android.util.Log;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import tencent.im.sdk.AvatarCache;
import tencent.im.sdk.presentation.event.FriendshipEvent;
import tencent.im.sdk.presentation.event.RefreshEvent;

/**
 * 好友列表缓存。Reloaded after each login and on every friend-list change; observers are told after
 * each reload.
 */
public class FriendshipInfo extends Observable implements Observer {

    private static final String TAG = FriendshipInfo.class.getSimpleName();

    private static FriendshipInfo instance;

    /**
     * Friend group name → friends in it.
     */
    private final Map<String, List<FriendProfile>> friends = new LinkedHashMap<>();

    private FriendshipInfo() {
        FriendshipEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        refresh();
    }

    public synchronized static FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof RefreshEvent || data == FriendshipEvent.NotifyType.FRIEND_LIST) {
            refresh();
        }
    }

    private void refresh() {
        TIMFriendshipManagerExt.getInstance().getFriendList(new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "getFriendList failed. code: " + code + " err_msg: " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                friends.clear();
                for (TIMUserProfile item : profiles) {
                    FriendProfile profile = new FriendProfile(item);
                    List<FriendProfile> group = friends.get(profile.getGroupName());
                    if (group == null) {
                        group = new ArrayList<>();
                        friends.put(profile.getGroupName(), group);
                    }
                    group.add(profile);
                    AvatarCache.putUserAvatar(item.getIdentifier(), item.getFaceUrl());
                }
                setChanged();
                notifyObservers();
            }
        });
    }

    public Map<String, List<FriendProfile>> getFriends() {
        return friends;
    }

    /**
     * Null when identify is not a friend.
     */
    public FriendProfile getProfile(String identify) {
        for (List<FriendProfile> group : friends.values()) {
            for (FriendProfile profile : group) {
                if (profile.getIdentify().equals(identify)) {
                    return profile;
                }
            }
        }
        return null;
    }

    public boolean isFriend(String identify) {
        return getProfile(identify) != null;
    }

    public void clear() {
        friends.clear();
    }
}
