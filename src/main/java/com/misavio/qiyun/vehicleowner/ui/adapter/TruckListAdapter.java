/*
 * Check-list adapter for the approve truck-list screen; a tap reports the value wrapped in the
 * tapped item.
 */
package com.misavio.qiyun.vehicleowner.ui.adapter;

import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.local.TruckList;
import com.misavio.qiyun.vehicleowner.ui.approve.approveTruckList.ApproveTruckListContract;

import java.util.List;

public class TruckListAdapter extends CheckListAdapter {

    private final ApproveTruckListContract.View mView;

    public TruckListAdapter(Context context, ApproveTruckListContract.View view, List<TruckList> list) {
        super(context, list);
        mView = view;
    }

    @Override
    protected void onItemClick(TruckList item) {
        // Only the item's getObject() reaches the view, where VerifyListAdapter passes the whole
        // item.
        mView.getValue(item.getObject());
    }
}
