/*
 * Hands an edited verification record back to whoever listens on the default EventBus: save wraps
 * it in a driver or vehicle event according to its runtime type, posts it, and then finishes the
 * activity given as context.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyInput;

import android.app.Activity;
import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.event.VerifyDriverInfoEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyVehicleInfoEvent;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverInfo;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;

import org.greenrobot.eventbus.EventBus;

class VerifyInputPresentImpl implements VerifyInputContract.Presenter{

    private Context mContext;

    VerifyInputPresentImpl(Context context){
        mContext = context;
    }

    @Override
    public void bindView(VerifyInputContract.View view) {
    }

    /**
     * An object of neither type posts nothing but still finishes the screen; the context must be
     * an Activity or the cast throws ClassCastException.
     */
    @Override
    public void save(Object o) {
        if(o instanceof VerifyDriverInfo){
            VerifyDriverInfoEvent verifyDriverInfoEvent = new VerifyDriverInfoEvent();
            verifyDriverInfoEvent.setVerifyDriverInfo((VerifyDriverInfo)o);
            EventBus.getDefault().post(verifyDriverInfoEvent);
        }
        if(o instanceof VerifyVehicleInfo){
            VerifyVehicleInfoEvent verifyVehicleInfoEvent = new VerifyVehicleInfoEvent();
            verifyVehicleInfoEvent.setVerifyVehicleInfo((VerifyVehicleInfo)o);
            EventBus.getDefault().post(verifyVehicleInfoEvent);
        }
        ((Activity)mContext).finish();
    }
}
