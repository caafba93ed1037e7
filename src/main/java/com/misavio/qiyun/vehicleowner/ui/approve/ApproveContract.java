/*
 * Declares the view and presenter pair for the profile screen. The view receives loaded data
 * through setData and an uploaded avatar id through getImageId. The presenter also extends
 * DialogUtil.PhotoPresenter, so the activity can pass it straight to the photo dialog.
 */
package com.misavio.qiyun.vehicleowner.ui.approve;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBody;
import com.misavio.qiyun.vehicleowner.util.DialogUtil;

import java.io.File;

/**
 * 认证&个人资料
 *
 */
public interface ApproveContract {
    interface View extends BaseView<Presenter> {
        void init();
        void setData(UserInfoBean userInfoBean);
        void getImageId(String id);
    }

    interface Presenter extends BasePresenter<View>, DialogUtil.PhotoPresenter {
        void getData();
        /**
         * Its result is what the activity passes to uploadAvatar.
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
        void selectImage();
        /**
         * The flag comes from the activity's intent extra.
         */
        void doSave(UserInfoBody body, boolean isFromLoginOrRegister);
    }
}
