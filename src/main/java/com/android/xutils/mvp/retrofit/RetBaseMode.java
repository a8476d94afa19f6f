/*
 * Adapts Retrofit's Callback to IRetPresenterCallback. The constructor builds the API proxy
 * through Retrofit2Utils and keeps it for ModelRequest. Because the class is itself the Callback,
 * callers enqueue calls with this model so replies are translated and forwarded.
 */
package com.android.xutils.mvp.retrofit;

import com.android.xutils.http.Retrofit2Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetBaseMode<A, B>   implements Callback<B> {

    private A mApi;
    private IRetPresenterCallback<B> pCallback;

    /**
     * The proxy is created once here, so every ModelRequest call returns this same instance.
     */
    public RetBaseMode(Class<A> api, IRetPresenterCallback<B> pCallback) {
        this.mApi = Retrofit2Utils.getInstance().createRequest(api);
        this.pCallback = pCallback;
    }


    public A ModelRequest() {
        return mApi;
    }


    @Override
    public void onResponse(Call<B> call, Response<B> response) {
        // A non-2xx reply is still delivered here by Retrofit, so it is turned into a failure, for
        // example "HTTP 404 Not Found", before the body is read.
        if (!response.isSuccessful()) {
            pCallback.onFailure(call, new Exception("HTTP " + response.code() + " " + response.message()));
            return;
        }
        pCallback.onResponse(call, response.body());
    }

    @Override
    public void onFailure(Call<B> call, Throwable t) {
        pCallback.onFailure(call, t);
    }

}
