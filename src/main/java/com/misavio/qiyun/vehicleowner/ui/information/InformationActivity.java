/*
 * Shows and edits the vehicle owner's profile: avatar, name, plate number, truck length, truck
 * type and frequent cities. All of it is held in one working copy, mUserInfo. The presenter loads
 * the profile and hands it back through getData(UserInfo), and taps on the rows ask the presenter
 * to open an editor for that field. Edits come back as EventBus events handled on the main thread;
 * each handler changes mUserInfo and calls refreshData to redraw. Editing and saving work only
 * while the profile status is 1, and confirm sends the ids and values in mUserInfo, not the label
 * texts.
 */
package com.misavio.qiyun.vehicleowner.ui.information;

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
import com.misavio.qiyun.vehicleowner.net.model.event.InformationEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.MeEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.NameEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.RefreshEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckIdEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckLengthEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckStyleEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckWayEvent;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfo;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBody;
import com.misavio.qiyun.vehicleowner.ui.approve.approveTruckList.ApproveTruckListActivity;
import com.misavio.qiyun.vehicleowner.util.CommonUtil;
import com.misavio.qiyun.vehicleowner.util.DialogUtil;
import com.misavio.qiyun.vehicleowner.util.ImageUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router path "information" is the name other screens use to open this one.
 */
@Route("information")
public class InformationActivity extends BaseActivity implements InformationContract.View {

    /**
     * Int extra. A value of 0, or no value at all since getIntExtra defaults to 0, means the screen
     * was opened from login or register.
     */
    public static final String EXTRA_FROM_PAGE = "EXTRA_FROM_PAGE";

    /**
     * Request code handed to the photo dialog and matched again in onActivityResult.
     */
    public static final int REQUEST_IMAGE = 0;

    /**
     * Set from EXTRA_FROM_PAGE in init; it decides whether the back arrow is hidden and is passed
     * on to doSave.
     */
    private boolean isFromLoginOrRegister = true;

    /**
     * Working copy of the profile. getData and onInformationEvent replace it whole, the event
     * handlers edit it in place, and confirm builds the save body from it.
     */
    private UserInfo mUserInfo = new UserInfo();

