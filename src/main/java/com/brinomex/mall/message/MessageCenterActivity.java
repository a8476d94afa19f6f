/*
 * Message center screen. It asks CheckMessegePresenter for the summary that fills the two
 * description rows, and it puts a ConversationFragment in im_container. Tapping a row opens the
 * notification list or the bulletin list. The summary arrives through the ICheckMessegeView
 * callbacks, and the unread count is received but not shown.
 */
package com.brinomex.mall.message;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.ui.ConversationFragment;

public class MessageCenterActivity extends BaseActivity implements ICheckMessegeView {

    @ViewInject(R.id.messageNotificationDes)
    private TextView mNotificationDes;

    @ViewInject(R.id.messageBulletinDes)
    private TextView mBulletinDes;


    @Override
    public int onLayoutId() {
        return R.layout.im_conversationlist;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_message);
        // The request parameter is null here, and the reply only sets text on the two injected
        // TextViews.
        new CheckMessegePresenter(this).GET(getClass(), null, false);
        initConversation();
    }

    /**
     * Adds the conversation list fragment to im_container in one committed transaction.
     */
    private void initConversation() {
        ConversationFragment f = new ConversationFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        beginTransaction.add(R.id.im_container,f);
        beginTransaction.commit();
    }

    /**
     * xUtils binds this method to clicks on both rows. The view id picks the target screen, and
     * any other id leaves cla null, so nothing opens.
     */
    @Event({R.id.messageNotification,R.id.messageBulletin})
    private void onSwitch(View v){
        Class<?> cla = null;
        switch (v.getId()){
            case R.id.messageNotification:
                cla = NotificationActivity.class;
                break;
            case R.id.messageBulletin:
                cla = BulletinActivity.class;
                break;
        }
        if (cla != null){
            UIUtils.openActivity(this,cla);
        }
    }

    @Override
    public void onNotificationMessage(String nmsg) {
        mNotificationDes.setText(nmsg);
    }

    @Override
    public void onBulletinMessage(String bmsg) {
        mBulletinDes.setText(bmsg);
    }

    @Override
    public void noReadMessage(int count) {

    }
}
