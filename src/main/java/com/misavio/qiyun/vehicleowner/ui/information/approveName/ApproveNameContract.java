/*
 * Defines an empty view–presenter pair for the name-editing screen.
 */
package com.misavio.qiyun.vehicleowner.ui.information.approveName;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;

interface ApproveNameContract {

    interface View extends BaseView<Presenter> {

        void init();

    }

    interface Presenter extends BasePresenter<View> {

    }


}
