/*
 * Lists the chosen cities as text cells showing each item's value. A tap builds the selection
 * without the tapped city and hands it to the view's refreshBoth, so the view, not this adapter,
 * decides what is shown next.
 */
package com.misavio.qiyun.vehicleowner.ui.adapter;

import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.local.TruckWay;
import com.misavio.qiyun.vehicleowner.ui.common.LocationContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected cities. A tapped one leaves the selection.
 */
public class LocationTopAdapter extends TextAdapter<TruckWay> {

    private final LocationContract.View mView;

    public LocationTopAdapter(Context context, LocationContract.View view, List<TruckWay> list) {
        super(context, list);
        mView = view;
    }

    @Override
    protected String getText(TruckWay item) {
        return item.getValue();
    }

    @Override
    protected void onItemClick(TruckWay item) {
        // The copy leaves mList, which the adapter still shows, unchanged until the view acts;
        // remove drops only the first element equal to the tapped one.
        List<TruckWay> truckWayList = new ArrayList<>(mList);
        truckWayList.remove(item);
        mView.refreshBoth(truckWayList);
    }
}
