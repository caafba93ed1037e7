/*
 * Supplies key lists to the plate keyboard and returns the finished vehicle record. getData
 * rebuilds one instance list, either from the server's province list, asynchronously, or from a
 * fixed set of letters and digits, and hands it to the view's showKey. save posts a
 * VerifyVehicleInfoEvent on the default EventBus and finishes the activity passed as context.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyKey;

import android.app.Activity;
import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.api.API;
import com.misavio.qiyun.vehicleowner.net.api.MySubscriber;
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyVehicleInfoEvent;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckId;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.VehicleNumBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class VerifyKeyPresentImpl implements VerifyKeyContract.Presenter{
    private Context mContext;
    private VerifyKeyContract.View mView;
    /**
     * Static and filled once when the class loads: the 26 letters A to Z followed by the digits 1
     * to 9 and then 0, 36 keys in all, shared by every instance.
     */
    private static List<TruckId> truckNumberList = new ArrayList<>();
    /**
     * The same list object is passed to showKey every time; it is cleared in place at the start of
     * each getData call.
     */
    private List<TruckId> truckIdList = new ArrayList<>();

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
    VerifyKeyPresentImpl(Context context,VerifyKeyContract.View view){
        mContext = context;
        mView = view;
    }

    @Override
    public void bindView(VerifyKeyContract.View view) {

    }

    @Override
    public void getData(int type) {
        // Clearing first keeps province keys and letter keys from mixing when the grid switches.
        truckIdList.clear();
        switch (type){
            // Values other than these two leave the list empty and show nothing.
            case VerifyKeyActivity.TRUCK_ID_PROVINCE:
                //获取省份简称
                API.getService().getVehicleNum().subscribe(new MySubscriber<VehicleNumBean>() {
                    @Override
                    public void onNext(VehicleNumBean vehicleNumBean) {
                        // Each Standard's value becomes one key, and showKey runs only once the
                        // response has arrived, after the list was already cleared above.
                        for(Standard standard : vehicleNumBean.getData()){
                            truckIdList.add(new TruckId(standard.getValue()));
                        }
                        mView.showKey(truckIdList);
                    }
                });
                break;
            // Fills the list at once by copying references with addAll, so clearing it later never
            // empties the static letter list.
            case VerifyKeyActivity.TRUCK_ID_NUMBER:
                //列出字母和数字
                truckIdList.addAll(truckNumberList);
                mView.showKey(truckIdList);
                break;
        }
    }

    /**
     * Posts the record and finishes the screen; the context must be an Activity or the cast throws
     * ClassCastException.
     */
    @Override
    public void save(VerifyVehicleInfo verifyVehicleInfo) {
        VerifyVehicleInfoEvent verifyVehicleInfoEvent = new VerifyVehicleInfoEvent();
        verifyVehicleInfoEvent.setVerifyVehicleInfo(verifyVehicleInfo);
        EventBus.getDefault().post(verifyVehicleInfoEvent);
        ((Activity)mContext).finish();
    }
}
