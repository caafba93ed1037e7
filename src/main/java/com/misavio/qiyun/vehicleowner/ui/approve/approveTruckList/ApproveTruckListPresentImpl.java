/*
 * Loads the truck length or truck style options from the API and turns each Standard into a
 * TruckList row marked checked when it matches the current value. getData picks the request by
 * type, fills one shared list in the subscriber's onNext and hands that same list to the view's
 * showList. bindView is empty, so the view passed to the constructor is the only one ever used.
 */
package com.misavio.qiyun.vehicleowner.ui.approve.approveTruckList;

import com.misavio.qiyun.vehicleowner.net.api.API;
import com.misavio.qiyun.vehicleowner.net.api.MySubscriber;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckList;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.VehicleLengthBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.VehicleTypeBean;

import java.util.ArrayList;
import java.util.List;

class ApproveTruckListPresentImpl implements ApproveTruckListContract.Presenter {
    private ApproveTruckListContract.View mView;
    /**
     * One list reused across calls; the view's adapter receives this same instance, not a copy.
     */
    private List<TruckList> truckListList;

    ApproveTruckListPresentImpl(ApproveTruckListContract.View view){
        this.truckListList = new ArrayList<>();
        this.mView = view;
    }

    @Override
    public void bindView(ApproveTruckListContract.View view) {

    }

    @Override
    public void getData(int type,final String value) {
        // Clearing drops rows from an earlier call before the new response appends to the list.
        truckListList.clear();
        // Only the two type constants start a request; any other type leaves the list empty and
        // showList is never called.
        switch (type){
            case ApproveTruckListActivity.TRUCK_LENGTH:
                API.getService()
                        .getVehicleLength()
                        .subscribe(new MySubscriber<VehicleLengthBean>() {
                            @Override
                            public void onNext(VehicleLengthBean vehicleLengthBean) {
                                for(Standard standard : vehicleLengthBean.getData()){
                                    TruckList truckList = new TruckList();
                                    truckList.setObject(standard);
                                    // value must be non-null because equals is called on it; a row
                                    // is checked when its Standard value equals it, so a value
                                    // matching no option leaves every row unchecked.
                                    truckList.setHasChecked(value.equals(standard.getValue()));
                                    truckListList.add(truckList);
                                }
                                mView.showList(truckListList);
                            }
                        });
                break;
            case ApproveTruckListActivity.TRUCK_STYLE:
                API.getService()
                        .getVehicleType()
                        .subscribe(new MySubscriber<VehicleTypeBean>() {
                            @Override
                            public void onNext(VehicleTypeBean vehicleTypeBean) {
                                for(Standard standard : vehicleTypeBean.getData()){
                                    TruckList truckList = new TruckList();
                                    truckList.setObject(standard);
                                    // Same matching as for lengths: the row's check reflects
                                    // whether this style is the one passed in.
                                    truckList.setHasChecked(value.equals(standard.getValue()));
                                    truckListList.add(truckList);
                                }
                                mView.showList(truckListList);
                            }
                        });
                break;
        }
    }

}
