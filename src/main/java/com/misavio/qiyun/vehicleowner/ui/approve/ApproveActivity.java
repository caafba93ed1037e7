/*
 * Shows the user's profile and verification data and lets it be edited and saved, but only while
 * the loaded status is 1. The presenter fetches the data and hands it to setData, which fills the
 * labels and copies the required fields into a UserInfoBody. Taps on a row ask the presenter to
 * open an editor screen. Each editor sends its result back as an EventBus event, and the matching
 * @Subscribe method updates both the label and the body. Confirm passes the body to doSave. A
 * picked avatar image comes back through onActivityResult, is modified and uploaded by the
 * presenter, and the new id returns through getImageId.
 */
package com.misavio.qiyun.vehicleowner.ui.approve;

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
import com.misavio.qiyun.vehicleowner.net.model.event.MeEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.NameEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.RefreshEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckIdEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckLengthEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckStyleEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckWayEvent;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBody;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoCity;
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
 * 认证&个人资料
 */
@Route(value = "approve")
public class ApproveActivity extends BaseActivity implements ApproveContract.View {

    /**
     * Request code handed to the photo dialog and matched again in onActivityResult.
     */
    public static final int REQUEST_IMAGE = 0;
    /**
     * Intent extra key; a value of 0, or no value at all, marks the screen as reached from login
     * or register.
     */
    public static final String EXTRA_FROM_PAGE =  "EXTRA_FROM_PAGE";

