package com.dropdown.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs over a content view. Tapping a tab drops its menu view down over the content
 * behind a mask; tapping the tab again, the mask or calling closeMenu folds it up.
 */
public class DropDownMenu extends LinearLayout {

    private LinearLayout mTabMenuView;
    private FrameLayout mContainerView;
    private FrameLayout mPopupMenuViews;
    private View mMaskView;
    /**
     * Index of the open menu's tab, -1 when all are closed.
     */
    private int mCurrentTab = -1;

    private int mTextSelectedColor;
    private int mTextUnselectedColor;
    private int mMaskColor;
    private float mMenuTextSize;
    private int mMenuSelectedIcon;
    private int mMenuUnselectedIcon;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        mTextSelectedColor = a.getColor(R.styleable.DropDownMenu_textSelectedColor, 0xFFE8453C);
        mTextUnselectedColor = a.getColor(R.styleable.DropDownMenu_textUnselectedColor,
                getResources().getColor(R.color.drop_down_unselected));
        mMaskColor = a.getColor(R.styleable.DropDownMenu_maskColor, getResources().getColor(R.color.mask_color));
        mMenuTextSize = a.getDimension(R.styleable.DropDownMenu_menuTextSize, 0);
        mMenuSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_menuSelectedIcon, 0);
        mMenuUnselectedIcon = a.getResourceId(R.styleable.DropDownMenu_menuUnselectedIcon, 0);
        a.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_menu, this, true);
        mTabMenuView = (LinearLayout) findViewById(R.id.tab_menu);
        mContainerView = (FrameLayout) findViewById(R.id.menu_content);
    }

    /**
     * One tab per text, opening the popup view of the same index; contentView fills the rest.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        mTabMenuView.removeAllViews();
        mContainerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_item, mTabMenuView, false);
            tab.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tab.setText(tabTexts.get(i));
            if (mMenuTextSize > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMenuTextSize);
            }
            setTabState(tab, false);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(index);
                }
            });
            mTabMenuView.addView(tab);
        }
        mContainerView.addView(contentView, 0);
        mMaskView = new View(getContext());
        mMaskView.setBackgroundColor(mMaskColor);
        mMaskView.setVisibility(GONE);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mContainerView.addView(mMaskView, 1);
        mPopupMenuViews = new FrameLayout(getContext());
        mPopupMenuViews.setVisibility(GONE);
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            mPopupMenuViews.addView(popup);
        }
        mContainerView.addView(mPopupMenuViews, 2);
    }

    /**
     * Sets the text of the open menu's tab.
     */
    public void setTabText(String text) {
        if (mCurrentTab != -1) {
            ((TextView) mTabMenuView.getChildAt(mCurrentTab)).setText(text);
        }
    }

    public void closeMenu() {
        if (mCurrentTab == -1) {
            return;
        }
        setTabState((TextView) mTabMenuView.getChildAt(mCurrentTab), false);
        mPopupMenuViews.setVisibility(GONE);
        mPopupMenuViews.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
        mMaskView.setVisibility(GONE);
        mMaskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        mCurrentTab = -1;
    }

    private void switchMenu(int index) {
        if (index == mCurrentTab) {
            closeMenu();
            return;
        }
        boolean wasClosed = mCurrentTab == -1;
        if (!wasClosed) {
            setTabState((TextView) mTabMenuView.getChildAt(mCurrentTab), false);
        }
        for (int i = 0; i < mPopupMenuViews.getChildCount(); i++) {
            mPopupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        if (wasClosed) {
            mPopupMenuViews.setVisibility(VISIBLE);
            mPopupMenuViews.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
            mMaskView.setVisibility(VISIBLE);
            mMaskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
        }
        setTabState((TextView) mTabMenuView.getChildAt(index), true);
        mCurrentTab = index;
    }

    private void setTabState(TextView tab, boolean selected) {
        tab.setTextColor(selected ? mTextSelectedColor : mTextUnselectedColor);
        int icon = selected ? mMenuSelectedIcon : mMenuUnselectedIcon;
        Drawable d = icon == 0 ? null : getResources().getDrawable(icon);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
    }
}
