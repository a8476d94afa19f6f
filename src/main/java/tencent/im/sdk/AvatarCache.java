/*
 * Keeps a process-wide static cache of avatar URLs in two maps keyed by identifier, one for users
 * and one for groups. The put methods ignore null or empty URLs, so a stored key always holds a
 * non-empty value. haveRecord chooses the map by conversation type, and clearAvatar empties both
 * by replacing them with new maps.
 */
package tencent.im.sdk;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversationType;

import java.util.HashMap;
import java.util.Map;

public class AvatarCache {

    private static Map<String,String> mUserAvatar=new HashMap<>();
    private static Map<String,String> mGroupAvatar=new HashMap<>();

    public static void putUserAvatar(String identify,String avatar){
        if (!TextUtils.isEmpty(avatar)){
            mUserAvatar.put(identify,avatar);
        }
    }

    public static void putGroupAvatar(String identify,String avatar){
        if (!TextUtils.isEmpty(avatar)){
            mGroupAvatar.put(identify,avatar);
        }
    }

    public static String getUserAvatar(String identify){
        return mUserAvatar.get(identify);
    }

    public static String getGroupAvatar(String identify){
        return mGroupAvatar.get(identify);
    }

    /**
     * Conversation types other than C2C and Group match no case, so the method returns false for
     * them.
     */
    public static boolean haveRecord(String identify,TIMConversationType type){
        boolean haveRecord=false;
        switch (type){
            case C2C:
                haveRecord=mUserAvatar.containsKey(identify);
                break;
            case Group:
                haveRecord=mGroupAvatar.containsKey(identify);
                break;
        }
        return haveRecord;
    }

    public static void clearAvatar(){
        mUserAvatar=new HashMap<>();
        mGroupAvatar=new HashMap<>();
    }
}
