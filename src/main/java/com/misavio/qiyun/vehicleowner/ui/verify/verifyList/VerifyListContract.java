/*
 * Links the list screen to its presenter: the view asks getData for rows and passes the edited
 * record to save; the presenter delivers rows through showList, and getValue takes the row the
 * user picked.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyList;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckList;

import java.util.List;

public interface VerifyListContract {

    interface Presenter extends BasePresenter<View> {
        void getData(int type,String value);
        void save(Object obj);
    }

    interface View extends BaseView<Presenter> {
        void init();
        void showList(List<TruckList> truckListList);
        void getValue(TruckList truckList);
    }
}
