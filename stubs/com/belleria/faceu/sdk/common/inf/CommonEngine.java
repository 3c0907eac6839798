// 替身（stand-in）：采集界面与识别服务（相机、身份证OCR、活体检测、人证比对）需要真机和服务端，这里都没有。
// 由宿主把"相机前"的身份证和人脸放进静态字段，各步骤据此在UI线程上通过回调返回结果。
package com.belleria.faceu.sdk.common.inf;

import android.app.Activity;

import com.belleria.faceu.sdk.common.model.NewIDCardInFo;

import java.util.UUID;

public class CommonEngine {

    public static ZQEngineCallback zqEngineCallback;

    public static IDCardFrontInfo idCardFront;//相机前的身份证人像面

    public static IDCardBackInfo idCardBack;//相机前的身份证国徽面

    public static NewIDCardInFo newIDCardInFo;//用户的修正，没有修正时为null

    public static LivenessCompareInfo liveness;//相机前的人脸，及服务端给出的分数

    public static void startIDCard(CommonParam commonParam, IDCardOperation idCardOperation) {
        ((Activity) commonParam.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (idCardFront == null || idCardBack == null) {
                    zqEngineCallback.notifyEngineError(-1, "no id card", "未检测到身份证");
                    return;
                }
                String zqOrderId = UUID.randomUUID().toString();
                zqEngineCallback.notifyIDCardFrontResult(0, "success", "", zqOrderId, idCardFront);
                zqEngineCallback.notifyIDCardBackResult(0, "success", "", zqOrderId, idCardBack);
                if (newIDCardInFo != null) {
                    zqEngineCallback.notifyIDCardModifyResult(0, "success", "", zqOrderId, newIDCardInFo);
                }
            }
        });
    }

    public static void startLiveness(CommonParam commonParam, LivenessOperation livenessOperation) {
        ((Activity) commonParam.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveness == null) {
                    zqEngineCallback.notifyEngineError(-2, "no face", "未检测到人脸");
                    return;
                }
                LivenessCompareInfo result = new LivenessCompareInfo(liveness.getLivenessScore(),
                    livenessOperation.isNeedFaceCompare() ? liveness.getSimilarity() : 0,
                    liveness.getVerifyStatus(), liveness.getReason(), liveness.getReasonCode(),
                    livenessOperation.isNeedRealAuth() ? liveness.getRealAuthSimilarity() : 0,
                    liveness.getFaceImage());
                zqEngineCallback.notifyLivenessCompareResult(0, "success", "", UUID.randomUUID().toString(), result);
            }
        });
    }
}
