/*
 * Wraps xUtils3 x.http() for JSON POST, GET with a path parameter, multipart upload and resumable
 * download, and hands each result to a CommonCallbackExtra tagged with the API name. init must run
 * first: the static base URL and Context it stores are read by every parameter builder and by the
 * token methods. The token lives in a private SharedPreferences file, is written by saveToken, and
 * is sent as a header only by the JSON POST builder. CommonCallbackImp logs each outcome before
 * forwarding it, and JsonResponseParser maps response text to a class with Gson.
 */
package com.android.xutils.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;
import org.xutils.x;

/**
 * 基于Xutils3的网络访问封装类
 * 包括get请求和post请求
 */
public class HttpRequest {
    /**
     * 打印线索
     */
    private static final String LOG = "HttpWrapper";
    /**
     * 保存Token的SharedPreferences文件名
     */
    private static final String HttpSp = "HttpSp";
    /**
     * 安全令牌
     */
    private static final String Token = "token";

    /**
     * 网络请求公共主路径
     */
    private static String REQUEST_URL;
    /**
     * Set only by init. saveToken, getToken and clearToken all call it, so using them before init
     * throws a NullPointerException.
     */
    public static Context mCtx;

    /**
     * 1.先调用这个语句配置好请求地址
     *
     * @param requestURL 请求的URL地址
     */
    public static void init(Context ctx, String requestURL) {
        mCtx = ctx;
        REQUEST_URL = requestURL;
    }

    //*******************************POST请求******************************************//

