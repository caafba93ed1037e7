/*
 * Check-list adapter for the verify list screen; a tap hands the whole tapped TruckList item to
 * the view.
 */
package com.misavio.qiyun.vehicleowner.ui.adapter;

import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.local.TruckList;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyList.VerifyListContract;

import java.util.List;

public class VerifyListAdapter extends CheckListAdapter {

    private final VerifyListContract.View mView;

    public VerifyListAdapter(Context context, VerifyListContract.View view, List<TruckList> list) {
        super(context, list);
        mView = view;
    }

    @Override
    protected void onItemClick(TruckList item) {
        // The whole item goes to the view, where TruckListAdapter passes only its getObject().
        mView.getValue(item);
    }
}
