/*
 * Gson builds the edit request's JSON from the fields alone, so this class needs no getters; by
 * Gson's default, fields left null are omitted from the body.
 */
package com.misavio.qiyun.vehicleowner.net.model.net.user;

import java.util.List;

/**
 * Body of editinfo.
 */
public class UserInfoBody {

    private String Name;
    private String VehicleLengthId;
    private String VehicleTypeId;
    private String VehicleNum;
    private List<UserInfoCity> OftenCitys;
    private String HeadPortraitId;

    /**
     * Lets a caller set only the fields it changes.
     */
    public UserInfoBody() {
    }

    /**
     * Sets all six fields at once, in the order shown.
     */
    public UserInfoBody(String name, String vehicleLengthId, String vehicleTypeId, String vehicleNum, List<UserInfoCity> oftenCitys, String headPortraitId) {
        Name = name;
        VehicleLengthId = vehicleLengthId;
        VehicleTypeId = vehicleTypeId;
        VehicleNum = vehicleNum;
        OftenCitys = oftenCitys;
        HeadPortraitId = headPortraitId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setVehicleNum(String vehicleNum) {
        VehicleNum = vehicleNum;
    }

    public void setVehicleLengthId(String vehicleLengthId) {
        VehicleLengthId = vehicleLengthId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        VehicleTypeId = vehicleTypeId;
    }

    public void setHeadPortraitId(String headPortraitId) {
        HeadPortraitId = headPortraitId;
    }

    /**
     * Sets OftenCitys, despite its name.
     */
    public void setList(List<UserInfoCity> oftenCitys) {
        OftenCitys = oftenCitys;
    }
}
