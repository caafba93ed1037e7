/*
 * Presenter for the name screen; it has no behaviour.
 */
package com.misavio.qiyun.vehicleowner.ui.information.approveName;

class ApproveNamePresentImpl implements ApproveNameContract.Presenter {

    @Override
    public void bindView(ApproveNameContract.View view) {

    }
}
