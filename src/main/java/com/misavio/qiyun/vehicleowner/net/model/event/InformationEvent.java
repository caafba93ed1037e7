/*
 * Event payload carrying one UserInfo; getUserInfo returns null until setUserInfo has been called.
 */
package com.misavio.qiyun.vehicleowner.net.model.event;

import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfo;

public class InformationEvent {

    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
