/*
 * Callback contract through which a Retrofit call's decoded body or failure reaches the presenter.
 */
package com.android.xutils.mvp.retrofit;

import retrofit2.Call;

public interface IRetPresenterCallback<B> {


    void onResponse(Call<B> call, B response);
    void onFailure(Call<B> call, Throwable t);

}
