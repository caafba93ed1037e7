/*
 * Declares the view and presenter pair for the name screen; the presenter adds nothing beyond
 * BasePresenter.
 */
package com.misavio.qiyun.vehicleowner.ui.approve.approveName;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;

interface ApproveNameContract {
    interface View extends BaseView<Presenter>{
        void init();
    }

    interface Presenter extends BasePresenter<View>{
    }
}
