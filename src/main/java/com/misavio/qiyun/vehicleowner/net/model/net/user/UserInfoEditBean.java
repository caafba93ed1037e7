/*
 * Reply of the profile edit, which carries only Message and no Data.
 */
package com.misavio.qiyun.vehicleowner.net.model.net.user;

import com.misavio.qiyun.vehicleowner.net.model.net.CommonResponse;

public class UserInfoEditBean extends CommonResponse {
}
