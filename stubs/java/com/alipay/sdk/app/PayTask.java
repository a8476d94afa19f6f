/*
 * Stand-in for the Alipay SDK's PayTask (the real one blocks while the Alipay app or its web page
 * talks to Alipay's servers): nothing is paid. payV2 answers at once with resultStatus "6002"
 * (Alipay's "network error" code: Alipay can't be reached), an empty result and a memo saying so.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6002");
        answer.put("result", "");
        answer.put("memo", "Alipay can't be reached: nothing was paid");
        return answer;
    }
}
