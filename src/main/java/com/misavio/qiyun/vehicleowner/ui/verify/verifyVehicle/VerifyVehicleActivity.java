/*
 * Displays and edits the vehicle part of a combined driver-and-vehicle verification record. init
 * deserializes the whole record from the intent, hides confirm if the record was already applied,
 * and draws every field. Tapping a field row first stores that field's code in currentIndex, then
 * either has the presenter open the list, key or input screen with the vehicle record as JSON, or
 * opens a photo dialog. Edits return either through a VerifyVehicleInfoEvent or, for photos,
 * through onActivityResult, uploadImage and getImageId, and each of these paths ends in save.
 * refreshData uses currentIndex to redraw only the edited field.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyVehicle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.misavio.qiyun.vehicleowner.R;
import com.misavio.qiyun.vehicleowner.base.BaseActivity;
import com.misavio.qiyun.vehicleowner.net.json.GsonImpl;
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyVehicleInfoEvent;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverAndVehicle;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyInput.VerifyInputActivity;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyList.VerifyListActivity;
import com.misavio.qiyun.vehicleowner.util.CommonUtil;
import com.misavio.qiyun.vehicleowner.util.DialogUtil;
import com.misavio.qiyun.vehicleowner.util.ImageUtil;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("verify/vehicle")
public class VerifyVehicleActivity extends BaseActivity implements VerifyVehicleContract.View {

    /**
     * Intent extra keys for the caller's origin code and the JSON-serialized driver-and-vehicle
     * record.
     */
    public static final String EXTRA_VEHICLE_VERIFY_FROM = "EXTRA_VEHICLE_VERIFY_FROM";
    public static final String EXTRA_VEHICLE_VERIFY_VALUE = "EXTRA_VEHICLE_VERIFY_VALUE";
    /**
     * Request codes given to the photo dialog and checked in onActivityResult.
     */
    public static final int REQUEST_VEHICLE_IMAGE = 0;
    public static final int REQUEST_OPERATION_IMAGE = 1;
    /**
     * Field codes stored in currentIndex. They start at 1 because 0 means nothing has been edited
     * yet, and in that case refreshData redraws every field.
     */
    public static final int EXTRA_VEHICLE_VERIFY_NUM_TYPE = 1;
    public static final int EXTRA_VEHICLE_VERIFY_NUM = 2;
    public static final int EXTRA_VEHICLE_VERIFY_TYPE = 3;
    public static final int EXTRA_VEHICLE_VERIFY_LENGTH = 4;
    public static final int EXTRA_VEHICLE_VERIFY_WEIGHT = 5;
    public static final int EXTRA_VEHICLE_VERIFY_VEHICLE = 6;
    public static final int EXTRA_VEHICLE_VERIFY_OPERATION = 7;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.verify_vehicle_num_type_detail)
    TextView mVehicleNumType;
    @BindView(R.id.verify_vehicle_num_detail)
    TextView mVehicleNum;
    @BindView(R.id.verify_vehicle_type_detail)
    TextView mVehicleType;
    @BindView(R.id.verify_vehicle_length_detail)
    TextView mVehicleLength;
    @BindView(R.id.verify_vehicle_weight_detail)
    TextView mVehicleWeight;
    @BindView(R.id.verify_vehicle_image_detail)
    ImageView mVehicleImage;
    @BindView(R.id.verify_operation_image_detail)
    ImageView mOperationImage;
    @BindView(R.id.confirm)
    TextView mConfirm;

    VerifyVehicleContract.Presenter mPresenter;

    /**
     * 0 sends back navigation to the home screen and any other value to the driver screen; a
     * missing extra reads as 0.
     */
    private int from;
    /**
     * Set just before leaving for another screen or the photo dialog, then read when the result
     * comes back, so it only tracks the most recent edit.
     */
    private int currentIndex = 0;
    /**
     * When true, confirm is hidden and every tap on a field row is ignored.
     */
    private boolean hasApplied;

    /**
     * Holds both the driver and vehicle parts; only the vehicle part is edited here, but the whole
     * record is passed on by back and by apply.
     */
    private VerifyDriverAndVehicle mVerifyDriverAndVehicle;

    @Override
    public void setPresenter(VerifyVehicleContract.Presenter presenter) {
    }

    /**
     * Replaces the default back behaviour: the presenter navigates on and carries the current
     * record with it.
     */
    @Override
    public void onBackPressed() {
        if (from == 0) {
            mPresenter.goVerifyHome(mVerifyDriverAndVehicle);
        } else {
            mPresenter.goVerifyDriver(mVerifyDriverAndVehicle);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_vehicle);
        ButterKnife.bind(this);
        // Created before init, since the click and result handlers all go through the presenter.
        mPresenter = new VerifyVehiclePresentImpl(this, this);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both photo requests follow the same path, and only the first selected path is used; the
        // field that receives the uploaded id is chosen later in getImageId by currentIndex, not
        // by the request code.
        if (requestCode == REQUEST_VEHICLE_IMAGE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> select = data.getStringArrayListExtra("select_result");
            mPresenter.uploadImage(mPresenter.modifyImage(new File(select.get(0))));
        }

        if (requestCode == REQUEST_OPERATION_IMAGE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> select = data.getStringArrayListExtra("select_result");
            mPresenter.uploadImage(mPresenter.modifyImage(new File(select.get(0))));
        }
    }

    @Override
    public void init() {
        mTitle.setText(getString(R.string.verify_vehicle));
        from = getIntent().getExtras().getInt(EXTRA_VEHICLE_VERIFY_FROM);
        // A literal key; when it is missing this reads as false, which leaves confirm visible and
        // editing enabled.
        hasApplied = getIntent().getExtras().getBoolean("EXTRA_VERIFY_HAS_APPLIED");
        String verifyString = getIntent().getExtras().getString(EXTRA_VEHICLE_VERIFY_VALUE);
        mVerifyDriverAndVehicle = GsonImpl.init().toObject(verifyString, VerifyDriverAndVehicle.class);
        // INVISIBLE rather than GONE, so the button keeps its place in the layout.
        mConfirm.setVisibility(hasApplied ? View.INVISIBLE : View.VISIBLE);
        // currentIndex is still 0 at this point, so every field is drawn.
        refreshData(mVerifyDriverAndVehicle.getVehicleInfo());
    }

    @Override
    public void refreshData(VerifyVehicleInfo verifyVehicleInfo) {
        if (currentIndex == 0) {
            // Plate type 1 shows the first label and any other number shows the second, the same
            // mapping the list screen uses.
            mVehicleNumType.setText(verifyVehicleInfo.getVehicleNumType() == 1 ? "蓝色车牌" : "黄色车牌");
            mVehicleNum.setText(verifyVehicleInfo.getVehicleNum());
            mVehicleType.setText(verifyVehicleInfo.getVehicleType_Value());
            mVehicleLength.setText(verifyVehicleInfo.getVehicleLength_Value());
            mVehicleWeight.setText(String.valueOf(verifyVehicleInfo.getVehicleLoad()));
            // An image is loaded only when its id is non-empty; otherwise the image view keeps
            // whatever the layout gives it.
            if (!CommonUtil.isNullOrEmpty(verifyVehicleInfo.getVehicleLicenseId())) {
                ImageUtil.load(this, mVehicleImage, mVerifyDriverAndVehicle.getVehicleInfo().getVehicleLicenseId(), "176", "120", R.drawable.verify_vehicle_image);
            }
            if (!CommonUtil.isNullOrEmpty(verifyVehicleInfo.getOperationId())) {
                ImageUtil.load(this, mOperationImage, mVerifyDriverAndVehicle.getVehicleInfo().getOperationId(), "176", "120", R.drawable.verify_operation_image);
            }
        } else {
            // After an edit, only the field whose code is in currentIndex is redrawn; a code with
            // no case redraws nothing.
            switch (currentIndex) {
                case EXTRA_VEHICLE_VERIFY_NUM_TYPE:
                    mVehicleNumType.setText(verifyVehicleInfo.getVehicleNumType() == 1 ? "蓝色车牌" : "黄色车牌");
                    break;
                case EXTRA_VEHICLE_VERIFY_NUM:
                    mVehicleNum.setText(verifyVehicleInfo.getVehicleNum());
                    break;
                case EXTRA_VEHICLE_VERIFY_TYPE:
                    mVehicleType.setText(verifyVehicleInfo.getVehicleType_Value());
                    break;
                case EXTRA_VEHICLE_VERIFY_LENGTH:
                    mVehicleLength.setText(verifyVehicleInfo.getVehicleLength_Value());
                    break;
                case EXTRA_VEHICLE_VERIFY_WEIGHT:
                    mVehicleWeight.setText(String.valueOf(verifyVehicleInfo.getVehicleLoad()));
                    break;
                case EXTRA_VEHICLE_VERIFY_VEHICLE:
                    if (!CommonUtil.isNullOrEmpty(verifyVehicleInfo.getVehicleLicenseId())) {
                        ImageUtil.load(this, mVehicleImage, mVerifyDriverAndVehicle.getVehicleInfo().getVehicleLicenseId(), "176", "120", R.drawable.verify_vehicle_image);
                    }
                    break;
                case EXTRA_VEHICLE_VERIFY_OPERATION:
                    if (!CommonUtil.isNullOrEmpty(verifyVehicleInfo.getOperationId())) {
                        ImageUtil.load(this, mOperationImage, mVerifyDriverAndVehicle.getVehicleInfo().getOperationId(), "176", "120", R.drawable.verify_operation_image);
                    }
                    break;
            }
        }
    }

    @Override
    public void getImageId(String imageId) {
        // currentIndex decides which id field receives the uploaded image; at any other index the
        // record is left unchanged but is still saved.
        switch (currentIndex) {
            case EXTRA_VEHICLE_VERIFY_VEHICLE:
                mVerifyDriverAndVehicle.getVehicleInfo().setVehicleLicenseId(imageId);
                break;
            case EXTRA_VEHICLE_VERIFY_OPERATION:
                mVerifyDriverAndVehicle.getVehicleInfo().setOperationId(imageId);
                break;
        }
        mPresenter.save(mVerifyDriverAndVehicle.getVehicleInfo());
    }

    @OnClick(R.id.back)
    public void doBack(View view) {
        onBackPressed();
    }

    @OnClick({R.id.verify_vehicle_num_type, R.id.verify_vehicle_num, R.id.verify_vehicle_type, R.id.verify_vehicle_length, R.id.verify_vehicle_weight, R.id.verify_vehicle_weight_detail, R.id.verify_vehicle_image, R.id.verify_operation_image, R.id.confirm})
    public void onViewClicked(View view) {
        // The early return blocks every bound row, confirm included, once the record has been
        // applied.
        if (hasApplied) {
            return;
        }
        switch (view.getId()) {
            case R.id.verify_vehicle_num_type:
                currentIndex = EXTRA_VEHICLE_VERIFY_NUM_TYPE;
                // The vehicle record is serialized on each tap, so the list screen works on its
                // own copy and the result returns through the event.
                mPresenter.goVerifyList(VerifyListActivity.EXTRA_VERIFY_LIST_TYPE_VEHICLE_NUM_TYPE, GsonImpl.init().toJson(mVerifyDriverAndVehicle.getVehicleInfo()));
                break;
            case R.id.verify_vehicle_num:
                currentIndex = EXTRA_VEHICLE_VERIFY_NUM;
                mPresenter.goVerifyKey(GsonImpl.init().toJson(mVerifyDriverAndVehicle.getVehicleInfo()));
                break;
            case R.id.verify_vehicle_type:
                currentIndex = EXTRA_VEHICLE_VERIFY_TYPE;
                mPresenter.goVerifyList(VerifyListActivity.EXTRA_VERIFY_LIST_TYPE_VEHICLE_TYPE, GsonImpl.init().toJson(mVerifyDriverAndVehicle.getVehicleInfo()));
                break;
            case R.id.verify_vehicle_length:
                currentIndex = EXTRA_VEHICLE_VERIFY_LENGTH;
                mPresenter.goVerifyList(VerifyListActivity.EXTRA_VERIFY_LIST_TYPE_VEHICLE_LENGTH, GsonImpl.init().toJson(mVerifyDriverAndVehicle.getVehicleInfo()));
                break;
            // Tapping either the weight row or its value text opens the same input screen.
            case R.id.verify_vehicle_weight_detail:
            case R.id.verify_vehicle_weight:
                currentIndex = EXTRA_VEHICLE_VERIFY_WEIGHT;
                mPresenter.goVerifyInput(VerifyInputActivity.EXTRA_VERIFY_INPUT_TYPE_WEIGHT, GsonImpl.init().toJson(mVerifyDriverAndVehicle.getVehicleInfo()));
                break;
            case R.id.verify_vehicle_image:
                currentIndex = EXTRA_VEHICLE_VERIFY_VEHICLE;
                // The request code passed here is the one onActivityResult checks.
                DialogUtil.INSTANCE.initPhotoDialog(this, REQUEST_VEHICLE_IMAGE, null, null, mPresenter);
                break;
            case R.id.verify_operation_image:
                currentIndex = EXTRA_VEHICLE_VERIFY_OPERATION;
                DialogUtil.INSTANCE.initPhotoDialog(this, REQUEST_OPERATION_IMAGE, null, null, mPresenter);
                break;
            case R.id.confirm:
                // Submits the whole driver-and-vehicle record, not just the vehicle part.
                mPresenter.doApply(mVerifyDriverAndVehicle);
                break;
        }
    }

    /**
     * Runs on the main thread. It replaces the vehicle part with the object from the event and
     * then saves that object, while currentIndex still names the field that was being edited.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyVehicleInfoEvent(VerifyVehicleInfoEvent verifyVehicleInfoEvent) {
        VerifyVehicleInfo verifyVehicleInfo = verifyVehicleInfoEvent.getVerifyVehicleInfo();
        mVerifyDriverAndVehicle.setVehicleInfo(verifyVehicleInfo);
        mPresenter.save(verifyVehicleInfo);
    }
}
