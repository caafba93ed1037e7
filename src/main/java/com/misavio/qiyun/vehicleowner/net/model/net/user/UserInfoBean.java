/*
 * Reply whose Data is the owner's UserInfo profile.
 */
package com.misavio.qiyun.vehicleowner.net.model.net.user;

import com.misavio.qiyun.vehicleowner.net.model.net.DataResponse;

public class UserInfoBean extends DataResponse<UserInfo> {
}
