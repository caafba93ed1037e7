/*
 * Holds the driver's verification fields under the server's key names, so Gson reads and writes
 * them by field name without any extra mapping.
 */
package com.misavio.qiyun.vehicleowner.net.model.net.user;

/**
 * The driver part of a verification record.
 */
public class VerifyDriverInfo {

    /**
     * HeadPortraitId through QualificationId are plain strings with getters and setters; no value
     * is checked or derived here.
     */
    private String HeadPortraitId;
    private String IdCardFrontId;
    private String IdCardVersoId;
    private String DriverLicenseId;
    private String QualificationId;
    private String Name;
    /**
     * IDCardNum keeps its all-capital start, so its accessors are getIDCardNum and setIDCardNum.
     */
    private String IDCardNum;
    /**
     * PoliticalTypeId can be set but has no getter; Gson still writes it, because Gson works on
     * fields, not on accessors.
     */
    private String PoliticalTypeId;
    /**
     * Separate text; setting PoliticalTypeId does not change it.
     */
    private String PoliticalType_Value;

    public String getHeadPortraitId() {
        return HeadPortraitId;
    }

    public void setHeadPortraitId(String headPortraitId) {
        this.HeadPortraitId = headPortraitId;
    }

    public String getIdCardFrontId() {
        return IdCardFrontId;
    }

    public void setIdCardFrontId(String idCardFrontId) {
        this.IdCardFrontId = idCardFrontId;
    }

    public String getIdCardVersoId() {
        return IdCardVersoId;
    }

    public void setIdCardVersoId(String idCardVersoId) {
        this.IdCardVersoId = idCardVersoId;
    }

    public String getDriverLicenseId() {
        return DriverLicenseId;
    }

    public void setDriverLicenseId(String driverLicenseId) {
        this.DriverLicenseId = driverLicenseId;
    }

    public String getQualificationId() {
        return QualificationId;
    }

    public void setQualificationId(String qualificationId) {
        this.QualificationId = qualificationId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public void setIDCardNum(String iDCardNum) {
        this.IDCardNum = iDCardNum;
    }

    public void setPoliticalTypeId(String politicalTypeId) {
        this.PoliticalTypeId = politicalTypeId;
    }

    public String getPoliticalType_Value() {
        return PoliticalType_Value;
    }

    public void setPoliticalType_Value(String politicalType_Value) {
        this.PoliticalType_Value = politicalType_Value;
    }
}
