/*
 * Connects the native identity-check flow to a WebView page in both directions. The page starts
 * the flow through a bridge object named "AuthEngine". Each engine callback turns its result into
 * JSON with an operationType code: 0 for an error, 1 for the ID front, 2 for the back, 3 for
 * corrected card data and 4 for liveness/compare. dealResult then pushes that JSON back into the
 * page in chunks. The constructor registers this instance as the callback on CommonEngine and adds
 * the bridge to the WebView, so it must run before the page calls startAuth.
 */
package com.belleria.faceu.sdk.inf;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belleria.faceu.sdk.common.ZQLog;
import com.belleria.faceu.sdk.common.inf.CommonEngine;
import com.belleria.faceu.sdk.common.inf.CommonParam;
import com.belleria.faceu.sdk.common.inf.IDCardBackInfo;
import com.belleria.faceu.sdk.common.inf.IDCardFrontInfo;
import com.belleria.faceu.sdk.common.inf.IDCardOperation;
import com.belleria.faceu.sdk.common.inf.LivenessCompareInfo;
import com.belleria.faceu.sdk.common.inf.LivenessOperation;
import com.belleria.faceu.sdk.common.inf.ZQEngineCallback;
import com.belleria.faceu.sdk.common.model.NewIDCardInFo;
import com.belleria.faceu.sdk.common.tool.BitmapUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the flow configuration until the page asks to start. After that it receives every engine
 * result and forwards it to the page.
 */
public class H5AuthEngine  implements ZQEngineCallback {

    private AuthEngine mAuthEngine;

    private WebView mWebView;

    private CommonParam mMyCommonParam;//通用配置

    private boolean mIsOcrFirst;//是通过OCR开始流程，还是活体开始流程

    private IDCardOperation mIdCardOperation;//身份证相关配置

    private LivenessOperation mMyLivenessOperation;//活体、人证比对相关配置

    /**
     * Read only when startAuth is called, so the defaults here apply to instances built with the
     * five-argument constructor.
     */
    private boolean realAuth = false;//是否需要实名，默认false

    private boolean isNeedFaceCompare = true;//是否需要人证比对（包含活体流程），默认为true，实名状态下有效

    /**
     * 构造方法
     * @param myCommonParam 配置通用配置信息
     * @param webView 用于设置H5验证返回结果
     * @param isOcrFirst 表示流程由OCR开始还是由流程开始
     * @param idCardOperation OCR相关配置信息
     * @param myLivenessOperation 活体配置信息
     */
    public H5AuthEngine(CommonParam myCommonParam, WebView webView, boolean isOcrFirst,
        IDCardOperation idCardOperation, LivenessOperation myLivenessOperation) {
        mAuthEngine = new AuthEngine();
        // The callback is stored on CommonEngine rather than on this instance, so building a
        // second H5AuthEngine replaces this one as the receiver.
        CommonEngine.zqEngineCallback = this;
        mWebView = webView;
        // The name "AuthEngine" is the global under which page scripts find
        // JavaScriptinterface.startAuth. dealResult also calls AuthEngine.notifyAuthResult in the
        // page.
        mWebView.addJavascriptInterface(new JavaScriptinterface(), "AuthEngine");
        this.mMyCommonParam = myCommonParam;
        this.mIsOcrFirst = isOcrFirst;
        this.mIdCardOperation = idCardOperation;
        this.mMyLivenessOperation = myLivenessOperation;
    }

    /**
     * 带实名功能的H5验证引擎
     * @param myCommonParam 配置通用配置信息
     * @param webView 用于设置H5验证返回结果
     * @param isOcrFirst 表示流程由OCR开始还是由流程开始，true：OCR开始，false：活体开始
     * @param realAuth 是否是实名验证，true：实名验证（电子实名+人证比对）；false：人证比对
     * @param isNeedFaceCompare 表示是否需要人脸和身份证进行比对
     * @param idCardOperation OCR相关配置信息
     * @param myLivenessOperation 活体配置信息
     */
    public H5AuthEngine(CommonParam myCommonParam, WebView webView, boolean isOcrFirst, boolean realAuth, boolean isNeedFaceCompare,
        IDCardOperation idCardOperation, LivenessOperation myLivenessOperation) {
        // Delegating first makes the base constructor register the callback and the bridge; only
        // then are the two real-name flags overwritten.
        this(myCommonParam, webView, isOcrFirst, idCardOperation, myLivenessOperation);
        this.realAuth = realAuth;
        this.isNeedFaceCompare = isNeedFaceCompare;
    }

