/*
 * Couples the often-run city screen with its presenter. The view draws the selected cities on top
 * and the province or city choices below, and the presenter loads those choices, redraws the top
 * and saves the selection.
 */
package com.misavio.qiyun.vehicleowner.ui.common;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;
import com.misavio.qiyun.vehicleowner.net.model.local.Location;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckWay;

import java.util.List;

public interface LocationContract {
    interface View extends BaseView<Presenter>{
        void init();
        void updateButton(boolean doHide);
        void getData(String id);
        void refreshTop(List<TruckWay> truckWay);
        void refreshBoth(List<TruckWay> truckWay);
        void showTopList(List<TruckWay> truckWayList);
        void showBottomList(int dataType,List<TruckWay> truckWay,List<Location> locationList);
    }
    interface Presenter extends BasePresenter<View>{

        /**
         * value is a province id; null or empty loads provinces, otherwise that province's cities,
         * with entries checked if their id is in the selection.
         */
        void getData(String value,List<TruckWay> truckWay);

        void refreshTop(List<TruckWay> truckWay);

        /**
         * Publishes the selection and closes the screen.
         */
        void doSave(List<TruckWay> truckWay);
    }
}
