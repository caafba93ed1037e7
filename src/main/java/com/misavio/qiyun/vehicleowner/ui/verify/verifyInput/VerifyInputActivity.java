/*
 * Edits one field of a driver or vehicle verification record, chosen by the type extra: the
 * driver's name, the driver's ID card number, or the vehicle load. The record arrives as a JSON
 * string extra and is parsed in init, then shown in a single input box. On save, the edited value
 * is checked, written back into the parsed object and handed to the presenter. The presenter posts
 * the whole object as an EventBus event and closes this screen, so callers get the result through
 * that event rather than through an activity result.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyInput;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.misavio.qiyun.vehicleowner.R;
import com.misavio.qiyun.vehicleowner.base.BaseActivity;
import com.misavio.qiyun.vehicleowner.net.json.GsonImpl;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverInfo;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;
import com.misavio.qiyun.vehicleowner.util.CommonUtil;
import com.misavio.qiyun.vehicleowner.util.IdCardUtil;
import com.misavio.qiyun.vehicleowner.util.NoteUtil;

/**
 * 功能:用来输入司机姓名,司机身份证号,车辆载重
 */
@Route("verify/input")
public class VerifyInputActivity extends BaseActivity implements VerifyInputContract.View{
    public static final String EXTRA_VERIFY_INPUT_TYPE = "EXTRA_VERIFY_INPUT_TYPE";
    public static final int EXTRA_VERIFY_INPUT_TYPE_NAME = 0;
    public static final int EXTRA_VERIFY_INPUT_TYPE_CODE = 1;
    public static final int EXTRA_VERIFY_INPUT_TYPE_WEIGHT = 2;
    public static final String EXTRA_VERIFY_INPUT_VALUE = "EXTRA_VERIFY_INPUT_VALUE";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.approve_name_input)
    EditText mInput;
    /**
     * Built directly in onCreate from this activity; setPresenter leaves it untouched.
     */
    VerifyInputContract.Presenter mPresenter;

    /**
     * Chosen input mode, one of the EXTRA_VERIFY_INPUT_TYPE_* values; it is set in init and read
     * again on save to pick the field to write.
     */
    private int type;
    /**
     * Only set in name and code modes; mVerifyVehicleInfo is only set in weight mode.
     */
    private VerifyDriverInfo mVerifyDriverInfo;
    private VerifyVehicleInfo mVerifyVehicleInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_name);
        ButterKnife.bind(this);
        mPresenter = new VerifyInputPresentImpl(this);
        // init must follow ButterKnife.bind because it writes into mTitle and mInput.
        init();
    }

    @Override
    public void init() {
        // Bundle.getInt returns 0 for a missing key, so without a type extra the screen falls into
        // name mode.
        type = getIntent().getExtras().getInt(EXTRA_VERIFY_INPUT_TYPE);
        String value = getIntent().getExtras().getString(EXTRA_VERIFY_INPUT_VALUE);
        switch (type){
            case EXTRA_VERIFY_INPUT_TYPE_NAME:
                mVerifyDriverInfo = GsonImpl.init().toObject(value,VerifyDriverInfo.class);
                mTitle.setText(getString(R.string.verify_driver_name));
                mInput.setText(CommonUtil.isNullOrEmpty(mVerifyDriverInfo.getName())?"":mVerifyDriverInfo.getName());
                break;
            case EXTRA_VERIFY_INPUT_TYPE_CODE:
                mVerifyDriverInfo = GsonImpl.init().toObject(value,VerifyDriverInfo.class);
                mTitle.setText(getString(R.string.verify_driver_code));
                mInput.setText(CommonUtil.isNullOrEmpty(mVerifyDriverInfo.getIDCardNum())?"":mVerifyDriverInfo.getIDCardNum());
                break;
            case EXTRA_VERIFY_INPUT_TYPE_WEIGHT:
                // Gives a numeric keyboard with a decimal point, and the filter below allows at
                // most six characters, e.g. "123.45".
                mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mVerifyVehicleInfo = GsonImpl.init().toObject(value,VerifyVehicleInfo.class);
                mTitle.setText(getString(R.string.verify_vehicle_weight));
                // A load of zero is shown as a blank field rather than as a number.
                mInput.setText(mVerifyVehicleInfo.getVehicleLoad() == 0 ? "":String.valueOf(mVerifyVehicleInfo.getVehicleLoad()));
                mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
        }
    }

    @Override
    public void setPresenter(VerifyInputContract.Presenter presenter) {
    }

    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                // Empty input is rejected in every mode before any mode-specific check, and the
                // screen stays open.
                if(CommonUtil.isNullOrEmpty(mInput.getText().toString())){
                    NoteUtil.showToast(this,getString(R.string.toast_empty));
                    return;
                }
                switch (type){
                    case EXTRA_VERIFY_INPUT_TYPE_NAME:
                        mVerifyDriverInfo.setName(mInput.getText().toString());
                        mPresenter.save(mVerifyDriverInfo);
                        break;
                    case EXTRA_VERIFY_INPUT_TYPE_CODE:
                        // An ID number that fails IdCardUtil.isIdCard only shows an error toast;
                        // the record is neither changed nor saved.
                        if (IdCardUtil.isIdCard(mInput.getText().toString())) {
                            mVerifyDriverInfo.setIDCardNum(mInput.getText().toString());
                            mPresenter.save(mVerifyDriverInfo);
                        }else{
                            NoteUtil.showToast(this,getString(R.string.verify_driver_code_error));
                        }
                        break;
                    case EXTRA_VERIFY_INPUT_TYPE_WEIGHT:
                        String input = mInput.getText().toString();
                        // Input flagged by CommonUtil.checkInputInvalid is refused before any
                        // parsing.
                        if(CommonUtil.checkInputInvalid(input)){
                            NoteUtil.showToast(this,"输入不合法");
                            return;
                        }
                        // Keeps at most two decimal digits; "after" includes the dot, so "12.345"
                        // gives ".345" (length 4) and becomes "12.34", while "12.3" gives ".3"
                        // (length 2) and is left as it is.
                        if(input.contains(".")){
                            String after = input.substring(input.indexOf("."));
                            if(after.length() > 2){
                                input = input.substring(0,input.indexOf(".") + 3);
                            }
                        }
                        mVerifyVehicleInfo.setVehicleLoad(Float.parseFloat(input));
                        mPresenter.save(mVerifyVehicleInfo);
                        break;
                }
                break;
        }
    }
}
