/*
 * Declares the view and presenter pair for the driver verification screen. The view shows and
 * refreshes driver data and receives uploaded file ids. The presenter prepares and uploads images,
 * saves driver info and opens the input, list, home and next screens.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyDriver;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverAndVehicle;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverInfo;

import java.io.File;

public interface VerifyDriverContract {
    /**
     * The activity implements this; getAvatarId and getImageId are its callbacks for ids returned
     * by uploads.
     */
    interface View extends BaseView<Presenter> {
        void init();

        void refreshData(VerifyDriverInfo verifyDriverInfo);

        void getAvatarId(String id);

        /**
         * The activity applies this id to whichever document field currentIndex names.
         */
        void getImageId(String id);
    }

    /**
     * Text parameters of goNext, goVerifyInput and goVerifyList carry JSON built with GsonImpl in
     * the activity.
     */
    interface Presenter extends BasePresenter<View> {
        void goNext(String text);

        void selectImage(int requestCode);

        /**
         * The activity passes the returned file straight to uploadImage, and likewise
         * modifyAvatar's result to uploadAvatar.
         */
        File modifyImage(File file);

        void uploadImage(File file);

        File modifyAvatar(File file);

        void uploadAvatar(File file);

        void save(VerifyDriverInfo verifyDriverInfo);

        void goVerifyInput(int type, String text);

        void goVerifyList(int type, String text);

        void goVerifyHome(VerifyDriverAndVehicle verifyDriverAndVehicle);
    }
}
