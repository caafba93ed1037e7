/*
 * Shared presenter logic for the profile screens. It loads and saves the current user's info on
 * the server, picks and uploads pictures, and opens the editing screens through the router. A
 * subclass constructor fixes the request code its screen listens on. The subclass then turns
 * server replies into view updates through showData and the inherited showImageId. Saving either
 * keeps the screen and posts a RefreshEvent, or closes it, depending on where the screen was
 * reached from.
 */
package com.misavio.qiyun.vehicleowner.ui.information;

import android.app.Activity;
import android.content.Context;

import com.chenenyu.router.Router;
import com.misavio.qiyun.vehicleowner.base.ImagePresenter;
import com.misavio.qiyun.vehicleowner.data.UserManager;
import com.misavio.qiyun.vehicleowner.net.api.API;
import com.misavio.qiyun.vehicleowner.net.api.MySubscriber;
import com.misavio.qiyun.vehicleowner.net.model.event.RefreshEvent;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBody;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoEditBean;
import com.misavio.qiyun.vehicleowner.ui.approve.approveTruckList.ApproveTruckListActivity;
import com.misavio.qiyun.vehicleowner.ui.common.LocationActivity;
import com.misavio.qiyun.vehicleowner.ui.information.approveName.ApproveNameActivity;
import com.misavio.qiyun.vehicleowner.ui.information.approveTruckId.ApproveTruckIdActivity;
import com.misavio.qiyun.vehicleowner.util.NoteUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * What the two profile presenters share. Each hands the replies on to its own view through
 * showData and showImageId.
 */
public abstract class ProfilePresenter extends ImagePresenter {

    /**
     * The request code that the screen's onActivityResult takes the picked picture under.
     */
    private final int mRequestImage;

    protected ProfilePresenter(Context context, int requestImage) {
        super(context);
        mRequestImage = requestImage;
    }

    protected abstract void showData(UserInfoBean userInfoBean);

    public void getData() {
        // Info is fetched for whichever user UserManager holds at call time. Only onNext is
        // overridden here, so the view changes only when a reply arrives.
        API.getService().getInfo(UserManager.getUserId()).subscribe(new MySubscriber<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                showData(userInfoBean);
            }
        });
    }

    public void selectImage() {
        // Uses the request code given to the constructor, so the picked picture comes back to the
        // screen that asked for it.
        selectImage(mRequestImage);
    }

    public void uploadAvatar(File file) {
        // The stored id of the uploaded picture comes back through showImageId, which each
        // subclass forwards to its view's getImageId.
        upload(file);
    }

    public void goName(String name) {
        // The name screen returns no result. It posts a NameEvent with the edited name and closes,
        // so the caller must be listening on EventBus.
        Router.build("approve/name").with(ApproveNameActivity.EXTRA_APPROVE_NAME, name).go(mContext);
    }

    public void goTruckId(String truckId) {
        Router.build("approve/truckId").with(ApproveTruckIdActivity.EXTRA_APPROVE_TRUCK_ID, truckId).go(mContext);
    }

    public void goTruckList(int type, String value) {
        Router.build("approve/truckList")
                .with(ApproveTruckListActivity.EXTRA_APPROVE_TRUCK_LIST_TYPE, type)
                .with(ApproveTruckListActivity.EXTRA_APPROVE_TRUCK_LIST_VALUE, value)
                .go(mContext);
    }

    public void goTruckWay(String json) {
        // The current selection goes as a JSON string under
        // LocationActivity.EXTRA_LOCATION_SELECTED.
        Router.build("location").with(LocationActivity.EXTRA_LOCATION_SELECTED, json).go(mContext);
    }

    /**
     * From login or register the screen has no back, so it stays and reloads what the server now
     * keeps; otherwise it closes as back does.
     */
    public void doSave(UserInfoBody body, final boolean isFromLoginOrRegister) {
        // The edit is saved for the current user. mContext must be an Activity, because the branch
        // not taken from login or register calls onBackPressed on it.
        API.getService().editInfo(UserManager.getUserId(), body).subscribe(new MySubscriber<UserInfoEditBean>() {
            @Override
            public void onNext(UserInfoEditBean userInfoEditBean) {
                NoteUtil.showToast(mContext, userInfoEditBean.getMessage());
                // The toast shows the server's message in both cases, before the screen either
                // reloads or closes.
                if (isFromLoginOrRegister) EventBus.getDefault().post(new RefreshEvent());
                else ((Activity) mContext).onBackPressed();
            }
        });
    }
}
