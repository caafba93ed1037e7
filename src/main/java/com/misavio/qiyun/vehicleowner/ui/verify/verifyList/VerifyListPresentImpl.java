/*
 * Builds the option rows for the list screen and returns the edited record to listeners. getData
 * empties the shared row list, then adds one TruckList per option, checking the row whose value
 * equals the current value passed in. Political, vehicle-type and length options come from API
 * service calls and are added in the subscriber's onNext. Plate-type options come at once from a
 * fixed list. In both paths the filled list goes to showList. save wraps the record in the
 * matching EventBus event, posts it and finishes the hosting activity.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyList;

import android.app.Activity;
import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.api.API;
import com.misavio.qiyun.vehicleowner.net.api.MySubscriber;
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyDriverInfoEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyVehicleInfoEvent;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckList;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.PoliticalTypeBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.VehicleLengthBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.VehicleTypeBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverInfo;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class VerifyListPresentImpl implements VerifyListContract.Presenter {
    /**
     * Label order matters: the activities map the first label to plate type 1 and the second to 2.
     */
    private static List<String> verifyNumTypeList = new ArrayList<>();

    static {
        verifyNumTypeList.add("蓝色车牌");
        verifyNumTypeList.add("黄色车牌");
    }

    private VerifyListContract.View mView;
    private Context mContext;
    /**
     * One list is reused across calls; it is cleared at the start of getData, so showList always
     * gets this same object.
     */
    private List<TruckList> truckListList = new ArrayList<>();

    /**
     * The context must be an Activity, since save casts it in order to finish.
     */
    VerifyListPresentImpl(Context context, VerifyListContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void bindView(VerifyListContract.View view) {

    }

    @Override
    public void getData(int type,final String value) {
        // Clearing happens synchronously, before any request is sent; for the network cases the
        // rows are added later in onNext.
        truckListList.clear();
        switch (type) {
            case VerifyListActivity.EXTRA_VERIFY_LIST_TYPE_POLITICAL:
                API.getService().getPoliticalType()
                        .subscribe(new MySubscriber<PoliticalTypeBean>(){
                            @Override
                            public void onNext(PoliticalTypeBean politicalTypeBean) {
                                for(Standard standard : politicalTypeBean.getData()){
                                    TruckList truckList = new TruckList();
                                    truckList.setObject(standard);
                                    // Rows are matched by display value rather than by id, so
                                    // options that share a value would all be checked.
                                    truckList.setHasChecked(standard.getValue().equals(value));
                                    truckListList.add(truckList);
                                }
                                // showList runs once, after every option in the response has been
                                // added.
                                mView.showList(truckListList);
                            }
                        });
                break;
            case VerifyListActivity.EXTRA_VERIFY_LIST_TYPE_VEHICLE_NUM_TYPE:
                for (String typeString : verifyNumTypeList) {
                    Standard standard = new Standard();
                    standard.setValue(typeString);
                    TruckList truckList = new TruckList();
                    truckList.setObject(standard);
                    // For example, when value is the second label, only the second of the two rows
                    // is checked.
                    truckList.setHasChecked(typeString.equals(value));
                    truckListList.add(truckList);
                }
                // This case calls showList before getData returns, that is, while the activity is
                // still inside init.
                mView.showList(truckListList);
                break;
            case VerifyListActivity.EXTRA_VERIFY_LIST_TYPE_VEHICLE_TYPE:
                API.getService().getVehicleType()
                        .subscribe(new MySubscriber<VehicleTypeBean>(){
                            @Override
                            public void onNext(VehicleTypeBean vehicleTypeBean) {
                                for(Standard standard : vehicleTypeBean.getData()){
                                    TruckList truckList = new TruckList();
                                    truckList.setObject(standard);
                                    truckList.setHasChecked(standard.getValue().equals(value));
                                    truckListList.add(truckList);
                                }
                                mView.showList(truckListList);
                            }
                        });
                break;
            case VerifyListActivity.EXTRA_VERIFY_LIST_TYPE_VEHICLE_LENGTH:
                API.getService().getVehicleLength()
                        .subscribe(new MySubscriber<VehicleLengthBean>(){
                            @Override
                            public void onNext(VehicleLengthBean vehicleLengthBean) {
                                for(Standard standard : vehicleLengthBean.getData()){
                                    TruckList truckList = new TruckList();
                                    truckList.setObject(standard);
                                    truckList.setHasChecked(standard.getValue().equals(value));
                                    truckListList.add(truckList);
                                }
                                mView.showList(truckListList);
                            }
                        });
                break;
        }
    }

    @Override
    public void save(Object obj) {
        // The two type checks are independent; an object of any other type posts no event, but the
        // activity is still finished.
        if(obj instanceof VerifyDriverInfo){
            VerifyDriverInfoEvent verifyDriverInfoEvent = new VerifyDriverInfoEvent();
            verifyDriverInfoEvent.setVerifyDriverInfo((VerifyDriverInfo)obj);
            // Posted on the default bus; VerifyVehicleActivity subscribes to the vehicle event on
            // the main thread.
            EventBus.getDefault().post(verifyDriverInfoEvent);
        }

        if(obj instanceof VerifyVehicleInfo){
            VerifyVehicleInfoEvent verifyVehicleInfoEvent = new VerifyVehicleInfoEvent();
            verifyVehicleInfoEvent.setVerifyVehicleInfo((VerifyVehicleInfo)obj);
            EventBus.getDefault().post(verifyVehicleInfoEvent);
        }

        ((Activity)mContext).finish();
    }
}
