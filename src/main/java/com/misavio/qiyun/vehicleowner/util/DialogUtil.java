/*
 * A single enum constant, INSTANCE, builds the photo source dialog: one item plus a cancel button.
 * Choosing the item opens the image picker through one of three kinds of presenter.
 */
package com.misavio.qiyun.vehicleowner.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.misavio.qiyun.vehicleowner.ui.verify.verifyDriver.VerifyDriverContract;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyVehicle.VerifyVehicleContract;

public enum DialogUtil {
    INSTANCE;

    /**
     * A profile screen's presenter: it opens the picker for its own screen's request code.
     */
    public interface PhotoPresenter {
        void selectImage();
    }

    /**
     * The photo dialog. Its choice opens the picker through whichever presenter is not null.
     */
    public void initPhotoDialog(Activity activity, final int requestCode, final PhotoPresenter photoPresenter,
                                final VerifyDriverContract.Presenter driverPresenter, final VerifyVehicleContract.Presenter vehiclePresenter) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The checks run in this order, so a non-null photoPresenter wins and
                        // requestCode only matters in the other two branches. When the first two
                        // presenters are null the vehicle presenter is called, so it must then be
                        // non-null.
                        if (photoPresenter != null) photoPresenter.selectImage();
                        else if (driverPresenter != null) driverPresenter.selectImage(requestCode);
                        else vehiclePresenter.selectImage(requestCode);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
