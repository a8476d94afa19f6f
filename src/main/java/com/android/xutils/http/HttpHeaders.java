/*
 * String constants for HTTP header names: an authorization header and two token names.
 */
package com.android.xutils.http;

public class HttpHeaders {

    public static final String AUTHORIZATION = "Authorization";

    public static final String TOKEN = "token";
    public static final String TOKEN_AUTH = "tokenAuth";
}
