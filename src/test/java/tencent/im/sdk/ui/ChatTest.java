package tencent.im.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.yw.R;
import com.brinomex.yw.main.chat.ChefConversationListActivity;
import com.brinomex.yw.main.home.ChefMessageActivity;
import com.brinomex.yw.main.home.ChefPersonCenterActivity;
import com.brinomex.yw.run.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tencent.im.sdk.Im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A private message to a chef, his unread count and his conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static Activity chefCenter(long chefUserId) {
        Chef chef = new Chef();
        chef.setUserId(chefUserId);
        return Screens.launch(ChefPersonCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChefPersonCenterActivity.class).putExtra("chef", chef));
    }

    static String lastText(ListView list) {
        Screens.waitFor(() -> list.getAdapter().getCount() > 0, 3000);
        int last = list.getAdapter().getCount() - 1;
        View row = list.getAdapter().getView(last, null, list);
        return ((TextView) row.findViewById(R.id.im_message_content)).getText().toString();
    }

    @Test
    public void messageToChefShowsInHisUnreadCountAndConversationList() throws Exception {
        Screens.prepare();
        Im.login("13800000002");
        Activity center = chefCenter(1);
        Screens.click(center.findViewById(R.id.tv_person_msg));
        Activity chat = Screens.follow(center, 3000);
        String text = "你好 " + System.nanoTime();
        Screens.type(chat, R.id.im_chat_input, text);
        Screens.click(chat.findViewById(R.id.im_chat_send));
        Screens.idle(200);
        assertEquals(text, lastText(chat.findViewById(R.id.im_chat_list)));

        Im.login("13800000001");
        Activity messages = Screens.launch(ChefMessageActivity.class, new Intent());
        Screens.idle(300);
        assertEquals("1", Im.badge(messages.getWindow().getDecorView()).getText().toString());
        Screens.click(messages.findViewById(R.id.sc_private_message));
        Activity list = Screens.follow(messages, 3000);
        assertTrue(list instanceof ChefConversationListActivity);
        ListView conversations = list.findViewById(R.id.im_conversation_list);
        Screens.waitFor(() -> conversations.getAdapter().getCount() > 0, 3000);
        View row = conversations.getAdapter().getView(0, null, conversations);
        assertEquals(text, ((TextView) row.findViewById(R.id.im_conversation_message)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.im_conversation_unread)).getText().toString());
        conversations.performItemClick(row, 0, 0);
        Activity reply = Screens.follow(list, 3000);
        assertEquals(text, lastText(reply.findViewById(R.id.im_chat_list)));

        // a logout while the list is open leaves a fresh conversation list in its place
        new com.brinomex.mall.broadcast.BroadcastCenter(list).logout();
        Screens.idle(300);
        assertTrue(((android.support.v4.app.FragmentActivity) list).getSupportFragmentManager()
                .findFragmentById(R.id.view_container) instanceof ConversationFragment);
    }

    @Test
    public void chefCannotMessageHimself() throws Exception {
        Screens.prepare();
        Im.login("13800000001");
        Activity center = chefCenter(1);
        Screens.click(center.findViewById(R.id.tv_person_msg));
        assertEquals("不允许和自己聊天", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.follow(center, 300));
    }
}
