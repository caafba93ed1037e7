/*
 * Hands DataManager the Context when the process starts, before any screen stores values or builds
 * requests.
 */
package com.misavio.qiyun.vehicleowner.base;

import android.app.Application;

import com.misavio.qiyun.vehicleowner.data.DataManager;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DataManager.init(this);
    }
}
