/*
 * Profile-lookup contract; unlike most views here it does not extend MvpView.
 */
package tencent.im.sdk.presentation.viewfeatures;

import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

public interface FriendInfoView {
    void showUserInfo(List<TIMUserProfile> timUserProfiles);

    void showUserInfoFail(String errStr);
}
