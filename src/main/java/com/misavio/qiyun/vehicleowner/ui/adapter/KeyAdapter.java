/*
 * Fills TextAdapter's hooks for TruckId keys: each key shows its value, and a tap passes that same
 * string on.
 */
package com.misavio.qiyun.vehicleowner.ui.adapter;

import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.local.TruckId;

import java.util.List;

/**
 * The plate keyboard: a tapped key's text goes to the screen's getValue.
 */
abstract class KeyAdapter extends TextAdapter<TruckId> {

    KeyAdapter(Context context, List<TruckId> list) {
        super(context, list);
    }

    /**
     * A callback despite its name: it receives the tapped key's text and returns nothing.
     */
    protected abstract void getValue(String value);

    @Override
    protected String getText(TruckId item) {
        return item.getValue();
    }

    @Override
    protected void onItemClick(TruckId item) {
        getValue(item.getValue());
    }
}
