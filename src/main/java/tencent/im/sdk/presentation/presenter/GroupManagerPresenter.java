package tencent.im.sdk.presentation.presenter;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;

import java.util.List;

/**
 * 群管理逻辑：create, dismiss, quit and invite; results go to the callback given.
 */
public class GroupManagerPresenter {

    /**
     * The callback gets the new group's id.
     */
    public static void createGroup(String name, String avatar, String type, List<String> members, TIMValueCallBack<String> callBack) {
        TIMGroupManagerExt.getInstance().createGroup(type, members, name, avatar, callBack);
    }

    public static void dismissGroup(String groupId, TIMCallBack callBack) {
        TIMGroupManagerExt.getInstance().deleteGroup(groupId, callBack);
    }

    public static void quitGroup(String groupId, TIMCallBack callBack) {
        TIMGroupManagerExt.getInstance().quitGroup(groupId, callBack);
    }

    public static void inviteGroup(String groupId, List<String> members, TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        TIMGroupManagerExt.getInstance().inviteGroupMember(groupId, members, callBack);
    }
}
