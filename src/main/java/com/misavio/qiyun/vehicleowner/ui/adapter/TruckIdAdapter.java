package com.misavio.qiyun.vehicleowner.ui.adapter;

import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.model.local.TruckId;
import com.misavio.qiyun.vehicleowner.ui.information.approveTruckId.ApproveTruckIdContract;

import java.util.List;

public class TruckIdAdapter extends KeyAdapter {

    private final ApproveTruckIdContract.View mView;

    public TruckIdAdapter(Context context, ApproveTruckIdContract.View view, List<TruckId> list) {
        super(context, list);
        mView = view;
    }

    @Override
    protected void getValue(String value) {
        mView.getValue(value);
    }
}
