/*
 * Stores and reads an order id and a WeChat-related id as strings through DataManager under fixed
 * keys. Each getter passes a fallback value.
 */
package com.misavio.qiyun.vehicleowner.data;

public class StoreManager {

    public static void setOrderId(String orderId) {
        DataManager.set("SHP_ORDER_ID", orderId);
    }

    public static String getOrderId() {
        return DataManager.get("SHP_ORDER_ID", "");
    }

    public static void setWxId(String wxId) {
        DataManager.set("SHP_WX_ID", wxId);
    }

    public static String getWxId() {
        return DataManager.get("SHP_WX_ID", "");
    }

}
