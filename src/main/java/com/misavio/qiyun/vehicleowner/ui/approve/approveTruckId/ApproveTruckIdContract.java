/*
 * Declares the view and presenter pair for plate entry. The view shows key lists and receives
 * typed keys, while the presenter loads keys by mode and can drop a pending request.
 */
package com.misavio.qiyun.vehicleowner.ui.approve.approveTruckId;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckId;

import java.util.List;

public interface ApproveTruckIdContract {
    interface View extends BaseView<Presenter> {
        void init();
        void getValue(String value);
        void showKey(List<TruckId> truckIdList);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * type is TRUCK_ID_PROVINCE or TRUCK_ID_NUMBER; the result arrives through View.showKey.
         */
        void getData(int type);
        /**
         * Cancels the province request that has not been answered yet, if any.
         */
        void cancelRequest();
    }
}
