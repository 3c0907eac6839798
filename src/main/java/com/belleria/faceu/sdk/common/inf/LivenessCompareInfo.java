/*
 * Read-only result of the liveness and comparison step: a liveness score, two similarity scores, a
 * verify status with its reason text and code, and the live face image, all fixed by the
 * constructor.
 */
package com.belleria.faceu.sdk.common.inf;

import android.graphics.Bitmap;

/**
 * 活体及人证比对结果
 */
public class LivenessCompareInfo {

    private double mLivenessScore;//活体分数

    private double mSimilarity;//人脸与身份证的相似度

    private int mVerifyStatus;//核验状态

    private String mReason;//核验说明

    private int mReasonCode;//核验说明代码

    private double mRealAuthSimilarity;//实名比对相似度

    private Bitmap mFaceImage;//活体人脸

    /**
     * The two similarity doubles sit apart, similarity second and realAuthSimilarity sixth, so
     * swapping them still compiles; for example (0.98, 0.91, 1, "ok", 0, 0.93, img) gives
     * similarity 0.91 and realAuthSimilarity 0.93.
     */
    public LivenessCompareInfo(double livenessScore, double similarity, int verifyStatus, String reason,
        int reasonCode, double realAuthSimilarity, Bitmap faceImage) {
        mLivenessScore = livenessScore;
        mSimilarity = similarity;
        mVerifyStatus = verifyStatus;
        mReason = reason;
        mReasonCode = reasonCode;
        mRealAuthSimilarity = realAuthSimilarity;
        mFaceImage = faceImage;
    }

    public double getLivenessScore() {
        return mLivenessScore;
    }

    public double getSimilarity() {
        return mSimilarity;
    }

    public int getVerifyStatus() {
        return mVerifyStatus;
    }

    public String getReason() {
        return mReason;
    }

    public int getReasonCode() {
        return mReasonCode;
    }

    public double getRealAuthSimilarity() {
        return mRealAuthSimilarity;
    }

    public Bitmap getFaceImage() {
        return mFaceImage;
    }
}
