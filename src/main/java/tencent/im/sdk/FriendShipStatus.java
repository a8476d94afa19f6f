/*
 * Maps a pending friend-request type to a display value. The outgoing-wait and decided types give
 * string resource ids, the incoming type gives 1, and any other type keeps the initial -1.
 */
package tencent.im.sdk;

import com.tencent.imsdk.ext.sns.TIMFutureFriendType;

/**
 * 联系人请求状态
 *      TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE：接收方
 *      TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE：发送方等待
 *      TIM_FUTURE_FRIEND_DECIDE_TYPE：发送方接受
 */
public class FriendShipStatus {

    public static int statusDescription(TIMFutureFriendType status){
        int description=-1;

        switch (status){
            case TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE:
                description=1;
                break;
            case TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE:
                description=R.string.newfri_wait;
                break;
            case TIM_FUTURE_FRIEND_DECIDE_TYPE:
                description=R.string.newfri_accept;
                break;
        }

        return description;
    }
}
