// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): a message of elements (text, custom). Each
// receiver keeps its own copy, whose conversation is the receiver's.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private String sender;
    private long time;
    private TIMConversation conversation;

    public void addElement(TIMElem elem) {
        elems.add(elem);
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    /** Sent by the user whose conversation holds this copy. */
    public boolean isSelf() {
        return conversation != null && sender.equals(conversation.getOwner());
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return time;
    }

    void sent(String sender, TIMConversation conversation) {
        this.sender = sender;
        this.conversation = conversation;
        this.time = System.currentTimeMillis() / 1000;
    }

    TIMMessage copyFor(TIMConversation conversation) {
        TIMMessage m = new TIMMessage();
        m.elems.addAll(elems);
        m.sender = sender;
        m.time = time;
        m.conversation = conversation;
        return m;
    }
}
