/* Part of Baidu OCR's UI module (ocr_ui, not in this tree), written for OcrWrapper: where the
 * camera screen saves the ID card photos, one file per side in the app's files directory. */
package com.baidu.ocr.ui.util;

import android.content.Context;

import java.io.File;

public class OcrFileUtil {

    public static File getFrontSaveFile(Context context) {
        return new File(context.getFilesDir(), "idcard_front.jpg");
    }

    public static File getBackSaveFile(Context context) {
        return new File(context.getFilesDir(), "idcard_back.jpg");
    }
}
