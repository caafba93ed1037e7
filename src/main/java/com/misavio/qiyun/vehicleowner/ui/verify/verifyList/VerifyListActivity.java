/*
 * Shows a single-choice list for one verification field (political type, plate type, vehicle type
 * or vehicle length) and returns the chosen entry inside the record being edited. init reads the
 * list type and a JSON record from the intent, turns it into a driver or vehicle record, sets the
 * title and asks the presenter for the options, passing the record's current value so the matching
 * row comes back checked. The presenter fills the list through showList. getValue receives the
 * picked row, writes it into the same record and hands the record to save. The type field links
 * init and getValue, so both switches must keep the same cases.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.raltaren.superlistview.SuperListview;
import com.misavio.qiyun.vehicleowner.R;
import com.misavio.qiyun.vehicleowner.base.BaseActivity;
import com.misavio.qiyun.vehicleowner.net.json.GsonImpl;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckList;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverInfo;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;
import com.misavio.qiyun.vehicleowner.ui.adapter.VerifyListAdapter;

import java.util.List;

@Route("verify/list")
public class VerifyListActivity extends BaseActivity implements VerifyListContract.View {

    /**
     * Keys under which the caller puts the list type and the JSON-serialized driver or vehicle
     * record.
     */
    public static final String EXTRA_VERIFY_LIST_TYPE = "EXTRA_VERIFY_INPUT_TYPE";
    public static final String EXTRA_VERIFY_LIST_VALUE = "EXTRA_VERIFY_INPUT_VALUE";
    /**
     * List type codes, also switched on in VerifyListPresentImpl.getData, so a new type needs a
     * case in init, getValue and getData alike.
     */
    public static final int EXTRA_VERIFY_LIST_TYPE_POLITICAL = 0;
    public static final int EXTRA_VERIFY_LIST_TYPE_VEHICLE_NUM_TYPE = 1;
    public static final int EXTRA_VERIFY_LIST_TYPE_VEHICLE_TYPE = 2;
    public static final int EXTRA_VERIFY_LIST_TYPE_VEHICLE_LENGTH = 3;

    @BindView(R.id.truck_list_list)
    SuperListview mListView;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Created in onCreate before init runs, because init calls getData on it.
     */
    VerifyListContract.Presenter mPresenter;

    /**
     * Set in init and read again in getValue to choose which record and fields a pick updates. A
     * missing extra gives the political list.
     */
    private int type;

    /**
     * Only one of the two is filled for a given type: the driver record for the political list,
     * the vehicle record for the other three.
     */
    private VerifyDriverInfo mVerifyDriverInfo;
    private VerifyVehicleInfo mVerifyVehicleInfo;

    @Override
    public void setPresenter(VerifyListContract.Presenter presenter) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_truck_list);
        ButterKnife.bind(this);
        // The activity is passed as both context and view; the presenter casts the context to
        // Activity so that save can finish this screen.
        mPresenter = new VerifyListPresentImpl(this, this);
        init();
    }

    @Override
    public void init() {
        type = getIntent().getExtras().getInt(EXTRA_VERIFY_LIST_TYPE, EXTRA_VERIFY_LIST_TYPE_POLITICAL);
        String value = getIntent().getExtras().getString(EXTRA_VERIFY_LIST_VALUE);
        switch (type) {
            case EXTRA_VERIFY_LIST_TYPE_POLITICAL:
                mVerifyDriverInfo = GsonImpl.init().toObject(value, VerifyDriverInfo.class);
                mTitle.setText(getString(R.string.verify_driver_political));
                // The current display value goes along so the presenter can mark the row whose
                // value equals it as checked.
                mPresenter.getData(EXTRA_VERIFY_LIST_TYPE_POLITICAL, mVerifyDriverInfo.getPoliticalType_Value());
                break;
            case EXTRA_VERIFY_LIST_TYPE_VEHICLE_NUM_TYPE:
                mVerifyVehicleInfo = GsonImpl.init().toObject(value, VerifyVehicleInfo.class);
                mTitle.setText(getString(R.string.verify_vehicle_num_type));
                // The record stores the plate type as a number: 1 maps to the first label and any
                // other number to the second, matching the presenter's fixed two-entry list; for
                // example, 2 yields the second label, so the second row is checked.
                mPresenter.getData(EXTRA_VERIFY_LIST_TYPE_VEHICLE_NUM_TYPE, mVerifyVehicleInfo.getVehicleNumType() == 1 ? "蓝色车牌" : "黄色车牌");
                Log.d("Type", String.valueOf(mVerifyVehicleInfo.getVehicleNumType()));
                break;
            case EXTRA_VERIFY_LIST_TYPE_VEHICLE_TYPE:
                mVerifyVehicleInfo = GsonImpl.init().toObject(value, VerifyVehicleInfo.class);
                mTitle.setText(getString(R.string.verify_vehicle_type));
                mPresenter.getData(EXTRA_VERIFY_LIST_TYPE_VEHICLE_TYPE, mVerifyVehicleInfo.getVehicleType_Value());
                break;
            case EXTRA_VERIFY_LIST_TYPE_VEHICLE_LENGTH:
                mVerifyVehicleInfo = GsonImpl.init().toObject(value, VerifyVehicleInfo.class);
                mTitle.setText(getString(R.string.verify_vehicle_length));
                mPresenter.getData(EXTRA_VERIFY_LIST_TYPE_VEHICLE_LENGTH, mVerifyVehicleInfo.getVehicleLength_Value());
                break;
        }
    }

    @Override
    public void showList(List<TruckList> truckListList) {
        // A fresh adapter is set on every call, so the rows shown are exactly the list just built
        // by getData.
        mListView.setAdapter(new VerifyListAdapter(this, this, truckListList));
    }

    @Override
    public void getValue(TruckList truckList) {
        switch (type) {
            case EXTRA_VERIFY_LIST_TYPE_POLITICAL:
                // Both the option id and its display value are copied from the row's Standard,
                // keeping the record's id and text in step.
                mVerifyDriverInfo.setPoliticalTypeId(truckList.getObject().getId());
                mVerifyDriverInfo.setPoliticalType_Value(truckList.getObject().getValue());
                // save posts the record as an event and finishes this activity, so a pick both
                // returns the value and closes the list.
                mPresenter.save(mVerifyDriverInfo);
                break;
            case EXTRA_VERIFY_LIST_TYPE_VEHICLE_NUM_TYPE:
                // Reverses the mapping in init by comparing labels: the first label gives 1 and
                // anything else gives 2. Plate-type rows are built locally and carry only a value,
                // so no id is copied here.
                mVerifyVehicleInfo.setVehicleNumType(truckList.getObject().getValue().equals("蓝色车牌") ? 1 : 2);
                mPresenter.save(mVerifyVehicleInfo);
                break;
            case EXTRA_VERIFY_LIST_TYPE_VEHICLE_TYPE:
                mVerifyVehicleInfo.setVehicleTypeId(truckList.getObject().getId());
                mVerifyVehicleInfo.setVehicleType_Value(truckList.getObject().getValue());
                mPresenter.save(mVerifyVehicleInfo);
                break;
            case EXTRA_VERIFY_LIST_TYPE_VEHICLE_LENGTH:
                mVerifyVehicleInfo.setVehicleLengthId(truckList.getObject().getId());
                mVerifyVehicleInfo.setVehicleLength_Value(truckList.getObject().getValue());
                mPresenter.save(mVerifyVehicleInfo);
                break;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // The only view bound to this handler is the back button.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
        }
    }
}
