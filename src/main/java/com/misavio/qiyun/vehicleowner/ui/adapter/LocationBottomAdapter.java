/*
 * Fills TextAdapter's hooks for Location rows and decides by mDataType what a tap does. A province
 * tap asks the view for data by that province's id and changes nothing else. A city tap builds a
 * fresh selection list, flips the row's flag, redraws the rows and hands the list to the view
 * through refreshTop.
 */
package com.misavio.qiyun.vehicleowner.ui.adapter;

import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.local.Location;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckWay;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;
import com.misavio.qiyun.vehicleowner.ui.common.LocationActivity;
import com.misavio.qiyun.vehicleowner.ui.common.LocationContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The provinces, or one province's cities. A tapped province opens its cities; a tapped city
 * joins or leaves the selection.
 */
public class LocationBottomAdapter extends TextAdapter<Location> {

    private final LocationContract.View mView;
    private final int mDataType;
    /**
     * The selection handed in; it is read but never changed, because each city tap builds a new
     * list instead.
     */
    private final List<TruckWay> mTruckWayList;

    public LocationBottomAdapter(Context context, LocationContract.View view, int dataType, List<TruckWay> truckWayList, List<Location> list) {
        super(context, list);
        mView = view;
        mDataType = dataType;
        mTruckWayList = truckWayList;
    }

    @Override
    protected String getText(Location item) {
        return item.getObject().getValue();
    }

    @Override
    protected boolean isChecked(Location item) {
        return item.isHasSelected();
    }

    @Override
    protected void onItemClick(Location item) {
        Standard standard = item.getObject();
        if (mDataType == LocationActivity.LOCATION_PROVINCE) {
            mView.getData(standard.getId());
            return;
        }
        // Copies every selected city except the tapped one, matched by cityId, so a deselect
        // simply leaves that city out.
        List<TruckWay> truckWayList = new ArrayList<>();
        for (TruckWay truckWay : mTruckWayList) {
            if (!standard.getId().equals(truckWay.getCityId())) truckWayList.add(truckWay);
        }
        // Reads the flag before it flips: with A and B selected, tapping the selected B gives [A],
        // and tapping the unselected C gives [A, B, C].
        if (!item.isHasSelected()) {
            TruckWay truckWay = new TruckWay();
            truckWay.setProvinceId(standard.getParentId());
            truckWay.setCityId(standard.getId());
            truckWay.setValue(standard.getValue());
            truckWayList.add(truckWay);
        }
        item.setHasSelected(!item.isHasSelected());
        notifyDataSetChanged();
        mView.refreshTop(truckWayList);
    }
}
