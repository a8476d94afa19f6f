/*
 * A singleton wraps one shared OkHttpClient to send GET, JSON POST, streamed single-file and
 * multipart uploads, and downloads, all against a base URL. init must run before anything else,
 * because it stores the Context that token reads use and builds the client that every send uses.
 * Each request except download is tagged with a caller class and registered in callsMap, so
 * cancelRequest can cancel that class's calls, and the completion callbacks use the tag to
 * unregister them. Text results reach OkHttpCallback on the main thread through
 * MainThreadExecutor, while upload and download progress reaches OkProgressListener as
 * OkProgressHandler messages.
 */
package com.android.xutils.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.xutils.security.Encryption;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 使用 OkHttp3 进行的 网络封装框架
 */
public class OkHttp3Utils {

    private static final String TAG = "OkHttp3";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Shared by every request and null until init builds it; calling init again replaces it.
     */
    private static OkHttpClient mOkHttpClient = null;
    private static MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

    /**
     * Name of the SharedPreferences file that holds the token under the key "token".
     */
    private static final String HttpSp = "HttpSp";

    /**
     * Calls are grouped by the class passed as activity, so cancelRequest can stop all of one
     * screen's requests at once. Each call leaves its list when it completes or fails.
     */
    private static Map<Class<?>, List<Call>> callsMap = new ConcurrentHashMap<>();

    /**
     * Prefix joined to each api with no separator, so a base ending in "/" plus "user/login" is
     * the expected shape.
     */
    private String REQUEST_BASE_URL;

    //双检锁单例模式
    private static volatile OkHttp3Utils instance;
    /**
     * Set by init; saveToken, clearToken and getToken all dereference it.
     */
    private Context mCtx;

    private OkHttp3Utils() {
    }

