/*
 * Supplies the keypad's keys. Province keys come from the server through
 * API.getService().getVehicleNum(). Letter and digit keys come from a fixed list of 26 letters and
 * 10 digits, built once in a static block and shared by every instance. Each getData call clears
 * the current list and cancels any pending request before filling the list again, so a new key set
 * never mixes with an old one.
 */
package com.misavio.qiyun.vehicleowner.ui.information.approveTruckId;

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
     * Built once at class load, in the order A–Z then 1–9 and 0; it is never changed afterwards.
     */
    private static List<TruckId> truckNumberList = new ArrayList<>();

    /**
     * The one list handed to showKey, reused and refilled on every getData call.
     */
    private List<TruckId> truckIdList = new ArrayList<>();

    /**
     * The province request not yet answered. It is cancelled when the keys change again or the
     * screen closes, so a late answer neither joins the letter keys nor reaches a closed screen.
     */
    private Subscription mSubscription;

    static {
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

    /**
     * The view comes in through the constructor; bindView does nothing.
     */
    ApproveTruckIdPresentImpl(ApproveTruckIdContract.View view) {
        mView = view;
    }

    @Override
    public void bindView(ApproveTruckIdContract.View view) {

    }

    @Override
    public void getData(int type) {
        // Clearing and cancelling first means an earlier province answer cannot add its keys to
        // the new set.
        truckIdList.clear();
        cancelRequest();
        switch (type) {
            case ApproveTruckIdActivity.TRUCK_ID_PROVINCE:
                // The subscription is kept so that cancelRequest can drop the answer if the keys
                // change or the screen closes.
                mSubscription = API.getService().getVehicleNum().subscribe(new MySubscriber<VehicleNumBean>() {
                    @Override
                    public void onNext(VehicleNumBean vehicleNumBean) {
                        // Each Standard's value becomes one key.
                        for (Standard standard : vehicleNumBean.getData()) {
                            truckIdList.add(new TruckId(standard.getValue()));
                        }
                        mView.showKey(truckIdList);
                    }
                });
                break;
            case ApproveTruckIdActivity.TRUCK_ID_NUMBER:
                // Copies references to the shared TruckId objects, not new ones.
                truckIdList.addAll(truckNumberList);
                mView.showKey(truckIdList);
                break;
        }
    }

    @Override
    public void cancelRequest() {
        // mSubscription is not reset, so repeated calls unsubscribe the same subscription again,
        // which RxJava treats as a no-op.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

}
