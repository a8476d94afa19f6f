package com.android.common.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps emoji out of an EditText: text typed or pasted with emoji is put back without them and a
 * toast says why. The optional listener gets the text after every change.
 */
public class EmojiMatch implements TextWatcher {

    /**
     * Characters beyond the basic plane (most emoji), the misc symbol and dingbat blocks, the
     * emoji variation selector and the zero-width joiner.
     */
    private static final Pattern EMOJI = Pattern.compile("[\\x{10000}-\\x{10ffff}\\u2600-\\u27bf\\ufe0f\\u200d]");

    private Context mContext;
    private EditText mEditText;
    private ChangeContentWatcherListener mListener;

    public EmojiMatch(Context context, EditText editText) {
        this(context, editText, null);
    }

    public EmojiMatch(Context context, EditText editText, ChangeContentWatcherListener listener) {
        mContext = context;
        mEditText = editText;
        mListener = listener;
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
        String clean = EMOJI.matcher(text).replaceAll("");
        if (!clean.equals(text)) {
            // setText calls this watcher again, now with clean text.
            mEditText.setText(clean);
            mEditText.setSelection(clean.length());
            ShowToast.show(mContext, "不支持输入表情");
            return;
        }
        if (mListener != null) {
            mListener.afterText(text);
        }
    }

    public interface ChangeContentWatcherListener {
        void afterText(String s);
    }
}
