/*
 * Bottom popup where the user types a comment and sends it. show must run before publish, because
 * it inflates a fresh layout, injects mContent and the publish click handler from it, and opens
 * the popup over the given root view with the keyboard focused. publish checks the login state
 * again, ignores empty text, and hands the text to IPublishComment before closing the popup.
 */
package com.brinomex.mall.video.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.android.common.utils.EmojiMatch;
import com.android.common.utils.SoftKeyboardUtils;
import com.android.common.utils.UIUtils;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.view.BasePopupWindow;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WriteCommentView {

    private IPublishComment iPublishComment;

    @ViewInject(R.id.write_comment_content)
    private EditText mContent;
    private Context mContext;
    private BasePopupWindow mPop;

    public WriteCommentView(Context ctx, IPublishComment iPublishComment) {
        this.iPublishComment = iPublishComment;
        mContext = ctx;
    }

    public void show(View rootView) {
        // A new popup and layout are built on each call, so text from an earlier popup is not
        // kept.
        mPop = new BasePopupWindow(mContext, true);
        View commentView = LayoutInflater.from(mContext).inflate(R.layout.pop_add_comment, null);
        x.view().inject(this, commentView);
        mPop.setContentView(commentView);
        mPop.setOutsideTouchable(true);
        mPop.setAnimationStyle(R.style.AnimBottom);
        mPop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPop.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The emoji listener goes on the freshly inflated field, so it is added once per popup.
        mContent.addTextChangedListener(new EmojiMatch(mContext, mContent));
        SoftKeyboardUtils.showKeyboardFocus(mContext, mContent);
    }

    @Event(value = R.id.publish_comment)
    private void publish(View v) {
        if (!UserCache.getLoginState()) {
            UIUtils.openActivity(mContext, LoginActivity.class);
        } else {
            String comment = mContent.getText().toString();
            // Empty input leaves the popup open and sends nothing.
            if (!TextUtils.isEmpty(comment)){
                iPublishComment.publishComment(comment);
                mPop.dismiss();
            }
        }
    }

    public interface IPublishComment{
        void publishComment(String comment);
    }
}
