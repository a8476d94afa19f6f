package com.brinomex.mall.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brinomex.mall.activity.SimpleEditActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.MainActivity03;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import backend.Backend;

import static com.brinomex.mall.AccountSteps.newUser;
import static com.brinomex.mall.AccountSteps.open;
import static com.brinomex.mall.AccountSteps.qrText;
import static com.brinomex.yw.run.Screens.returnResult;
import static com.brinomex.mall.AccountSteps.tap;
import static com.brinomex.mall.AccountSteps.toast;
import static com.brinomex.mall.AccountSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile: nickname, sex, avatar from the gallery (cropped, uploaded) and my QR code. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void editNicknameSexAvatarAndShowMyCode() throws Exception {
        Backend backend = Screens.prepare();
        String phone = newUser(backend);
        Screens.login(phone, "123456");
        MainActivity03 main = Screens.launch(MainActivity03.class, new Intent());
        tap(main, R.id.tab_my);
        UserInfoActivity profile = open(main, R.id.slide_avatar);
        assertEquals(user(backend, phone).get("nickName").getAsString(),
                ((TextView) profile.findViewById(R.id.settingNickname).findViewById(R.id.tv_setting_info)).getText().toString());

        SimpleEditActivity edit = open(profile, R.id.settingNickname);
        Screens.type(edit, R.id.simpleEdit, " 小王 ");
        tap(edit, R.id.confirmSimpleEdit);
        returnResult(profile, edit);
        toast("修改成功");
        JsonObject user = user(backend, phone);
        assertEquals("小王", user.get("nickName").getAsString());
        assertEquals("小王", UserCache.getNickname());

        SelectSexActivity sex = open(profile, R.id.settingSex);
        tap(sex, R.id.sex_male);
        assertTrue(Screens.waitFor(sex::isFinishing, 5000));
        assertEquals("男", user.get("sex").getAsString());
        assertEquals("男", UserCache.getSex());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(profile);
        assertNotNull(Screens.withText(profile.findViewById(R.id.settingSex), "男"));

        tap(profile, R.id.settingAvatar);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(profile.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(photo.toPath(), new File(cropped.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        assertTrue(Screens.waitFor(() -> user.has("headPhoto"), 5000));
        String head = user.get("headPhoto").getAsString();
        assertTrue(backend.store.files.containsKey(head));
        Screens.waitFor(() -> head.equals(UserCache.getHeadUrl()), 5000);
        assertEquals(head, UserCache.getHeadUrl());
        assertEquals(109, shadowOf(profile).getResultCode());

        MyCodeActivity code = open(profile, R.id.settingmycode);
        assertEquals("小王", ((TextView) code.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(phone, qrText(code, R.id.iv_code));
    }

    @Test
    public void emptyNicknameIsRefusedAndMyCodeNeedsLogin() throws Exception {
        Backend backend = Screens.prepare();
        String phone = newUser(backend);
        Screens.login(phone, "123456");
        UserInfoActivity profile = Screens.launch(UserInfoActivity.class, new Intent());
        SimpleEditActivity edit = open(profile, R.id.settingNickname);
        Screens.type(edit, R.id.simpleEdit, "  ");
        tap(edit, R.id.confirmSimpleEdit);
        toast("请输入昵称");
        assertFalse(edit.isFinishing());
        assertEquals(phone, user(backend, phone).get("nickName").getAsString());

        UserCache.clearCache();
        MyCodeActivity code = Screens.launch(MyCodeActivity.class, new Intent());
        assertTrue(Screens.follow(code, 1000) instanceof LoginActivity);
    }
}
