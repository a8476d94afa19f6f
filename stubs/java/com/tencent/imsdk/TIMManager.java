// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): the SDK entry point. Sign-in is local: any
// identifier with a non-empty user sig logs in (becoming a known account) and callbacks come on the main looper;
// logging in again switches the user. The data lives in IMServer.
package com.tencent.imsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();

    Context context;
    TIMSdkConfig sdkConfig;
    TIMUserConfig userConfig;
    final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        this.context = context;
        this.sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void login(String identifier, String userSig, final TIMCallBack cb) {
        if (sdkConfig == null) {
            IMServer.fail(cb, 6013, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            IMServer.fail(cb, 6017, "invalid identifier or user sig");
            return;
        }
        IMServer.user(identifier);
        loginUser = identifier;
        IMServer.ok(cb);
        final TIMUserConfig c = userConfig;
        if (c != null) {
            IMServer.post(new Runnable() {
                public void run() {
                    if (c.connListener != null) c.connListener.onConnected();
                    if (c.refreshListener != null) c.refreshListener.onRefresh();
                }
            });
        }
    }

    public void logout(TIMCallBack cb) {
        if (loginUser == null) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        loginUser = null;
        IMServer.ok(cb);
    }

    /** "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser == null ? "" : loginUser;
    }

    /** The logged-in user's conversations, most recently active first (empty when logged out). */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        if (loginUser != null) {
            for (IMServer.Conv c : IMServer.user(loginUser).convs.values()) {
                list.add(0, new TIMConversation(loginUser, c.type, c.peer));
            }
        }
        return list;
    }

    /** A handle on the logged-in user's conversation with peer; it holds messages once one is sent or received. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(getLoginUser(), type, peer);
    }
}
