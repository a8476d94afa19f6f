/*
 * Clears local session state: the user cache, the HTTP token, the socket and the IM cache. The
 * logout broadcast goes out last, so receivers see that state already cleared.
 */
package com.brinomex.mall.utils;

import android.content.Context;

import com.android.xutils.http.OkHttp3Utils;
import com.brinomex.family.cuisine.websocket.AppSocket;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.mall.cache.IMCache;
import com.brinomex.mall.cache.UserCache;

public class LogoutUtil {

	public static void logout(Context ctx) {
		// 清楚用户缓存
		UserCache.clearCache();
		// 清除token
		OkHttp3Utils.getInstance().clearToken();
		// 关闭socket
		AppSocket.getInstance().close();
		// 清楚IMCache 
		IMCache.clear();
		// 发退出广播
		new BroadcastCenter(ctx).logout();
	}
}
