/*
 * Plate-number entry screen built as an on-screen keyboard: the presenter supplies the keys, shown
 * through a grid adapter, and getValue appends a chosen key to the read-only text. The first
 * character is picked from province abbreviations loaded from the server and later ones from
 * letters and digits. The key set switches when the text goes from empty to one character and
 * back. Save requires exactly seven characters and passes the vehicle record to the presenter,
 * which posts it as an event and closes the screen.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyKey;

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
import com.misavio.qiyun.vehicleowner.net.json.GsonImpl;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckId;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;
import com.misavio.qiyun.vehicleowner.ui.adapter.VerifyKeyAdapter;
import com.misavio.qiyun.vehicleowner.util.NoteUtil;

import java.util.List;

/**
 * 功能:用来输入车牌号
 */
@Route("verify/key")
public class VerifyKeyActivity extends BaseActivity implements VerifyKeyContract.View{
    public static final int TRUCK_ID_PROVINCE = 0;
    public static final int TRUCK_ID_NUMBER = 1;
    public static final String EXTRA_VERIFY_KEY_VALUE = "EXTRA_VERIFY_KEY_VALUE";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.truck_id_list)
    GridView mVehicleNumGrid;
    @BindView(R.id.approve_truck_id_input)
    TextView mVehicleNumInput;

    VerifyKeyContract.Presenter mPresenter;
    private int type; // 0代表列出省份简称,1 代表列出数字和字母
    private VerifyVehicleInfo mVerifyVehicleInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_truck_id);
        ButterKnife.bind(this);
        // The activity serves as both Context and view, so the presenter can push key lists back
        // and finish this screen.
        mPresenter = new VerifyKeyPresentImpl(this,this);
        init();
        // Must run after init, which sets type from whether a plate number was already stored.
        mPresenter.getData(type);
    }

    @Override
    public void init() {
        mTitle.setText(getString(R.string.verify_vehicle_num));
        String verifyKeyValue = getIntent().getExtras().getString(EXTRA_VERIFY_KEY_VALUE);
        mVerifyVehicleInfo = GsonImpl.init().toObject(verifyKeyValue,VerifyVehicleInfo.class);

        mVehicleNumInput.setText(mVerifyVehicleInfo.getVehicleNum());
        type = mVehicleNumInput.getText().length() == 0 ? TRUCK_ID_PROVINCE:TRUCK_ID_NUMBER;
    }

    @OnClick({R.id.back, R.id.save,R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Deleting the last remaining character, the province, switches the grid back to
                // province keys before the text is shortened; deleting on empty text does nothing.
                if(mVehicleNumInput.getText().length() == 1 ){
                    mPresenter.getData(TRUCK_ID_PROVINCE);
                }
                if(mVehicleNumInput.getText().length() > 0){
                    StringBuilder builder = new StringBuilder(mVehicleNumInput.getText().toString());
                    mVehicleNumInput.setText(builder.deleteCharAt(builder.length() - 1));
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                // Anything but exactly seven characters, e.g. a six-character plate, is refused
                // with a toast.
                if(mVehicleNumInput.getText().length() != 7){
                    NoteUtil.showToast(this,getString(R.string.approve_truck_id_check));
                    return;
                }
                mVerifyVehicleInfo.setVehicleNum(mVehicleNumInput.getText().toString());
                mPresenter.save(mVerifyVehicleInfo);
                break;
        }
    }

    @Override
    public void setPresenter(VerifyKeyContract.Presenter presenter) {

    }

    @Override
    public void getValue(String value) {
        // The first key typed is the province, so the grid switches to letters and digits at once.
        if(mVehicleNumInput.getText().length() == 0){
            mPresenter.getData(TRUCK_ID_NUMBER);
        }
        // Once the text is seven characters long, further keys are ignored.
        if(mVehicleNumInput.getText().length() < 7){
            StringBuilder  builder = new StringBuilder(mVehicleNumInput.getText().toString());
            mVehicleNumInput.setText(builder.append(value));
        }
    }

    @Override
    public void showKey(List<TruckId> truckIdList) {
        mVehicleNumGrid.setAdapter(new VerifyKeyAdapter(this,this,truckIdList));
    }
}
