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
import java.util.Arrays;

import backend.Backend;
import tencent.im.sdk.Im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 65: the group list, creating a group with name, avatar and members, its profile and management. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The group the user a created with the members given, through the IM stand-in. */
    static String group(String owner, String name, String... members) {
        String[] id = new String[1];
        Im.as(owner, () -> com.tencent.imsdk.ext.group.TIMGroupManagerExt.getInstance().createGroup("Public",
                Arrays.asList(members), name, "", new com.tencent.imsdk.TIMValueCallBack<String>() {
                    public void onError(int code, String desc) {
                    }

                    public void onSuccess(String s) {
                        id[0] = s;
                    }
                }));
        return id[0];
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
        Im.result(create, choose);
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
}
