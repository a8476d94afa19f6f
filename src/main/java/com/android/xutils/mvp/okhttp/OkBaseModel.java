/*
 * Runs one fixed api through the OkHttp3Utils singleton and turns its JSON envelope of code, msg
 * and content into IOkPresenterCallback calls. doHttp stores the target class and the returned
 * Call, which cancel and isCancel later use. onOkResponse ignores other apis and saves a token
 * when TokenUtils selects the api. It then routes content by JSON shape: array, object or bare
 * value. Network failures skip parsing and go to onOkError and the onOkModeFail hook.
 */
package com.android.xutils.mvp.okhttp;

import android.text.TextUtils;

import com.android.xutils.http.GsonUtil;
import com.android.xutils.http.HttpMethod;
import com.android.xutils.http.HttpReturnCode;
import com.android.xutils.http.NetworkUtils;
import com.android.xutils.http.OkHttp3Utils;
import com.android.xutils.http.TokenUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class OkBaseModel<T, E> implements OkHttp3Utils.OkHttpCallback {

    private String mApi;
    /**
     * Raw type, so the E-typed calls below are unchecked and the bare-value branch can pass a
     * plain String.
     */
    private IOkPresenterCallback iOkPresenterCallback;
    private Class<E> clazz;
    /**
     * Holds only the latest request's Call; it stays null until the first request is sent and is
     * left unchanged when the device is offline.
     */
    private Call call;

    private static final String KEY_CODE = "code";
    private static final String KEY_MSG = "msg";
    private static final String KEY_CONTENT = "content";


    public OkBaseModel(String api, IOkPresenterCallback iOkPresenterCallback) {
        mApi = api;
        this.iOkPresenterCallback = iOkPresenterCallback;
    }

    public void doHttp(Class<?> clz, T vo, Class<E> clazz, HttpMethod httpMethod) {

        this.clazz = clazz;
        OkHttp3Utils ok3 = OkHttp3Utils.getInstance();
        if (NetworkUtils.isNetworkAvailable(ok3.getContext())) {
            if (HttpMethod.GET == httpMethod) {
                // GET takes vo as a String, so T must be String for GET requests or the cast
                // throws.
                call = ok3.sentGet(clz, mApi, (String) vo, this);
            } else if (HttpMethod.POST == httpMethod) {
                call = ok3.sentPost(clz, mApi, vo, this);
            }
        } else {
            iOkPresenterCallback.onOkFail("网络不通畅，请检查网络");
        }

    }

    @Override
    public void onOkResponse(String api, Call call, String result) {
        if (mApi.equals(api)) { // 判断是否是自己的api接口，防止冲突，如果是自己的api接口才进行解析
            int code = -1;
            String msg = "";
            String jsonContent = null;
            try {
                JSONObject jsonObject = new JSONObject(result);
                code = jsonObject.getInt(KEY_CODE);
                // msg is required here: if it is missing, the read stops before content, so
                // jsonContent stays null while code keeps its value.
                msg = jsonObject.getString(KEY_MSG);
                jsonContent = jsonObject.getString(KEY_CONTENT);
            } catch (JSONException e) {
                System.out.println("json解析时类型获取错误");
            }
            if (HttpReturnCode.SUCCESS == code) { //成功状态
                if (TokenUtils.saveTokenApiFilter(api)) {
                    // The token is taken from content, not from msg.
                    OkHttp3Utils.getInstance().saveToken(jsonContent);
                }

                // TextUtils.isEmpty is true for null, so a missing or empty content with a String
                // target passes msg instead; for example "msg":"saved","content":"" yields
                // "saved".
                if (TextUtils.isEmpty(jsonContent) && clazz == String.class) {
                    iOkPresenterCallback.onOkSuccess(api, msg);
                } else {
                    JSONTokener jsonTokener = new JSONTokener(jsonContent);
                    try {
                        Object object = jsonTokener.nextValue();
                        if (object instanceof JSONArray) {
                            iOkPresenterCallback.onOkList(api, jsonContent);
                            // Array content triggers both list callbacks in turn: the raw text
                            // first, then the list GsonUtil builds for clazz.
                            iOkPresenterCallback.onOkList(api, GsonUtil.jsonToList(jsonContent, clazz));
                        } else if (object instanceof JSONObject) {
                            // A String target gets the object's raw JSON text rather than a Gson
                            // conversion; only this branch runs the onOkModeSuccess hook.
                            E vo = (clazz == String.class) ?
                                    (E) jsonContent : new Gson().fromJson(jsonContent, clazz);
                            iOkPresenterCallback.onOkSuccess(api, vo);
                            onOkModeSuccess(api, vo);
                        } else {
                            // A bare value is passed as text for a String target, otherwise it
                            // is read with Gson into clazz, for example JSON null becomes null.
                            iOkPresenterCallback.onOkSuccess(api, (clazz == String.class) ?
                                    jsonContent : new Gson().fromJson(jsonContent, clazz));
                        }
                    } catch (Exception e) {
                        // Any Exception is caught, not only JSONException, so Gson or
                        // list-conversion errors in any branch also end as the fixed
                        // conversion-failure message.
                        System.out.println("OkBaseModel JSONException" + e.toString());
                        // 解析json异常
                        iOkPresenterCallback.onOkFail("转换异常");
                        e.printStackTrace();
                    }
                }
            } else if (code == HttpReturnCode.FAIL) {
                iOkPresenterCallback.onOkFail(msg);
            } else if (HttpReturnCode.TOKEN_INVALID == code) {
                // TOKEN_INVALID goes to its own callback with the server msg; unknown codes get a
                // fixed parse-failure message.
                iOkPresenterCallback.onTokenInvalid(msg);
            } else {
                iOkPresenterCallback.onOkFail("解析失败");
            }
        }
    }

    @Override
    public void onOkFailure(String path, Call call, IOException e) {
        // Failures are not filtered by path: each one is reported under this model's api, then the
        // subclass hook runs.
        iOkPresenterCallback.onOkError(mApi, call, e);
        onOkModeFail(call, e);
    }

    /**
     * 主动取消当前请求
     */
    public void cancel() {
        // Does nothing before any request has been sent.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * call调用已经被取消标记
     *
     * @return true 被取消
     */
    public boolean isCancel() {
        return (call != null && call.isCanceled());
    }

    /**
     * 该方法提供给不实现IOkPresenterCallback接口的model解析成功后处理自己的结果
     */
    protected abstract void onOkModeSuccess(String api, E responseVo);

    /**
     * 该方法提供给不实现IOkPresenterCallback接口的model请求失败后处理自己的结果
     */
    protected abstract void onOkModeFail(Call call, IOException e);

}
