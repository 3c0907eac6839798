/*
 * Read-only result for the portrait side of an ID card: six text fields, plus the whole card image
 * and the face cropped from it, all set once by the constructor and read through getters.
 */
package com.belleria.faceu.sdk.common.inf;

import android.graphics.Bitmap;

/**
 * 身份证人像面识别结果
 */
public class IDCardFrontInfo {

    private String mIdNo;//身份证号

    private String mName;//姓名

    private String mGender;//性别

    private String mBirth;//出生日期

    private String mRace;//民族

    private String mAddress;//住址

    private Bitmap mCardImage;//人像面图片

    private Bitmap mFaceImage;//证件上的人脸

    /**
     * The order is idNo first, then name, gender, birth, race and address, then the card image
     * before the face image. Nothing is checked, so a null face image is stored as given.
     */
    public IDCardFrontInfo(String idNo, String name, String gender, String birth, String race, String address,
        Bitmap cardImage, Bitmap faceImage) {
        mIdNo = idNo;
        mName = name;
        mGender = gender;
        mBirth = birth;
        mRace = race;
        mAddress = address;
        mCardImage = cardImage;
        mFaceImage = faceImage;
    }

    public String getIdNo() {
        return mIdNo;
    }

    public String getName() {
        return mName;
    }

    public String getGender() {
        return mGender;
    }

    public String getBirth() {
        return mBirth;
    }

    public String getRace() {
        return mRace;
    }

    public String getAddress() {
        return mAddress;
    }

    public Bitmap getCardImage() {
        return mCardImage;
    }

    public Bitmap getFaceImage() {
        return mFaceImage;
    }
}
