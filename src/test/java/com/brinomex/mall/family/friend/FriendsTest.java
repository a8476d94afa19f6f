package com.brinomex.mall.family.friend;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinomex.mall.main.MainUI;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;
import com.tencent.imsdk.IMServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import tencent.im.sdk.Im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friend requests, the friend list, adding by phone or QR code, the friend's profile. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The family tab of the mall's main screen. */
    private static Activity family() {
        Activity main = Screens.launch(MainUI.class, new Intent());
        Screens.click(main.findViewById(R.id.tab_family_group));
        Screens.idle(300);
        return main;
    }

    private static void search(Activity add, String phone) {
        android.widget.Toast before = ShadowToast.getLatestToast();
        Screens.type(add, R.id.search_phone, phone);
        Screens.click(add.findViewById(R.id.search));
        Screens.waitFor(() -> found() || ShadowToast.getLatestToast() != before, 5000);
    }

    private static boolean found() {
        return Im.dialog() != null && Im.dialog().findViewById(R.id.phone) != null;
    }

    @Test
    public void requestByPhoneIsAgreedAndBothAreFriends() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject a = Im.newUser(backend, "甲"), b = Im.newUser(backend, "乙");
        Im.login(a);
        Activity friends = Screens.launch(FriendsListActivity.class, new Intent());
        Screens.click(friends.findViewById(R.id.add_friends));
        Activity add = Screens.follow(friends, 3000);
        search(add, Im.phone(b).substring(0, 3) + " " + Im.phone(b).substring(3));
        assertEquals(Im.phone(b), ((TextView) Im.dialog().findViewById(R.id.phone)).getText().toString());
        Screens.click(Im.dialog().findViewById(R.id.friend_info_right_btn));
        Screens.waitFor(add::isFinishing, 3000);
        assertEquals(string(R.string.add_friend_succeed), ShadowToast.getTextOfLatestToast());

        Im.login(b);
        Activity main = family();
        assertEquals("1", Im.badge(main.findViewById(R.id.im_container).getRootView()).getText().toString());
        Screens.click(main.findViewById(R.id.new_friends));
        Activity requests = Screens.follow(main, 3000);
        RecyclerView list = requests.findViewById(R.id.global_recyclerview);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1, 3000);
        Screens.click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.friend_ship_agree));
        Screens.idle(300);
        assertTrue(IMServer.user(Im.id(b)).friends.containsKey(Im.id(a)));
        assertTrue(IMServer.user(Im.id(a)).friends.containsKey(Im.id(b)));
        assertEquals(string(R.string.newfri_accept), "" + ((TextView) list.getLayoutManager()
                .findViewByPosition(0).findViewById(R.id.friend_ship_status)).getText());
    }

    @Test
    public void profileFromFriendListSetsRemarkOpensChatAndDeletes() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject a = Im.newUser(backend, "丙"), b = Im.newUser(backend, "丁");
        Im.befriend(Im.id(a), Im.id(b));
        Im.login(a);
        Activity friends = Screens.launch(FriendsListActivity.class, new Intent());
        RecyclerView list = friends.findViewById(R.id.global_recyclerview);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000); // header + the friend
        Screens.click(list.getLayoutManager().findViewByPosition(1));
        Activity profile = Screens.follow(friends, 3000);
        Screens.waitFor(() -> "丁".contentEquals(((TextView) profile.findViewById(R.id.nick_name)).getText()), 3000);
        assertEquals("丁", ((TextView) profile.findViewById(R.id.nick_name)).getText().toString());

        Screens.click(profile.findViewById(R.id.sc_remark));
        Activity edit = Screens.follow(profile, 3000);
        Screens.type(edit, R.id.simpleEdit, "老丁");
        Screens.click(edit.findViewById(R.id.confirmSimpleEdit));
        Screens.returnResult(profile, edit);
        assertEquals("老丁", IMServer.user(Im.id(a)).friends.get(Im.id(b)));

        Screens.click(profile.findViewById(R.id.friend_info_send));
        Activity chat = Screens.follow(profile, 3000);
        assertEquals(Im.id(b), chat.getIntent().getStringExtra("identify"));

        Activity again = Screens.launch(ProfileActivity.class, new Intent().putExtra("im_friend_id", Im.id(b)));
        Screens.click(again.findViewById(R.id.friend_info_del));
        Im.tap(Im.dialog(), string(R.string.confirm));
        Screens.waitFor(again::isFinishing, 3000);
        assertFalse(IMServer.user(Im.id(a)).friends.containsKey(Im.id(b)));
        assertFalse(IMServer.user(Im.id(b)).friends.containsKey(Im.id(a)));
    }

    @Test
    public void avatarBroadcastOpensTheProfile() throws Exception {
        Screens.prepare();
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, com.brinomex.mall.family.AvatarReceiver.class).putExtra("im_friend_id", "ID3"));
        Screens.idle(100);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ID3", started.getStringExtra("im_friend_id"));
    }

    @Test
    public void scannedQrCodeIsSearchedLikeAPhone() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject a = Im.newUser(backend, "戊"), b = Im.newUser(backend, "己");
        Im.login(a);
        Activity main = family();
        Screens.click(main.findViewById(R.id.btn_plus));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.click(pop.findViewById(R.id.pop_add_friends));
        AddFriendsActivity add = (AddFriendsActivity) Screens.follow(main, 3000);
        Screens.click(add.findViewById(R.id.head_right_iv));
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(com.brinomex.mall.zxing.ScanActivity.class.getName(), scan.getComponent().getClassName());
        // the capture screen answers RESULT_OK with the QR text under SCAN_RESULT
        int request = com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE;
        add.onActivityResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", ""));
        assertEquals("无法识别该二维码", ShadowToast.getTextOfLatestToast());
        add.onActivityResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", Im.phone(b)));
        Screens.waitFor(FriendsTest::found, 5000);
        assertEquals("己", ((TextView) Im.dialog().findViewById(R.id.nick_name)).getText().toString());
        Screens.click(Im.dialog().findViewById(R.id.friend_info_right_btn));
        Screens.waitFor(add::isFinishing, 3000);
        assertEquals(1, IMServer.user(Im.id(b)).futures.size());
    }

    @Test
    public void searchAndRequestRules() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject a = Im.newUser(backend, "庚"), b = Im.newUser(backend, "辛");
        Im.login(a);
        Activity add = Screens.launch(AddFriendsActivity.class, new Intent());
        search(add, " ");
        assertEquals(string(R.string.des_please_enter_phone), ShadowToast.getTextOfLatestToast());
        search(add, Im.phone(a));
        assertEquals(string(R.string.promote_can_not_add_self), ShadowToast.getTextOfLatestToast());
        search(add, "13999999999");
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Im.dialog()); // the loading spinner is gone, the page usable
        assertEquals(View.VISIBLE, add.findViewById(R.id.head_root).getVisibility());

        com.tencent.imsdk.TIMManager.getInstance().logout(null);
        Screens.idle(100);
        search(add, Im.phone(b));
        Screens.click(Im.dialog().findViewById(R.id.friend_info_right_btn));
        assertEquals(string(R.string.add_friend_error), ShadowToast.getTextOfLatestToast());
        assertTrue(IMServer.user(Im.id(b)).futures.isEmpty());

        // b answers a request on another device while the list is open here: the tap fails
        Im.as(Im.id(a), () -> com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt.getInstance().addFriend(Im.id(b), null));
        Im.login(b);
        Activity requests = Screens.launch(FriendShipMessageActivity.class, new Intent());
        RecyclerView list = requests.findViewById(R.id.global_recyclerview);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1, 3000);
        Im.as(Im.id(b), () -> com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt.getInstance().addFriendResponse(Im.id(a), false, null));
        Screens.click(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.friend_ship_agree));
        Screens.idle(300);
        assertEquals("操作失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
