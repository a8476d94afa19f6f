package com.brinomex.mall.im;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;
import com.tencent.imsdk.IMServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import tencent.im.sdk.Im;
import tencent.im.sdk.ui.ChatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A store's customer-service accounts; tapping one asks it as a friend and opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class CheckChatServiceTest {

    @Test
    public void tappedServiceIsAskedAsFriendAndChatOpens() throws Exception {
        Backend backend = Screens.prepare();
        JsonObject me = Im.newUser(backend, "顾客");
        Im.login(me);
        Activity services = Screens.launch(CheckChatServiceActivity.class, new Intent().putExtra("store_id", 1L));
        RecyclerView list = services.findViewById(R.id.global_recyclerview);
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 1, 3000);
        assertEquals("1号客服", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.only_tv)).getText().toString());
        Screens.click(list.getLayoutManager().findViewByPosition(0));
        Activity chat = Screens.follow(services, 3000);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("ID10", chat.getIntent().getStringExtra("identify"));
        assertEquals(Im.id(me), IMServer.user("ID10").futures.get(0).getIdentifier());
    }
}
