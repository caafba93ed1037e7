/*
 * Defines the contract between the profile screen and its presenter. The view receives the loaded
 * data and uploaded image ids. The presenter loads, uploads, opens the field editors and saves,
 * and because it also acts as a DialogUtil.PhotoPresenter it can be handed to the photo dialog.
 */
package com.misavio.qiyun.vehicleowner.ui.information;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfo;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBody;
import com.misavio.qiyun.vehicleowner.util.DialogUtil;

import java.io.File;

public interface InformationContract {

    interface View extends BaseView<Presenter> {

        void init();

        void refreshData();

        /**
         * Callback that carries the profile the presenter loaded.
         */
        void getData(UserInfo userInfo);

        /**
         * Callback with the id of an uploaded avatar.
         */
        void getImageId(String id);

    }

    interface Presenter extends BasePresenter<View>, DialogUtil.PhotoPresenter {

        void getData();

        void selectImage();

        /**
         * The returned file is what gets passed to uploadAvatar.
         */
        File modifyImage(File file);

        void uploadAvatar(File file);

        void goName(String name);

        void goTruckId(String truckId);

        /**
         * type is ApproveTruckListActivity.TRUCK_LENGTH or TRUCK_STYLE.
         */
        void goTruckList(int type, String value);

        void goTruckWay(String json);

        /**
         * The flag tells the presenter whether the screen was opened from login or register.
         */
        void doSave(UserInfoBody body, boolean isFromLoginOrRegister);
    }


}
