package com.brinomex.mall.hotel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.brinomex.mall.address.SelectAddressActivity;
import com.brinomex.mall.main.MainUI;
import com.brinomex.mall.video.upload.UploadVideoActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotel certification before hotel videos; the form's checks in order; the review status branches. */
@RunWith(RobolectricTestRunner.class)
public class HotelCertificationTest {

    @Test
    public void certifyFromTheHotelVideoChoiceThenWaitForReview() throws Exception {
        Backend backend = Screens.prepare();
        Screens.login("13800000007", "123456");
        Activity main = Screens.launch(MainUI.class, new Intent());
        Activity hotel = hotelVideo(main);
        assertTrue(hotel instanceof HotelCertificationActivity);

        Screens.type(hotel, R.id.hotel_name, "悦来酒店");
        Screens.type(hotel, R.id.hotel_level, "3");
        Screens.type(hotel, R.id.hotel_phone, "010-88886666");
        pickArea(hotel);
        Screens.type(hotel, R.id.hotel_street, "建国路1号");
        Screens.type(hotel, R.id.hotel_legal_person_name, "周悦来");
        photo(hotel, R.id.hotel_legal_person_photo_1);
        photo(hotel, R.id.hotel_legal_person_photo_2);
        Screens.type(hotel, R.id.hotel_organization_code, "91110105MA01XYZ");
        photo(hotel, R.id.hotel_organization_photo);
        Screens.click(hotel.findViewById(R.id.commit));
        assertTrue(Screens.waitFor(hotel::isFinishing, 10000));
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());

        JsonObject stored = backend.store.first("hotel", r -> r.get("userId").getAsLong() == 7);
        assertEquals(10, stored.get("approveStatus").getAsInt());
        assertEquals("北京市 北京市 朝阳区 建国路1号", Backend.str(stored, "address"));
        assertEquals(2, Backend.str(stored, "ownIdCardPhoto").split(",").length);
        assertTrue(backend.store.files.containsKey(Backend.str(stored, "organizationPhoto")));

        assertNull(hotelVideo(main));
        assertEquals("资料审核中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formChecksInOrder() throws Exception {
        Screens.prepare();
        Screens.login("13800000008", "123456");
        Activity hotel = Screens.launch(HotelCertificationActivity.class, new Intent());
        expect(hotel, "请输入酒店名称");
        Screens.type(hotel, R.id.hotel_name, "客来居");
        expect(hotel, "请输入酒店等级");
        Screens.type(hotel, R.id.hotel_level, "2");
        expect(hotel, "请输入酒店联系电话");
        Screens.type(hotel, R.id.hotel_phone, "021-66668888");
        expect(hotel, "请选择酒店所在地区");
        pickArea(hotel);
        expect(hotel, "请输入酒店详细地址");
        Screens.type(hotel, R.id.hotel_street, "南京路2号");
        expect(hotel, "请输入法人姓名");
        Screens.type(hotel, R.id.hotel_legal_person_name, "钱客来");
        photo(hotel, R.id.hotel_legal_person_photo_1);
        expect(hotel, "请完善法人身份证信息");
        photo(hotel, R.id.hotel_legal_person_photo_2);
        expect(hotel, "请输入组织机构代码");
        Screens.type(hotel, R.id.hotel_organization_code, "91310000MA1ABCDE");
        expect(hotel, "请上传组织机构代码证");
    }

    /** 10 under review: a notice only; 30 refused: a notice and the form again; 20 approved: the hotel upload. */
    @Test
    public void hotelVideoFollowsTheReviewStatus() throws Exception {
        Backend backend = Screens.prepare();
        Screens.login("13800000006", "123456");
        JsonObject record = new JsonObject();
        record.addProperty("userId", 6);
        record.addProperty("approveStatus", 10);
        backend.store.insert("hotel", record);
        Activity main = Screens.launch(MainUI.class, new Intent());

        assertNull(hotelVideo(main));
        assertEquals("资料审核中", ShadowToast.getTextOfLatestToast());

        record.addProperty("approveStatus", 30);
        assertTrue(hotelVideo(main) instanceof HotelCertificationActivity);
        assertEquals("审核驳回", ShadowToast.getTextOfLatestToast());

        record.addProperty("approveStatus", 20);
        Activity upload = hotelVideo(main);
        assertTrue(upload instanceof UploadVideoActivity);
        assertEquals(1, upload.getIntent().getIntExtra("video_type", 3));
    }

    /** 上传视频 ▸ 酒店美食视频 on the local cuisine tab; the screen it opens, or null. */
    private static Activity hotelVideo(Activity main) {
        Screens.click(main.findViewById(R.id.tab_local_cuisine));
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.global_recyclerview) != null, 10000));
        Screens.click(((MainUI) main).getSupportFragmentManager().findFragmentByTag("LocalCuisineFragment").getView()
                .findViewById(R.id.head_right));
        Screens.click(choice(R.id.hotel_video));
        return Screens.follow(main, 3000);
    }

    /** The last shown dialog that offers the choice (a loading dialog may have come after it). */
    public static android.view.View choice(int id) {
        android.view.View found = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            found = d.findViewById(id) != null ? d.findViewById(id) : found;
        }
        return found;
    }

    private static void expect(Activity hotel, String toast) {
        Screens.click(hotel.findViewById(R.id.commit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** 北京市 ▸ 北京市 ▸ 朝阳区 in the area screen. */
    private static void pickArea(Activity hotel) {
        Screens.click(hotel.findViewById(R.id.hotel_area));
        Activity select = Screens.follow(hotel, 5000);
        assertTrue(select instanceof SelectAddressActivity);
        ListView rows = select.findViewById(R.id.lv_address);
        for (String name : new String[]{"北京市", "北京市", "朝阳区"}) {
            assertTrue(Screens.waitFor(() -> rows.getOnItemClickListener() != null && rows.getCount() > 0
                    && rows.getAdapter().getItem(0).toString().length() > 0, 10000));
            int i = 0;
            while (!name.equals(((com.brinomex.mall.bean.Area) rows.getAdapter().getItem(i)).getAreaName())) {
                i++;
            }
            rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            Screens.idle(300);
        }
        Screens.returnResult(hotel, select);
    }

    /** Taps a photo field, chooses the gallery and hands back a picture from it. */
    private static void photo(Activity hotel, int field) throws Exception {
        Screens.click(hotel.findViewById(field));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice).clickOnItem(0);
        ShadowActivity.IntentForResult gallery = shadowOf(hotel).getNextStartedActivityForResult();
        assertEquals(10000, gallery.requestCode);
        File picture = File.createTempFile("gallery", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(hotel).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.idle(100);
    }
}
