package com.brinomex.mall.family.group;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;
import com.tencent.imsdk.IMServer;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import tencent.im.sdk.Im;
import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IGroupMember;
import tencent.im.sdk.model.GroupMemberProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group list, creating a group with name, avatar and members, its profile and management. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Answers the pending request for a result as the screen it started (outside the app) would. */
    private static void answer(Activity activity, int resultCode, Intent data) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (request.requestCode == -1);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the same screens, not to be followed
        }
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        Screens.idle(300);
    }

    @Test
    public void createGroupWithNameAvatarAndMemberThenChatInIt() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject a = Im.newUser(backend, "组长"), b = Im.newUser(backend, "组员");
        Im.befriend(Im.id(a), Im.id(b));
        Im.login(a);
        Activity groups = Screens.launch(GroupsListActivity.class, new Intent());
        Screens.click(groups.findViewById(R.id.btn_create));
        Activity create = Screens.follow(groups, 3000);

        Screens.click(create.findViewById(R.id.group_avatar));
        Im.tap(Im.dialog(), "手机相册");
        answer(create, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        File cropped = new File(create.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(new byte[]{1, 2, 3});
        }
        answer(create, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropped)));
        Screens.waitFor(() -> backend.store.files.size() > 0 && !Screens.dump(create).contains("dialog_loading"), 3000);

        Screens.click(create.findViewById(R.id.create_group));
        assertEquals(string(R.string.promote_please_enter_group_name), ShadowToast.getTextOfLatestToast());
        String name = "一家人" + System.nanoTime() % 1000;
        Screens.type(create, R.id.group_name, name);
        Screens.click(create.findViewById(R.id.create_group));
        Activity choose = Screens.follow(create, 3000);
        Screens.click(choose.findViewById(R.id.title_right));
        assertEquals("至少选择一个组员", ShadowToast.getTextOfLatestToast());
        RecyclerView friends = choose.findViewById(R.id.global_recyclerview);
        Screens.waitFor(() -> friends.getAdapter().getItemCount() == 1, 3000);
        Screens.click(friends.getLayoutManager().findViewByPosition(0));
        Screens.click(choose.findViewById(R.id.title_right));
        Screens.returnResult(create, choose);
        Screens.waitFor(create::isFinishing, 3000);
        assertEquals(string(R.string.create_group_succeed), ShadowToast.getTextOfLatestToast());
        IMServer.Group g = IMServer.groups.values().stream().filter(x -> name.equals(x.name)).findFirst().get();
        assertEquals(Im.id(a), g.owner);
        assertTrue(g.members.containsKey(Im.id(b)));
        assertTrue(g.face.startsWith("upload/"));

        RecyclerView list = groups.findViewById(R.id.global_recyclerview);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000); // header + the group
        Screens.click(list.getLayoutManager().findViewByPosition(1));
        Activity chat = Screens.follow(groups, 3000);
        Screens.idle(300);
        assertTrue(Screens.dump(chat).contains(name));
        Screens.type(chat, R.id.im_chat_input, "今晚吃什么");
        Screens.click(chat.findViewById(R.id.im_chat_send));
        Screens.idle(200);
        Im.as(Im.id(b), () -> assertEquals(1, TIMManager.getInstance().getConversation(TIMConversationType.Group, g.id).getUnreadMessageNum()));
    }

    /** The group chat's title image ▸ the group profile. */
    private static Activity profile(Activity groups) {
        RecyclerView list = groups.findViewById(R.id.global_recyclerview);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000);
        Screens.click(list.getLayoutManager().findViewByPosition(1));
        Activity chat = Screens.follow(groups, 3000);
        Screens.idle(300);
        Screens.click(((ViewGroup) chat.findViewById(R.id.chat_title)).getChildAt(2));
        Activity profile = Screens.follow(chat, 3000);
        Screens.idle(500);
        return profile;
    }

    private static String title(Activity profile) {
        return ((TextView) profile.findViewById(R.id.group_name)).getText().toString();
    }

    @Test
    public void ownerRenamesKicksAddsAndDismisses() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject a = Im.newUser(backend, "主"), b = Im.newUser(backend, "乙"), c = Im.newUser(backend, "丙");
        Im.befriend(Im.id(a), Im.id(b));
        Im.befriend(Im.id(a), Im.id(c));
        String id = Im.group(Im.id(a), "旧名", Im.id(b), Im.id(c));
        Im.login(a);
        Activity profile = profile(Screens.launch(GroupsListActivity.class, new Intent()));
        assertEquals("旧名（3人）", title(profile));

        Screens.click(profile.findViewById(R.id.sc_group_name));
        Activity edit = Screens.follow(profile, 3000);
        Screens.type(edit, R.id.simpleEdit, "新名");
        Screens.click(edit.findViewById(R.id.confirmSimpleEdit));
        Screens.returnResult(profile, edit);
        assertEquals("新名", IMServer.groups.get(id).name);

        android.widget.GridView grid = profile.findViewById(R.id.group_users);
        grid.performItemClick(null, 2, 0); // c
        Activity member = Screens.follow(profile, 3000);
        Screens.click(member.findViewById(R.id.kick_group_user));
        Screens.returnResult(profile, member);
        Screens.idle(300);
        assertFalse(IMServer.groups.get(id).members.containsKey(Im.id(c)));
        assertEquals("新名（2人）", title(profile));

        grid.performItemClick(null, grid.getCount() - 1, 0); // the add tile
        Activity choose = Screens.follow(profile, 3000);
        RecyclerView friends = choose.findViewById(R.id.global_recyclerview);
        Screens.waitFor(() -> friends.getAdapter().getItemCount() == 2, 3000);
        for (int i = 0; i < 2; i++) {
            Screens.click(friends.getLayoutManager().findViewByPosition(i)); // b is locked, c is picked
        }
        Screens.click(choose.findViewById(R.id.title_right));
        Screens.returnResult(profile, choose);
        Screens.idle(300);
        assertTrue(IMServer.groups.get(id).members.containsKey(Im.id(c)));
        assertEquals("新名（3人）", title(profile));

        Screens.click(profile.findViewById(R.id.drop_out_group));
        Im.tap(Im.dialog(), string(R.string.confirm));
        assertEquals(com.brinomex.mall.main.MainUI.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(IMServer.groups.containsKey(id));
    }

    @Test
    public void memberCannotRenameAndQuits() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject a = Im.newUser(backend, "主"), b = Im.newUser(backend, "员");
        String id = Im.group(Im.id(a), "家", Im.id(b));
        Im.login(b);
        Activity profile = profile(Screens.launch(GroupsListActivity.class, new Intent()));
        Screens.click(profile.findViewById(R.id.sc_group_name));
        assertEquals(string(R.string.promote_you_are_not_manager), ShadowToast.getTextOfLatestToast());
        assertEquals(string(tencent.im.sdk.R.string.chat_setting_quit), ((TextView) profile.findViewById(R.id.drop_out_group)).getText().toString());
        Screens.click(profile.findViewById(R.id.drop_out_group));
        Im.tap(Im.dialog(), string(R.string.confirm));
        assertEquals(com.brinomex.mall.main.MainUI.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(IMServer.groups.get(id).members.containsKey(Im.id(b)));
        Activity outside = Screens.launch(GroupProfileActivity.class, new Intent().putExtra("identify", id));
        Screens.idle(300);
        assertEquals("no longer in it, the group's members still show", "家（1人）", title(outside));

        Activity unknown = Screens.launch(GroupProfileActivity.class, new Intent().putExtra("identify", "@TGS#none"));
        Screens.idle(300);
        assertEquals(string(R.string.promote_group_infomation_query_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overlappingMemberLoadsEachReachTheirCaller() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject a = Im.newUser(backend, "甲"), b = Im.newUser(backend, "乙"), c = Im.newUser(backend, "丙");
        String first = Im.group(Im.id(a), "一", Im.id(b)), second = Im.group(Im.id(a), "二", Im.id(c));
        Im.login(a);
        java.util.Map<String, String> loaded = new java.util.HashMap<>();
        for (String group : new String[]{first, second}) {
            TIMHelper.getInstance().getGroupMembers(group, new IGroupMember() {
                @Override
                public void onGroupMember(java.util.List<GroupMemberProfile> members) {
                    java.util.TreeSet<String> names = new java.util.TreeSet<>();
                    for (GroupMemberProfile member : members) {
                        names.add(member.getIdentify());
                    }
                    loaded.put(group, String.join(",", names));
                }

                @Override
                public void onGroupMemberFail(String msg) {
                    loaded.put(group, msg);
                }
            });
        }
        Screens.idle(500);
        assertEquals(String.join(",", new java.util.TreeSet<>(java.util.Arrays.asList(Im.id(a), Im.id(b)))), loaded.get(first));
        assertEquals(String.join(",", new java.util.TreeSet<>(java.util.Arrays.asList(Im.id(a), Im.id(c)))), loaded.get(second));
    }
}
