/*
 * Presenter for the name screen; bindView does nothing with the view.
 */
package com.misavio.qiyun.vehicleowner.ui.approve.approveName;

class ApproveNamePresentImpl implements ApproveNameContract.Presenter{

    @Override
    public void bindView(ApproveNameContract.View view) {
    }
}
