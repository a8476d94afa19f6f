package com.android.xutils.mvp.base;

public final class R {
}
