// Stand-in for the Tencent IM SDK (old TIM v3 API, not served): groups, their members and roles, kept in IMServer. Owners and admins rename and remove members; the owner dismisses (not a Private group) and cannot quit; members invite.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt instance = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return instance;
    }

    public static class ModifyGroupInfoParam {
        final String groupId;
        String groupName;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    public static class DeleteMemberParam {
        final String groupId;
        final List<String> members;

        public DeleteMemberParam(String groupId, List<String> members) {
            this.groupId = groupId;
            this.members = members;
        }
    }

    /** Answers with the new group's id. */
    public void createGroup(String type, List<String> members, String name, String faceUrl, TIMValueCallBack<String> cb) {
        String me = IMServer.self();
        if (me == null || name == null || name.trim().isEmpty()) {
            IMServer.fail(cb, me == null ? IMServer.ERR_NOT_LOGGED_IN : 10025, "can not create the group");
            return;
        }
        IMServer.Group g = new IMServer.Group();
        g.id = IMServer.nextId("@TGS#");
        g.name = name;
        g.type = type == null ? "Public" : type;
        g.owner = me;
        g.face = faceUrl == null ? "" : faceUrl;
        g.members.put(me, TIMGroupMemberRoleType.Owner);
        if (members != null) {
            for (String m : members) {
                IMServer.user(m);
                if (!g.members.containsKey(m)) g.members.put(m, TIMGroupMemberRoleType.Normal);
            }
        }
        IMServer.groups.put(g.id, g);
        for (String m : g.members.keySet()) IMServer.groupChanged(m, cache(g, m), true);
        IMServer.ok(cb, g.id);
    }

    public void deleteGroup(String groupId, TIMCallBack cb) {
        IMServer.Group g = IMServer.groups.get(groupId);
        String me = IMServer.self();
        if (g == null || me == null || !me.equals(g.owner) || "Private".equals(g.type)) {
            IMServer.fail(cb, g == null ? IMServer.ERR_NOT_FOUND : IMServer.ERR_NO_RIGHT, "can not dismiss the group");
            return;
        }
        IMServer.groups.remove(groupId);
        for (String m : g.members.keySet()) IMServer.groupChanged(m, groupId, false);
        IMServer.ok(cb);
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        IMServer.Group g = IMServer.groups.get(groupId);
        String me = IMServer.self();
        if (g == null || me == null || !g.members.containsKey(me) || me.equals(g.owner)) {
            IMServer.fail(cb, g == null ? IMServer.ERR_NOT_FOUND : IMServer.ERR_OWNER_QUIT, "can not quit the group");
            return;
        }
        g.members.remove(me);
        IMServer.groupChanged(me, groupId, false);
        changed(g);
        IMServer.ok(cb);
    }

    public void inviteGroupMember(String groupId, List<String> members, TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        IMServer.Group g = IMServer.groups.get(groupId);
        String me = IMServer.self();
        if (g == null || me == null || !g.members.containsKey(me) || members == null || members.isEmpty()) {
            IMServer.fail(cb, g == null ? IMServer.ERR_NOT_FOUND : 10007, "can not invite");
            return;
        }
        List<TIMGroupMemberResult> results = new ArrayList<>();
        List<String> added = new ArrayList<>();
        for (String m : members) {
            if (!g.members.containsKey(m)) {
                IMServer.user(m);
                g.members.put(m, TIMGroupMemberRoleType.Normal);
                added.add(m);
            }
            results.add(new TIMGroupMemberResult());
        }
        for (String m : g.members.keySet()) IMServer.groupChanged(m, cache(g, m), added.contains(m));
        IMServer.ok(cb, results);
    }

    public void deleteGroupMember(DeleteMemberParam param, TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        IMServer.Group g = IMServer.groups.get(param.groupId);
        String me = IMServer.self();
        TIMGroupMemberRoleType myRole = g == null || me == null ? null : IMServer.role(g, me);
        if (myRole != TIMGroupMemberRoleType.Owner && myRole != TIMGroupMemberRoleType.Admin) {
            IMServer.fail(cb, g == null ? IMServer.ERR_NOT_FOUND : IMServer.ERR_NO_RIGHT, "no right to remove members");
            return;
        }
        List<TIMGroupMemberResult> results = new ArrayList<>();
        for (String m : param.members) {
            TIMGroupMemberRoleType r = IMServer.role(g, m);
            if (r == TIMGroupMemberRoleType.Normal || (r == TIMGroupMemberRoleType.Admin && myRole == TIMGroupMemberRoleType.Owner)) {
                g.members.remove(m);
                IMServer.groupChanged(m, g.id, false);
                results.add(new TIMGroupMemberResult());
            }
        }
        if (results.isEmpty()) {
            IMServer.fail(cb, IMServer.ERR_NO_RIGHT, "no member removed");
            return;
        }
        changed(g);
        IMServer.ok(cb, results);
    }

    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack cb) {
        IMServer.Group g = IMServer.groups.get(param.groupId);
        String me = IMServer.self();
        TIMGroupMemberRoleType myRole = g == null || me == null ? null : IMServer.role(g, me);
        if (myRole != TIMGroupMemberRoleType.Owner && myRole != TIMGroupMemberRoleType.Admin) {
            IMServer.fail(cb, g == null ? IMServer.ERR_NOT_FOUND : IMServer.ERR_NO_RIGHT, "no right to modify the group");
            return;
        }
        if (param.groupName != null) g.name = param.groupName;
        changed(g);
        IMServer.ok(cb);
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        IMServer.Group g = IMServer.groups.get(groupId);
        if (g == null || IMServer.self() == null) {
            IMServer.fail(cb, g == null ? IMServer.ERR_NOT_FOUND : IMServer.ERR_NOT_LOGGED_IN, "can not get the members");
            return;
        }
        List<TIMGroupMemberInfo> list = new ArrayList<>();
        for (String m : g.members.keySet()) list.add(IMServer.member(m, g.members.get(m)));
        IMServer.ok(cb, list);
    }

    /** The groups among groupIds that the logged-in user is in; onError when there is none. */
    public void getGroupDetailInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        infos(groupIds, true, cb);
    }

    /** The known groups among groupIds; onError when there is none. */
    public void getGroupPublicInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        infos(groupIds, false, cb);
    }

    /** The logged-in user's groups. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupCacheInfo>> cb) {
        String me = IMServer.self();
        if (me == null) {
            IMServer.fail(cb, IMServer.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMGroupCacheInfo> list = new ArrayList<>();
        for (IMServer.Group g : IMServer.groups.values()) {
            if (g.members.containsKey(me)) list.add(cache(g, me));
        }
        IMServer.ok(cb, list);
    }

    private void infos(List<String> groupIds, boolean memberOnly, TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        String me = IMServer.self();
        List<TIMGroupDetailInfo> list = new ArrayList<>();
        for (String id : groupIds) {
            IMServer.Group g = IMServer.groups.get(id);
            if (g != null && me != null && (!memberOnly || g.members.containsKey(me))) list.add(detail(g));
        }
        if (list.isEmpty()) IMServer.fail(cb, IMServer.ERR_NOT_FOUND, "group not found");
        else IMServer.ok(cb, list);
    }

    private static void changed(IMServer.Group g) {
        for (String m : g.members.keySet()) IMServer.groupChanged(m, cache(g, m), false);
    }

    private static TIMGroupDetailInfo detail(IMServer.Group g) {
        return new TIMGroupDetailInfo(g.id, g.name, g.owner, g.type, g.face);
    }

    private static TIMGroupCacheInfo cache(IMServer.Group g, String user) {
        return new TIMGroupCacheInfo(detail(g), IMServer.member(user, IMServer.role(g, user)));
    }
}
