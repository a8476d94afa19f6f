/*
 * Base presenter that sits between a RetBaseView and a RetBaseMode. Requst marks loading on the
 * view and returns the model's API proxy. Replies come back through the IRetPresenterCallback
 * methods, which update the view first and then call the subclass hooks.
 */
package com.android.xutils.mvp.retrofit;

import retrofit2.Call;

public abstract class RetBasePresenter<A, B> implements IRetPresenterCallback<B> {

    private RetBaseMode<A, B> mModel = null;
    private RetBaseView mView;

    public RetBasePresenter(RetBaseView iBaseView) {
        this.mView = iBaseView;
        // bindModel runs inside the superclass constructor, so subclass fields are not yet
        // initialised when it executes.
        this.mModel = bindModel();
    }


    public A Requst(boolean show) {
        // Loading starts before the API object is handed out, so the view shows progress before
        // any call is built.
        mView.onLoadStart(show);
        return mModel.ModelRequest();
    }


    @Override
    public void onResponse(Call<B> call, B response) {
        mView.onLoadSuccess();
        onSuccess(response);

    }

    @Override
    public void onFailure(Call<B> call, Throwable t) {
        mView.onLoadFail();
        // Only the throwable's message is passed on, so it may be null for exceptions created
        // without one.
        onFailed(t.getMessage());
    }


    public abstract RetBaseMode<A, B> bindModel();

    abstract void onSuccess(B response);

    abstract void onFailed(String msg);
}
