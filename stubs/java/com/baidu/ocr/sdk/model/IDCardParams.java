/* Stand-in for the Baidu OCR SDK (not served): an ID card recognition request. */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    public static final String ID_CARD_SIDE_FRONT = "front";
    public static final String ID_CARD_SIDE_BACK = "back";

    private File imageFile;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    /** The stand-in reads no image, so side, direction and quality change nothing. */
    public void setIdCardSide(String side) {
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int quality) {
    }
}
