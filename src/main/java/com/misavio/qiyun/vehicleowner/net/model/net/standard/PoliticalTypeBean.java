/*
 * Reply carrying a list of Standard options as Data; a concrete type for Gson.
 */
package com.misavio.qiyun.vehicleowner.net.model.net.standard;

import com.misavio.qiyun.vehicleowner.net.model.net.DataResponse;
import java.util.List;

public class PoliticalTypeBean extends DataResponse<List<Standard>> {
}
