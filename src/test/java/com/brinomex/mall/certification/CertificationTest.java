package com.brinomex.mall.certification;

import android.content.Intent;
import android.widget.TextView;

import com.brinomex.mall.user.UserInfoActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.brinomex.mall.AccountSteps.newUser;
import static com.brinomex.mall.AccountSteps.open;
import static com.brinomex.mall.AccountSteps.tap;
import static com.brinomex.mall.AccountSteps.toast;
import static com.brinomex.mall.AccountSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name verification opens from the profile by the verification state; the OCR service refuses its
 * licence here, so the screen says so and closes, and nothing is applied.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    private static UserInfoActivity profileShowing(String state) {
        UserInfoActivity profile = Screens.launch(UserInfoActivity.class, new Intent());
        TextView info = profile.findViewById(R.id.settingCertification).findViewById(R.id.tv_setting_info);
        Screens.waitFor(() -> state.contentEquals(info.getText()), 5000);
        assertEquals(state, info.getText().toString());
        return profile;
    }

    @Test
    public void verificationOpensByStateAndClosesWhenOcrRefusesItsLicence() throws Exception {
        Backend backend = Screens.prepare();
        String phone = newUser(backend);
        Screens.login(phone, "123456");
        CertificationActivity first = open(profileShowing("未认证"), R.id.settingCertification);
        assertFalse(first.getIntent().getBooleanExtra("verify_again", true));
        toast("初始化失败");
        assertTrue(first.isFinishing());
        long id = user(backend, phone).get("id").getAsLong();
        assertNull(backend.store.first("userverify", v -> v.get("userId").getAsLong() == id));

        JsonObject verify = new JsonObject();
        verify.addProperty("userId", id);
        verify.addProperty("approveStatus", 0);
        backend.store.insert("userverify", verify);
        CertificationActivity again = open(profileShowing("认证失败"), R.id.settingCertification);
        assertTrue(again.getIntent().getBooleanExtra("verify_again", false));

        String[][] blocked = {{"10", "认证中"}, {"20", "已认证"}};
        for (String[] b : blocked) {
            verify.addProperty("approveStatus", Integer.parseInt(b[0]));
            UserInfoActivity profile = profileShowing(b[1]);
            tap(profile, R.id.settingCertification);
            assertNull(shadowOf(profile).getNextStartedActivity());
        }
    }
}
