/*
 * Fetches provinces or cities for the location screen and publishes the saved selection. getData
 * collects the selected city ids, then requests either the province list or the full city list,
 * filters and marks it, toggles the view's back button and calls showBottomList. refreshTop only
 * forwards the list to the view. doSave converts each TruckWay into a UserInfoCity, posts a
 * TruckWayEvent and finishes the activity, so the context given to the constructor has to be that
 * Activity.
 */
package com.misavio.qiyun.vehicleowner.ui.common;

import android.app.Activity;
import android.content.Context;

import com.misavio.qiyun.vehicleowner.net.api.API;
import com.misavio.qiyun.vehicleowner.net.api.MySubscriber;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckWayEvent;
import com.misavio.qiyun.vehicleowner.net.model.local.Location;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckWay;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.CityBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.ProvinceBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoCity;
import com.misavio.qiyun.vehicleowner.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class LocationPresentImpl implements LocationContract.Presenter {
    private LocationContract.View mView;
    /**
     * Must be an Activity, because doSave casts it to finish the screen.
     */
    private Context mContext;

    LocationPresentImpl(Context context, LocationContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void bindView(LocationContract.View view) {

    }

    @Override
    public void getData(final String id,final List<TruckWay> truckWayList) {
        // City ids of the current selection, used to precheck cities in the city branch.
        final List<String> args = new ArrayList<>();

        for(TruckWay truckWay : truckWayList){
            args.add(truckWay.getCityId());
        }
        // Example: id null or "" goes to the province branch; id "P1" shows only cities whose
        // parentId equals "P1".
        if(CommonUtil.isNullOrEmpty(id)){
            API.getService()
                    .getProvince()
                    .subscribe(new MySubscriber<ProvinceBean>() {
                        @Override
                        public void onNext(final ProvinceBean provinceBean) {
                            List<Location> list = new ArrayList<>();
                            for(Standard standard : provinceBean.getData()) {
                                Location location = new Location();
                                location.setObject(standard);
                                // Provinces are never shown as selected; selection is only tracked
                                // per city.
                                location.setHasSelected(false);
                                list.add(location);
                            }
                            // true hides the back button, since the province level is the top
                            // level.
                            mView.updateButton(true);
                            mView.showBottomList(LocationActivity.LOCATION_PROVINCE,truckWayList,list);
                        }
                    });
        }else{
            API.getService()
                    .getCity()
                    .subscribe(new MySubscriber<CityBean>() {
                        @Override
                        public void onNext(final CityBean cityBean) {
                            List<Location> list = new ArrayList<>();
                            for(Standard standard : cityBean.getData()) {
                                // getCity returns every city and the filter is done here; each
                                // city's parentId must be non-null since equals is called on it.
                                if(standard.getParentId().equals(id)) {
                                    Location location = new Location();
                                    location.setObject(standard);
                                    // A city is prechecked when its id is among the selected city
                                    // ids.
                                    location.setHasSelected(args.contains(standard.getId()));
                                    list.add(location);
                                }
                            }
                            // false shows the back button, so the user can return to the province
                            // list.
                            mView.updateButton(false);
                            mView.showBottomList(LocationActivity.LOCATION_CITY,truckWayList,list);
                        }
                    });
        }

    }

    @Override
    public void refreshTop(List<TruckWay> truckWayList) {
        mView.showTopList(truckWayList);
    }

    @Override
    public void doSave(final List<TruckWay> truckWayList) {
        // Each TruckWay value is stored as the region value and as the city value, which
        // LocationActivity.init reads. An empty selection posts an empty list.
        List<UserInfoCity> userInfoCityList = new ArrayList<>();
        for(TruckWay truckWay : truckWayList) {
            UserInfoCity userInfoCity = new UserInfoCity();
            userInfoCity.setProvinceId(truckWay.getProvinceId());
            userInfoCity.setCityId(truckWay.getCityId());
            userInfoCity.setRegionValue(truckWay.getValue());
            userInfoCity.setCity_Value(truckWay.getValue());
            userInfoCityList.add(userInfoCity);
        }
        //通知常跑区域已更新
        TruckWayEvent truckWayEvent = new TruckWayEvent();
        truckWayEvent.setUserInfoCityList(userInfoCityList);
        EventBus.getDefault().post(truckWayEvent);
        ((Activity)mContext).finish();
    }
}
