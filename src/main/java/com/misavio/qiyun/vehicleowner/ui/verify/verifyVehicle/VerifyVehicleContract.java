/*
 * Lists the calls between the vehicle verification screen and its presenter. The view leaves for
 * other screens through the go methods, sends photos through modifyImage and then uploadImage,
 * persists edits with save and submits with doApply. On the view side, refreshData and getImageId
 * take the results, and the view's currentIndex decides which field each result updates.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyVehicle;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverAndVehicle;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;

import java.io.File;

public interface VerifyVehicleContract {

    interface Presenter extends BasePresenter<View> {
        void goVerifyDriver(VerifyDriverAndVehicle verifyDriverAndVehicle);
        void goVerifyHome(VerifyDriverAndVehicle verifyDriverAndVehicle);
        /**
         * type is one of VerifyListActivity's list codes, and value is the vehicle record as JSON.
         */
        void goVerifyList(int type,String value);
        void goVerifyInput(int type,String value);
        void goVerifyKey(String value);
        void selectImage(int type);
        void uploadImage(File file);
        void save(VerifyVehicleInfo verifyVehicleInfo);
        File modifyImage(File file);
        void doApply(VerifyDriverAndVehicle verifyDriverAndVehicle);
    }

    interface View extends BaseView<Presenter> {
        void init();
        void refreshData(VerifyVehicleInfo verifyVehicleInfo);
        void getImageId(String imageId);
    }
}
