/*
 * Options for the liveness step, filled through setters before the step starts. Booleans default
 * to false, so a fresh instance asks for neither real-name checking nor face comparison.
 */
package com.belleria.faceu.sdk.common.inf;

/**
 * 活体、人证比对相关配置
 */
public class LivenessOperation {

    private boolean mSaveActionImage;//是否保存动作图片

    private boolean mNeedRealAuth;//是否需要实名

    private boolean mNeedFaceCompare;//是否需要人证比对

    public void setSaveActionImage(boolean saveActionImage) {
        mSaveActionImage = saveActionImage;
    }

    public void setNeedRealAuth(boolean needRealAuth) {
        mNeedRealAuth = needRealAuth;
    }

    public void setNeedFaceCompare(boolean needFaceCompare) {
        mNeedFaceCompare = needFaceCompare;
    }

    public boolean isNeedRealAuth() {
        return mNeedRealAuth;
    }

    public boolean isNeedFaceCompare() {
        return mNeedFaceCompare;
    }
}
