package tencent.im.sdk.presentation.event;

import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

import tencent.im.sdk.model.FriendshipInfo;
import tencent.im.sdk.model.GroupInfo;

/**
 * 数据刷新通知：observers are told after each login that local data should be reloaded.
 */
public class RefreshEvent extends Observable implements TIMRefreshListener {

    private static RefreshEvent instance = new RefreshEvent();

    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        return instance;
    }

    /**
     * The friend and group caches exist from here on, so each login's refresh reloads them.
     */
    public void init(TIMUserConfig config) {
        config.setRefreshListener(this);
        FriendshipInfo.getInstance();
        GroupInfo.getInstance();
    }

    @Override
    public void onRefresh() {
        setChanged();
        notifyObservers();
    }
}
