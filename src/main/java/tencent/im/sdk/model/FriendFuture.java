package tencent.im.sdk.model;

import android.text.TextUtils;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;
import com.tencent.imsdk.ext.sns.TIMFutureFriendType;

/**
 * 好友请求（未决）的Model
 */
public class FriendFuture {

    private TIMUserProfile profile;
    private TIMFutureFriendType type;

    public FriendFuture(TIMFriendFutureItem item) {
        profile = item.getProfile();
        type = item.getType();
    }

    public String getIdentify() {
        return profile.getIdentifier();
    }

    /**
     * The nickname, or the identifier when there is none.
     */
    public String getName() {
        return TextUtils.isEmpty(profile.getNickName()) ? profile.getIdentifier() : profile.getNickName();
    }

    public String getAvatarUrl() {
        return profile.getFaceUrl();
    }

    public TIMFutureFriendType getType() {
        return type;
    }

    /**
     * Changed locally once the user has answered the request.
     */
    public void setType(TIMFutureFriendType type) {
        this.type = type;
    }
}
