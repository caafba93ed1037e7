/*
 * Opens the profile screen through the Router with EXTRA_FROM_PAGE set to 0 and finishes at once,
 * so going back from that screen does not return here.
 */
package com.misavio.qiyun.vehicleowner.ui;

import android.os.Bundle;

import com.chenenyu.router.Router;
import com.misavio.qiyun.vehicleowner.base.BaseActivity;
import com.misavio.qiyun.vehicleowner.ui.information.InformationActivity;

/**
 * The app's start: it opens the profile as sign-up does, then finishes.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.build("information").with(InformationActivity.EXTRA_FROM_PAGE, 0).go(this);
        finish();
    }
}
