/* Stand-in for the Baidu OCR SDK (not served): what was read from an ID card. The stand-in reads
 * nothing and never makes one. */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word name;
    private Word idNumber;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
