package tencent.im.sdk.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.tencent.imsdk.TIMMessage;

import java.util.Observable;
import java.util.Observer;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.model.CustomMessage;
import tencent.im.sdk.model.Message;
import tencent.im.sdk.model.MessageFactory;
import tencent.im.sdk.model.NormalConversation;
import tencent.im.sdk.presentation.event.MessageEvent;

/**
 * 消息通知：each message received from someone else is shown as a notification that opens the screen
 * set by setOpenView.
 */
public class PushUtil implements Observer {

    private static final int PUSH_ID = 1;
    private static final String CHANNEL_ID = "im_message";

    private static PushUtil instance = new PushUtil();

    private Class<?> openView;

    private PushUtil() {
    }

    public static PushUtil getInstance() {
        return instance;
    }

    /**
     * Called after each login; also starts listening on that session's MessageEvent.
     */
    public void setOpenView(Class<?> openView) {
        this.openView = openView;
        MessageEvent.getInstance().addObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        Message message = MessageFactory.getMessage((TIMMessage) data);
        if (openView == null || message == null || message instanceof CustomMessage || message.isSelf()) {
            return;
        }
        Context context = TIMHelper.getInstance().getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "IM", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, openView);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(new NormalConversation(message.getMessage().getConversation()).getName())
                .setContentText(message.getSummary())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(PUSH_ID, notification);
    }
}
