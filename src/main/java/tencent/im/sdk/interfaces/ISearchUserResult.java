/*
 * Receives user search results as a profile list, or a failure message.
 */
package tencent.im.sdk.interfaces;

import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

/**
 * 用户搜索结果返回监听器
 */
public interface ISearchUserResult {

    void onSearchUserFinish(List<TIMUserProfile> users);
    void onSearchUserFailed(String message);
}
