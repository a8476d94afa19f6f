package tencent.im.sdk.model;

/**
 * 当前登录用户的IM账号
 */
public class UserInfo {

    private static UserInfo ourInstance = new UserInfo();

    private String id;

    public static UserInfo getInstance() {
        return ourInstance;
    }

    private UserInfo() {
    }

    /**
     * Null while logged out.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
