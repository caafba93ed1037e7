/*
 * Profile presenter for the information screen. Pictures are picked under
 * InformationActivity.REQUEST_IMAGE, and the fetched info and uploaded picture ids go to its view.
 */
package com.misavio.qiyun.vehicleowner.ui.information;

import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBean;

class InformationPresentImpl extends ProfilePresenter implements InformationContract.Presenter {

    private InformationContract.View mView;

    InformationPresentImpl(Context context, InformationContract.View view) {
        super(context, InformationActivity.REQUEST_IMAGE);
        mView = view;
    }

    @Override
    public void bindView(InformationContract.View view) {

    }

    @Override
    protected void showData(UserInfoBean userInfoBean) {
        // Only the reply's getData() reaches the view, where ApprovePresentImpl passes the whole
        // bean.
        mView.getData(userInfoBean.getData());
    }

    @Override
    protected void showImageId(String id) {
        mView.getImageId(id);
    }
}
