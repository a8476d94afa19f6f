/*
 * Stores the logged-in user's profile and flags in SharedPreferences through SPUtils, one key per
 * field, using the application context. saveUserCache writes the fields that come from a User
 * object, and the other setters fill in login state, chef, location and service data one at a
 * time. Getters supply their own defaults when a key has never been written. clearCache resets
 * values by writing them again, not by removing the keys.
 */
package com.brinomex.mall.cache;

import android.text.TextUtils;

import com.android.common.utils.SPUtils;
import com.android.common.utils.UIUtils;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.commen.UserLevel;

/**
 * 本地用户信息
 */
public class UserCache {
    private static final String USER_SEX = "user_sex";
    private static final String USER_USERNAME = "user_username";
    private static final String USER_ID = "user_id";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String USER_AVATAR = "user_avatar_url";
    private static final String LOGIN_STATE = "login_state";
    private static final String USER_LEVEL = "user_level";
    private static final String USER_ENABLE = "user_enable";
    private static final String USER_IS_CHEF = "user_is_chef";
    private static final String USER_LATITUDE = "user_latitude";
    private static final String USER_LONGITUDE = "user_longitude";
    private static final String USER_ADDRESS = "user_address";
    private static final String USER_IS_WARNING = "user_is_warning";
    private static final String USER_IS_SERVICE = "user_is_service";
    private static final String USER_CHEF_TYPE = "user_chef_type";
    private static final String USER_CHEF_ID = "chef_id";

    /**
     * Only six fields are written here. Login state, username, chef data, location and the warning
     * and service flags keep their old values unless their setters are called separately.
     */
    public static void saveUserCache(User info) {
        setUserId(info.getId());
        setNickname(info.getNickName());
        setHeadUrl(info.getHeadPhoto());
        setSex(info.getSex());
        setUserLevel(info.getLevel());
        setEnable(info.getIsEnbale());
    }

    public static String getSex() {
        String sex = SPUtils.getString(UIUtils.getContext(), USER_SEX);
        if (TextUtils.isEmpty(sex)) {
            // A missing or empty sex value, including the "" written by clearCache, is read back
            // as a fixed fallback label.
            sex = "保密";
        }
        return sex;
    }

    public static void setSex(String sex) {
        SPUtils.setString(UIUtils.getContext(), USER_SEX, sex);
    }

    public static void setUserId(Long id) {
        SPUtils.setLong(UIUtils.getContext(), USER_ID, id);
    }

    public static long getUserId() {
        // Returns -1 when no id has been saved. clearCache also writes -1, so a cleared user and a
        // never-saved user read the same.
        return SPUtils.getLong(UIUtils.getContext(), USER_ID, -1);
    }

    public static void setNickname(String nickname) {
        SPUtils.setString(UIUtils.getContext(), USER_NICKNAME, nickname);
    }

    public static String getNickname() {
        return SPUtils.getString(UIUtils.getContext(), USER_NICKNAME);
    }

    public static void setLoginState(boolean state) {
        SPUtils.setBoolean(UIUtils.getContext(), LOGIN_STATE, state);
    }

    public static boolean getLoginState() {
        return SPUtils.getBoolean(UIUtils.getContext(), LOGIN_STATE);
    }

    public static void setUsername(String username) {
        SPUtils.setString(UIUtils.getContext(), USER_USERNAME, username);
    }

    public static String getUsername() {
        return SPUtils.getString(UIUtils.getContext(), USER_USERNAME);
    }

    public static void setHeadUrl(String url) {
        SPUtils.setString(UIUtils.getContext(), USER_AVATAR, url);
    }

    public static String getHeadUrl() {
        return SPUtils.getString(UIUtils.getContext(), USER_AVATAR);
    }

    public static void setUserLevel(int userLevel) {
        SPUtils.setInt(UIUtils.getContext(), USER_LEVEL, userLevel);
    }

    public static String userLevelDescription() {
        // UserLevel turns the stored number into text. With nothing saved, level 0 is described.
        return UserLevel.userLevelDescription(getUserLevel());
    }

    public static int getUserLevel() {
        return SPUtils.getInt(UIUtils.getContext(), USER_LEVEL, 0);
    }

    public static void setEnable(boolean enable) {
        SPUtils.setBoolean(UIUtils.getContext(), USER_ENABLE, enable);
    }

    public static boolean getEnable() {
        // Defaults to true when never written, and clearCache also writes true.
        return SPUtils.getBoolean(UIUtils.getContext(), USER_ENABLE, true);
    }

    public static void setIsChef(boolean enable) {
        SPUtils.setBoolean(UIUtils.getContext(), USER_IS_CHEF, enable);
    }

    public static boolean getIsChef() {
        return SPUtils.getBoolean(UIUtils.getContext(), USER_IS_CHEF, false);
    }


    public static void setLatitude(String latitude) {
        SPUtils.setString(UIUtils.getContext(), USER_LATITUDE, latitude);
    }

    public static String getLatitude() {
        return SPUtils.getString(UIUtils.getContext(), USER_LATITUDE);
    }

    public static void setLongitude(String longitude) {
        SPUtils.setString(UIUtils.getContext(), USER_LONGITUDE, longitude);
    }

    public static String getLongitude() {
        return SPUtils.getString(UIUtils.getContext(), USER_LONGITUDE);
    }

    public static void setAddress(String address) {
        SPUtils.setString(UIUtils.getContext(), USER_ADDRESS, address);
    }

    public static String getAddress() {
        return SPUtils.getString(UIUtils.getContext(), USER_ADDRESS);
    }

    public static void setUserIsWarning(boolean isWarning) {
        SPUtils.setBoolean(UIUtils.getContext(), USER_IS_WARNING, isWarning);
    }

    public static boolean getUserIsWarning() {
        // A never-written flag reads true, but clearCache writes false. So after logout this
        // returns false, while on a fresh install it returns true.
        return SPUtils.getBoolean(UIUtils.getContext(), USER_IS_WARNING, true);
    }

    public static void setUserIsService(boolean isService) {
        SPUtils.setBoolean(UIUtils.getContext(), USER_IS_SERVICE, isService);
    }

    public static boolean getUserIsService() {
        return SPUtils.getBoolean(UIUtils.getContext(), USER_IS_SERVICE, false);
    }

    public static void setChefType(int chefType) {
        SPUtils.setInt(UIUtils.getContext(), USER_CHEF_TYPE, chefType);
    }

    public static int getChefType() {
        return SPUtils.getInt(UIUtils.getContext(), USER_CHEF_TYPE, 0);
    }

    public static void setChefId(long chefId) {
        SPUtils.setLong(UIUtils.getContext(), USER_CHEF_ID, chefId);
    }

    public static Long getChefId() {
        // Unlike getUserId, no default is passed here, so the value when nothing is stored is
        // whatever SPUtils.getLong returns. clearCache writes -1.
        return SPUtils.getLong(UIUtils.getContext(), USER_CHEF_ID);
    }

    /**
     * The username key is not reset here, so getUsername still returns the last stored value after
     * clearing.
     */
    public static void clearCache() {
        setLoginState(false);
        setUserId(-1L);
        setNickname("");
        setHeadUrl("");
        setSex("");
        setUserLevel(0);
        setEnable(true);
        setIsChef(false);
        setAddress("");
        setLongitude("");
        setLatitude("");
        setUserIsWarning(false);
        setUserIsService(false);
        setChefType(0);
        setChefId(-1L);
    }
}
