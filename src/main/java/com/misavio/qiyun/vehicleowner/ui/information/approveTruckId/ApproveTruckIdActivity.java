/*
 * An on-screen keypad for entering a 7-character plate number. It starts from the plate passed in
 * the extras. When the field is empty it shows province keys loaded from the server; otherwise it
 * shows letter and digit keys. A key press arrives through getValue and is appended. Delete
 * removes the last character and switches back to province keys when the field empties. Save posts
 * a TruckIdEvent only when there are exactly 7 characters, and onDestroy cancels any pending
 * province request.
 */
package com.misavio.qiyun.vehicleowner.ui.information.approveTruckId;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.misavio.qiyun.vehicleowner.R;
import com.misavio.qiyun.vehicleowner.base.BaseActivity;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckIdEvent;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckId;
import com.misavio.qiyun.vehicleowner.ui.adapter.TruckIdAdapter;
import com.misavio.qiyun.vehicleowner.util.NoteUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route("approve/truckId")
public class ApproveTruckIdActivity extends BaseActivity implements ApproveTruckIdContract.View {

    public static final int TRUCK_ID_PROVINCE = 0;

    public static final int TRUCK_ID_NUMBER = 1;

    public static final String EXTRA_APPROVE_TRUCK_ID = "EXTRA_APPROVE_TRUCK_ID";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.approve_truck_id_input)
    TextView mTruckIdInput;
    @BindView(R.id.truck_id_list)
    GridView mTruckIdGrid;

    private int type;

    ApproveTruckIdContract.Presenter mPresenter;

    @Override
    public void setPresenter(ApproveTruckIdContract.Presenter presenter) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_truck_id);
        ButterKnife.bind(this);

        mPresenter = new ApproveTruckIdPresentImpl(this);
        init();
        // Called after init because init is what sets type.
        mPresenter.getData(type);
    }

    @Override
    protected void onDestroy() {
        // A late answer must not reach the closed screen.
        mPresenter.cancelRequest();
        super.onDestroy();
    }

    @Override
    public void init() {
        mTitle.setText(getString(R.string.approve_truck_id));
        // The extra holds the plate currently shown on the profile screen.
        mTruckIdInput.setText(getIntent().getExtras().getString(EXTRA_APPROVE_TRUCK_ID));
        // Example: an empty plate gives TRUCK_ID_PROVINCE; a 7-character plate gives
        // TRUCK_ID_NUMBER.
        type = mTruckIdInput.getText().length() == 0 ? TRUCK_ID_PROVINCE : TRUCK_ID_NUMBER;
    }

    @Override
    public void getValue(String number) {
        // The check runs before appending, so a length of 0 means this is the first character, a
        // province key; the keys then switch to letters and digits.
        if (mTruckIdInput.getText().length() == 0) mPresenter.getData(TRUCK_ID_NUMBER);
        // Input is capped at 7 characters; extra key presses are ignored.
        if (mTruckIdInput.getText().length() < 7) mTruckIdInput.setText(new StringBuilder(mTruckIdInput.getText().toString()).append(number));
    }

    @Override
    public void showKey(List<TruckId> truckIdList) {
        // The adapter is given this activity as its view.
        mTruckIdGrid.setAdapter(new TruckIdAdapter(this, this, truckIdList));
    }

    @OnClick({R.id.back, R.id.save, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                // Saving needs exactly 7 characters; anything else only shows a toast.
                if (mTruckIdInput.getText().length() != 7) NoteUtil.showToast(this, getString(R.string.approve_truck_id_check));
                else {
                    TruckIdEvent truckIdEvent = new TruckIdEvent();
                    truckIdEvent.setValue(mTruckIdInput.getText().toString());
                    // InformationActivity's onTruckIdEvent receives this and updates its plate.
                    EventBus.getDefault().post(truckIdEvent);
                    onBackPressed();
                }
                break;
            case R.id.delete:
                // Checked before deleting: removing the only character empties the field, so the
                // province keys come back.
                if (mTruckIdInput.getText().length() == 1) mPresenter.getData(TRUCK_ID_PROVINCE);
                if (mTruckIdInput.getText().length() > 0) {
                    StringBuilder number = new StringBuilder(mTruckIdInput.getText().toString());
                    mTruckIdInput.setText(number.deleteCharAt(number.length() - 1));
                }
                break;
        }
    }
}
