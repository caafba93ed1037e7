/*
 * Presenter of the vehicle verification screen, the step after the driver one. It saves the
 * vehicle record and echoes it to the view once a reply arrives, and it opens the key screen. The
 * screen can be left in two ways. Going back posts the current record for the driver screen
 * beneath and then closes. Applying sends the application and, on a reply, posts
 * VerifyVehicleHasApplyEvent and then closes. Both events reach only the screens registered on
 * EventBus when they are posted.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyVehicle;

import android.app.Activity;
import android.content.Context;

import com.chenenyu.router.Router;
import com.misavio.qiyun.vehicleowner.net.api.API;
import com.misavio.qiyun.vehicleowner.net.api.MySubscriber;
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyDriverAndVehicleToDriverEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyVehicleHasApplyEvent;
import com.misavio.qiyun.vehicleowner.net.model.net.CommonResponse;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverAndVehicle;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;
import com.misavio.qiyun.vehicleowner.ui.verify.VerifyPresenter;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyKey.VerifyKeyActivity;

import org.greenrobot.eventbus.EventBus;

class VerifyVehiclePresentImpl extends VerifyPresenter implements VerifyVehicleContract.Presenter {

    private VerifyVehicleContract.View mView;

    VerifyVehiclePresentImpl(Context context, VerifyVehicleContract.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void bindView(VerifyVehicleContract.View view) {

    }

    @Override
    protected void showImageId(String id) {
        mView.getImageId(id);
    }

    /**
     * Back to the driver screen beneath, which takes the record as it is now.
     */
    @Override
    public void goVerifyDriver(VerifyDriverAndVehicle verifyDriverAndVehicle) {
        VerifyDriverAndVehicleToDriverEvent event = new VerifyDriverAndVehicleToDriverEvent();
        event.setVerifyDriverAndVehicle(verifyDriverAndVehicle);
        // The event carries the record exactly as the caller passed it; mContext must be an
        // Activity for finish.
        EventBus.getDefault().post(event);
        ((Activity) mContext).finish();
    }

    @Override
    public void goVerifyKey(String value) {
        Router.build("verify/key").with(VerifyKeyActivity.EXTRA_VERIFY_KEY_VALUE, value).go(mContext);
    }

    @Override
    public void save(final VerifyVehicleInfo verifyVehicleInfo) {
        // Same pattern as the driver save: the sent record, held final for the callback, is what
        // the view gets refreshed with when the reply arrives.
        API.getService().editVehicleInfo(verifyVehicleInfo).subscribe(new MySubscriber<CommonResponse>() {
            @Override
            public void onNext(CommonResponse commonResponse) {
                mView.refreshData(verifyVehicleInfo);
            }
        });
    }

    /**
     * Applies for verification; the driver screen beneath closes itself on the event.
     */
    @Override
    public void doApply(VerifyDriverAndVehicle verifyDriverAndVehicle) {
        // Nothing is posted or closed unless a reply arrives; when one does, the event goes out
        // before this screen finishes.
        API.getService().appDriverAndVehicleInfo().subscribe(new MySubscriber<CommonResponse>() {
            @Override
            public void onNext(CommonResponse commonResponse) {
                EventBus.getDefault().post(new VerifyVehicleHasApplyEvent());
                ((Activity) mContext).finish();
            }
        });
    }
}
