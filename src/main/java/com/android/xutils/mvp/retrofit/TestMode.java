/*
 * Concrete RetBaseMode that adds nothing beyond the base constructor.
 */
package com.android.xutils.mvp.retrofit;

public  class TestMode<A,B> extends  RetBaseMode<A,B>{


    public TestMode(Class<A> api, IRetPresenterCallback<B> pCallback) {
        super(api, pCallback);
    }
}
