/*
 * Contract for the plate keyboard: the presenter loads key lists by type and saves the vehicle
 * record, while the view shows keys with showKey and receives each chosen key through getValue.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyKey;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckId;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;

import java.util.List;

public interface VerifyKeyContract {
    interface View extends BaseView<Presenter>{
        void init();
        void getValue(String value);
        void showKey(List<TruckId> truckIdList);
    }
    interface Presenter extends BasePresenter<View> {
        void getData(int type);
        void save(VerifyVehicleInfo verifyVehicleInfo);
    }
}
