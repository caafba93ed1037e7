/*
 * Pairs the input screen's view, which only needs init, with a presenter whose save accepts either
 * driver or vehicle verification info as a plain Object.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyInput;

import com.misavio.qiyun.vehicleowner.base.BasePresenter;
import com.misavio.qiyun.vehicleowner.base.BaseView;

interface VerifyInputContract {
    interface View extends BaseView<VerifyInputContract.Presenter>{
        void init();
    }
    interface Presenter extends BasePresenter<VerifyInputContract.View> {
        void save(Object o);
    }
}
