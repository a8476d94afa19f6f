package com.brinomex.yw.main.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.brinomex.family.cuisine.SelectLocationActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.Ui;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a housekeeping company, its form checked field by field in order. */
@RunWith(RobolectricTestRunner.class)
public class CompanyOrganizationRegisterTest {

    /** Picks a photo for an image slot from the gallery. */
    static void photo(Activity form, int slot) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0));
        Ui.tap(slot);
        Ui.tap("手机相册");
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    static void complete(String message) {
        Ui.tap(R.id.btn_complete);
        assertTrue(message, Screens.toasted(message));
    }

    @Test
    public void theFormIsCheckedInOrderAndARegistrationIsStored() throws Exception {
        Backend backend = Screens.prepare();
        Screens.login("13800000002", "123456");
        Activity form = Screens.launch(CompanyOrganizationRegisterActivity.class,
                new Intent().putExtra("company_organization_register", 0));
        Screens.type(form, R.id.et_company_name, "洁净家政");
        complete("请输入法人代表");
        Screens.type(form, R.id.et_legal_person, "李女士");
        complete("请输入正确的手机号吗");
        Screens.type(form, R.id.et_contact_info, "1380000000");
        complete("请输入正确的手机号吗");
        Screens.type(form, R.id.et_contact_info, "13800000002");
        complete("请上传营业执照");
        photo(form, R.id.iv_charter);
        complete("请完善个人身份证信息");
        photo(form, R.id.iv_id_card_position);
        complete("请完善个人身份证信息");
        photo(form, R.id.iv_id_card_negative);
        complete("请选择地址");

        Ui.tap(R.id.sc_company_address);
        Activity place = Ui.next(form);
        assertTrue(place instanceof SelectLocationActivity);
        Ui.tap(R.id.confirm);
        assertTrue(Screens.toasted("请填写地址信息"));
        Screens.type(place, R.id.address, "北京市东城区东长安街1号");
        Ui.tap(R.id.confirm);
        assertEquals(101, shadowOf(place).getResultCode());
        shadowOf(form).receiveResult(shadowOf(form).peekNextStartedActivityForResult() == null
                ? new Intent(form, SelectLocationActivity.class) : shadowOf(form).peekNextStartedActivityForResult().intent,
                101, shadowOf(place).getResultIntent());
        assertTrue(Ui.shows("北京市东城区东长安街1号"));

        Ui.tap(R.id.btn_complete);
        assertTrue(Screens.toasted("注册成功"));
        assertTrue(form.isFinishing());
        assertEquals(1, backend.store.find("housekeeping", r -> "洁净家政".equals(Backend.str(r, "name"))
                && "李女士".equals(Backend.str(r, "representativeName"))).size());
    }
}
