package tencent.im.sdk.interfaces;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.List;

/**
 * 新的好友界面监听器
 */
public interface IFriendship {
    /**
     * 好友请求列表获取成功
     */
    void onFriendshipMessageList(List<TIMFriendFutureItem> pendencies);

    /**
     * 最后一条好友请求
     */
    void onFriendshipLastMessage(TIMFriendFutureItem pendency,long unreadCount);
}
