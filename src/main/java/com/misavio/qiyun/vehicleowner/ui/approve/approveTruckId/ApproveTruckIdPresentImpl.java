/*
 * Supplies the key lists for plate entry. Province keys come from the server through
 * API.getService().getVehicleNum(). Letter and digit keys are copied from a static list built once
 * when the class loads. Both modes refill the one truckIdList and pass it to the view's showKey.
 * The pending server request is held in mSubscription, so a later getData or cancelRequest can
 * drop it.
 */
package com.misavio.qiyun.vehicleowner.ui.approve.approveTruckId;

import com.misavio.qiyun.vehicleowner.net.api.API;
import com.misavio.qiyun.vehicleowner.net.api.MySubscriber;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckId;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.VehicleNumBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

class ApproveTruckIdPresentImpl implements ApproveTruckIdContract.Presenter {

    private ApproveTruckIdContract.View mView;
    /**
     * Shared by every instance and only read after the static block; getData copies from it, so
     * clearing truckIdList leaves it intact.
     */
    private static List<TruckId> truckNumberList;
    /**
     * The same list instance goes to every showKey call.
     */
    private List<TruckId> truckIdList;
    /**
     * The province request not yet answered. It is cancelled when the keys change again or the
     * screen closes, so a late answer neither joins the letter keys nor reaches a closed screen.
     */
    private Subscription mSubscription;

    /**
     * The view is only set here, since bindView ignores its argument.
     */
    ApproveTruckIdPresentImpl(ApproveTruckIdContract.View view) {
        truckIdList = new ArrayList<>();
        mView = view;
    }

    @Override
    public void bindView(ApproveTruckIdContract.View view) {
    }

    @Override
    public void getData(int type) {
        // Cleared first so keys from the previous mode don't mix in. For provinces the list stays
        // empty until the server answers.
        truckIdList.clear();
        // Drops any earlier request, so a late province answer cannot add to keys of another mode.
        cancelRequest();
        switch (type){
            case ApproveTruckIdActivity.TRUCK_ID_PROVINCE: //从服务端获取
                // onNext adds one key per Standard value, in the order the server sends them, and
                // then shows the list.
                mSubscription = API.getService()
                        .getVehicleNum()
                        .subscribe(new MySubscriber<VehicleNumBean>() {
                            @Override
                            public void onNext(VehicleNumBean vehicleNumBean) {
                                for (Standard standard : vehicleNumBean.getData()) {
                                    truckIdList.add(new TruckId(standard.getValue()));
                                }
                                mView.showKey(truckIdList);
                            }
                        });
                break;
            case ApproveTruckIdActivity.TRUCK_ID_NUMBER: //字母、数字
                // Copies 36 keys in one step and shows them with no network wait.
                truckIdList.addAll(truckNumberList);
                mView.showKey(truckIdList);
                break;
        }
    }

    @Override
    public void cancelRequest() {
        // mSubscription is not cleared afterwards, so a later call unsubscribes the same
        // subscription again.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    static {
        // 36 keys: the letters A to Z, then digits 1 to 9, then 0.
        truckNumberList = new ArrayList<>();
        truckNumberList.add(new TruckId("A"));
        truckNumberList.add(new TruckId("B"));
        truckNumberList.add(new TruckId("C"));
        truckNumberList.add(new TruckId("D"));
        truckNumberList.add(new TruckId("E"));
        truckNumberList.add(new TruckId("F"));
        truckNumberList.add(new TruckId("G"));
        truckNumberList.add(new TruckId("H"));
        truckNumberList.add(new TruckId("I"));
        truckNumberList.add(new TruckId("J"));
        truckNumberList.add(new TruckId("K"));
        truckNumberList.add(new TruckId("L"));
        truckNumberList.add(new TruckId("M"));
        truckNumberList.add(new TruckId("N"));
        truckNumberList.add(new TruckId("O"));
        truckNumberList.add(new TruckId("P"));
        truckNumberList.add(new TruckId("Q"));
        truckNumberList.add(new TruckId("R"));
        truckNumberList.add(new TruckId("S"));
        truckNumberList.add(new TruckId("T"));
        truckNumberList.add(new TruckId("U"));
        truckNumberList.add(new TruckId("V"));
        truckNumberList.add(new TruckId("W"));
        truckNumberList.add(new TruckId("X"));
        truckNumberList.add(new TruckId("Y"));
        truckNumberList.add(new TruckId("Z"));
        truckNumberList.add(new TruckId("1"));
        truckNumberList.add(new TruckId("2"));
        truckNumberList.add(new TruckId("3"));
        truckNumberList.add(new TruckId("4"));
        truckNumberList.add(new TruckId("5"));
        truckNumberList.add(new TruckId("6"));
        truckNumberList.add(new TruckId("7"));
        truckNumberList.add(new TruckId("8"));
        truckNumberList.add(new TruckId("9"));
        truckNumberList.add(new TruckId("0"));
    }
}
