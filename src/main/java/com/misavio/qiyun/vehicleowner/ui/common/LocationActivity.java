/*
 * Lets the user choose the cities they often run to. A top grid shows the current selection and a
 * bottom grid shows either all provinces or the cities of one province. init turns the UserInfo
 * JSON from the intent into TruckWay entries in mTruckList and shows them on top, then
 * getData(null) asks the presenter for the province level. Both adapters receive this activity as
 * the view; getData(id), refreshTop and refreshBoth redraw the grids while keeping mTruckList as
 * the one shared selection. Saving hands mTruckList to the presenter.
 */
package com.misavio.qiyun.vehicleowner.ui.common;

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
import com.misavio.qiyun.vehicleowner.net.model.local.Location;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckWay;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfo;
import com.misavio.qiyun.vehicleowner.ui.adapter.LocationBottomAdapter;
import com.misavio.qiyun.vehicleowner.ui.adapter.LocationTopAdapter;

import java.util.ArrayList;
import java.util.List;

@Route("location")
public class LocationActivity extends BaseActivity implements LocationContract.View{
    /**
     * Intent extra key holding a UserInfo object as JSON; init parses it, so it must be present.
     */
    public final static String EXTRA_LOCATION_SELECTED = "EXTRA_LOCATION_SELECTED";
    /**
     * 省份适配器
     */
    public final static int LOCATION_PROVINCE = 0x00;
    /**
     * 城市适配器
     */
    public final static int LOCATION_CITY = 0x01;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.location_top_list)
    GridView mTopGrid;
    @BindView(R.id.location_bottom_list)
    GridView mBottomGrid;
    @BindView(R.id.location_back)
    View mLocationBack;

    /**
     * Created in onCreate; setPresenter is empty and does not replace it.
     */
    LocationContract.Presenter mPresenter;
    /**
     * Id of the province whose cities are shown; null means the province level is shown.
     */
    private String mId;
    /**
     * The selection shared with the presenter and the adapters; refresh methods refill this
     * instance instead of replacing it, so holders of the reference see the change.
     */
    private List<TruckWay> mTruckList;

    public LocationActivity() {
        mTruckList = new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);

        // The presenter must exist before getData(null) runs below.
        mPresenter = new LocationPresentImpl(this, this);
        init();
        // A null id makes the presenter load the province list.
        getData(null);
    }

    @Override
    public void init() {
        mTitle.setText(getString(R.string.location_title));
        // The parsed UserInfo and its oftenCitys list are used without a null check.
        UserInfo userInfo = GsonImpl.init().toObject(getIntent().getExtras().getString(EXTRA_LOCATION_SELECTED),UserInfo.class);

        // Each oftenCitys entry's City_Value becomes the TruckWay display value.
        for(int i=0;i<userInfo.getOftenCitys().size();i++){
            TruckWay truckWay = new TruckWay();
            truckWay.setProvinceId(userInfo.getOftenCitys().get(i).getProvinceId());
            truckWay.setCityId(userInfo.getOftenCitys().get(i).getCityId());
            truckWay.setValue(userInfo.getOftenCitys().get(i).getCity_Value());
            mTruckList.add(truckWay);
        }

        showTopList(mTruckList);
    }

    @Override
    public void updateButton(boolean doHide) {
        // INVISIBLE hides the back-to-provinces button but keeps its layout space.
        mLocationBack.setVisibility(doHide ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void getData(String id) {
        mId = id;
        mPresenter.getData(mId,mTruckList);
    }

    @Override
    public void refreshTop(List<TruckWay> truckWayList) {
        mTruckList.clear();
        mTruckList.addAll(truckWayList);
        // Only the top grid is redrawn; the bottom grid keeps its current adapter.
        mPresenter.refreshTop(mTruckList);
    }

    @Override
    public void refreshBoth(List<TruckWay> truckWayList) {
        mTruckList.clear();
        mTruckList.addAll(truckWayList);
        // The bottom list is reloaded for the same mId, so its city checks are recomputed from the
        // new selection, then the top grid is redrawn.
        mPresenter.getData(mId,mTruckList);
        mPresenter.refreshTop(mTruckList);
    }

    @Override
    public void showTopList(List<TruckWay> truckWayList) {
        mTopGrid.setAdapter(new LocationTopAdapter(this, this, truckWayList));
    }

    @Override
    public void showBottomList(final int dataType, final List<TruckWay> truckWay, final List<Location> data) {
        mBottomGrid.setAdapter(new LocationBottomAdapter(this, this, dataType,truckWay, data));
    }


    @Override
    public void setPresenter(LocationContract.Presenter presenter) {

    }

    @OnClick({R.id.back, R.id.save,R.id.location_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_back:
                // Returns the bottom grid to the province level.
                getData(null);
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                // The presenter posts the selection and finishes this activity.
                mPresenter.doSave(mTruckList);
                break;
            default:
                break;
        }
    }

}
