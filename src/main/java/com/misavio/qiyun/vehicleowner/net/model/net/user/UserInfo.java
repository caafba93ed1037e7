/*
 * Holds the owner's profile as Gson reads it from UserInfoBean's Data; the field names match the
 * server's JSON keys, underscores included, so renaming a field breaks the mapping.
 */
package com.misavio.qiyun.vehicleowner.net.model.net.user;

import java.util.List;

/**
 * The owner's profile as the server keeps it.
 */
public class UserInfo {

    private String Name;
    private String VehicleNum;
    /**
     * Length and type each arrive twice, once as an Id string and once as a _Value string; their
     * setters change one without the other, so a caller updating a choice sets both.
     */
    private String VehicleLengthId;
    private String VehicleLength_Value;
    private String VehicleTypeId;
    private String VehicleType_Value;
    private String HeadPortraitId;
    /**
     * Null when the reply has no OftenCitys key; OftenCityName is a separate string that nothing
     * here derives from this list.
     */
    private List<UserInfoCity> OftenCitys;
    private String OftenCityName;
    /**
     * An int, so it reads 0 when the reply lacks the key; it has no setter and only comes from the
     * server.
     */
    private int Status;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getVehicleNum() {
        return VehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.VehicleNum = vehicleNum;
    }

    public String getVehicleLengthId() {
        return VehicleLengthId;
    }

    public void setVehicleLengthId(String vehicleLengthId) {
        this.VehicleLengthId = vehicleLengthId;
    }

    public String getVehicleLength_Value() {
        return VehicleLength_Value;
    }

    public void setVehicleLength_Value(String vehicleLength_Value) {
        this.VehicleLength_Value = vehicleLength_Value;
    }

    public String getVehicleTypeId() {
        return VehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.VehicleTypeId = vehicleTypeId;
    }

    public String getVehicleType_Value() {
        return VehicleType_Value;
    }

    public void setVehicleType_Value(String vehicleType_Value) {
        this.VehicleType_Value = vehicleType_Value;
    }

    public String getHeadPortraitId() {
        return HeadPortraitId;
    }

    public void setHeadPortraitId(String headPortraitId) {
        this.HeadPortraitId = headPortraitId;
    }

    public List<UserInfoCity> getOftenCitys() {
        return OftenCitys;
    }

    public void setOftenCitys(List<UserInfoCity> oftenCitys) {
        this.OftenCitys = oftenCitys;
    }

    public String getOftenCityName() {
        return OftenCityName;
    }

    public void setOftenCityName(String oftenCityName) {
        this.OftenCityName = oftenCityName;
    }

    public int getStatus() {
        return Status;
    }
}
