package tencent.im.sdk.presentation.event;

import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.Observable;

/**
 * 群组变化通知：observers get the group's TIMGroupCacheInfo when it was joined or changed, and its id
 * (a String) when the user left it or it was dismissed.
 */
public class GroupEvent extends Observable implements TIMGroupEventListener {

    private static GroupEvent instance = new GroupEvent();

    private GroupEvent() {
    }

    public static GroupEvent getInstance() {
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config.setGroupEventListener(this);
    }

    @Override
    public void onGroupAdd(TIMGroupCacheInfo group) {
        setChanged();
        notifyObservers(group);
    }

    @Override
    public void onGroupDelete(String groupId) {
        setChanged();
        notifyObservers(groupId);
    }

    @Override
    public void onGroupUpdate(TIMGroupCacheInfo group) {
        setChanged();
        notifyObservers(group);
    }
}
