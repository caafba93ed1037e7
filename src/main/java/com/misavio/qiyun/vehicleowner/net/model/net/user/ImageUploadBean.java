package com.misavio.qiyun.vehicleowner.net.model.net.user;

import com.misavio.qiyun.vehicleowner.net.model.net.DataResponse;

/**
 * Reply of upload: the stored file's id.
 */
public class ImageUploadBean extends DataResponse<String> {
}