    ApproveContract.Presenter mPresenter;
    @BindView(R.id.approve_avatar_detail)
    ImageView mAvatar;
    @BindView(R.id.approve_name_detail)
    TextView mName;
    @BindView(R.id.approve_truck_id_detail)
    TextView mTruckId;
    @BindView(R.id.approve_truck_style_detail)
    TextView mTruckStyle;
    @BindView(R.id.approve_truck_length_detail)
    TextView mTruckLength;
    @BindView(R.id.approve_truck_way_detail)
    TextView mTruckWay;
    @BindView(R.id.back)
    View mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.approve_confirm)
    View mConfirm;
    /**
     * Stays null until setData runs, and until then onViewClicked ignores every tap.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Values sent by doSave; setData seeds it, and the event handlers and getImageId overwrite
     * single fields.
     */
    private UserInfoBody mUserInfoBody;
    /**
     * Hides the back button in init and is forwarded to doSave.
     */
    private boolean isFromLoginOrRegister = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve);
        ButterKnife.bind(this);

        // Built before init because init calls mPresenter.getData.
        mPresenter = new ApprovePresentImpl(this, this);
        init();
    }

    @Override
    public void setPresenter(ApproveContract.Presenter presenter) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Only the first selected path is used.
            List<String> path = data.getStringArrayListExtra("select_result");
            mPresenter.uploadAvatar(mPresenter.modifyImage(new File(path.get(0))));
        }
    }

    @Override
    public void onBackPressed() {
        // Both the hardware back key and the back button come here, so a MeEvent is posted on
        // every exit through back.
        EventBus.getDefault().post(new MeEvent());
        finish();
    }

    @Override
    public void init() {
        mTitle.setText(getString(R.string.approve_title));
        // getIntExtra returns 0 for a missing key, so an intent without EXTRA_FROM_PAGE, or without
        // any extras, counts as coming from login or register.
        isFromLoginOrRegister = getIntent().getIntExtra(EXTRA_FROM_PAGE, 0) == 0;
        if (isFromLoginOrRegister) {
            // INVISIBLE rather than GONE, so the title bar keeps its layout.
            mBack.setVisibility(View.INVISIBLE);
        }
        mPresenter.getData();
    }

    @Override
    public void setData(UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
        // Same status test as onViewClicked: the save button shows only when the profile may be
        // edited.
        mConfirm.setVisibility(userInfoBean.getData().getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);

        /** 保存必填信息*/
        mUserInfoBody = new UserInfoBody();
        mUserInfoBody.setName(userInfoBean.getData().getName());
        mUserInfoBody.setVehicleNum(userInfoBean.getData().getVehicleNum());
        mUserInfoBody.setVehicleLengthId(userInfoBean.getData().getVehicleLengthId());
        mUserInfoBody.setVehicleTypeId(userInfoBean.getData().getVehicleTypeId());
        mUserInfoBody.setHeadPortraitId(userInfoBean.getData().getHeadPortraitId());
        mUserInfoBody.setList(userInfoBean.getData().getOftenCitys());

        // With an empty id the image view keeps whatever it already shows.
        if (!CommonUtil.isNullOrEmpty(userInfoBean.getData().getHeadPortraitId())) {
            ImageUtil.loadAvatar(this, mAvatar, userInfoBean.getData().getHeadPortraitId(), R.drawable.default_avatar);
        }
        mName.setText(userInfoBean.getData().getName());
        mTruckId.setText(userInfoBean.getData().getVehicleNum());
        mTruckLength.setText(userInfoBean.getData().getVehicleLength_Value());
        mTruckStyle.setText(userInfoBean.getData().getVehicleType_Value());
        mTruckWay.setText(userInfoBean.getData().getOftenCityName());
    }

    @Override
    public void getImageId(String id) {
        // Stored so the next doSave sends the new avatar id.
        mUserInfoBody.setHeadPortraitId(id);
        ImageUtil.loadAvatar(this, mAvatar, id, R.drawable.default_avatar);
    }

    @OnClick(R.id.back)
    public void doBack(View view) {
        onBackPressed();
    }

    @OnClick({R.id.approve_avatar, R.id.approve_name, R.id.approve_truck_id, R.id.approve_truck_length, R.id.approve_truck_style, R.id.approve_truck_way,R.id.approve_confirm})
    public void onViewClicked(View view) {
        // 仅 status == 1 时可编辑
        if (mUserInfoBean == null ||
                mUserInfoBean.getData().getStatus() != 1) {
            return;
        }

        switch (view.getId()) {
            case R.id.approve_avatar:   //添加头像
                DialogUtil.INSTANCE.initPhotoDialog(this, REQUEST_IMAGE, mPresenter, null, null);
                break;
            case R.id.approve_name:     //姓名
                // The label's current text is passed so the editor opens with it.
                mPresenter.goName(mName.getText().toString());
                break;
            case R.id.approve_truck_id: //车牌号
                mPresenter.goTruckId(mTruckId.getText().toString());
                break;
            case R.id.approve_truck_length: //选择车长
                // One list screen serves both length and style, told apart by the type constant.
                mPresenter.goTruckList(ApproveTruckListActivity.TRUCK_LENGTH, mTruckLength.getText().toString());
                break;
            case R.id.approve_truck_style:  //选择车型
                mPresenter.goTruckList(ApproveTruckListActivity.TRUCK_STYLE, mTruckStyle.getText().toString());
                break;
            case R.id.approve_truck_way:    //常跑省份
                // Passes the whole loaded data object as JSON, not the label text, so the editor
                // gets the city list itself.
                mPresenter.goTruckWay(GsonImpl.init().toJson(mUserInfoBean.getData()));
                break;
            case R.id.approve_confirm: // 保存
                // The flag goes along so the presenter knows whether this save ends a login or
                // register flow.
                mPresenter.doSave(mUserInfoBody, isFromLoginOrRegister);
                break;
        }
    }

    /**
     * Each handler below updates the label the user sees and the body field that doSave sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(NameEvent nameEvent) {
        mName.setText(nameEvent.getName());
        mUserInfoBody.setName(nameEvent.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTruckIdEvent(TruckIdEvent truckIdEvent) {
        mTruckId.setText(truckIdEvent.getValue());
        mUserInfoBody.setVehicleNum(truckIdEvent.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTruckLengthEvent(TruckLengthEvent truckLengthEvent) {
        mTruckLength.setText(truckLengthEvent.getObject().getValue());
        // The label shows the value text while the body keeps the id.
        mUserInfoBody.setVehicleLengthId(truckLengthEvent.getObject().getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTruckStyleEvent(TruckStyleEvent truckStyleEvent) {
        mTruckStyle.setText(truckStyleEvent.getObject().getValue());
        mUserInfoBody.setVehicleTypeId(truckStyleEvent.getObject().getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTruckWayEvent(TruckWayEvent truckWayEvent) {
        // Each region value is followed by a comma, so two regions A and B display as "A,B,".
        StringBuilder sb = new StringBuilder();
        for (UserInfoCity userInfoCity : truckWayEvent.getUserInfoCityList()) {
            sb.append(userInfoCity.getRegionValue()).append(",");
        }
        mTruckWay.setText(sb);
        mUserInfoBody.setList(truckWayEvent.getUserInfoCityList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        // Runs init again, which re-reads the intent extra and fetches the data anew.
        init();
    }
}
