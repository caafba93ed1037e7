/*
 * Event carrying only the vehicle part of a verification record; getVerifyVehicleInfo is null
 * until it is set.
 */
package com.misavio.qiyun.vehicleowner.net.model.event;

import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;

public class VerifyVehicleInfoEvent {

    private VerifyVehicleInfo verifyVehicleInfo;

    public VerifyVehicleInfo getVerifyVehicleInfo() {
        return verifyVehicleInfo;
    }

    public void setVerifyVehicleInfo(VerifyVehicleInfo verifyVehicleInfo) {
        this.verifyVehicleInfo = verifyVehicleInfo;
    }
}
