package com.brinomex.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.UIUtils;

/**
 * The app's dialog: a white rounded card with an optional title, message, custom view and a row
 * of negative and positive buttons. Parts left unset are not shown; a custom view alone is shown
 * without the card.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private View contentView;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveButtonText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeButtonText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            if (contentView != null && TextUtils.isEmpty(title) && TextUtils.isEmpty(message)
                    && positiveButtonText == null && negativeButtonText == null) {
                // A bare view, e.g. the loading spinner, shows as it is.
                dialog.setContentView(contentView);
                return dialog;
            }
            int pad = UIUtils.dp2Px(16);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(UIUtils.dp2Px(8));
            root.setBackground(bg);
            root.setMinimumWidth(UIUtils.dp2Px(280));
            if (!TextUtils.isEmpty(title)) {
                TextView tv = text(title, 17, Color.parseColor("#333333"));
                tv.setPadding(pad, pad, pad, 0);
                root.addView(tv);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView tv = text(message, 15, Color.parseColor("#666666"));
                tv.setGravity(Gravity.LEFT);
                tv.setPadding(pad, pad, pad, 0);
                root.addView(tv);
            }
            if (contentView != null) {
                if (contentView.getParent() != null) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                root.addView(contentView);
            }
            if (positiveButtonText != null || negativeButtonText != null) {
                LinearLayout buttons = new LinearLayout(context);
                buttons.setPadding(0, pad / 2, 0, 0);
                if (negativeButtonText != null) {
                    buttons.addView(button(dialog, negativeButtonText, Color.parseColor("#999999"),
                            negativeListener, DialogInterface.BUTTON_NEGATIVE));
                }
                if (positiveButtonText != null) {
                    buttons.addView(button(dialog, positiveButtonText, Color.parseColor("#E8453C"),
                            positiveListener, DialogInterface.BUTTON_POSITIVE));
                }
                root.addView(buttons);
            }
            dialog.setContentView(root);
            return dialog;
        }

        private TextView text(String s, int sp, int color) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }

        private TextView button(final CustomDialog dialog, String s, int color,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView tv = text(s, 16, color);
            int pad = UIUtils.dp2Px(12);
            tv.setPadding(0, pad, 0, pad);
            tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return tv;
        }
    }
}
