package tencent.im.sdk.presentation.event;

import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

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

    public void init(TIMUserConfig config) {
        config.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        setChanged();
        notifyObservers();
    }
}
