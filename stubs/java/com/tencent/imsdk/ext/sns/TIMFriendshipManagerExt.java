// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): friends, friend requests and the logged-in user's own profile, kept in IMServer. A request stays pending until the other user answers it.
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TIMFriendshipManagerExt {
    private static final TIMFriendshipManagerExt instance = new TIMFriendshipManagerExt();

    public static TIMFriendshipManagerExt getInstance() {
        return instance;
    }

    /** Profiles of the known accounts among identifiers. */
    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> cb) {
        String me = IMServer.self();
        if (me == null) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMUserProfile> list = new ArrayList<>();
        for (String id : identifiers) {
            if (IMServer.known(id)) list.add(IMServer.profile(id, me));
        }
        IMServer.ok(cb, list);
    }

    public void getFriendList(TIMValueCallBack<List<TIMUserProfile>> cb) {
        String me = IMServer.self();
        if (me == null) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMUserProfile> list = new ArrayList<>();
        for (String id : IMServer.user(me).friends.keySet()) list.add(IMServer.profile(id, me));
        IMServer.ok(cb, list);
    }

    public void addFriend(String identifier, TIMValueCallBack<TIMFriendResult> cb) {
        String me = IMServer.self();
        if (me == null || identifier == null || identifier.equals(me)) {
            IMServer.fail(cb, me == null ? IMServer.ERR_NOT_LOGGED_IN : 30001, "can not add this user");
            return;
        }
        IMServer.User self = IMServer.user(me);
        if (self.friends.containsKey(identifier)) {
            IMServer.ok(cb, new TIMFriendResult(identifier, TIMFriendStatus.TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND));
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        remove(self.futures, identifier);
        self.futures.add(0, new TIMFriendFutureItem(identifier, TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE, now));
        IMServer.User other = IMServer.user(identifier);
        remove(other.futures, me);
        TIMFriendFutureItem in = new TIMFriendFutureItem(me, TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE, now);
        other.futures.add(0, in);
        IMServer.friendshipChanged(identifier, Collections.singletonList(in));
        IMServer.ok(cb, new TIMFriendResult(identifier, TIMFriendStatus.TIM_ADD_FRIEND_STATUS_PENDING));
    }

    /** Removes the friendship on both sides. */
    public void delFriend(String identifier, TIMValueCallBack<TIMFriendResult> cb) {
        String me = IMServer.self();
        if (me == null || !IMServer.user(me).friends.containsKey(identifier)) {
            IMServer.fail(cb, me == null ? IMServer.ERR_NOT_LOGGED_IN : 31704, "not a friend");
            return;
        }
        IMServer.user(me).friends.remove(identifier);
        IMServer.user(identifier).friends.remove(me);
        IMServer.friendshipChanged(me, null);
        IMServer.friendshipChanged(identifier, null);
        IMServer.ok(cb, new TIMFriendResult(identifier, TIMFriendStatus.TIM_FRIEND_STATUS_SUCC));
    }

    /** Answers the request identifier sent to the logged-in user: agreeing makes both friends. */
    public void addFriendResponse(String identifier, boolean agree, TIMValueCallBack<TIMFriendResult> cb) {
        String me = IMServer.self();
        IMServer.User self = me == null ? null : IMServer.user(me);
        TIMFriendFutureItem in = self == null ? null : find(self.futures, identifier);
        if (in == null || in.type != TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE) {
            IMServer.fail(cb, me == null ? IMServer.ERR_NOT_LOGGED_IN : 30614, "no such friend request");
            return;
        }
        self.futures.remove(in);
        IMServer.User other = IMServer.user(identifier);
        TIMFriendFutureItem out = find(other.futures, me);
        if (agree) {
            self.friends.put(identifier, "");
            other.friends.put(me, "");
            if (out != null) out.type = TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE;
            IMServer.friendshipChanged(me, null);
            IMServer.friendshipChanged(identifier, null);
        } else if (out != null) {
            other.futures.remove(out);
        }
        IMServer.ok(cb, new TIMFriendResult(identifier, TIMFriendStatus.TIM_FRIEND_STATUS_SUCC));
    }

    public void getFutureFriends(TIMValueCallBack<TIMGetFriendFutureListSucc> cb) {
        String me = IMServer.self();
        if (me == null) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMServer.User self = IMServer.user(me);
        long unread = 0;
        for (TIMFriendFutureItem item : self.futures) {
            if (item.type == TIMFutureFriendType.TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE && item.addTime > self.readTime) unread++;
        }
        IMServer.ok(cb, new TIMGetFriendFutureListSucc(new ArrayList<>(self.futures), unread));
    }

    /** Marks the received requests up to timestamp (seconds) as read. */
    public void pendencyReport(long timestamp, TIMCallBack cb) {
        String me = IMServer.self();
        if (me == null) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMServer.User self = IMServer.user(me);
        self.readTime = Math.max(self.readTime, timestamp);
        IMServer.ok(cb);
    }

    public void setFriendRemark(String identifier, String remark, TIMCallBack cb) {
        String me = IMServer.self();
        if (me == null || !IMServer.user(me).friends.containsKey(identifier)) {
            IMServer.fail(cb, me == null ? IMServer.ERR_NOT_LOGGED_IN : 31704, "not a friend");
            return;
        }
        IMServer.user(me).friends.put(identifier, remark == null ? "" : remark);
        IMServer.friendshipChanged(me, null);
        IMServer.ok(cb);
    }

    public void setNickName(String nick, TIMCallBack cb) {
        String me = IMServer.self();
        if (me == null) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMServer.user(me).nick = nick == null ? "" : nick;
        IMServer.ok(cb);
    }

    public void setFaceUrl(String url, TIMCallBack cb) {
        String me = IMServer.self();
        if (me == null) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMServer.user(me).face = url == null ? "" : url;
        IMServer.ok(cb);
    }

    private static TIMFriendFutureItem find(List<TIMFriendFutureItem> items, String identifier) {
        for (TIMFriendFutureItem item : items) {
            if (item.getIdentifier().equals(identifier)) return item;
        }
        return null;
    }

    private static void remove(List<TIMFriendFutureItem> items, String identifier) {
        for (Iterator<TIMFriendFutureItem> it = items.iterator(); it.hasNext(); ) {
            if (it.next().getIdentifier().equals(identifier)) it.remove();
        }
    }
}
