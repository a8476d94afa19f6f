package com.brinomex.mall.certification;

/**
 * approveStatus: see VerifyState.
 */
public class UserVerify {
    private int approveStatus;
    private String realName;
    private String number;
    private String frontPhoto;
    private String backPhoto;

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setFrontPhoto(String frontPhoto) {
        this.frontPhoto = frontPhoto;
    }

    public void setBackPhoto(String backPhoto) {
        this.backPhoto = backPhoto;
    }
}
