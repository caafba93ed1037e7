/*
 * Shows a driver's verification details and lets the user change them. The data is a
 * VerifyDriverAndVehicle parsed from a JSON intent extra. Tapping a row stores that field's code
 * in currentIndex, then either opens a photo dialog or hands the driver info as JSON to another
 * screen through the presenter. A picked file goes through the presenter's modify and upload
 * calls, and the returned id comes back through getAvatarId or getImageId. Those write the id into
 * the driver info and call save. Text edits and whole-object replacements arrive as EventBus
 * events, and currentIndex decides which view refreshData redraws and which id setter getImageId
 * uses.
 */
package com.misavio.qiyun.vehicleowner.ui.verify.verifyDriver;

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
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyDriverAndVehicleToDriverEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyDriverInfoEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyVehicleHasApplyEvent;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverAndVehicle;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverInfo;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyInput.VerifyInputActivity;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyList.VerifyListActivity;
import com.misavio.qiyun.vehicleowner.util.CommonUtil;
import com.misavio.qiyun.vehicleowner.util.DialogUtil;
import com.misavio.qiyun.vehicleowner.util.ImageUtil;
import com.misavio.qiyun.vehicleowner.util.NoteUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router can open this screen by the path given here.
 */
@Route("verify/driver")
public class VerifyDriverActivity extends BaseActivity implements VerifyDriverContract.View {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.verify_driver_avatar_detail)
    ImageView mAvatar;
    @BindView(R.id.verify_driver_name_detail)
    TextView mName;
    @BindView(R.id.verify_driver_code_detail)
    TextView mCode;
    @BindView(R.id.verify_code_front_image_detail)
    ImageView mCodeFrontImage;
    @BindView(R.id.verify_code_contrary_image_detail)
    ImageView mCodeContraryImage;
    @BindView(R.id.verify_driver_image_detail)
    ImageView mDriverImage;
    @BindView(R.id.verify_certification_image_detail)
    ImageView mCertificationImage;
    @BindView(R.id.verify_driver_political_detail)
    TextView mPolitical;
    @BindView(R.id.confirm)
    TextView mConfirm;

    /**
     * Intent extra key whose value is the JSON of a VerifyDriverAndVehicle; init parses it and
     * fails if it is absent.
     */
    public static final String EXTRA_DRIVER_VERIFY_VALUE = "EXTRA_DRIVER_VERIFY_VALUE";

    /**
     * Working copy of the driver and vehicle data; clicks, presenter callbacks and events all
     * update it, and goNext and goVerifyHome receive it.
     */
    private VerifyDriverAndVehicle mVerifyDriverAndVehicle;

    /**
     * Read once in init; when true, onViewClicked ignores every tap and the confirm button is
     * hidden, so the screen is read-only.
     */
    private boolean hasApplied;

    /**
     * Field being edited; 0 means none, which makes refreshData redraw every field. It keeps its
     * value until the next tap, so later callbacks and refreshes apply to the last tapped field.
     */
    private int currentIndex = 0;

    /**
     * Left empty; onCreate builds the presenter directly instead.
     */
    @Override
    public void setPresenter(VerifyDriverContract.Presenter presenter) {
    }

    /**
     * Field codes stored in currentIndex, numbered from 1 so that 0 stays free for the
     * redraw-everything case in refreshData.
     */
    public static final int EXTRA_DRIVER_VERIFY_AVATAR = 1;
    public static final int EXTRA_DRIVER_VERIFY_CODE_FRONT = 2;
    public static final int EXTRA_DRIVER_VERIFY_CODE_CONTRARY = 3;
    public static final int EXTRA_DRIVER_VERIFY_DRIVER = 4;
    public static final int EXTRA_DRIVER_VERIFY_CERTIFICATION = 5;
    public static final int EXTRA_DRIVER_VERIFY_NAME = 6;
    public static final int EXTRA_DRIVER_VERIFY_ID = 7;
    public static final int EXTRA_DRIVER_VERIFY_POLITICAL = 8;

    /**
     * Request codes for the photo dialog, matched in onActivityResult; they use a separate
     * numbering from the field codes, e.g. the front ID image is request 1 but field 2.
     */
    public static final int REQUEST_AVATAR = 0;
    public static final int REQUEST_CODE_FRONT_IMAGE = 1;
    public static final int REQUEST_CODE_CONTRARY_IMAGE = 2;
    public static final int REQUEST_DRIVER_IMAGE = 3;
    public static final int REQUEST_CERTIFICATION_IMAGE = 4;

    /**
     * Created in onCreate and used by every handler below, so no handler may run before onCreate.
     */
    VerifyDriverContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_driver);
        // Views must be bound before init writes to mTitle, mConfirm and the detail views.
        ButterKnife.bind(this);
        mPresenter = new VerifyDriverPresentImpl(this, this);
        init();
    }

    @Override
    public void onBackPressed() {
        // Back does not call the default finish; the presenter gets the current data and decides
        // where to go.
        mPresenter.goVerifyHome(mVerifyDriverAndVehicle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker returns paths under "select_result" and only the first is used. The avatar
        // goes through modifyAvatar and uploadAvatar, while all four document images go through
        // modifyImage and uploadImage. getImageId then picks the target field from currentIndex,
        // not from this request code.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("select_result");
            mPresenter.uploadAvatar(mPresenter.modifyAvatar(new File(list.get(0))));
        }

        if (requestCode == REQUEST_CODE_FRONT_IMAGE && resultCode == RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("select_result");
            mPresenter.uploadImage(mPresenter.modifyImage(new File(list.get(0))));
        }

        if (requestCode == REQUEST_CODE_CONTRARY_IMAGE && resultCode == RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("select_result");
            mPresenter.uploadImage(mPresenter.modifyImage(new File(list.get(0))));
        }

        if (requestCode == REQUEST_DRIVER_IMAGE && resultCode == RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("select_result");
            mPresenter.uploadImage(mPresenter.modifyImage(new File(list.get(0))));
        }

        if (requestCode == REQUEST_CERTIFICATION_IMAGE && resultCode == RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("select_result");
            mPresenter.uploadImage(mPresenter.modifyImage(new File(list.get(0))));
        }
    }

    @Override
    public void init() {
        mTitle.setText(getString(R.string.verify_driver));
        // Extras are dereferenced directly, so the screen must be started with extras present.
        hasApplied = getIntent().getExtras().getBoolean("EXTRA_VERIFY_HAS_APPLIED");
        mVerifyDriverAndVehicle = GsonImpl.init().toObject(getIntent().getExtras().getString(EXTRA_DRIVER_VERIFY_VALUE), VerifyDriverAndVehicle.class);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        mConfirm.setVisibility(hasApplied ? View.INVISIBLE : View.VISIBLE);
        // currentIndex is still 0 here, so refreshData fills every field on first display.
        refreshData(mVerifyDriverAndVehicle.getDriverInfo());
    }

    @Override
    public void refreshData(VerifyDriverInfo verifyDriverInfo) {
        // The full-redraw path. Each image loads only when its id is non-empty; otherwise the view
        // keeps its current content, and the drawable argument supplies the placeholder for that
        // load.
        if (currentIndex == 0) {
            if (!CommonUtil.isNullOrEmpty(verifyDriverInfo.getHeadPortraitId())) {
                ImageUtil.load(this, mAvatar, verifyDriverInfo.getHeadPortraitId(), "100", "100", R.drawable.default_avatar);
            }

            if (!CommonUtil.isNullOrEmpty(verifyDriverInfo.getIdCardFrontId())) {
                ImageUtil.load(this, mCodeFrontImage, verifyDriverInfo.getIdCardFrontId(), "176", "120", R.drawable.verify_code_front_image);
            }

            if (!CommonUtil.isNullOrEmpty(verifyDriverInfo.getIdCardVersoId())) {
                ImageUtil.load(this, mCodeContraryImage, verifyDriverInfo.getIdCardVersoId(), "176", "120", R.drawable.verify_code_contrary_image);
            }

            if (!CommonUtil.isNullOrEmpty(verifyDriverInfo.getDriverLicenseId())) {
                ImageUtil.load(this, mDriverImage, verifyDriverInfo.getDriverLicenseId(), "176", "120", R.drawable.verify_driver_image);
            }

            if (!CommonUtil.isNullOrEmpty(verifyDriverInfo.getQualificationId())) {
                ImageUtil.load(this, mCertificationImage, verifyDriverInfo.getQualificationId(), "176", "120", R.drawable.verify_certification_image);
            }

            mName.setText(verifyDriverInfo.getName());
            mCode.setText(verifyDriverInfo.getIDCardNum());
            mPolitical.setText(verifyDriverInfo.getPoliticalType_Value());
        } else {
            // Redraws only the field last tapped, e.g. after tapping the driving licence row
            // currentIndex is 4 and only mDriverImage reloads; a code with no case does nothing.
            switch (currentIndex) {
                case EXTRA_DRIVER_VERIFY_AVATAR:                //头像
                    if (!CommonUtil.isNullOrEmpty(verifyDriverInfo.getHeadPortraitId())) {
                        ImageUtil.load(this, mAvatar, verifyDriverInfo.getHeadPortraitId(), "100", "100", R.drawable.default_avatar);
                    }
                    break;
                case EXTRA_DRIVER_VERIFY_CODE_FRONT:            //身份证正面
                    if (!CommonUtil.isNullOrEmpty(verifyDriverInfo.getIdCardFrontId())) {
                        ImageUtil.load(this, mCodeFrontImage, verifyDriverInfo.getIdCardFrontId(), "176", "120", R.drawable.verify_code_front_image);
                    }
                    break;
                case EXTRA_DRIVER_VERIFY_CODE_CONTRARY:         //身份证反面
                    if (!CommonUtil.isNullOrEmpty(verifyDriverInfo.getIdCardVersoId())) {
                        ImageUtil.load(this, mCodeContraryImage, verifyDriverInfo.getIdCardVersoId(), "176", "120", R.drawable.verify_code_contrary_image);
                    }
                    break;
                case EXTRA_DRIVER_VERIFY_DRIVER:                //驾驶证
                    if (!CommonUtil.isNullOrEmpty(verifyDriverInfo.getDriverLicenseId())) {
                        ImageUtil.load(this, mDriverImage, verifyDriverInfo.getDriverLicenseId(), "176", "120", R.drawable.verify_driver_image);
                    }
                    break;
                case EXTRA_DRIVER_VERIFY_CERTIFICATION:         //从业资格证
                    if (!CommonUtil.isNullOrEmpty(verifyDriverInfo.getQualificationId())) {
                        ImageUtil.load(this, mCertificationImage, verifyDriverInfo.getQualificationId(), "176", "120", R.drawable.verify_certification_image);
                    }
                    break;
                case EXTRA_DRIVER_VERIFY_NAME:                  //姓名
                    mName.setText(verifyDriverInfo.getName());
                    break;
                case EXTRA_DRIVER_VERIFY_ID:                    //身份证编号
                    mCode.setText(verifyDriverInfo.getIDCardNum());
                    break;
                case EXTRA_DRIVER_VERIFY_POLITICAL:             //政治面貌
                    mPolitical.setText(verifyDriverInfo.getPoliticalType_Value());
                    break;
            }
        }
    }

    @Override
    public void getAvatarId(String id) {
        // Stores the uploaded avatar id on the driver info and persists it through the presenter.
        mVerifyDriverAndVehicle.getDriverInfo().setHeadPortraitId(id);
        mPresenter.save(mVerifyDriverAndVehicle.getDriverInfo());
    }

    @Override
    public void getImageId(String id) {
        // Routes the uploaded id to the field chosen by the last tap; for the avatar or a text
        // field no setter runs, but save is still called.
        switch (currentIndex) {
            case EXTRA_DRIVER_VERIFY_CODE_FRONT:            //身份证正面
                mVerifyDriverAndVehicle.getDriverInfo().setIdCardFrontId(id);
                break;
            case EXTRA_DRIVER_VERIFY_CODE_CONTRARY:         //身份证反面
                mVerifyDriverAndVehicle.getDriverInfo().setIdCardVersoId(id);
                break;
            case EXTRA_DRIVER_VERIFY_DRIVER:                //驾驶证
                mVerifyDriverAndVehicle.getDriverInfo().setDriverLicenseId(id);
                break;
            case EXTRA_DRIVER_VERIFY_CERTIFICATION:         //从业资格证
                mVerifyDriverAndVehicle.getDriverInfo().setQualificationId(id);
                break;
        }
        mPresenter.save(mVerifyDriverAndVehicle.getDriverInfo());
    }

    @OnClick(R.id.title_back)
    public void doBack(View view) {
        // The title bar's back control takes the same presenter route as the system back key.
        onBackPressed();
    }

    @OnClick({R.id.verify_driver_avatar, R.id.verify_driver_name, R.id.verify_driver_code, R.id.verify_code_front_image, R.id.verify_code_contrary_image, R.id.verify_driver_image, R.id.verify_certification_image, R.id.verify_driver_political, R.id.confirm})
    public void onViewClicked(View view) {
        // Any tap is ignored once an application exists, so no dialog, editor or submission can
        // start.
        if (!hasApplied) {
            switch (view.getId()) {
                case R.id.verify_driver_avatar:             //头像
                    currentIndex = EXTRA_DRIVER_VERIFY_AVATAR;
                    DialogUtil.INSTANCE.initPhotoDialog(this, REQUEST_AVATAR, null, mPresenter, null);
                    break;
                case R.id.verify_driver_name:               //姓名
                    currentIndex = EXTRA_DRIVER_VERIFY_NAME;
                    // The full driver info goes as JSON, so the editor returns a complete object.
                    mPresenter.goVerifyInput(VerifyInputActivity.EXTRA_VERIFY_INPUT_TYPE_NAME, GsonImpl.init().toJson(mVerifyDriverAndVehicle.getDriverInfo()));
                    break;
                case R.id.verify_driver_code:               //身份证编号
                    currentIndex = EXTRA_DRIVER_VERIFY_ID;
                    // Same hand-off as the name row, with the ID-number input type.
                    mPresenter.goVerifyInput(VerifyInputActivity.EXTRA_VERIFY_INPUT_TYPE_CODE, GsonImpl.init().toJson(mVerifyDriverAndVehicle.getDriverInfo()));
                    break;
                case R.id.verify_code_front_image:          //身份证正面
                    currentIndex = EXTRA_DRIVER_VERIFY_CODE_FRONT;
                    DialogUtil.INSTANCE.initPhotoDialog(this, REQUEST_CODE_FRONT_IMAGE, null, mPresenter, null);
                    break;
                case R.id.verify_code_contrary_image:       //身份证反面
                    currentIndex = EXTRA_DRIVER_VERIFY_CODE_CONTRARY;
                    DialogUtil.INSTANCE.initPhotoDialog(this, REQUEST_CODE_CONTRARY_IMAGE, null, mPresenter, null);
                    break;
                case R.id.verify_driver_image:              //驾驶证
                    currentIndex = EXTRA_DRIVER_VERIFY_DRIVER;
                    DialogUtil.INSTANCE.initPhotoDialog(this, REQUEST_DRIVER_IMAGE, null, mPresenter, null);
                    break;
                case R.id.verify_certification_image:       //从业资格证
                    currentIndex = EXTRA_DRIVER_VERIFY_CERTIFICATION;
                    DialogUtil.INSTANCE.initPhotoDialog(this, REQUEST_CERTIFICATION_IMAGE, null, mPresenter, null);
                    break;
                case R.id.verify_driver_political:          //政治面貌
                    currentIndex = EXTRA_DRIVER_VERIFY_POLITICAL;
                    // The political status is picked from a list screen instead of typed; it also
                    // receives the whole driver info as JSON.
                    mPresenter.goVerifyList(VerifyListActivity.EXTRA_VERIFY_LIST_TYPE_POLITICAL, GsonImpl.init().toJson(mVerifyDriverAndVehicle.getDriverInfo()));
                    break;
                case R.id.confirm:
                    // Only the avatar, driving licence image, name and ID number are required; the
                    // ID card images, qualification image and political status are not checked.
                    // E.g. with an empty name the toast shows and nothing is submitted.
                    if (CommonUtil.isNullOrEmpty(mVerifyDriverAndVehicle.getDriverInfo().getHeadPortraitId()) |
                            CommonUtil.isNullOrEmpty(mVerifyDriverAndVehicle.getDriverInfo().getDriverLicenseId()) |
                            CommonUtil.isNullOrEmpty(mVerifyDriverAndVehicle.getDriverInfo().getName()) |
                            CommonUtil.isNullOrEmpty(mVerifyDriverAndVehicle.getDriverInfo().getIDCardNum())) {
                        NoteUtil.showToast(this, getString(R.string.verify_apply_driver_error));
                    } else {
                        // Passes the whole object, vehicle part included, to the next step as
                        // JSON.
                        mPresenter.goNext(GsonImpl.init().toJson(mVerifyDriverAndVehicle));
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyDriverInfoEvent(VerifyDriverInfoEvent verifyDriverInfoEvent) {
        // Replaces the whole driver info with the edited copy sent back by an input or list
        // screen, then persists it.
        VerifyDriverInfo verifyDriverInfo = verifyDriverInfoEvent.getVerifyDriverInfo();
        mVerifyDriverAndVehicle.setDriverInfo(verifyDriverInfo);
        mPresenter.save(mVerifyDriverAndVehicle.getDriverInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyDriverAndVehicleToDriverEvent(VerifyDriverAndVehicleToDriverEvent verifyDriverAndVehicleToDriverEvent) {
        // Overwrites both the driver and vehicle parts from the event; unlike the handler above,
        // nothing is saved here.
        VerifyDriverAndVehicle verifyDriverAndVehicle = verifyDriverAndVehicleToDriverEvent.getVerifyDriverAndVehicle();
        mVerifyDriverAndVehicle.setDriverInfo(verifyDriverAndVehicle.getDriverInfo());
        mVerifyDriverAndVehicle.setVehicleInfo(verifyDriverAndVehicle.getVehicleInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyVehicleHasApplyInfo(VerifyVehicleHasApplyEvent verifyVehicleHasApplyEvent) {
        // Closes this screen when a vehicle-has-applied event arrives.
        finish();
    }
}
