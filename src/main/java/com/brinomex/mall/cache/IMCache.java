/*
 * Keeps the IM account and sign in SharedPreferences through SPUtils, using the application
 * context. saveIMInfo stores both from an IMInfo, clear removes both, and selfImOnline counts the
 * user as online only while both stored values are non-empty.
 */
package com.brinomex.mall.cache;

import android.text.TextUtils;

import com.android.common.utils.SPUtils;
import com.android.common.utils.UIUtils;
import com.brinomex.mall.im.IMInfo;

public class IMCache {
    private static final String IM_ACCOUNT = "im_account";
    private static final String IM_SIGN = "im_sign";

    public static void saveIMInfo(IMInfo im) {
        setAccount(im.getUserId());
        // The sign is taken from IMInfo.getUsing(), not from a field named after the sign.
        setSign(im.getUsing());
    }

    public static boolean selfImOnline() {
        String account = getAccount();
        String sign = getSign();
        // If either value is missing or empty, the result is offline. So after clear(), or after
        // saving an IMInfo with an empty user id, this returns false.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(sign)) {
            //下线
            return false;
        } else {
            //上线
            return true;
        }
    }

    public static void setAccount(String account) {
        SPUtils.setString(UIUtils.getContext(), IM_ACCOUNT, account);
    }

    public static String getAccount() {
        return SPUtils.getString(UIUtils.getContext(), IM_ACCOUNT);
    }

    public static void setSign(String account) {
        SPUtils.setString(UIUtils.getContext(), IM_SIGN, account);
    }

    public static String getSign() {
        return SPUtils.getString(UIUtils.getContext(), IM_SIGN);
    }

    public static void clear() {
        SPUtils.remove(UIUtils.getContext(), IM_ACCOUNT);
        SPUtils.remove(UIUtils.getContext(), IM_SIGN);
    }
}
