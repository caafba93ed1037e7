/*
 * Defines the keypad screen's contract: the view appends typed keys and shows a key set, and the
 * presenter supplies key sets and can cancel its request.
 */
package com.misavio.qiyun.vehicleowner.ui.information.approveTruckId;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckId;

import java.util.List;

public interface ApproveTruckIdContract {

    interface View extends BaseView<Presenter> {

        void init();

        void getValue(String number);

        void showKey(List<TruckId> truckIdList);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * type is ApproveTruckIdActivity.TRUCK_ID_PROVINCE or TRUCK_ID_NUMBER.
         */
        void getData(int type);

        /**
         * Cancels the province request that has not been answered yet, if any.
         */
        void cancelRequest();

    }

}
