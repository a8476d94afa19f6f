/*
 * Callback contract for user-info requests: the parsed User on success, or an error message on
 * failure.
 */
package com.brinomex.mall.login;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.bean.User;

public interface IUserInfoView extends OkBaseView {
    void onUserInfo(User user);

    void onUserInfoErr(String msg);
}
