/*
 * Integer result codes: failure 0, success 1, and token-invalid 403.
 */
package com.android.xutils.http;

public final class HttpReturnCode {
    public static final int FAIL = 0;
    public static final int SUCCESS = 1;
    public static final int TOKEN_INVALID = 403;
}
