package com.brinomex.yw.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The version check at start offers an update when the server's version differs; a must-upgrade can't be
 * cancelled; "update" downloads the package and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void updateOfferedOnlyForAnotherVersionAndMustUpgradeCannotBeCancelled() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject version = backend.store.table("appVersion").get(0);
        JsonObject seed = version.deepCopy();
        try {
            Dialog before = ShadowDialog.getLatestDialog();
            Screens.launch(MainActivity03.class, new Intent());
            Screens.idle(1500);
            assertSame("same version: no dialog", before, ShadowDialog.getLatestDialog());

            version.addProperty("version", "2.0");
            version.addProperty("name", "新版本2.0");
            Screens.launch(MainActivity03.class, new Intent());
            Dialog optional = upgradeDialog(before);
            assertEquals("新版本2.0", ((TextView) optional.findViewById(R.id.dialog_message)).getText().toString());
            Screens.click(optional.findViewById(R.id.negativeButton));
            assertFalse(optional.isShowing());

            version.addProperty("must", true);
            MainActivity03 main = Screens.launch(MainActivity03.class, new Intent());
            Dialog must = upgradeDialog(optional);
            Screens.click(must.findViewById(R.id.negativeButton));
            assertTrue("must-upgrade stays", must.isShowing());
            assertFalse(must.findViewById(R.id.negativeButton).isClickable());

            byte[] apk = "new apk".getBytes("UTF-8");
            backend.store.files.put("app/yw.apk", apk);
            Screens.click(must.findViewById(R.id.positiveButton));
            assertTrue(Screens.waitFor(() -> !must.isShowing(), 5000));
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("yw.apk", install.getData().getLastPathSegment());
            assertArrayEquals(apk, Files.readAllBytes(
                    new File(Environment.getExternalStorageDirectory(), "Downloads/yw.apk").toPath()));
        } finally {
            backend.store.table("appVersion").set(0, seed);
            backend.store.files.remove("app/yw.apk");
        }
    }

    private static Dialog upgradeDialog(Dialog before) {
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != before, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("更新提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
