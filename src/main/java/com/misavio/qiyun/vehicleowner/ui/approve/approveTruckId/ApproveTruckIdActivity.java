/*
 * Plate number entry with an on-screen key grid instead of the system keyboard. It starts on
 * province keys when the passed-in plate is empty and on letter and digit keys otherwise. The
 * presenter supplies key lists through showKey, and getValue appends one key. Typing the first
 * character switches to letters and digits, and deleting the last character switches back. Save
 * accepts only exactly 7 characters and posts a TruckIdEvent before closing.
 */
package com.misavio.qiyun.vehicleowner.ui.approve.approveTruckId;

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

/**
 * 更改车牌号
 */
@Route(value = "approve/truckId")
public class ApproveTruckIdActivity extends BaseActivity implements ApproveTruckIdContract.View {

    /**
     * Key mode values passed to the presenter's getData.
     */
    public static final int TRUCK_ID_PROVINCE = 0;
    public static final int TRUCK_ID_NUMBER = 1;
    public static final String EXTRA_APPROVE_TRUCK_ID = "EXTRA_APPROVE_TRUCK_ID";

    ApproveTruckIdContract.Presenter mPresenter;
    @BindView(R.id.approve_truck_id_input)
    TextView mTruckIdInput;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.truck_id_list)
    GridView mTruckIdGrid;

    /**
     * Set by init and read once in onCreate to pick the first key list.
     */
    private int type;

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
        // Runs after init so that type already reflects the passed-in plate.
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
        // getExtras() is called directly, so the starting intent must carry extras.
        mTruckIdInput.setText(getIntent().getExtras().getString(EXTRA_APPROVE_TRUCK_ID));
        // An empty plate starts on province keys; any existing text starts on letters and digits.
        type = mTruckIdInput.getText().length() == 0 ? TRUCK_ID_PROVINCE : TRUCK_ID_NUMBER;
    }

    @Override
    public void getValue(String value) {
        // The check runs before appending, so it fires only for the first key, the province.
        if (mTruckIdInput.getText().length() == 0) {
            mPresenter.getData(TRUCK_ID_NUMBER);
        }

        // Input is capped at 7 characters; keys pressed after that are ignored.
        if (mTruckIdInput.getText().length() < 7) {
            StringBuilder sb = new StringBuilder(mTruckIdInput.getText().toString());
            mTruckIdInput.setText(sb.append(value));
        }
    }

    @Override
    public void showKey(List<TruckId> truckIdList) {
        mTruckIdGrid.setAdapter(new TruckIdAdapter(this, this, truckIdList));
    }

    @OnClick({R.id.back, R.id.delete, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Checked before deleting: removing the only remaining character brings the
                // province keys back.
                if (mTruckIdInput.getText().length() == 1) {
                    mPresenter.getData(TRUCK_ID_PROVINCE);
                }
                if (mTruckIdInput.getText().length() > 0) {
                    StringBuilder sb = new StringBuilder(mTruckIdInput.getText().toString());
                    mTruckIdInput.setText(sb.deleteCharAt(sb.length() - 1));
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                // Exactly 7 characters are required, so both a short plate and an empty one are
                // rejected.
                if (mTruckIdInput.getText().length() != 7) {
                    NoteUtil.showToast(this, getString(R.string.approve_truck_id_check));
                    return;
                }
                TruckIdEvent truckIdEvent = new TruckIdEvent();
                truckIdEvent.setValue(mTruckIdInput.getText().toString());
                EventBus.getDefault().post(truckIdEvent);
                // Closes only after the event is posted, so the profile screen already holds the
                // new value.
                onBackPressed();
                break;
        }

    }
}
