/*
 * Event carrying only the driver part of a verification record; getVerifyDriverInfo is null until
 * it is set.
 */
package com.misavio.qiyun.vehicleowner.net.model.event;

import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverInfo;

public class VerifyDriverInfoEvent {

    private VerifyDriverInfo verifyDriverInfo;

    public VerifyDriverInfo getVerifyDriverInfo() {
        return verifyDriverInfo;
    }

    public void setVerifyDriverInfo(VerifyDriverInfo verifyDriverInfo) {
        this.verifyDriverInfo = verifyDriverInfo;
    }
}
