package tencent.im.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：back on the left, the title in the middle, and on the right either an image or a text
 * action (showMoreIv / showMoreTv).
 */
public class TemplateTitle extends RelativeLayout {

    private TextView title, moreText;
    private ImageView moreImg;

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        int padding = dp(12);

        TextView back = new TextView(context);
        back.setText("〈");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        back.setGravity(Gravity.CENTER);
        back.setPadding(padding, 0, padding, 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        addView(back, rule(ALIGN_PARENT_LEFT));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.BLACK);
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        addView(title, rule(CENTER_IN_PARENT));

        moreImg = new ImageView(context);
        moreImg.setPadding(padding, 0, padding, 0);
        moreImg.setVisibility(GONE);
        addView(moreImg, rule(ALIGN_PARENT_RIGHT));

        moreText = new TextView(context);
        moreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        moreText.setGravity(Gravity.CENTER);
        moreText.setPadding(padding, 0, padding, 0);
        moreText.setVisibility(GONE);
        addView(moreText, rule(ALIGN_PARENT_RIGHT));
    }

    private LayoutParams rule(int verb) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(verb);
        return params;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setMoreImg(int resId) {
        moreImg.setImageResource(resId);
    }

    public void setMoreImgAction(OnClickListener listener) {
        moreImg.setOnClickListener(listener);
    }

    public void setMoreTextAction(OnClickListener listener) {
        moreText.setOnClickListener(listener);
    }

    public void setMoreTextContext(String text) {
        moreText.setText(text);
    }

    /**
     * Shows the image action in place of the text one.
     */
    public void showMoreIv() {
        moreImg.setVisibility(VISIBLE);
        moreText.setVisibility(GONE);
    }

    /**
     * Shows the text action in place of the image one.
     */
    public void showMoreTv() {
        moreText.setVisibility(VISIBLE);
        moreImg.setVisibility(GONE);
    }
}
