/*
 * Builds a request signature and provides MD5 hex hashing. encryptionData parses the JSON business
 * content into a map and adds the token and timestamp. It then joins every non-null entry as
 * key=value& pairs in the map's iteration order and appends a privateKey term derived natively
 * from the timestamp. The MD5 hex of that string, a comma and the raw timestamp form the result.
 * Every step is logged at error level through the Log helper.
 */
package com.android.xutils.security;

import android.text.TextUtils;
import android.util.Log;

import com.android.xutils.http.GsonUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class Encryption {

    private static final String TAG = "Encryption";

    public static String encryptionData(String token, String bizContent, long timestamp) {

        Log("加密数据-->>" +bizContent+ "，时间-->>"+timestamp);

        // 第二步: Json转treeMap 并添加token和timestamp
        Map<String, Object> map = GsonUtil.transferTreeMap(bizContent);
        // Token and timestamp join the business fields so that they are covered by the hash.
        map.put("timestamp", timestamp);
        map.put("token", token);
        Log( "待加密map-->>>" + map.keySet().toString());


        // 第三步: 加密时间
        long timeEncryption = EncryptionJni.timeEncryption(timestamp);


        // 第四步: MD5加密参与加密的所有值
        StringBuilder buff = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Null values are skipped completely, key included, so {a=null, b=2} contributes only
            // "b=2&".
            if (entry.getValue() != null) {
                buff.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        // The private key term always comes last, after the trailing "&" of the final pair.
        buff.append("privateKey=").append(timeEncryption);

        // 最终结果
        String encryptionResult = md5(buff.toString()) + "," + timestamp;
        // The result has the form "<32 hex chars>,<timestamp>", so a receiver can split on the
        // comma to recover the timestamp.
        Log( "加密结果 " + encryptionResult);


        // 第五步: 移除掉不需要传递的值
        map.remove("token");
        map.remove("timestamp");

        return encryptionResult;
    }


    //MD5加密
    public static String md5(String string) {

        // Null or empty input yields "" instead of the hash of an empty string.
        if (TextUtils.isEmpty(string)) return "";
        MessageDigest md5 = null;

        try {
            md5 = MessageDigest.getInstance("MD5");

            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that encoding.
            byte[] bytes = md5.digest(string.getBytes());

            String result = "";

            for (byte b : bytes) {

                // Masking with 0xff removes sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff".
                String temp = Integer.toHexString(b & 0xff);

                // Single-digit values are padded, for example byte 10 gives "a" and becomes "0a",
                // which keeps the output at 32 characters.
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }

                result += temp;
            }

            return result;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }



    private static void Log(String msg){
        Log.e(TAG,msg);
    }
}
