/*
 * Fills TextAdapter's hooks for TruckList rows: each row shows the wrapped option's Value and is
 * checked when hasChecked is true.
 */
package com.misavio.qiyun.vehicleowner.ui.adapter;

import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.local.TruckList;

import java.util.List;

/**
 * An option list with the current value checked.
 */
abstract class CheckListAdapter extends TextAdapter<TruckList> {

    CheckListAdapter(Context context, List<TruckList> list) {
        super(context, list);
    }

    @Override
    protected String getText(TruckList item) {
        // Every row needs its Standard set before display, because its Value is read here.
        return item.getObject().getValue();
    }

    @Override
    protected boolean isChecked(TruckList item) {
        return item.isHasChecked();
    }
}
