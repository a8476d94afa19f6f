/*
 * Runs one fixed api through HttpRequest and turns its JSON reply into presenter callbacks. doHttp
 * stores the target class and sends the request with this object as listener. onSuccess and
 * onError then ignore any api other than the one given to the constructor. onSuccess reads code,
 * result and content, then routes content by its JSON shape to IPresentCallback and the abstract
 * subclass hooks. The target class lives in a field, so doHttp must run before its response is
 * handled.
 */
package com.android.xutils.mvp.base;

import android.widget.Toast;

import com.android.xutils.http.HttpMethod;
import com.android.xutils.http.HttpRequest;
import com.android.xutils.http.HttpReturnCode;
import com.android.xutils.http.NetworkUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.xutils.common.Callback;

public abstract class BaseModel<T,E> implements HttpRequest.CommonCallbackExtra {

    private String mApi;
    private IPresentCallback<E> mCallback;
    /**
     * Set by each doHttp call and read during parsing; it is null until then, so Gson and the
     * String check depend on an earlier doHttp.
     */
    private Class<E> clazz;

    public BaseModel(String api,IPresentCallback<E> callback) {
        mApi = api;
        mCallback = callback;
    }

    @Override
    public final void onSuccess(String api, String result) {

        if(mApi.equals(api)){ // 判断是否是自己的api接口，防止冲突，如果是自己的api接口才进行解析
            int code = -1;
            String msg = "";
            String jsonContent = null;
            // Fields are read in order and an exception stops the rest: a missing code leaves code
            // -1 and msg empty, while a missing content after a valid code leaves jsonContent
            // null.
            try {
                JSONObject jsonObject = new JSONObject(result);
                code = jsonObject.getInt("code");
                msg = jsonObject.optString("result");
                jsonContent = jsonObject.getString("content");
            } catch (JSONException e) {
                System.out.println("json解析时类型获取错误");
            }
            if(code == HttpReturnCode.SUCCESS){
                if(api.equals("user/sms_login") || api.equals("user/login") || api.equals("user/wx_bind") || api.equals("user/wx_check")){
                    // For these login-type apis the token comes from the envelope's result field,
                    // not from content.
                    HttpRequest.saveToken(msg);
                }

                // A null content becomes an empty string, which nextValue cannot read, so it ends
                // in the catch below and reaches the callback as a null result.
                JSONTokener jsonTokener = new JSONTokener(jsonContent == null ? "" : jsonContent);
                try {
                    Object object = jsonTokener.nextValue();
                    if (object instanceof JSONArray) {
                        System.out.println(api + " return json type：JSONArray");//列表数据
                        mCallback.onCallbackList(api,jsonContent);
                    } else if (object instanceof JSONObject) {
                        System.out.println(api + " return json type：JSONObject");//正常json对象
                        // Only this branch and the catch below also run the onModeSuccess hook;
                        // list and bare-value content reach the callback alone.
                        E resposeVo = new Gson().fromJson(jsonContent, clazz);
                        // 解析成功后返回给view界面中继续处理
                        mCallback.onCallbackSuccess(api,resposeVo);
                        onModeSuccess(api,resposeVo);//对于继承该类的并且不想实现接口回调的则实现自动回调的方法处理。
                    } else {
                        System.out.println(api + " return json type：none ->" + msg);//没有返回值或者提示数据
                        // org.json returns a JSON null field as the text null, so
                        // {"content":null,"result":null} lands here and passes null.
                        if( "null".equals(jsonContent) && "null".equals(msg)){
                            mCallback.onCallbackSuccess(api,null);
                        }else{
                            // msg reaches the callback as E only when E is String; any other E
                            // gets null, because a bare value cannot be read into it.
                            mCallback.onCallbackSuccess(api, clazz == String.class ? (E)msg : null);
                        }
                    }
                } catch (JSONException e) {
                    System.out.println("BaseModel JSONException");
                    // 解析json异常
                    mCallback.onCallbackSuccess(api,null);
                    onModeSuccess(api,null);
                }
            }else if(code == HttpReturnCode.FAIL){
                // A FAIL code forwards the server's result text; any other code gets a fixed
                // parse-failure message.
                mCallback.onErrorMsg(msg);
            }else{
                mCallback.onErrorMsg("解析失败");
            }
        }

    }

    @Override
    public final void onError(String api, Throwable ex, boolean isOnCallback){

        // For this api the presenter first gets a text message, then the throwable, and then the
        // subclass hook runs.
        if(api.equals(mApi)){
            mCallback.onErrorMsg("网络异常");
            mCallback.onCallbackError(api, ex, isOnCallback);
            onModeError(api, ex, isOnCallback);
        }

    }

    @Override
    public void onCancelled(String api,Callback.CancelledException cex) {

    }

    @Override
    public void onFinished(String api) {

    }

    public void doHttp(T vo, Class<E> clazz , HttpMethod httpMethod){

        this.clazz = clazz;
        // When offline nothing is sent: the callback gets the message and a toast is shown on
        // HttpRequest's context, so no onSuccess or onError follows.
        if (NetworkUtils.isNetworkAvailable(HttpRequest.mCtx)) {
            if (httpMethod == HttpMethod.POST) {
                HttpRequest.sendPostNoSign(mApi, vo, this);
            } else if (httpMethod == HttpMethod.GET) {
                // GET sends vo as a String, so T must be String for GET requests or the cast
                // throws.
                HttpRequest.sendGet(mApi, (String) vo, this);
            }
        } else {
            mCallback.onErrorMsg("网络异常");
            Toast.makeText(HttpRequest.mCtx, "网络异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 该方法提供给不实现IPresentCallback接口的model解析成功后处理自己的结果
     */
    protected abstract void onModeSuccess(String api, E responseVo);

    /**
     * 该方法提供给不实现IPresentCallback接口的model解析失败后处理自己的结果
     */
    protected abstract void onModeError(String api, Throwable ex, boolean isOnCallback);

}
