/*
 * Shows the user's reviews in two tabs, each a CommentFragment placed in one container and
 * switched by a RadioGroup. Each fragment is created the first time its tab is selected, and after
 * that it is only hidden and shown, so it keeps its state while the other tab is visible. Checking
 * the first radio button in initSuccessView fires the listener, which loads the type-1 fragment.
 */
package com.brinomex.family.cuisine.chef;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;

public class CommentActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @ViewInject(R.id.fl_comment_contain)
    private FrameLayout mFl_comment_contain;
    @ViewInject(R.id.rb_un_comment)
    private RadioButton mRb_un_comment;
    @ViewInject(R.id.rb_comment)
    private RadioButton mRb_comment;
    @ViewInject(R.id.rg_comment)
    private RadioGroup mRg_comment;
    private CommentFragment mUnCommentFragment;
    private CommentFragment mCommentFragment;
    private CommentFragment mCurrentFragment;

    @Override
    public int onLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // The listener must be set before setChecked. Otherwise the initial check would not create
        // the first fragment, and the container would stay empty.
        mRg_comment.setOnCheckedChangeListener(this);

        mRb_un_comment.setChecked(true);
        initView();
    }

    private void initView() {
        setBaseTitle("我的评价");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hides the outgoing tab first so that only the newly shown fragment is visible in the
        // shared container.
        if (mCurrentFragment != null) {
            fragmentTransaction.hide(mCurrentFragment);
        }
        switch (checkedId) {
            case R.id.rb_un_comment:
                // The un-commented tab uses type 1 and the commented tab uses type 2. Each
                // fragment is added to the container only once, on its first selection.
                if (mUnCommentFragment == null) {
                    mUnCommentFragment = CommentFragment.
                            newInstance(1);
                    fragmentTransaction.add(R.id.fl_comment_contain, mUnCommentFragment);
                }
                mCurrentFragment = mUnCommentFragment;
                break;
            case R.id.rb_comment:
                if (mCommentFragment == null) {
                    mCommentFragment = CommentFragment.
                            newInstance(2);
                    fragmentTransaction.add(R.id.fl_comment_contain, mCommentFragment);
                }
                mCurrentFragment = mCommentFragment;
                break;

        }
        fragmentTransaction.show(mCurrentFragment);
        fragmentTransaction.commit();
    }
}
