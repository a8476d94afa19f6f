/*
 * On every broadcast it receives, opens ProfileActivity for the friend id carried in the
 * "im_friend_id" extra, passing the value on unchanged.
 */
package com.brinomex.mall.family;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brinomex.mall.family.friend.ProfileActivity;

public class AvatarReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("log", "广播接收到了");
        String im_friend_id = intent.getStringExtra("im_friend_id");
        Intent i = new Intent(context, ProfileActivity.class);
        i.putExtra("im_friend_id", im_friend_id);
        // A receiver's context is not an Activity, so NEW_TASK is needed to start an activity from
        // it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
