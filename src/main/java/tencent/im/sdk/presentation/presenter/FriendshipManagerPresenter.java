package tencent.im.sdk.presentation.presenter;

import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt;
import com.tencent.imsdk.ext.sns.TIMGetFriendFutureListSucc;

import java.util.List;

import tencent.im.sdk.presentation.viewfeatures.FriendInfoView;
import tencent.im.sdk.presentation.viewfeatures.FriendshipManageView;
import tencent.im.sdk.presentation.viewfeatures.FriendshipMessageView;

/**
 * 好友关系链管理逻辑：friend requests, adding and deleting friends, user profiles. Results go to the
 * views given; the static methods answer through the callback given.
 */
public class FriendshipManagerPresenter {

    private static final String TAG = FriendshipManagerPresenter.class.getSimpleName();

    private FriendshipMessageView friendshipMessageView;
    private FriendshipManageView friendshipManageView;
    private FriendInfoView friendInfoView;

    public FriendshipManagerPresenter(FriendshipMessageView view) {
        this(null, view, null);
    }

    public FriendshipManagerPresenter(FriendshipManageView manageView, FriendshipMessageView messageView, FriendInfoView infoView) {
        this.friendshipManageView = manageView;
        this.friendshipMessageView = messageView;
        this.friendInfoView = infoView;
    }

    /**
     * The newest request (null when there is none) and the number of unread received ones.
     */
    public void getFriendshipLastMessage() {
        TIMFriendshipManagerExt.getInstance().getFutureFriends(new TIMValueCallBack<TIMGetFriendFutureListSucc>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "getFutureFriends failed. code: " + code + " err_msg: " + desc);
            }

            @Override
            public void onSuccess(TIMGetFriendFutureListSucc result) {
                friendshipMessageView.onGetFriendshipLastMessage(result.getItems().isEmpty() ? null : result.getItems().get(0), result.getUnreadCount());
            }
        });
    }

    /**
     * All requests, newest first.
     */
    public void getFriendshipMessage() {
        TIMFriendshipManagerExt.getInstance().getFutureFriends(new TIMValueCallBack<TIMGetFriendFutureListSucc>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "getFutureFriends failed. code: " + code + " err_msg: " + desc);
            }

            @Override
            public void onSuccess(TIMGetFriendFutureListSucc result) {
                friendshipMessageView.onGetFriendshipMessage(result.getItems());
            }
        });
    }

    /**
     * Marks the received requests up to timeStamp as read.
     */
    public void readFriendshipMessage(long timeStamp) {
        TIMFriendshipManagerExt.getInstance().pendencyReport(timeStamp, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "pendencyReport failed. code: " + code + " err_msg: " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    public void searchFriends(List<String> identifiers) {
        TIMFriendshipManagerExt.getInstance().getUsersProfile(identifiers, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                friendInfoView.showUserInfoFail(desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                friendInfoView.showUserInfo(profiles);
            }
        });
    }

    /**
     * Sends a friend request. The stand-in server keeps no remark, friend group or greeting with
     * it, so those are not passed on.
     */
    public void addFriend(final String identify, String remark, String groupName, String message) {
        TIMFriendshipManagerExt.getInstance().addFriend(identify, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "addFriend failed. code: " + code + " err_msg: " + desc);
                friendshipManageView.onAddFriend(TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                friendshipManageView.onAddFriend(result.getStatus());
            }
        });
    }

    public void delFriend(final String identify) {
        TIMFriendshipManagerExt.getInstance().delFriend(identify, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "delFriend failed. code: " + code + " err_msg: " + desc);
                friendshipManageView.onDelFriend(TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                friendshipManageView.onDelFriend(result.getStatus());
            }
        });
    }

    public static void acceptFriendRequest(String identify, TIMValueCallBack<TIMFriendResult> callBack) {
        TIMFriendshipManagerExt.getInstance().addFriendResponse(identify, true, callBack);
    }

    public static void refuseFriendRequest(String identify, TIMValueCallBack<TIMFriendResult> callBack) {
        TIMFriendshipManagerExt.getInstance().addFriendResponse(identify, false, callBack);
    }

    public static void setMyNick(String nick, TIMCallBack callBack) {
        TIMFriendshipManagerExt.getInstance().setNickName(nick, callBack);
    }

    public static void setMyAvatar(String url, TIMCallBack callBack) {
        TIMFriendshipManagerExt.getInstance().setFaceUrl(url, callBack);
    }

    public static void setRemarkName(String identify, String remark, TIMCallBack callBack) {
        TIMFriendshipManagerExt.getInstance().setFriendRemark(identify, remark, callBack);
    }
}
