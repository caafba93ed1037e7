/*
 * Key adapter for the verify key screen: every value a key reports goes straight to that screen's
 * getValue.
 */
package com.misavio.qiyun.vehicleowner.ui.adapter;

import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.local.TruckId;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyKey.VerifyKeyContract;

import java.util.List;

public class VerifyKeyAdapter extends KeyAdapter {

    private final VerifyKeyContract.View mView;

    public VerifyKeyAdapter(Context context, VerifyKeyContract.View view, List<TruckId> list) {
        super(context, list);
        mView = view;
    }

    @Override
    protected void getValue(String value) {
        // There is no null check, so the view given to the constructor must be non-null.
        mView.getValue(value);
    }
}
