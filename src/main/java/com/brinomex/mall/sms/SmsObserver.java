package com.brinomex.mall.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.google.gson.Gson;

/**
 * Watches the conversations provider and, on each change, logs the address and service centre of
 * every row, newest first.
 */
public class SmsObserver extends ContentObserver{
    /** 短信监听对象的内容解析者 */
    private ContentResolver cr;
    /** 短信URI */
    private Uri SMS_INBOX = Uri.parse("content://mms-sms/conversations?simple=true");
    /** 短信服务号码 */
    private final String From_Phone = "1069000000000000000";

    private Context mContext;

    public SmsObserver(Context ctx, Handler handler) {
        super(handler);
        mContext = ctx;
        // Registration happens in the constructor, so every new instance adds one more observer on
        // the same URI.
        registerObserver();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        System.out.println("onChange "+selfChange);
        getSmsFromPhone();
    }

    public void registerObserver(){
        cr = mContext.getContentResolver();
        // With true, changes to URIs below SMS_INBOX are also delivered.
        cr.registerContentObserver(SMS_INBOX, true, this);
    }

    public void getSmsFromPhone() {

        String[] ss = {"body","address","date"};

        // cr is set by registerObserver in the constructor, so it is already set when onChange
        // runs.
        Cursor cur = cr.query(SMS_INBOX, null,null,null, "date desc");
        // The query returns null when the provider cannot be reached; then nothing is read.
        if (null == cur){
            System.out.println("Cursor null");
            return;
        }

        System.out.println(new Gson().toJson(cur.getColumnNames())+" count = "+cur.getCount());

        while (cur.moveToNext()) {
            String number = cur.getString(cur.getColumnIndex("address"));// 手机号
            String service_center = cur.getString(cur.getColumnIndex("service_center"));// 短信中心号码
            System.out.println("address = "+number+" service_center = "+service_center);
        }
        cur.close();
    }
}