    /**
     * This callback alone posts its work through runOnUiThread, so getContext() must return an
     * Activity or the cast fails. The payload has operationType 0 and carries no zqOrderId and no
     * data.
     */
    @Override
    public void notifyEngineError(int resultCode, String resultMessage, String resultDetail) {
        ((Activity)mMyCommonParam.getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("resultCode", resultCode);
                    jsonObject.put("resultMessage", resultMessage);
                    jsonObject.put("resultDetail", resultDetail);
                    jsonObject.put("operationType", 0);
                    String result = jsonObject.toString();
                    ZQLog.d("result", result);
                    // On success only the envelope fields reach the page. A JSONException is
                    // printed and nothing is sent.
                    dealResult(result, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends operationType 1. The data object is added only when idCardFrontInfo is non-null, so a
     * failed scan gives the page just the envelope.
     */
    @Override
    public void notifyIDCardFrontResult(int resultCode, String resultMessage, String resultDetail, String zqOrderId,
        IDCardFrontInfo idCardFrontInfo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("resultCode", resultCode);
            jsonObject.put("resultMessage", resultMessage);
            jsonObject.put("resultDetail", resultDetail);
            jsonObject.put("zqOrderId", zqOrderId);
            jsonObject.put("operationType", 1);

            if (idCardFrontInfo != null) {
                JSONObject toH5FrontJsonBean = new JSONObject();
                toH5FrontJsonBean.put("idNo", idCardFrontInfo.getIdNo());
                toH5FrontJsonBean.put("name", idCardFrontInfo.getName());
                toH5FrontJsonBean.put("gender", idCardFrontInfo.getGender());
                toH5FrontJsonBean.put("birth", idCardFrontInfo.getBirth());
                toH5FrontJsonBean.put("race", idCardFrontInfo.getRace());
                toH5FrontJsonBean.put("address", idCardFrontInfo.getAddress());
                // Both images become Base64 text inside the JSON. That text is what makes payloads
                // large enough to need chunking in dealResult.
                toH5FrontJsonBean.put("frontCardImage", BitmapUtil.bitmapToBase64(idCardFrontInfo.getCardImage()));
                toH5FrontJsonBean.put("frontFaceImage", BitmapUtil.bitmapToBase64(idCardFrontInfo.getFaceImage()));
                jsonObject.put("data", toH5FrontJsonBean);
            }

            String result = jsonObject.toString();
            ZQLog.d("result", result);
            dealResult(result, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends operationType 2 with the issuing authority, validity and Base64 back image. As with
     * the front side, data is omitted when idCardBackInfo is null.
     */
    @Override
    public void notifyIDCardBackResult(int resultCode, String resultMessage, String resultDetail, String zqOrderId,
        IDCardBackInfo idCardBackInfo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("resultCode", resultCode);
            jsonObject.put("resultMessage", resultMessage);
            jsonObject.put("resultDetail", resultDetail);
            jsonObject.put("zqOrderId", zqOrderId);
            jsonObject.put("operationType", 2);

            if (idCardBackInfo != null) {
                JSONObject toH5BackJsonBean = new JSONObject();
                toH5BackJsonBean.put("issuedBy", idCardBackInfo.getIssuedBy());
                toH5BackJsonBean.put("validDate", idCardBackInfo.getValidDate());
                toH5BackJsonBean.put("backCardImage", BitmapUtil.bitmapToBase64(idCardBackInfo.getCardImage()));
                jsonObject.put("data", toH5BackJsonBean);
            }

            String result = jsonObject.toString();
            ZQLog.d("result", result);
            dealResult(result, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends operationType 3 with the user-corrected card fields. No images are included, so this
     * payload is usually small enough for a single chunk.
     */
    @Override
    public void notifyIDCardModifyResult(int resultCode, String resultMessage, String resultDetail, String zqOrderId,
        NewIDCardInFo newIDCardInFo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("resultCode", resultCode);
            jsonObject.put("resultMessage", resultMessage);
            jsonObject.put("resultDetail", resultDetail);
            jsonObject.put("zqOrderId", zqOrderId);
            jsonObject.put("operationType", 3);

            if (newIDCardInFo != null) {
                JSONObject toH5ModifyJsonBean = new JSONObject();
                toH5ModifyJsonBean.put("newName", newIDCardInFo.getNewName());
                toH5ModifyJsonBean.put("newIdNo", newIDCardInFo.getNewIdNo());
                toH5ModifyJsonBean.put("newGender", newIDCardInFo.getNewGender());
                toH5ModifyJsonBean.put("newBirth", newIDCardInFo.getNewBirth());
                toH5ModifyJsonBean.put("newRace", newIDCardInFo.getNewRace());
                toH5ModifyJsonBean.put("newAddress", newIDCardInFo.getNewAddress());
                toH5ModifyJsonBean.put("newIssuedBy", newIDCardInFo.getNewIssuedBy());
                toH5ModifyJsonBean.put("newValidDate", newIDCardInFo.getNewValidDate());
                jsonObject.put("data", toH5ModifyJsonBean);
            }

            String result = jsonObject.toString();
            ZQLog.d("result", result);
            dealResult(result, 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends operationType 4 with the liveness score, the similarity values, the verification
     * status with its reason and the Base64 face image.
     */
    @Override
    public void notifyLivenessCompareResult(int resultCode, String resultMessage, String resultDetail, String zqOrderId,
            LivenessCompareInfo livenessCompareInfo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("resultCode", resultCode);
            jsonObject.put("resultMessage", resultMessage);
            jsonObject.put("resultDetail", resultDetail);
            jsonObject.put("zqOrderId", zqOrderId);
            jsonObject.put("operationType", 4);

            if (livenessCompareInfo != null) {
                JSONObject toH5LivenessCompareJsonBean = new JSONObject();
                toH5LivenessCompareJsonBean.put("livenessScore", livenessCompareInfo.getLivenessScore());
                toH5LivenessCompareJsonBean.put("similarity", livenessCompareInfo.getSimilarity());
                toH5LivenessCompareJsonBean.put("verifyStatus", livenessCompareInfo.getVerifyStatus());
                toH5LivenessCompareJsonBean.put("reason", livenessCompareInfo.getReason());
                toH5LivenessCompareJsonBean.put("reasonCode", livenessCompareInfo.getReasonCode());
                toH5LivenessCompareJsonBean.put("realAuthSimilarity", livenessCompareInfo.getRealAuthSimilarity());
                toH5LivenessCompareJsonBean.put("faceImage", BitmapUtil.bitmapToBase64(livenessCompareInfo.getFaceImage()));
                jsonObject.put("data", toH5LivenessCompareJsonBean);
            }

            String result = jsonObject.toString();
            ZQLog.d("result", result);
            dealResult(result, 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static so that startAuth can read the outer flags and configuration objects at the
     * moment the page calls it.
     */
    public class JavaScriptinterface {
        @JavascriptInterface
        public void startAuth() {
            // Set on every start, so action images are never saved in this flow, whatever the
            // caller configured.
            mMyLivenessOperation.setSaveActionImage(false);
            // With realAuth true, real-name checking is on and face compare follows
            // isNeedFaceCompare, so (true, false) gives real-name checking without comparison.
            // With realAuth false, face compare is forced on and isNeedFaceCompare is ignored.
            if(realAuth) {
                mMyLivenessOperation.setNeedRealAuth(true);
                mMyLivenessOperation.setNeedFaceCompare(isNeedFaceCompare);
                // H5AuthEngine.this is passed as the callback as well, so results come back
                // through the notify methods above. The shared LivenessOperation is changed in
                // place before each start.
                mAuthEngine.startAuth(mMyCommonParam, mIsOcrFirst, mIdCardOperation, mMyLivenessOperation, H5AuthEngine.this);
            } else {
                mMyLivenessOperation.setNeedRealAuth(false);
                mMyLivenessOperation.setNeedFaceCompare(true);
                mAuthEngine.startAuth(mMyCommonParam, mIsOcrFirst, mIdCardOperation, mMyLivenessOperation, H5AuthEngine.this);
            }
        }
    }

    /**
     * Splits result into pieces of up to 8000 characters and calls
     * AuthEngine.notifyAuthResult(operationType, index, count, {"key": piece}) once per piece. The
     * page can then join the pieces by zero-based index once it has received count of them.
     */
    private void dealResult(String result, int operationType) {
        try {
            // The float division keeps the fraction for ceil. For example, 20500 characters gives
            // 2.5625, which becomes 3 chunks. An empty result gives 0 chunks, and nothing is sent.
            int num = (int) Math.ceil(result.length() / 8000f);
            for(int i = 0; i < num; i++) {
                // A non-last chunk is exactly 8000 characters. For the 20500 example, chunks 0 and
                // 1 cover [0,8000) and [8000,16000).
                if(i != num - 1) {//不是最后一组
                    // Wrapping the piece in a JSONObject lets toString escape quotes and
                    // backslashes, so the text is a valid JavaScript object literal inside the
                    // URL.
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("key", result.substring(i * 8000, 8000 + i * 8000));
                    mWebView.loadUrl("javascript:AuthEngine.notifyAuthResult(" + operationType + "," + i + "," + num + "," + jsonObject1.toString() + ")");
                } else {
                    JSONObject jsonObject1 = new JSONObject();
                    // The last chunk takes everything left, between 1 and 8000 characters. In the
                    // example it is [16000,20500), 4500 characters.
                    jsonObject1.put("key", result.substring(i * 8000));
                    mWebView.loadUrl("javascript:AuthEngine.notifyAuthResult(" + operationType + "," + i + "," + num + "," + jsonObject1.toString() + ")");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
