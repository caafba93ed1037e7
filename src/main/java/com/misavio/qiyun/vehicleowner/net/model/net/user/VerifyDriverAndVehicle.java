/*
 * Joins the driver part and the vehicle part of one verification record; either part is null when
 * the server sends no key for it or when no setter has run.
 */
package com.misavio.qiyun.vehicleowner.net.model.net.user;

public class VerifyDriverAndVehicle {

    private VerifyDriverInfo DriverInfo;
    private VerifyVehicleInfo VehicleInfo;

    public VerifyDriverInfo getDriverInfo() {
        return DriverInfo;
    }

    public void setDriverInfo(VerifyDriverInfo driverInfo) {
        this.DriverInfo = driverInfo;
    }

    public VerifyVehicleInfo getVehicleInfo() {
        return VehicleInfo;
    }

    public void setVehicleInfo(VerifyVehicleInfo vehicleInfo) {
        this.VehicleInfo = vehicleInfo;
    }
}
