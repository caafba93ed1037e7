/*
 * Presenter of the driver verification screen. It saves the driver record and echoes it back to
 * the view once a reply arrives, and it uploads the avatar and other pictures along separate
 * paths. Ordinary picture ids reach the view as getImageId, avatar ids as getAvatarId. goNext then
 * opens vehicle verification as the following step.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyDriver;

import android.content.Context;

import com.chenenyu.router.Router;
import com.misavio.qiyun.vehicleowner.net.api.API;
import com.misavio.qiyun.vehicleowner.net.api.MySubscriber;
import com.misavio.qiyun.vehicleowner.net.model.net.CommonResponse;
import com.misavio.qiyun.vehicleowner.net.model.net.user.ImageUploadBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverInfo;
import com.misavio.qiyun.vehicleowner.ui.verify.VerifyPresenter;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyVehicle.VerifyVehicleActivity;

import java.io.File;

class VerifyDriverPresentImpl extends VerifyPresenter implements VerifyDriverContract.Presenter {

    private VerifyDriverContract.View mView;

    VerifyDriverPresentImpl(Context context, VerifyDriverContract.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void bindView(VerifyDriverContract.View view) {

    }

    @Override
    protected void showImageId(String id) {
        mView.getImageId(id);
    }

    /**
     * Opens vehicle verification with the whole record, as the step after this one.
     */
    @Override
    public void goNext(String text) {
        // The record goes as text, and EXTRA_VEHICLE_VERIFY_FROM is set to 1 for this caller.
        Router.build("verify/vehicle")
                .with(VerifyVehicleActivity.EXTRA_VEHICLE_VERIFY_VALUE, text)
                .with(VerifyVehicleActivity.EXTRA_VEHICLE_VERIFY_FROM, 1)
                .go(mContext);
    }

    @Override
    public File modifyAvatar(File file) {
        return modifyImage(file);
    }

    @Override
    public void uploadAvatar(File file) {
        // Unlike uploadImage, this calls API.upload directly, so the id skips showImageId and goes
        // to getAvatarId instead.
        API.upload(file).subscribe(new MySubscriber<ImageUploadBean>() {
            @Override
            public void onNext(ImageUploadBean imageUploadBean) {
                mView.getAvatarId(imageUploadBean.getData());
            }
        });
    }

    @Override
    public void save(final VerifyDriverInfo verifyDriverInfo) {
        // The view is refreshed with the record that was sent, not with anything from the reply,
        // and only once a reply arrives; the parameter is final so the callback can reach it.
        API.getService().editDriverInfo(verifyDriverInfo).subscribe(new MySubscriber<CommonResponse>() {
            @Override
            public void onNext(CommonResponse commonResponse) {
                mView.refreshData(verifyDriverInfo);
            }
        });
    }
}
