/*
 * Read-only result for the emblem side of an ID card: the issuing authority, the validity text and
 * the card image. The constructor sets all three without checks, so any of them may be null.
 */
package com.belleria.faceu.sdk.common.inf;

import android.graphics.Bitmap;

/**
 * 身份证国徽面识别结果
 */
public class IDCardBackInfo {

    private String mIssuedBy;//签发机关

    private String mValidDate;//有效期限

    private Bitmap mCardImage;//国徽面图片

    public IDCardBackInfo(String issuedBy, String validDate, Bitmap cardImage) {
        mIssuedBy = issuedBy;
        mValidDate = validDate;
        mCardImage = cardImage;
    }

    public String getIssuedBy() {
        return mIssuedBy;
    }

    public String getValidDate() {
        return mValidDate;
    }

    public Bitmap getCardImage() {
        return mCardImage;
    }
}
