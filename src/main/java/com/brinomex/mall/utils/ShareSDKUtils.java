/*
 * Singleton around the ShareSDK one-key share UI and the callbacks for third-party user-info
 * requests. shareGoods builds a goods link, appends the cached user id when there is one, and
 * hands the link to showShare. showShare fills OnekeyShare with text, image, title and URLs and
 * opens it. As a PlatformActionListener, this class turns user-info results, errors and cancels
 * into messages posted to itself through UIHandler. handleMessage then shows a toast and reports
 * to the ThirdPartyLoginListener on that handler's thread. Other platform actions are ignored,
 * except that errors always print their stack trace.
 */
package com.brinomex.mall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.common.utils.ResUtils;
import com.android.common.utils.ShowToast;
import com.android.common.utils.UIUtils;
import com.mob.tools.utils.UIHandler;
import com.support.map.R;
import com.brinomex.mall.cache.UserCache;

import java.util.HashMap;

public class ShareSDKUtils implements PlatformActionListener, Handler.Callback {
	
	private final static int MSG_USERID_FOUND = 1;
	private final static int MSG_LOGIN = 2;
	private final static int MSG_AUTH_CANCEL = 3;
	private final static int MSG_AUTH_ERROR = 4;
	private final static int MSG_AUTH_COMPLETE = 5;
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private volatile static ShareSDKUtils instance;

	private String shareGoodsUrl = "http://m.shop.example/mid_detail.html?goodsId=";

	private ShareSDKUtils() {

	}

	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * creating an instance.
	 */
	public static ShareSDKUtils getInstance() {
		if (instance == null) {
			synchronized (ShareSDKUtils.class) {
				if (instance == null) {
					instance = new ShareSDKUtils();
				}
			}
		}

		return instance;
	}

	public void shareGoods(Context context, Long goodsId, String shareTitle, String shareText, String shareImageUrl) {
		// goodsId is concatenated as it is, so a null id puts the text "null" into the link.
		String goodsUrl = shareGoodsUrl + goodsId;
		long userId = UserCache.getUserId();
		// -1 means no cached user. In that case the link carries only goodsId, for example
		// goodsId=42 with no userId parameter.
		if (-1 != userId) {
			goodsUrl += "&userId=" + UserCache.getUserId();
		}
		showShare(context, shareTitle, shareText, shareImageUrl, goodsUrl, false);
	}

	public void showShare(Context context, String shareTitle, String shareText, String shareImageUrl, String shareUrl, boolean isShow) {
		cn.sharesdk.onekeyshare.OnekeyShare oks = new OnekeyShare();
		// The QR code entry is added only when isShow is true. shareGoods always passes false.
		if (isShow)
			createFaceToFace(context, oks);

		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setSilent(true);
		oks.setDialogMode(true);

		// text是分享文本，所有平台都需要这个字段
		oks.setText(shareText);

		// shareImageUrl is joined straight onto the image host, so a leading slash in it would
		// produce a double slash.
		oks.setImageUrl("http://img.shop.example/" + shareImageUrl);
		oks.setTitle(shareTitle);
		// The same shareUrl is used as the title link, the site URL and the share URL.
		oks.setTitleUrl(shareUrl);

		// site是分享此内容的网站名称
		oks.setSite(ResUtils.string(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(shareUrl);
		oks.setUrl(shareUrl);
		// 启动分享GUI
		oks.show(context);
	}

	private void createFaceToFace(Context context, OnekeyShare oks) {
		Bitmap enableLogo = BitmapFactory.decodeResource(context.getResources(), com.brinomex.yw.R.drawable.ssdk_oks_logo_qrcode);
		String label = "二维码";
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {}
		};
		oks.setCustomerLogo(enableLogo, label, listener);

	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		// Only ACTION_USER_INFOR results are forwarded. The platform and the result map are packed
		// into one Object array, which handleMessage unpacks in the same order.
		if (action == Platform.ACTION_USER_INFOR) {
			Message msg = new Message();
			msg.what = MSG_AUTH_COMPLETE;
			msg.obj = new Object[] { plat, res };
			UIHandler.sendMessage(msg, this);
		}
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
		}
		t.printStackTrace();
	}

	@Override
	public void onCancel(Platform plat, int action) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
		}
	}

	private void login(String plat, String userId, HashMap<String, Object> userInfo) {
		Message msg = new Message();
		msg.what = MSG_LOGIN;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}

	/**
	 * Runs on UIHandler's thread. Cancel and error both show a toast and call thirdPartyLoginFail,
	 * completion calls thirdPartyLoginResult with no toast, and MSG_USERID_FOUND only shows a
	 * toast. Returning false lets the handler's own handling run as well.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_USERID_FOUND:
				showinfo(com.brinomex.yw.R.string.userid_found);
				break;
			case MSG_AUTH_CANCEL:
				showinfo(com.brinomex.yw.R.string.auth_cancel);
				if (listener != null)
					listener.thirdPartyLoginFail();
				break;
			case MSG_AUTH_ERROR:
				showinfo(com.brinomex.yw.R.string.auth_error);
				if (listener != null)
					listener.thirdPartyLoginFail();
				break;
			case MSG_AUTH_COMPLETE:
				// Index 0 is the Platform and index 1 is the result map, matching how onComplete
				// packed them.
				if (msg.obj != null) {
					Object[] objs = (Object[]) msg.obj;
					Platform platform = (Platform) objs[0];
					@SuppressWarnings("unchecked")
					HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
					if (listener != null)
						listener.thirdPartyLoginResult(platform, res);
				}
				break;
		}
		return false;
	}

	private void showinfo(int res) {
		ShowToast.show(UIUtils.getContext(), ResUtils.string(res));
	}

	/**
	 * Read by handleMessage, and each callback is skipped while this field is null.
	 */
	private ThirdPartyLoginListener listener;

	public interface ThirdPartyLoginListener {
		void thirdPartyLoginResult(Platform platform, HashMap<String, Object> res);
		
		void thirdPartyLoginFail();
	}

}
