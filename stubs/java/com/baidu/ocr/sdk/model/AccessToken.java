/* Stand-in for the Baidu OCR SDK (not served): a service token. The stand-in never gets one. */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
