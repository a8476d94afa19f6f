/* Stand-in for the Baidu OCR SDK (not served): one recognised text; toString() gives the text. */
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    @Override
    public String toString() {
        return words;
    }
}
