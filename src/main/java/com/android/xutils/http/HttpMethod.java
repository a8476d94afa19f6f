/*
 * Lists three request kinds: POST, GET, and POST for file uploads.
 */
package com.android.xutils.http;

public enum HttpMethod {
    /**
     * POST请求
     */
    POST,
    /**
     * GET请求
     */
    GET,
    /**
     * POST请求，例如上传文件
     */
    POST_FILES;
}