    public static OkHttp3Utils getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (OkHttp3Utils.class) {
                if (instance == null) {
                    instance = new OkHttp3Utils();
                }
            }
        }
        return instance;
    }

    private void Log(String msg) {
        Log.i(TAG, msg);
    }

    //必须先调用init
    public void init(Context ctx, String base_url) {
        mCtx = ctx;
        REQUEST_BASE_URL = base_url;  //设置请求的公共地址
        initClientConfig();
    }

    public Context getContext() {
        return mCtx;
    }

    private void initClientConfig() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置连接超时,在这里30s
        builder.connectTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient = builder.build();
    }

    /**
     * Returns the Call so the caller can also cancel this one request. For api "user/info" and
     * parameter "a b", the URL is base + "user/info/a+b"; an empty parameter still leaves a
     * trailing "/".
     */
    public Call sentGet(Class<?> activity, String api, String parameter, OkHttpCallback httpCallback) {
        Request request = GetBuilder(activity, api, parameter).build();
        Log("Get 地址参数 : " + request.url().toString());
        Log("Get headers : " + request.headers().names().toString());
        Call call = mOkHttpClient.newCall(request);

        putCalls(activity, call);

        call.enqueue(new OkHttp3Callback(api, httpCallback));
        return call;
    }

    public Call sentPost(Class<?> activity, String api, Object obj, OkHttpCallback httpCallback) {
        // The same JSON string is used both as the body and as an input to the tokenAuth header,
        // so the two always match. A null obj serializes to "null".
        String postJson = new Gson().toJson(obj);

        Request request = PostBuilder(activity, api, postJson).build();
        Log("Post 地址 : " + request.url().toString());
        Log("Post headers : " + request.headers().names().toString());
        Log("Post 参数 : " + postJson);
        Call call = mOkHttpClient.newCall(request);

        putCalls(activity, call);

        call.enqueue(new OkHttp3Callback(api, httpCallback));
        return call;
    }


    /**
     * Progress is reported through a handler created here, so it is delivered on the calling
     * thread's looper.
     */
    public void PostFile(Class<?> activity, String api, File file, OkProgressListener listener) {
        //使用静态模式防止内存泄露
        final OkProgressHandler handler = new OkProgressHandler(listener);

        Request.Builder builder = FileBuilder(activity, api, file, handler);
        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);

        putCalls(activity, call);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Unregister first so that cancelRequest no longer sees a finished call.
                removeCall(call);
                handler.onProgressFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                removeCall(call);
                String result = response.body().string();
                Log("上传成功->" + result);
                handler.onProgressSuccess(result);
            }
        });
    }

    /**
     * Unlike PostFile there is no progress, and the reply goes through OkHttp3Callback like a JSON
     * POST.
     */
    public void PostFiles(Class<?> activity, String api, List<FileInput> files, OkHttpCallback httpCallback) {
        Request.Builder builder = FilesBuilder(activity, api, files);

        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);

        putCalls(activity, call);

        call.enqueue(new OkHttp3Callback(api, httpCallback));
    }

    /**
     * The list is created lazily for each class. CopyOnWriteArrayList lets cancelRequest iterate
     * while OkHttp threads remove finished calls.
     */
    private void putCalls(Class<?> activity, Call call) {
        List<Call> callList = callsMap.get(activity);
        if (callList == null) {
            callList = new CopyOnWriteArrayList<>();
            callList.add(call);
            callsMap.put(activity, callList);
        } else {
            callList.add(call);
        }
    }

    private void removeCall(Call call) {
        // The lookup works because each builder sets the caller class as the request tag, which
        // matches the key used in putCalls.
        List<Call> callList = callsMap.get(call.request().tag());
        if (callList != null) {
            callList.remove(call);
        }
    }

    private Request.Builder GetBuilder(Class<?> activity, String api, String parameter) {
        Request.Builder builder = new Request.Builder();
        // The parameter becomes one or more path segments after a "/", each URL-encoded by
        // encodeChinese.
        final String s = "/" + (TextUtils.isEmpty(parameter) ? "" : URLEncodeUtils.encodeChinese(parameter));
        builder.tag(activity)
                .header("Authorization", getToken())
                .url(REQUEST_BASE_URL + api + s);
        return builder;
    }

    private Request.Builder PostBuilder(Class<?> activity, String api, String jsonData) {
        Request.Builder builder = new Request.Builder();
        builder.tag(activity)
                .url(REQUEST_BASE_URL + api)
                .addHeader("tokenAuth",
                        Encryption.encryptionData(getToken(), jsonData, System.currentTimeMillis())
                )
                .addHeader("Authorization", getToken())
                .post(RequestBody.create(JSON, jsonData));
        return builder;
    }

    private Request.Builder FileBuilder(Class<?> activity, String api, File file, OkProgressHandler handler) {
        Request.Builder builder = new Request.Builder();
        builder.tag(activity)
                .url(REQUEST_BASE_URL + api)
                .addHeader("Authorization", getToken())
                .post(new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        //**** 这个是二进制文件上传 ****//
                        return MEDIA_TYPE_STREAM;
                    }

                    @Override
                    public long contentLength() throws IOException {
                        // Giving the file length lets OkHttp send a Content-Length header and
                        // gives writeTo the total for its percentage.
                        return file.length();
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        //设置写入状态
                        Source source = null;
                        try {
                            source = Okio.source(file);

                            Buffer buf = new Buffer();
                            long total = contentLength();
                            long current = 0;
                            long readCount;
                            // Each read moves up to 2048 bytes into buf, and sink.write drains
                            // exactly those bytes, so buf never grows. For a 10000-byte file the
                            // first chunk gives 2048 / 10000 * 100 = 20.48, which is cast down to
                            // 20.
                            while ((readCount = source.read(buf, 2048)) != -1) {
                                sink.write(buf, readCount);
                                current += readCount;
                                int progress = (int) (current * 1.0f / total * 100);
                                Log("current------>" + progress);

                                //写入进度
                                handler.onProgressLoading(progress);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Wrapping the exception in IOException makes OkHttp fail the call,
                            // which then reaches the onFailure above.
                            throw new IOException(e);
                        } finally {
                            // Closing in finally releases the file even when a read or write
                            // throws.
                            if (source != null) source.close();
                        }
                    }
                });
        return builder;
    }

    private Request.Builder FilesBuilder(Class<?> activity, String api, List<FileInput> files) {
        // FORM sends multipart/form-data. MultipartBody.Builder.build throws IllegalStateException
        // when no part was added, so a null or empty list cannot be sent.
        MultipartBody.Builder multipartBuild = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (files != null && files.size() > 0) {
            //*** 这里是在原有的提交信息的基础上在次提交对应的文件
            for (FileInput file : files) {
                //这里要注意. 后台要求的 key值和 文件类型
                multipartBuild.addFormDataPart(file.key,//此处key就是出入参数的key
                        file.filename,//文件的 名称
                        RequestBody.create(MEDIA_TYPE_STREAM, file.file)//文件的类型
                );
            }
        }

        //请求数据模式
        Request.Builder builder = new Request.Builder();
        builder.tag(activity)
                .url(REQUEST_BASE_URL + api)
                .addHeader("Authorization", getToken())
                .post(multipartBuild.build());
        return builder;
    }

    /**
     * Calls are not removed here. OkHttp reports each cancelled call through onFailure, which
     * unregisters it and still delivers onOkFailure to the caller.
     */
    public void cancelRequest(Class<?> activity) {
        List<Call> calls = callsMap.get(activity);
        if (calls != null) {
            for (Call call : calls) {
                if (call != null)
                    call.cancel();
            }
        }
    }

    /**
     * Sets no tag and is never registered, so cancelRequest cannot stop it. The file is written as
     * savePath joined with the last URL segment.
     */
    public void download(final String url, final String savePath, OkProgressListener listener) {
        final OkProgressHandler progressHandler = new OkProgressHandler(listener);
        Request request = new Request.Builder().url(url).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressHandler.onProgressFail();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                byte[] bytes = new byte[2048];
                FileOutputStream out = null;
                long total;
                try {
                    long sum = 0;
                    int len = 0;

                    // A non-2xx status is reported as a failure before any file is touched.
                    if (!response.isSuccessful()) {
                        response.close();
                        progressHandler.onProgressFail();
                        return;
                    }
                    inputStream = response.body().byteStream();
                    total = response.body().contentLength();

                    File file = new File(savePath, getNameFromUrl(url));
                    // Any earlier file with the same name is deleted, so a download is never
                    // appended to it.
                    if (file.exists()) {
                        file.delete();
                    }
                    out = new FileOutputStream(file);

                    while ((len = inputStream.read(bytes)) != -1) {
                        out.write(bytes, 0, len);
                        sum += len;
                        // Uses the same cast-down percentage as the upload, based on the server's
                        // Content-Length.
                        int progress = (int) ((sum * 1.0f / total) * 100);
                        progressHandler.onProgressLoading(progress);
                    }

                    // Flushing before the success message means the listener sees a complete file.
                    out.flush();
                    //下载成功
                    progressHandler.onProgressSuccess(null);

                } catch (Exception e) {
                    progressHandler.onProgressFail();
                } finally {
                    if (inputStream != null) inputStream.close();
                    if (out != null) out.close();
                }
            }
        });
    }

    private void onResponseLog(Response response) {
        int code = response.code();
        long startTime = response.sentRequestAtMillis();
        long endTime = response.receivedResponseAtMillis();
        // Both timestamps are OkHttp's send and receive times in milliseconds, so 1250 ms is
        // logged as 1.25s.
        float time = endTime - startTime;
        final Protocol protocol = response.protocol();
        Log("请求地址 = " + response.request().url() + "，Code = " + code + "，请求持续时间 = " + (time / 1000) + "s ,协议 = " + protocol.toString());
    }

    private String getNameFromUrl(String url) {
        // Keeps everything after the last "/", so ".../files/app.apk" gives "app.apk". With no
        // "/", lastIndexOf returns -1 and the whole url is kept.
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    public void saveToken(String token) {
        SharedPreferences sp = mCtx.getSharedPreferences(HttpSp, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("token", token);
        // commit writes synchronously, so the next getToken sees the new value.
        edit.commit();
    }


    public void clearToken() {
        SharedPreferences sp = mCtx.getSharedPreferences(HttpSp, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Clears every key in the HttpSp file, not only "token".
        edit.clear();
        edit.commit();
    }

    public String getToken() {
        // Read on every call, so a token saved later is used by the next request that is built.
        return mCtx.getSharedPreferences(HttpSp, Context.MODE_PRIVATE).getString("token", "");
    }

    /**
     * A non-static inner class, so it can call removeCall and onResponseLog. It carries the api
     * name back to the caller.
     */
    private class OkHttp3Callback implements Callback {

        private String mApi;
        private OkHttpCallback mOkHttpCallback;

        public OkHttp3Callback(String api, OkHttpCallback mOkHttpCallback) {
            mApi = api;
            this.mOkHttpCallback = mOkHttpCallback;
        }

        @Override
        public void onResponse(final Call call, final Response response) {

            // Runs on an OkHttp thread. The body is read here, and only the result is passed to
            // the main thread.
            removeCall(call);
            onResponseLog(response);

            String response_str = null;
            boolean isSuccess = false;
            try {
                // A non-2xx status, or an IOException while reading the body, leaves isSuccess
                // false and leads to onOkFailure with a null exception.
                if (response.isSuccessful()) {//回调的方法执行在子线程。
                    //获取返回数据 可以是 String byte
                    //**** string 适用于小数据
                    //**** bytes 适用于大数据,如文件之类的
                    response_str = response.body().string();
                    Log("请求成功-->" + mApi + "\n" + response_str);
                    isSuccess = true;
                }
            } catch (IOException e) {
            } finally {
                // Closing the response releases its connection whether or not the body was read.
                response.close();
            }

            // Copied into final locals so the anonymous Runnable can capture them.
            final boolean finalIsSuccess = isSuccess;
            final String finalResponse_str = response_str;
            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (finalIsSuccess) {
                        mOkHttpCallback.onOkResponse(mApi, call, finalResponse_str);
                    } else {
                        mOkHttpCallback.onOkFailure(mApi, call, null);
                    }
                }
            });
        }

        @Override
        public void onFailure(final Call call, final IOException e) {
            removeCall(call);
            Log("请求失败-->" + mApi + "\n" + e.toString());
            //回调的方法执行在子线程。
            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    mOkHttpCallback.onOkFailure(mApi, call, e);
                }
            });
        }
    }

    /**
     * Both methods run on the main thread. In onOkFailure, e is null when the server replied with
     * a non-2xx status or the body could not be read.
     */
    public interface OkHttpCallback {
        void onOkResponse(String api, Call call, String response);

        void onOkFailure(String api, Call call, IOException e);
    }

    private static class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so posted work runs after whatever the main thread is doing
         * now.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            handler.post(r);
        }
    }

    /**http 上传提交的内容**/
    public static class FileInput {
        /**
         * Used as the form field name of the multipart part.
         */
        public String key;//这里的key是指的后台给的key参数
        public String filename;//文件名称
        public File file;//上传的文件内容

        public FileInput(String name, String filename, File file) {
            this.key = name;
            this.filename = filename;
            this.file = file;
        }

        /**
         * The result includes the dot: "a.b.png" gives ".png". A name with no dot makes
         * substring(-1) throw StringIndexOutOfBoundsException.
         */
        public static String fileSuffix(File f) {
            String fileName = f.getName();
            return fileName.substring(fileName.lastIndexOf("."));
        }

        /**
         * Removes from the last dot onward: "a.b.png" gives "a.b". The name must contain a dot.
         */
        public static String clearSuffix(String fileName) {
            return fileName.substring(0, fileName.lastIndexOf("."));
        }

        @Override
        public String toString() {
            return "FileInput{" +
                    "key='" + key + '\'' +
                    ", filename='" + filename + '\'' +
                    ", file=" + file +
                    '}';
        }

        /**
         * Uses each file's own name as both the field key and the filename. A null list gives an
         * empty list.
         */
        public static List<FileInput> getInputs(List<File> files) {
            List<FileInput> inputs = new ArrayList<>();
            if (files != null) {
                for (File file : files) {
                    FileInput fileInput = new FileInput(file.getName(), file.getName(), file);
                    inputs.add(fileInput);
                }
            }
            return inputs;
        }


    }

    /**
     * Called on the looper of the thread that started PostFile or download.
     */
    public interface OkProgressListener {
        void onProgressLoading(int progress);

        void onProgressSuccess(String result);

        void onProgressFailed();
    }

    /**上传和下载进度回调的 Handler**/
    private static class OkProgressHandler extends Handler {

        /**
         * Values of Message.what that handleMessage switches on.
         */
        private final int MSG_PROGRESS_FAIL = 0;
        private final int MSG_PROGRESS_SUCCESS = 1;
        private final int MSG_PROGRESS_LOADING = 2;

        private OkProgressListener listener;
        //静态内部类不会持有外部类的引用
        private OkProgressHandler(OkProgressListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS_LOADING:
                    int progress = msg.arg1;
                    this.listener.onProgressLoading(progress);
                    break;

                case MSG_PROGRESS_SUCCESS:
                    this.listener.onProgressSuccess((String) msg.obj);
                    break;

                case MSG_PROGRESS_FAIL:
                    this.listener.onProgressFailed();
                    break;
            }
            super.handleMessage(msg);
        }

        private Message getMessage(int msg_what) {
            // obtainMessage takes a pooled Message already targeted at this handler.
            final Message msg = this.obtainMessage();
            msg.what = msg_what;
            return msg;
        }

        /**
         * Called from OkHttp threads for each chunk, so it only queues a message for the handler's
         * own thread.
         */
        private void onProgressLoading(int progress) {
            final Message msg = getMessage(MSG_PROGRESS_LOADING);
            msg.arg1 = progress;
            this.sendMessage(msg);
        }

        private void onProgressSuccess(String result) {
            final Message msg = getMessage(MSG_PROGRESS_SUCCESS);
            msg.obj = result;
            this.sendMessage(msg);
        }

        private void onProgressFail() {
            this.sendMessage(getMessage(MSG_PROGRESS_FAIL));
        }

    }

}
