/*
 * Stores the signed-in owner's id under one preferences key through DataManager.
 */
package com.misavio.qiyun.vehicleowner.data;

/**
 * The signed-in owner. Sign-in writes the id; the screens read it for their requests.
 */
public class UserManager {

    public static void setUserId(String userId) {
        DataManager.set("SHP_USER_ID", userId);
    }

    public static String getUserId() {
        // Before any sign-in this returns the empty string.
        return DataManager.get("SHP_USER_ID", "");
    }
}
