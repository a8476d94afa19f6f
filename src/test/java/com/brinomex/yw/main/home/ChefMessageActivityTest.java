package com.brinomex.yw.main.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brinomex.family.cuisine.Chefs;
import com.brinomex.mall.message.BulletinActivity;
import com.brinomex.mall.message.ReadMessageActivity;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import tencent.im.sdk.ui.ConversationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The message centre opens a user's notification (marked read) and the bulletins. */
@RunWith(RobolectricTestRunner.class)
public class ChefMessageActivityTest {

    @Test
    public void readNotificationAndBulletins() throws Exception {
        Backend backend = Screens.prepare();
        Screens.login("13800000002", "123456");
        Activity messages = Screens.launch(ChefMessageActivity.class, new Intent());
        Activity centre = Chefs.open(messages, R.id.sc_system_message);
        assertTrue(Screens.waitFor(() -> "您的订单已完成".equals(
                ((TextView) centre.findViewById(R.id.messageNotificationDes)).getText().toString()), 5000));
        assertTrue(((FragmentActivity) centre).getSupportFragmentManager().findFragmentById(R.id.im_container)
                instanceof ConversationFragment);
        Activity notifications = Chefs.open(centre, R.id.messageNotification);
        RecyclerView list = (RecyclerView) notifications.findViewById(R.id.global_recyclerview);
        Screens.click(Chefs.row(list, 0));
        Activity read = Screens.follow(notifications, 2000);
        assertTrue(read instanceof ReadMessageActivity);
        assertEquals("您的订单已完成", read.getIntent().getStringExtra("web_content"));
        assertTrue(Screens.waitFor(() -> backend.store.byId("usermessage", 1).has("isRead"), 5000));

        Activity bulletins = Chefs.open(centre, R.id.messageBulletin);
        assertTrue(bulletins instanceof BulletinActivity);
        ListView view = ((com.handmark.pulltorefresh.library.PullToRefreshListView) bulletins.findViewById(R.id.global_ptr_listview))
                .getRefreshableView();
        assertTrue(Screens.waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() > 0, 5000));
        ListAdapter adapter = view.getAdapter();
        assertNotNull(Screens.withText(adapter.getView(adapter.getCount() - 1, null, view), "平台公告"));
        assertNotEquals("转换异常", Screens.toast());
    }
}