    /**
     * 2.1请求网络，传输的数据为JSON联网请求
     *
     * @param api 接口名称
     * @param map 请求数据Map
     */
    private static RequestParams putRequestParams(final String api,
                                                  final Map<String, Object> map) {
        // The URL is plain concatenation, so the base must end with its own separator. A base
        // ending in "/" plus api "user/login" gives base + "user/login", while a base without the
        // slash joins the two words directly.
        RequestParams params = new RequestParams(REQUEST_URL + api);
        if (map != null) {//传输JSON请求数据
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Drops values equal to the empty string. Null values are not filtered and reach
                // addParameter.
                if (!"".equals(entry.getValue())) {
                    params.addParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        //header头部信息
        params.setHeader("Content-Type", "application/json");
        // Sends an empty string if no token has been saved or it was cleared.
        params.setHeader(Token, getToken());
        //传输JSON请求数据
        params.setAsJsonContent(true);

        //打印日志
        printLog("JSON请求URL : " + params.getUri());
        printLog("JSON请求最终参数 : " + params.toJSONString());
        return params;
    }


    /**
     * append to url params
     *
     * @param api      接口名称
     * @param getParam 拼接到URL后的参数
     */
    private static RequestParams putRequestGetParams(final String api, String getParam) {
        // Adds "/" and the encoded value after the api. Api "user" and key "abc" give base +
        // "user/abc", and a null key becomes whatever encodeChinese returns for null. No token
        // header is set on GET requests.
        RequestParams params = new RequestParams(REQUEST_URL + api + "/" + URLEncodeUtils.encodeChinese(getParam));
        //header头部信息
        params.setHeader("Content-Type", "application/json");
        //打印日志
        printLog("Get请求URL : " + params.getUri());
        printLog("Get请求最终参数 : " + params.toJSONString());
        return params;
    }


    /**
     * 2.2请求网络，传输文件
     *
     * @param api 接口名称
     * @param map 请求数据Map
     */
    private static RequestParams putFileRequestParams(final String api,
                                                      final Map<String, File> map) {
        RequestParams params = new RequestParams(REQUEST_URL + api);
        if (map != null) {
            for (Map.Entry<String, File> entry : map.entrySet()) {
                // The value is a File, and String.equals only matches strings, so every entry, a
                // null File included, is added.
                if (!"".equals(entry.getValue())) {//必须传递一个File
                    params.addParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        //header头部信息
        params.setHeader("Content-Type", "application/json");
        //传输JSON请求数据
        params.setAsJsonContent(true);

        //打印日志
        printLog("文件请求URL : " + params.getUri());
        // Upload requests carry no token header, unlike putRequestParams.
        printLog("文件请求最终参数 : " + params);
        return params;
    }

    /**
     * 3.1.上传文件，传输数据类型用multipart
     *
     * @param api              接口名称
     * @param map              Map参数
     * @param callbackExtra 业务层请求回调函数
     */
    public static <T> Callback.Cancelable UpLoadFile(String api,
                                                     Map<String, File> map,
                                                     final CommonCallbackExtra callbackExtra) {
        RequestParams params = putFileRequestParams(api, map);
        // Switches the body to multipart after the builder set JSON content, so the File
        // parameters go as parts.
        params.setMultipart(true);
        // The returned Cancelable lets the caller abort the upload. Results reach callbackExtra
        // through CommonCallbackImp, tagged with the api.
        return x.http().post(params, new CommonCallbackImp(api, callbackExtra));
    }

    /**
     * 4.2.没有签名的网络请求
     *
     * @param api           接口名称
     * @param vo            参数对象, 解析成json串
     * @param callbackExtra 回调函数
     */
    public static Callback.Cancelable sendPostNoSign(String api,
                                                     Object vo,
                                                     final CommonCallbackExtra callbackExtra) {
        //post方法
        String json = new Gson().toJson(vo);
        //集合请求
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        // Round-trips the object through Gson to get a key-value map. Gson omits null fields by
        // default and parses JSON numbers as Double, so an int field 5 is sent as 5.0. A null vo
        // becomes a null map, which putRequestParams accepts.
        Map<String, Object> map = new Gson().fromJson(json, type);
        return x.http().post(putRequestParams(api, map), new CommonCallbackImp(api, callbackExtra));
    }

    //*******************************GET请求******************************************//


    public static <T> Callback.Cancelable sendGet(String api, String key, CommonCallbackExtra callbackExtra) {
        // The key goes into the URL path, not the query string.
        return x.http().get(putRequestGetParams(api, key), new CommonCallbackImp(api, callbackExtra));
    }

    /**
     * 5.下载文件的网络请求,网址要用绝对地址
     *
     * @param url             网址
     * @param filePath          存放的文件路径
     * @param progressCallback progress回调方法
     */
    public static Callback.Cancelable DownLoadFile(String url, String filePath, Callback.ProgressCallback<File> progressCallback) {
        RequestParams params = new RequestParams(url);
        // With auto resume, an existing partial file at filePath is continued rather than
        // downloaded again.
        params.setAutoResume(true);//设置断点续传
        params.setSaveFilePath(filePath);
        return x.http().get(params, progressCallback);
    }

    //*******************************网络请求常用方法*******************************************//

    private static class CommonCallbackImp implements Callback.CommonCallback<String> {

        private String mApi; //请求的api

        private CommonCallbackExtra mCallbackExtra;

        public CommonCallbackImp(String api, CommonCallbackExtra callbackExtra) {
            mApi = api;
            mCallbackExtra = callbackExtra;
        }

        @Override
        public void onSuccess(String result) {
            printLog("请求成功 -->" + mApi + "\n" + result);
            // Every forward is null-guarded, so a request sent with a null callback still runs and
            // only logs.
            if (mCallbackExtra != null) {
                mCallbackExtra.onSuccess(mApi, result);
            }
        }

        @Override
        public void onError(Throwable throwable, boolean isOnCallback) {
            printLog("请求失败 -->" + mApi + "\n" + throwable);
            if (mCallbackExtra != null) {
                mCallbackExtra.onError(mApi, throwable, isOnCallback);
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException e) {
            printLog("请求取消 -->" + mApi + "\n" + e);
            if (mCallbackExtra != null) {
                mCallbackExtra.onCancelled(mApi, e);
            }
        }

        @Override
        public void onFinished() {
            // onFinished is forwarded without logging, after the success, error or cancel
            // callback.
            if (mCallbackExtra != null) {
                mCallbackExtra.onFinished(mApi);
            }
        }
    }

    /**
     * 用户自己实现的请求回调函数
     */
    public interface CommonCallbackExtra {

        /**
         * Every method gets the api string, so one implementation can tell several endpoints
         * apart.
         */
        void onSuccess(String aPi, String params);

        void onError(String aPi, Throwable ex, boolean isOnCallback);

        void onCancelled(String aPi, Callback.CancelledException cex);

        void onFinished(String aPi);

    }

    //*******************************网络请求 解析*******************************************//

    /**
     * JSON解析器(Xutils3)
     */
    public class JsonResponseParser implements ResponseParser {

        /**
         * Accepts every response without checking status or headers. As a non-static inner class,
         * this parser needs an enclosing HttpRequest instance to be created.
         */
        @Override
        public void checkResponse(UriRequest request) throws Throwable {
        }

        /*=============================转换结果成对应的类型===============================*/
        @Override
        public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
            Gson gson = new Gson();
            // Uses only resultClass, so generic type arguments in resultType are ignored; a List
            // result gets untyped elements.
            return gson.fromJson(result, resultClass);
        }
    }

    //*******************************************一些工具方法*******************************************//

    /**
     * 把LOG打印单独封装出来
     *
     * @param string 日志内容
     */
    private static void printLog(String string) {
        Log.i(LOG, string);
    }

    /**
     * 将登录后获取的token保存到SharedPreferenses
     *
     * @param token 登录后获取的token
     */
    public static void saveToken(String token) {
        SharedPreferences sp = mCtx.getSharedPreferences(HttpSp, Context.MODE_PRIVATE);
        //存储Token
        SharedPreferences.Editor Editor = sp.edit();
        // commit writes synchronously on the calling thread, under the same key that getToken
        // reads.
        Editor.putString(Token, token);
        Editor.commit();
    }

    /**
     * 获取token
     *
     * @return 保存的token
     */
    private static String getToken() {
        SharedPreferences sp = mCtx.getSharedPreferences(HttpSp, Context.MODE_PRIVATE);
        return sp.getString(Token, "");
    }

    /**
     * 清除Token
     */
    public static void clearToken() {
        SharedPreferences sp = mCtx.getSharedPreferences(HttpSp, Context.MODE_PRIVATE);
        SharedPreferences.Editor Editor = sp.edit();
        // Clears every key in the HttpSp file, not only the token.
        Editor.clear();
        Editor.commit();
    }

}
