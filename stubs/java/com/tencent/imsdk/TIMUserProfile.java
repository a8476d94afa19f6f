// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): a user's profile as the viewer sees it; no field is ever null.
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String identifier, nickName, faceUrl, remark;

    TIMUserProfile(String identifier, String nickName, String faceUrl, String remark) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.remark = remark;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getRemark() {
        return remark;
    }
}
