package com.brinomex.mall.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a price field to at most two decimals, e.g. "12.345" becomes "12.34", and a leading "."
 * becomes "0.". The text can then be given to new BigDecimal.
 */
public class PriceWatcher implements TextWatcher {

    private EditText mEditText;

    public PriceWatcher(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            fixed = fixed.substring(0, dot + 3);
        }
        if (!fixed.equals(text)) {
            // setText calls this watcher again, with text that needs no change.
            mEditText.setText(fixed);
            mEditText.setSelection(fixed.length());
        }
    }
}