    @BindView(R.id.back)
    View mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.approve_avatar_detail)
    ImageView mAvatar;
    @BindView(R.id.approve_name_detail)
    TextView mName;
    @BindView(R.id.approve_truck_id_detail)
    TextView mTruckId;
    @BindView(R.id.approve_truck_length_detail)
    TextView mTruckLength;
    @BindView(R.id.approve_truck_style_detail)
    TextView mTruckStyle;
    @BindView(R.id.approve_truck_way_detail)
    TextView mTruckWay;
    @BindView(R.id.approve_confirm)
    View mConfirm;

    InformationContract.Presenter mPresenter;

    /**
     * Left empty because onCreate builds the presenter directly.
     */
    @Override
    public void setPresenter(InformationContract.Presenter presenter) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve);
        ButterKnife.bind(this);

        // The presenter must exist before init, because init calls mPresenter.getData.
        mPresenter = new InformationPresentImpl(this, this);

        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected path under "select_result" is used; the presenter is expected to
        // report the uploaded image's id back through getImageId.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> imgList = data.getStringArrayListExtra("select_result");
            mPresenter.uploadAvatar(mPresenter.modifyImage(new File(imgList.get(0))));
        }
    }

    @Override
    public void onBackPressed() {
        // Posts MeEvent before closing so that its subscribers can react. Both the system back key
        // and the back arrow come through here.
        EventBus.getDefault().post(new MeEvent());
        finish();
    }

    @Override
    public void init() {
        mTitle.setText(getString(R.string.approve_title));

        // Example: with no extra, getIntExtra returns 0, so this is true and the back arrow is
        // hidden; an extra of 1 gives false and the arrow stays.
        isFromLoginOrRegister = getIntent().getIntExtra(EXTRA_FROM_PAGE, 0) == 0;
        if (isFromLoginOrRegister) mBack.setVisibility(View.INVISIBLE);

        // The presenter answers through getData(UserInfo), which fills the rows.
        mPresenter.getData();
    }

    @Override
    public void getData(UserInfo userInfo) {
        // The confirm button is shown only for status 1, the same condition that gates every click
        // in onViewClicked.
        mConfirm.setVisibility(userInfo.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
        mUserInfo = userInfo;
        refreshData();
    }

    @Override
    public void refreshData() {
        // With an empty or null id the avatar is not reloaded, so the view keeps whatever image it
        // already shows.
        if (!CommonUtil.isNullOrEmpty(mUserInfo.getHeadPortraitId())) ImageUtil.loadAvatar(this, mAvatar, mUserInfo.getHeadPortraitId(), R.drawable.default_avatar);
        mName.setText(mUserInfo.getName());
        mTruckId.setText(mUserInfo.getVehicleNum());
        // The row shows the _Value text, while the matching id is kept separately in mUserInfo for
        // saving.
        mTruckLength.setText(mUserInfo.getVehicleLength_Value());
        mTruckStyle.setText(mUserInfo.getVehicleType_Value());
        mTruckWay.setText(mUserInfo.getOftenCityName());
    }

    @Override
    public void getImageId(String id) {
        // Storing the id means a later confirm submits the new avatar.
        mUserInfo.setHeadPortraitId(id);
        ImageUtil.loadAvatar(this, mAvatar, id, R.drawable.default_avatar);
    }

    @OnClick({R.id.back})
    public void doBack(View view) {
        onBackPressed();
    }

    @OnClick({R.id.approve_avatar, R.id.approve_name, R.id.approve_truck_id, R.id.approve_truck_length, R.id.approve_truck_style, R.id.approve_truck_way, R.id.approve_confirm})
    public void onViewClicked(View view) {
        // Any other status makes the whole screen read-only, because every tapped row is ignored.
        if (mUserInfo.getStatus() == 1) {
            switch (view.getId()) {
                case R.id.approve_avatar:
                    DialogUtil.INSTANCE.initPhotoDialog(this, REQUEST_IMAGE, mPresenter, null, null);
                    break;
                case R.id.approve_name:
                    // The current label text is passed as the editor's starting value.
                    mPresenter.goName(mName.getText().toString());
                    break;
                case R.id.approve_truck_id:
                    mPresenter.goTruckId(mTruckId.getText().toString());
                    break;
                case R.id.approve_truck_length:
                    mPresenter.goTruckList(ApproveTruckListActivity.TRUCK_LENGTH, mTruckLength.getText().toString());
                    break;
                case R.id.approve_truck_style:
                    mPresenter.goTruckList(ApproveTruckListActivity.TRUCK_STYLE, mTruckStyle.getText().toString());
                    break;
                case R.id.approve_truck_way:
                    // The frequent-cities editor receives the whole profile serialized to JSON.
                    mPresenter.goTruckWay(GsonImpl.init().toJson(mUserInfo));
                    break;
                case R.id.approve_confirm:
                    // The body takes ids (length, type, cities, avatar) from mUserInfo, not the
                    // displayed labels.
                    UserInfoBody userInfoBody = new UserInfoBody(mUserInfo.getName(), mUserInfo.getVehicleLengthId(), mUserInfo.getVehicleTypeId(), mUserInfo.getVehicleNum(), mUserInfo.getOftenCitys(), mUserInfo.getHeadPortraitId());
                    mPresenter.doSave(userInfoBody, isFromLoginOrRegister);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(NameEvent nameEvent) {
        // refreshData sets the name text again from mUserInfo, so setting it here is not strictly
        // required.
        mName.setText(nameEvent.getName());
        mUserInfo.setName(nameEvent.getName());
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTruckIdEvent(TruckIdEvent truckIdEvent) {
        mUserInfo.setVehicleNum(truckIdEvent.getValue());
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTruckLengthEvent(TruckLengthEvent truckLengthEvent) {
        // The id is kept for the save body and the value for display.
        mUserInfo.setVehicleLengthId(truckLengthEvent.getObject().getId());
        mUserInfo.setVehicleLength_Value(truckLengthEvent.getObject().getValue());
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTruckStyleEvent(TruckStyleEvent truckStyleEvent) {
        mUserInfo.setVehicleTypeId(truckStyleEvent.getObject().getId());
        mUserInfo.setVehicleType_Value(truckStyleEvent.getObject().getValue());
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTruckWayEvent(TruckWayEvent truckWayEvent) {
        // The city names are for display; the city list is what confirm submits.
        mUserInfo.setOftenCityName(truckWayEvent.getUserInfoCityNames());
        mUserInfo.setOftenCitys(truckWayEvent.getUserInfoCityList());
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInformationEvent(InformationEvent event) {
        // Replaces the whole working copy, so any unsaved edits are discarded.
        mUserInfo = event.getUserInfo();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Runs init again, which re-reads the extra and reloads the profile from the presenter.
        init();
    }
}
