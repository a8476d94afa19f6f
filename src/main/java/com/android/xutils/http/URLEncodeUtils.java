/*
 * URL-encodes a slash-separated path one segment at a time with UTF-8 while keeping the slashes,
 * so non-ASCII text can go into a request URL.
 */
package com.android.xutils.http;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * note: 请求时，URL地址可能有中文，这里先进行合理的URL编码处理
 */
public class URLEncodeUtils {

    public static String encodeChinese(String msg) {
        // For example, "/a b/张" becomes "/a+b/%E5%BC%A0".
        if (TextUtils.isEmpty(msg)) {
            return msg;
        }

        StringBuffer stringBuffer = new StringBuffer();
        if (msg.startsWith("/"))
            stringBuffer.append("/");

        String[] split = msg.split("/");
        try {
            // A leading "/" makes split return an empty first element, which is skipped here.
            // split also drops trailing empty pieces, so "a/b/" becomes "a/b".
            for (int i = msg.startsWith("/") ? 1 : 0; i < split.length; i++) {
                stringBuffer.append(URLEncoder.encode(split[i], "UTF-8"));
                if (i != split.length - 1) stringBuffer.append("/");
            }
            msg = stringBuffer.toString();
        } catch (UnsupportedEncodingException e) {
        }
        return msg;
    }

}
