/*
 * Shared presenter logic for the driver and vehicle verification screens. It uploads pictures
 * through the inherited upload, whose ids come back through showImageId. It also opens the
 * text-input and list-pick screens with a type and the current value, and closes the screen when
 * done. mContext must be an Activity for the closing step.
 */
package com.misavio.qiyun.vehicleowner.ui.verify;

import android.app.Activity;
import android.content.Context;

import com.chenenyu.router.Router;
import com.misavio.qiyun.vehicleowner.base.ImagePresenter;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverAndVehicle;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyInput.VerifyInputActivity;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyList.VerifyListActivity;

import java.io.File;

/**
 * What the driver and vehicle presenters share.
 */
public abstract class VerifyPresenter extends ImagePresenter {

    protected VerifyPresenter(Context context) {
        super(context);
    }

    /**
     * The id of the uploaded picture reaches the view through showImageId, which both subclasses
     * forward to getImageId.
     */
    public void uploadImage(File file) {
        upload(file);
    }

    public void goVerifyInput(int type, String text) {
        Router.build("verify/input")
                .with(VerifyInputActivity.EXTRA_VERIFY_INPUT_TYPE, type)
                .with(VerifyInputActivity.EXTRA_VERIFY_INPUT_VALUE, text)
                .go(mContext);
    }

    /**
     * Same pair of extras as goVerifyInput, sent to the list screen instead.
     */
    public void goVerifyList(int type, String text) {
        Router.build("verify/list")
                .with(VerifyListActivity.EXTRA_VERIFY_LIST_TYPE, type)
                .with(VerifyListActivity.EXTRA_VERIFY_LIST_VALUE, text)
                .go(mContext);
    }

    /**
     * The verify home lies beneath, and every edit was already saved, so the screen just closes.
     */
    public void goVerifyHome(VerifyDriverAndVehicle verifyDriverAndVehicle) {
        ((Activity) mContext).finish();
    }
}
