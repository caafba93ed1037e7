/*
 * Profile presenter for the approve screen. It picks pictures under ApproveActivity.REQUEST_IMAGE
 * and passes the fetched user info and the ids of uploaded pictures to its view.
 */
package com.misavio.qiyun.vehicleowner.ui.approve;

import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBean;
import com.misavio.qiyun.vehicleowner.ui.information.ProfilePresenter;

class ApprovePresentImpl extends ProfilePresenter implements ApproveContract.Presenter {

    private ApproveContract.View mView;

    ApprovePresentImpl(Context context, ApproveContract.View view) {
        super(context, ApproveActivity.REQUEST_IMAGE);
        mView = view;
    }

    @Override
    public void bindView(ApproveContract.View view) {

    }

    @Override
    protected void showData(UserInfoBean userInfoBean) {
        // The whole reply goes to the view, where InformationPresentImpl passes only its
        // getData().
        mView.setData(userInfoBean);
    }

    @Override
    protected void showImageId(String id) {
        mView.getImageId(id);
    }
}
