/*
 * Event carrying a whole VerifyDriverAndVehicle record, driver and vehicle parts together, rather
 * than the single part that VerifyDriverInfoEvent or VerifyVehicleInfoEvent carries.
 */
package com.misavio.qiyun.vehicleowner.net.model.event;

import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverAndVehicle;

public class VerifyDriverAndVehicleToDriverEvent {

    private VerifyDriverAndVehicle verifyDriverAndVehicle;

    public VerifyDriverAndVehicle getVerifyDriverAndVehicle() {
        return verifyDriverAndVehicle;
    }

    public void setVerifyDriverAndVehicle(VerifyDriverAndVehicle verifyDriverAndVehicle) {
        this.verifyDriverAndVehicle = verifyDriverAndVehicle;
    }
}
