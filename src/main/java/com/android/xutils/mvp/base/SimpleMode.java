/*
 * Model whose two subclass hooks are empty and final, for use when the presenter passed as
 * callback handles every outcome. It only forwards api and callback to BaseModel.
 */
package com.android.xutils.mvp.base;

public class SimpleMode<T,E> extends BaseModel<T,E> {

    public SimpleMode(String api, IPresentCallback<E> callback) {
        super(api, callback);
    }

    /**
     * 由于Presenter已经实现IPresentCallback的成功回调
     * 所以此方法为空实现
     */
    @Override
    protected final void onModeSuccess(String api, E responseVo) {

    }

    /**
     * 由于Presenter已经实现IPresentCallback的错误回调
     * 所以此方法为空实现
     */
    @Override
    protected final void onModeError(String api, Throwable ex, boolean isOnCallback) {

    }
}
