/*
 * Couples the truck list screen with its presenter. The presenter's getData loads the options for
 * a type and selected value, and the view shows them through showList and takes a pick through
 * getValue.
 */
package com.misavio.qiyun.vehicleowner.ui.approve.approveTruckList;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckList;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;

import java.util.List;

public interface ApproveTruckListContract {
    interface View extends BaseView<ApproveTruckListContract.Presenter>{
        void init();
        void getValue(Standard standard);
        void showList(List<TruckList> truckListList);
    }
    interface Presenter extends BasePresenter<ApproveTruckListContract.View>{
        /**
         * type is TRUCK_LENGTH or TRUCK_STYLE; value is compared to each option's value to preset
         * its check.
         */
        void getData(int type,String value);

    }
}
