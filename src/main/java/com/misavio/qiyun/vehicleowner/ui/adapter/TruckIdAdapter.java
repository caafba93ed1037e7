/*
 * Key adapter that serves two screens. Each constructor stores only one of the two views, and
 * getValue hands a key's value to whichever one was given.
 */
package com.misavio.qiyun.vehicleowner.ui.adapter;

import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.local.TruckId;
import com.misavio.qiyun.vehicleowner.ui.information.approveTruckId.ApproveTruckIdContract;

import java.util.List;

/**
 * The keyboard of the plate screen, and of its earlier version in ui/approve.
 */
public class TruckIdAdapter extends KeyAdapter {

    private ApproveTruckIdContract.View mView;
    private com.misavio.qiyun.vehicleowner.ui.approve.approveTruckId.ApproveTruckIdContract.View mApproveView;

    public TruckIdAdapter(Context context, ApproveTruckIdContract.View view, List<TruckId> list) {
        super(context, list);
        mView = view;
    }

    public TruckIdAdapter(Context context, com.misavio.qiyun.vehicleowner.ui.approve.approveTruckId.ApproveTruckIdContract.View view, List<TruckId> list) {
        super(context, list);
        mApproveView = view;
    }

    @Override
    protected void getValue(String value) {
        // mView is null only when the second constructor was used, so this check picks the right
        // screen; the view passed to either constructor must be non-null or this call throws.
        if (mView != null) mView.getValue(value);
        else mApproveView.getValue(value);
    }
}
