/*
 * User-corrected ID card fields from both sides of the card, held as eight strings with no images,
 * set once by the constructor and read through getters.
 */
package com.belleria.faceu.sdk.common.model;

/**
 * 用户修正后的身份证信息
 */
public class NewIDCardInFo {

    private String mNewName;

    private String mNewIdNo;

    private String mNewGender;

    private String mNewBirth;

    private String mNewRace;

    private String mNewAddress;

    private String mNewIssuedBy;

    private String mNewValidDate;

    /**
     * The order differs from IDCardFrontInfo: name comes before idNo here, then gender, birth,
     * race and address, and the back-side issuedBy and validDate come last. So ("A", "1102", ...)
     * sets the name to A and the idNo to 1102. Nothing is checked.
     */
    public NewIDCardInFo(String newName, String newIdNo, String newGender, String newBirth, String newRace,
        String newAddress, String newIssuedBy, String newValidDate) {
        mNewName = newName;
        mNewIdNo = newIdNo;
        mNewGender = newGender;
        mNewBirth = newBirth;
        mNewRace = newRace;
        mNewAddress = newAddress;
        mNewIssuedBy = newIssuedBy;
        mNewValidDate = newValidDate;
    }

    public String getNewName() {
        return mNewName;
    }

    public String getNewIdNo() {
        return mNewIdNo;
    }

    public String getNewGender() {
        return mNewGender;
    }

    public String getNewBirth() {
        return mNewBirth;
    }

    public String getNewRace() {
        return mNewRace;
    }

    public String getNewAddress() {
        return mNewAddress;
    }

    public String getNewIssuedBy() {
        return mNewIssuedBy;
    }

    public String getNewValidDate() {
        return mNewValidDate;
    }
}
