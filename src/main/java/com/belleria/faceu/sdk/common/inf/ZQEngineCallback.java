/*
 * Receives each step's outcome through one method per step, and each method carries a result code,
 * a message and a detail. Step results also carry a zqOrderId and their info object; engine errors
 * carry neither. AuthEngine stores one implementation, which every step reports to.
 */
package com.belleria.faceu.sdk.common.inf;

import com.belleria.faceu.sdk.common.model.NewIDCardInFo;

/**
 * 引擎回调，各步骤的结果通过它返回
 */
public interface ZQEngineCallback {

    void notifyEngineError(int resultCode, String resultMessage, String resultDetail);

    void notifyIDCardFrontResult(int resultCode, String resultMessage, String resultDetail, String zqOrderId,
        IDCardFrontInfo idCardFrontInfo);

    void notifyIDCardBackResult(int resultCode, String resultMessage, String resultDetail, String zqOrderId,
        IDCardBackInfo idCardBackInfo);

    void notifyIDCardModifyResult(int resultCode, String resultMessage, String resultDetail, String zqOrderId,
        NewIDCardInFo newIDCardInFo);

    void notifyLivenessCompareResult(int resultCode, String resultMessage, String resultDetail, String zqOrderId,
        LivenessCompareInfo livenessCompareInfo);
}
