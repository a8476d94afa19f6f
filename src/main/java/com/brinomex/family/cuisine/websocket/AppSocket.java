/*
 * Runs one app-wide WebSocket connection and rebroadcasts each incoming text message inside the
 * app. getInstance hands out a single shared instance. init builds the BroadcastCenter and then
 * opens the socket with this object as its own listener. onMessage turns each frame into a
 * SocketBaseRes and passes it to that center. The other callbacks only log, and close ends the
 * connection and drops the stored socket.
 */
package com.brinomex.family.cuisine.websocket;

import android.content.Context;
import android.util.Log;

import com.android.xutils.http.GsonUtil;
import com.android.xutils.http.OkHttp3Utils;
import com.brinomex.mall.broadcast.BroadcastCenter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class AppSocket extends WebSocketListener {

    private BroadcastCenter center;
    private WebSocket mWebSocket;

    /**
     * volatile makes the fully built object visible to other threads under the double-checked
     * locking in getInstance; the second null check inside the lock stops two racing threads from
     * each creating an instance.
     */
    private static volatile AppSocket instance = null;

    private String wsUrl = "ws://ws.mall.example:8068/";

    private AppSocket() {
    }

    public static AppSocket getInstance() {
        if (instance == null) {
            synchronized (AppSocket.class) {
                if (instance == null) {
                    instance = new AppSocket();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any message arrives, because onMessage sends through center and this is the
     * only place center is assigned; calling it again builds a new client and socket and replaces
     * mWebSocket.
     */
    public void init(Context ctx) {
        center = new BroadcastCenter(ctx);
        initSocket(wsUrl, this);
    }

    public void initSocket(String wsUrl, final WebSocketListener webSocketListener) {

        // A read timeout of 0 means no timeout, so the long-lived socket is not dropped while the
        // server stays silent.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();

        // The Authorization header carries the token held by OkHttp3Utils at the moment of
        // connecting.
        Request request = new Request.Builder()
                .addHeader("Authorization", OkHttp3Utils.getInstance().getToken())
                .url(wsUrl)
                .build();

        mWebSocket = client.newWebSocket(request, webSocketListener);
    }

    //======================== WebSocket Interface ==================================

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        this.mWebSocket = webSocket;
        logI("WebSocket 连接成功");
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        logI("WebSocket MSG = " + text);
        // Each text frame is parsed as JSON into SocketBaseRes and handed to the broadcast center,
        // which is how the rest of the app receives server pushes.
        center.sendWebSocketCast(GsonUtil.jsonToBean(text,SocketBaseRes.class));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        logI("client onClosing");
        logI("code:" + code + " reason:" + reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        logI("client onClosed");
        logI("code:" + code + " reason:" + reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        logE("client onFailure");
        logE("throwable:" + t);
        logE("response:" + response);
    }

    /**
     * Sends close code 1000 (normal closure) with an empty reason and clears the reference, so a
     * second call does nothing.
     */
    public void close() {
        if (mWebSocket != null) {
            mWebSocket.close(1000, "");
            mWebSocket = null;
        }
    }

    private void logI(String msg) {
        Log.i("WebSocket", msg);
    }

    private void logE(String msg) {
        Log.e("WebSocket", msg);
    }
}
