/*
 * Carries the Android Context for the engine steps; the constructor sets it once and there is no
 * setter.
 */
package com.belleria.faceu.sdk.common.inf;

import android.content.Context;

/**
 * 通用配置
 */
public class CommonParam {

    private Context mContext;

    public CommonParam(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
