/*
 * Checks whether an API path is exactly one of five fixed paths, such as "user/login". A null api
 * throws NullPointerException.
 */
package com.android.xutils.http;

public class TokenUtils {

    public static boolean saveTokenApiFilter(String api) {
        return api.equals("user/sms_login")
                || api.equals("user/login")
                || api.equals("user/wx_bind")
                || api.equals("user/wx_check")
                || api.equals("employee/login")
          ;
    }

}
