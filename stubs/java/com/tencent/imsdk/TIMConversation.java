// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): a handle on one user's conversation with a peer
// (a user for C2C, a group id for Group), read live from IMServer.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String owner;
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Stores the message in this conversation and in the receivers' (every other group member's for a group). */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        if (!owner.equals(IMServer.self())) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (msg.getElementCount() == 0) {
            IMServer.fail(cb, 6004, "empty message");
            return;
        }
        List<String> receivers = new ArrayList<>();
        if (type == TIMConversationType.C2C) {
            if (!peer.equals(owner)) receivers.add(peer);
        } else {
            IMServer.Group g = IMServer.groups.get(peer);
            if (g == null || !g.members.containsKey(owner)) {
                IMServer.fail(cb, 10007, "not a member of the group");
                return;
            }
            receivers.addAll(g.members.keySet());
            receivers.remove(owner);
        }
        msg.sent(owner, this);
        IMServer.add(owner, type, peer, msg);
        for (String r : receivers) {
            IMServer.deliver(r, type, type == TIMConversationType.C2C ? owner : peer, msg);
        }
        IMServer.ok(cb, msg);
    }

    /** The latest count messages, oldest first. */
    public void getMessage(int count, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> all = msgs();
        IMServer.ok(cb, new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size())));
    }

    public TIMMessage getLastMsg() {
        List<TIMMessage> all = msgs();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Messages from others after the read mark. */
    public long getUnreadMessageNum() {
        if (!IMServer.hasConv(owner, type, peer)) return 0;
        IMServer.Conv c = IMServer.conv(owner, type, peer);
        long n = 0;
        for (int i = c.read; i < c.msgs.size(); i++) {
            if (!owner.equals(c.msgs.get(i).getSender())) n++;
        }
        return n;
    }

    public void setReadMessage() {
        if (IMServer.hasConv(owner, type, peer)) {
            IMServer.Conv c = IMServer.conv(owner, type, peer);
            c.read = c.msgs.size();
        }
    }

    private List<TIMMessage> msgs() {
        return IMServer.hasConv(owner, type, peer) ? IMServer.conv(owner, type, peer).msgs : new ArrayList<TIMMessage>();
    }

    String getOwner() {
        return owner;
    }
}
