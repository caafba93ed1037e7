/*
 * Stores and reads two strings through DataManager under fixed keys: a location description and
 * the last GPS time. Each getter passes a fallback value as the second argument.
 */
package com.misavio.qiyun.vehicleowner.data;

public class PositionManager {
    //位置信息
    public static void setPositionDetail(String positionDetail) {
        DataManager.set("SHP_POSITION_DETAIL", positionDetail);
    }

    public static String getPositionDetail() {
        return DataManager.get("SHP_POSITION_DETAIL", "");
    }

    //Gps上次定位时间
    public static void setGpsTime(String gpsTime) {
        DataManager.set("SHP_GPS_TIME", gpsTime);
    }

    public static String getGpsTime() {
        return DataManager.get("SHP_GPS_TIME", "");
    }
}
