/*
 * Starts both verification steps in one call. It stores the caller's callback where the steps
 * report their results and chooses which step starts first.
 */
package com.belleria.faceu.sdk.inf;

import com.belleria.faceu.sdk.common.inf.CommonEngine;
import com.belleria.faceu.sdk.common.inf.CommonParam;
import com.belleria.faceu.sdk.common.inf.IDCardOperation;
import com.belleria.faceu.sdk.common.inf.LivenessOperation;
import com.belleria.faceu.sdk.common.inf.ZQEngineCallback;

/**
 * 验证引擎：身份证OCR与活体（人证比对）流程的入口
 */
public class AuthEngine {

    /**
     * 开始验证
     * @param isOcrFirst true：先身份证OCR再活体；false：先活体再身份证OCR
     */
    public void startAuth(CommonParam commonParam, boolean isOcrFirst, IDCardOperation idCardOperation,
        LivenessOperation livenessOperation, ZQEngineCallback zqEngineCallback) {
        // The callback sits in a static field shared by all engines, so it is set before either
        // step starts, and each later startAuth replaces it.
        CommonEngine.zqEngineCallback = zqEngineCallback;
        // Only the starting order changes; both steps are always started.
        if (isOcrFirst) {
            CommonEngine.startIDCard(commonParam, idCardOperation);
            CommonEngine.startLiveness(commonParam, livenessOperation);
        } else {
            CommonEngine.startLiveness(commonParam, livenessOperation);
            CommonEngine.startIDCard(commonParam, idCardOperation);
        }
    }
}
