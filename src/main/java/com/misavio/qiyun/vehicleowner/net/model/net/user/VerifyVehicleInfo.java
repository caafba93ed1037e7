/*
 * Holds the vehicle's verification fields under the server's key names for Gson; two of them are
 * numbers and the rest are strings, and nothing here checks or links them.
 */
package com.misavio.qiyun.vehicleowner.net.model.net.user;

/**
 * The vehicle part of a verification record. VehicleNumType 1 is a blue plate, 2 a yellow one.
 */
public class VerifyVehicleInfo {

    /**
     * Left at 0 when it is never set or when the reply lacks the key, and 0 is neither plate
     * colour.
     */
    private int VehicleNumType;
    private String VehicleNum;
    /**
     * Type and length each come as an Id string and a _Value string; their setters are
     * independent, so a caller changing one of these choices sets both.
     */
    private String VehicleTypeId;
    private String VehicleType_Value;
    private String VehicleLengthId;
    private String VehicleLength_Value;
    /**
     * A float that stays 0 until it is set or read from a reply.
     */
    private float VehicleLoad;
    /**
     * VehicleLicenseId and OperationId are plain strings with matching accessors.
     */
    private String VehicleLicenseId;
    private String OperationId;

    public int getVehicleNumType() {
        return VehicleNumType;
    }

    public void setVehicleNumType(int vehicleNumType) {
        this.VehicleNumType = vehicleNumType;
    }

    public String getVehicleNum() {
        return VehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.VehicleNum = vehicleNum;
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

    public float getVehicleLoad() {
        return VehicleLoad;
    }

    public void setVehicleLoad(float vehicleLoad) {
        this.VehicleLoad = vehicleLoad;
    }

    public String getVehicleLicenseId() {
        return VehicleLicenseId;
    }

    public void setVehicleLicenseId(String vehicleLicenseId) {
        this.VehicleLicenseId = vehicleLicenseId;
    }

    public String getOperationId() {
        return OperationId;
    }

    public void setOperationId(String operationId) {
        this.OperationId = operationId;
    }
}
