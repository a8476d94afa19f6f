/*
 * Passes in-app events through LocalBroadcastManager: refreshing the user, logout, IM state, login
 * success and web socket data. Each send method builds an Intent with one action, and sometimes
 * one extra, and sends it locally. Each register method subscribes a receiver to one or more of
 * these actions. Receivers must be removed with unregisterReceiver using the same receiver object.
 * Instances are cheap because each one wraps the shared manager got from the context.
 */
package com.brinomex.mall.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.brinomex.family.cuisine.websocket.SocketBaseRes;

public class BroadcastCenter {
    /**
     * 刷新用户信息
     */
    private static final String ACTION_REFRESH_USER = "com.brinomex.yw.action.refreshUser";
    /**
     * 退出登录
     */
    public static final String ACTION_LOGOUT = "com.brinomex.yw.action.logout";
    /**
     * 刷新IM状态
     */
    public static final String ACTION_REFRESH_IM = "com.brinomex.yw.action.im";

    /**
     * Sent by refreshLoginSuccess. It is received both by registerLoginSuccessReceiver subscribers
     * and by registerWebSocketReceiver subscribers.
     */
    public static final String ACTION_LOGIN_SUCCESS = "com.brinomex.yw.action.login.success";

    /**
     * WEB SOCKET 的推送广播
     */
    public static final String ACTION_WEB_SOCKET_DATA = "com.brinomex.yw.action.webSocketData";
    /**
     * Every instance gets the same per-context LocalBroadcastManager, so a receiver registered
     * through one instance also gets broadcasts sent through another.
     */
    private LocalBroadcastManager mBroadcast;

    public BroadcastCenter(Context ctx) {
        mBroadcast = LocalBroadcastManager.getInstance(ctx);
    }

    /**
     * 刷新用户信息
     */
    public void refreshUser() {
        Intent intent = new Intent(ACTION_REFRESH_USER);
        mBroadcast.sendBroadcast(intent);
    }

    /**
     * 退出登录
     */
    public void logout() {
        Intent intent = new Intent(ACTION_LOGOUT);
        mBroadcast.sendBroadcast(intent);
    }

    public void refreshIM(boolean isLogin) {
        Intent intent = new Intent(ACTION_REFRESH_IM);
        // Receivers read the boolean under the "im_state" key to tell IM login from IM logout.
        intent.putExtra("im_state", isLogin);
        mBroadcast.sendBroadcast(intent);
    }

    public void registerUserReceiver(BroadcastReceiver receiver) {
        // A null receiver is ignored instead of being passed to the manager. The other register
        // methods and unregisterReceiver follow the same rule.
        if (receiver != null) {
            mBroadcast.registerReceiver(receiver, new IntentFilter(ACTION_REFRESH_USER));
        }
    }

    public void registerLogoutReceiver(BroadcastReceiver receiver) {
        if (receiver != null) {
            mBroadcast.registerReceiver(receiver, new IntentFilter(ACTION_LOGOUT));
        }
    }

    public void registerIMReceiver(BroadcastReceiver receiver) {
        if (receiver != null) {
            mBroadcast.registerReceiver(receiver, new IntentFilter(ACTION_REFRESH_IM));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (receiver != null) {
            // One call removes the receiver from every action it was registered for, whichever
            // register methods were used.
            mBroadcast.unregisterReceiver(receiver);
        }
    }

    public void registerLoginSuccessReceiver(BroadcastReceiver receiver) {
        if (receiver != null) {
            mBroadcast.registerReceiver(receiver, new IntentFilter(ACTION_LOGIN_SUCCESS));
        }
    }

    public void refreshLoginSuccess() {
        Intent intent = new Intent(ACTION_LOGIN_SUCCESS);
        mBroadcast.sendBroadcast(intent);
    }


    /**
     * WEB SOCKET的广播接收
     */
    public void registerWebSocketReceiver(BroadcastReceiver receiver) {
        if (receiver != null) {
            // One receiver gets both login-success and web-socket-data Intents, so its onReceive
            // must check the Intent's action to tell them apart.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_LOGIN_SUCCESS);
            intentFilter.addAction(ACTION_WEB_SOCKET_DATA);
            mBroadcast.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 发送WEB SOCKET的广播
     */
    public void sendWebSocketCast(SocketBaseRes socketBaseRes) {
        Intent intent = new Intent(ACTION_WEB_SOCKET_DATA);
        // This putExtra call compiles only if SocketBaseRes is Serializable or Parcelable.
        // Receivers read it back under the "web_socket_data" key.
        intent.putExtra("web_socket_data", socketBaseRes);
        mBroadcast.sendBroadcast(intent);
    }
}
