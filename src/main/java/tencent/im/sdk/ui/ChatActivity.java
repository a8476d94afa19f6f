/*
 * Hosts one conversation as a title bar, a radio tab group and a content container whose fragments
 * are swapped. navToChat opens the SDK conversation and starts this activity with identify, type
 * and app_type extras, which onCreate reads. Checking a tab runs onCheckedChanged, which creates
 * the matching fragment on first use, hides the previous one and shows the new one, so fragments
 * stay added and keep their state. The chat fragment receives this activity as its IChat and uses
 * it to set the title and the group-profile button.
 */
package tencent.im.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tencent.imsdk.TIMConversationType;

import tencent.im.sdk.R;
import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.view.TemplateTitle;

public class ChatActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener, IChat{
    private static final String TAG = "ChatActivity";
    /**
     * Created on first selection of the chat tab and reused afterwards; the other three tabs
     * follow the same pattern.
     */
    private ChatFragment mChatF;
    /**
     * mCurrentF is the fragment now shown; it stays null until the first tab change.
     */
    private Fragment mCurrentF, mCartF, mMemberOrderF, mGroupOrderF;
    private String identify, titleStr;
    private TIMConversationType type;
    private RadioButton mOrder;
    private TemplateTitle title;
    /**
     * Falls back to 1 when the launching intent has no app_type extra.
     */
    private int app_type;

    /**
     * The conversation is opened in TIMHelper before the activity starts; the extra keys must
     * match the ones onCreate reads.
     */
    public static void navToChat(Context context, String identify, TIMConversationType type, int app_type){
        TIMHelper.getInstance().chatOpen(identify, type);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        intent.putExtra("app_type", app_type);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Checking the order button fires onCheckedChanged, which switches the content to the
        // order fragment.
        if (intent.getBooleanExtra("toOrder", false)){
            mOrder.setChecked(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments are created by onCheckedChanged, so none are restored from saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_chat);
        // The soft keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        app_type = getIntent().getIntExtra("app_type", 1);
        identify = getIntent().getStringExtra("identify");
        // The type arrives as a Serializable extra because navToChat puts the enum in directly.
        type = (TIMConversationType) getIntent().getSerializableExtra("type");

        title = (TemplateTitle) findViewById(R.id.chat_title);
        title.setMoreTextContext("删除");
        // This text action is the cart listener from TIMHelper; showMoreTv makes it visible only
        // on the cart tab.
        title.setMoreTextAction(TIMHelper.getInstance().getShopCartListener());
        RadioGroup mGroup = (RadioGroup) findViewById(R.id.group_rg);
        RadioButton mChat = (RadioButton) findViewById(R.id.group_chat);
        mOrder = (RadioButton) findViewById(R.id.group_order);

        // The listener must be set before mChat is checked, so that the check creates and shows
        // the chat fragment.
        mGroup.setOnCheckedChangeListener(this);
        mChat.setChecked(true);
        // The tab bar is shown only for group conversations; otherwise it keeps the visibility set
        // in the layout.
        if (type == TIMConversationType.Group){
            mGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();

        // All four fragments share R.id.chat_content, so the old one is hidden and the new one
        // shown in the same transaction.
        if (mCurrentF != null){
            beginTransaction.hide(mCurrentF);
        }
        if (checkedId == R.id.group_chat){
            //聊天
            if (mChatF == null){
                // Passing this lets the chat fragment call onSetTitle and showMoreImg back on this
                // activity.
                mChatF = ChatFragment.newInstance(identify, type, app_type, this);
                beginTransaction.add(R.id.chat_content, mChatF);
            }
            mCurrentF = mChatF;
            title.showMoreIv();
        } else if (checkedId == R.id.group_member_order){
            //成员订单
            if (mMemberOrderF == null){
                mMemberOrderF = TIMHelper.getInstance().getGroupMemberFragment();
                beginTransaction.add(R.id.chat_content, mMemberOrderF);
            }
            mCurrentF = mMemberOrderF;
            title.showMoreIv();
        } else if (checkedId == R.id.group_order){
            //我的订单
            if (mGroupOrderF == null){
                mGroupOrderF = TIMHelper.getInstance().getGroupOrderF();
                beginTransaction.add(R.id.chat_content, mGroupOrderF);
            }
            mCurrentF = mGroupOrderF;
            title.showMoreIv();
        } else if (checkedId == R.id.group_cart){
            //购物车
            if (mCartF == null){
                mCartF = TIMHelper.getInstance().getGroupCartF();
                beginTransaction.add(R.id.chat_content, mCartF);
            }
            mCurrentF = mCartF;
            // The cart tab shows the text action; the other three tabs show the image button.
            title.showMoreTv();
        }
        // If checkedId matches none of the four ids, mCurrentF is unchanged and the hide and show
        // cancel out, so the same fragment stays visible.
        beginTransaction.show(mCurrentF);
        // Allows a commit after the state has been saved, for example a switch from onNewIntent,
        // at the risk that this change is lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onSetTitle(String title) {
        // Sets the visible text only; titleStr is not updated here.
        this.title.setTitleText(title);
    }

    @Override
    public void showMoreImg() {
        // Sets the group icon and a click handler that opens the group profile activity for this
        // conversation.
        title.setMoreImg(R.drawable.btn_group);
        title.setMoreImgAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class<?> groupProfileActivity = TIMHelper.getInstance().getGroupProfileActivity();
                // If TIMHelper provides no profile activity, the click does nothing.
                if (groupProfileActivity != null){
                    Intent intent = new Intent(ChatActivity.this, groupProfileActivity);
                    intent.putExtra("identify", identify);
                    startActivity(intent);
                }
                }
        });
    }

    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            TemplateTitle title = (TemplateTitle) findViewById(R.id.chat_title);
            title.setTitleText(titleStr);
        }
    };

    @Override
    public void reSetTitle() {
    }
}
