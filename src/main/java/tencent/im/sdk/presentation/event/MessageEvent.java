package tencent.im.sdk.presentation.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * 新消息通知：observers get each new TIMMessage. It listens from its creation until clear() (logout);
 * the next getInstance() makes a new one.
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public synchronized static MessageEvent getInstance() {
        if (instance == null) {
            instance = new MessageEvent();
        }
        return instance;
    }

    /**
     * Messages come through the SDK's message listener (added on creation), so the config needs
     * nothing more.
     */
    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            setChanged();
            notifyObservers(item);
        }
        return false;
    }

    public synchronized void clear() {
        TIMManager.getInstance().removeMessageListener(this);
        deleteObservers();
        instance = null;
    }
}
