// Stand-in for the Tencent IM SDK (old TIM v3 API; the real one needs native code and Tencent's cloud): the
// in-memory IM server behind the stand-in's managers. Not an SDK class. One store for all users, keyed by
// identifier; TIMManager.login switches the user the managers act for, so a second user is driven the same way.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IMServer {
    public static final int ERR_NOT_LOGGED_IN = 6014, ERR_NOT_FOUND = 10010, ERR_NO_RIGHT = 10004, ERR_OWNER_QUIT = 10009;

    public static final class User {
        public String nick = "", face = "";
        /** friend identifier → remark ("" when none) */
        public final Map<String, String> friends = new LinkedHashMap<>();
        /** friend requests seen by this user, newest first */
        public final List<TIMFriendFutureItem> futures = new ArrayList<>();
        public long readTime;
        /** in order of last activity, most recent last */
        final Map<String, Conv> convs = new LinkedHashMap<>();
    }

    public static final class Group {
        public String id, name, type, owner, face = "";
        public final Map<String, TIMGroupMemberRoleType> members = new LinkedHashMap<>();
    }

    static final class Conv {
        final TIMConversationType type;
        final String peer;
        final List<TIMMessage> msgs = new ArrayList<>();
        int read;

        Conv(TIMConversationType type, String peer) {
            this.type = type;
            this.peer = peer;
        }
    }

    private static final Map<String, User> users = new HashMap<>();
    public static final Map<String, Group> groups = new LinkedHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static int seq;

    private IMServer() {}

    /** An account exists once it is named (the app's backend owns the accounts). */
    public static User user(String id) {
        User u = users.get(id);
        if (u == null) users.put(id, u = new User());
        return u;
    }

    public static boolean known(String id) {
        return users.containsKey(id);
    }

    /** The logged-in identifier, null when logged out. */
    public static String self() {
        String u = TIMManager.getInstance().getLoginUser();
        return u.isEmpty() ? null : u;
    }

    public static synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    public static void post(Runnable r) {
        main.post(r);
    }

    public static void ok(final TIMCallBack cb) {
        if (cb != null) post(new Runnable() { public void run() { cb.onSuccess(); } });
    }

    public static void fail(final TIMCallBack cb, final int code, final String desc) {
        if (cb != null) post(new Runnable() { public void run() { cb.onError(code, desc); } });
    }

    public static <T> void ok(final TIMValueCallBack<T> cb, final T value) {
        if (cb != null) post(new Runnable() { public void run() { cb.onSuccess(value); } });
    }

    public static void fail(final TIMValueCallBack<?> cb, final int code, final String desc) {
        if (cb != null) post(new Runnable() { public void run() { cb.onError(code, desc); } });
    }

    /** Profile of id as seen by viewer (the remark is the viewer's). */
    public static TIMUserProfile profile(String id, String viewer) {
        User u = user(id);
        String remark = viewer == null ? null : user(viewer).friends.get(id);
        return new TIMUserProfile(id, u.nick, u.face, remark == null ? "" : remark);
    }

    public static TIMGroupMemberRoleType role(Group g, String id) {
        TIMGroupMemberRoleType r = g.members.get(id);
        return r == null ? TIMGroupMemberRoleType.NotMember : r;
    }

    public static TIMGroupMemberInfo member(String id, TIMGroupMemberRoleType role) {
        return new TIMGroupMemberInfo(id, role);
    }

    /** Friendship listeners hear only of changes to the logged-in user. */
    public static void friendshipChanged(final String userId, final List<TIMFriendFutureItem> newRequests) {
        final TIMUserConfig c = TIMManager.getInstance().userConfig;
        if (c == null || c.friendshipListener == null) return;
        post(new Runnable() {
            public void run() {
                if (!userId.equals(self())) return;
                if (newRequests != null) c.friendshipListener.onAddFriendReqs(newRequests);
                else c.friendshipListener.onFriendListChanged();
            }
        });
    }

    /** change: the group's cache info for an add or update, its id for a delete. */
    public static void groupChanged(final String userId, final Object change, final boolean added) {
        final TIMUserConfig c = TIMManager.getInstance().userConfig;
        if (c == null || c.groupEventListener == null) return;
        post(new Runnable() {
            public void run() {
                if (!userId.equals(self())) return;
                if (change instanceof String) c.groupEventListener.onGroupDelete((String) change);
                else if (added) c.groupEventListener.onGroupAdd((com.tencent.imsdk.ext.group.TIMGroupCacheInfo) change);
                else c.groupEventListener.onGroupUpdate((com.tencent.imsdk.ext.group.TIMGroupCacheInfo) change);
            }
        });
    }

    static Conv conv(String owner, TIMConversationType type, String peer) {
        Map<String, Conv> convs = user(owner).convs;
        String key = type + "/" + peer;
        Conv c = convs.get(key);
        if (c == null) convs.put(key, c = new Conv(type, peer));
        return c;
    }

    /** Adds the message and makes the conversation the owner's most recent one. */
    static void add(String owner, TIMConversationType type, String peer, TIMMessage msg) {
        Conv c = conv(owner, type, peer);
        c.msgs.add(msg);
        Map<String, Conv> convs = user(owner).convs;
        convs.remove(type + "/" + peer);
        convs.put(type + "/" + peer, c);
    }

    static boolean hasConv(String owner, TIMConversationType type, String peer) {
        return user(owner).convs.containsKey(type + "/" + peer);
    }

    /** Puts a copy of the sender's message into the receiver's conversation; the listeners are told if the receiver is logged in when the callback runs. */
    static void deliver(final String receiver, TIMConversationType type, String peer, TIMMessage sent) {
        final TIMMessage copy = sent.copyFor(new TIMConversation(receiver, type, peer));
        add(receiver, type, peer, copy);
        post(new Runnable() {
            public void run() {
                if (!receiver.equals(self())) return;
                List<TIMMessage> one = new ArrayList<>();
                one.add(copy);
                for (TIMMessageListener l : new ArrayList<>(TIMManager.getInstance().messageListeners)) {
                    l.onNewMessages(one);
                }
            }
        });
    }
}
