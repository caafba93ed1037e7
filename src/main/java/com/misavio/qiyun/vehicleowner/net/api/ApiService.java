/*
 * Declares the HTTP endpoints that Retrofit turns into calls. They cover option lists, login and
 * registration with verification codes, file upload, cargo and cargo-owner queries, price lists,
 * owner, driver and vehicle verification, shop orders and payment results, and GPS uploads. Every
 * method returns an RxJava Observable. With Retrofit's RxJava adapter, the request is sent only
 * when the Observable is subscribed. It then emits the parsed response or signals an error.
 * Callers choose the threads through subscribeOn and observeOn.
 */
package com.misavio.qiyun.vehicleowner.net.api;

import com.misavio.qiyun.vehicleowner.net.model.net.CommonResponse;
import com.misavio.qiyun.vehicleowner.net.model.net.cargo.CargoDetailBean;
import com.misavio.qiyun.vehicleowner.net.model.net.cargo.CargoListBean;
import com.misavio.qiyun.vehicleowner.net.model.net.cargo.CargoOwnerBean;
import com.misavio.qiyun.vehicleowner.net.model.net.cargo.CargoOwnerListBean;
import com.misavio.qiyun.vehicleowner.net.model.net.cargo.CargoSearchBody;
import com.misavio.qiyun.vehicleowner.net.model.net.other.PositionBody;
import com.misavio.qiyun.vehicleowner.net.model.net.other.VersionBean;
import com.misavio.qiyun.vehicleowner.net.model.net.price.PriceListBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.CityBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.CountyBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.PoliticalTypeBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.ProvinceBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.VehicleLengthBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.VehicleNumBean;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.VehicleTypeBean;
import com.misavio.qiyun.vehicleowner.net.model.net.store.AliResultBean;
import com.misavio.qiyun.vehicleowner.net.model.net.store.OrderSubmitBody;
import com.misavio.qiyun.vehicleowner.net.model.net.store.PayResultBody;
import com.misavio.qiyun.vehicleowner.net.model.net.store.WxResultBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.CodeBody;
import com.misavio.qiyun.vehicleowner.net.model.net.user.ImageUploadBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.LoginAndRegisterBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.LoginAndRegisterBody;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoBody;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoEditBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverAndVehicleBean;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverInfo;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyVehicleInfo;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    //    数据字典   标准
    //_______________________________________________________标准数据

    //获取身份
    @GET("sysoption/getoption?OptionCode=PoliticalType")
    Observable<PoliticalTypeBean> getPoliticalType();

    //获得省
    @GET("sysoption/getoption?OptionCode=Province")
    Observable<ProvinceBean> getProvince();

    //获得市
    @GET("sysoption/getoption?OptionCode=City")
    Observable<CityBean> getCity();

    //获得区
    @GET("sysoption/getoption?OptionCode=County")
    Observable<CountyBean> getCounty();

    //车辆长度
    @GET("sysoption/getoption?OptionCode=VehicleLength")
    Observable<VehicleLengthBean> getVehicleLength();

    //车辆吨位
    @GET("sysoption/getoption?OptionCode=VehicleNum")
    Observable<VehicleNumBean> getVehicleNum();

    //车辆类型
    @GET("sysoption/getoption?OptionCode=VehicleType")
    Observable<VehicleTypeBean> getVehicleType();


    //检查更新
    @GET("appverson/vehicleversonandroid")
    Observable<VersionBean> checkVersion();

    //_______________________________________________________注册登陆
    //登陆获取图片
    @GET("goodsuser/buildvalidationimage")
    Observable<ImageUploadBean> getImage(@Query("mobileCode") String mobileCode,
                                         @Query("sysCode") int sysCode);

    //注册登陆
    @POST("vehicleuser/login")
    Observable<LoginAndRegisterBean> login(@Body LoginAndRegisterBody body);

    //自动登陆
    @POST("vehicleuser/relogin/{mobile}")
    Observable<LoginAndRegisterBean> reLogin(@Path("mobile") String mobile);

    //注册按钮
    @POST("vehicleuser/register")
    Observable<LoginAndRegisterBean> register(@Body LoginAndRegisterBody body);

    //    验证码
    //登陆发送验证码
    @POST("vehicleuser/loginverification")
    Observable<CommonResponse> getLoginCode(@Body CodeBody body);

    //注册发送验证码
    @POST("vehicleuser/regverification")
    Observable<CommonResponse> getRegisterCode(@Body CodeBody body);


    //_______________________________________________________上传图片
    //上传图片
    @POST("filedata/upload")
    Observable<ImageUploadBean> upload(@Body MultipartBody body);


    //_______________________________________________________货源列表
    //货源列表请求
    @POST("vehiclegoodssource/list")
    Observable<CargoListBean> getCargoList(@Query("page") int page, @Body CargoSearchBody body);

    //货源详情
    @GET("vehiclegoodssource/goodsinfo/{id}")
    Observable<CargoDetailBean> getCargoDetail(@Path("id") String id);

    //货主简介
    @GET("vehiclegoodssource/goodsownerinfo/{id}")
    Observable<CargoOwnerBean> getCargoMaster(@Path("id") String id);

    //货主列表
    @GET("goodsownerbusinesscard/list")
    Observable<CargoOwnerListBean> getCargoOwnerList(@Query("page") int page,
                                                     @Query("RegionType") int regionType,
                                                     @Query("RegionId") String regionId,
                                                     @Query("CompanyShortName") String companyShortName);

    //货主地图
    @GET("goodsownerbusinesscard/maplist")
    Observable<CargoOwnerListBean> getCargoOwnerMap(@Query("Longitude") double longitude,
                                                    @Query("Latitude") double latitude,
                                                    @Query("GoodsOwnerId") String id);

    //货主地图 起点
    @GET("goodsownerbusinesscard/mustcities")
    Observable<CargoOwnerListBean> getCargoOwnerOriginMap(@Query("ExcludeCityCode") String excludeCityCode,
                                                          @Query("GoodsOwnerId") String id);


    //_______________________________________________________价格列表
    //价格列表
    @GET("truckingprice/pricelist")
    Observable<PriceListBean> getPriceList(@Query("page") int page, @Query("type") String city);


    //_______________________________________________________车主实名认证
    //个人资料
    @GET("vehicleownerinfo/getinfo/{id}/")
    Observable<UserInfoBean> getInfo(@Path("id") String id);

    //修改个人信息
    @PUT("vehicleownerinfo/editinfo/{id}/")
    Observable<UserInfoEditBean> editInfo(@Path("id") String id, @Body UserInfoBody body);


    //上传车主信息
    @PUT("driverinfo/editinfo/")
    Observable<CommonResponse> editDriverInfo(@Body VerifyDriverInfo driverInfo);

    //上传车辆信息
    @PUT("vehicleinfo/editinfo/")
    Observable<CommonResponse> editVehicleInfo(@Body VerifyVehicleInfo vehicleInfo);

    //申请认证
    @POST("vehicleauthenticationinfo/applyauth")
    Observable<CommonResponse> appDriverAndVehicleInfo();

    //车主认证状态
    @GET("vehicleauthenticationinfo/getauthenticationinfo")
    Observable<VerifyDriverAndVehicleBean> getDriverAndVehicleInfo();

    //车辆认证状态
    @GET("vehicleinfo/getinfo/{id}")
    Observable<CommonResponse> getVehicleInfo(@Path("id") String id);

    //车主认证状态
    @GET("vehicleownerinfo/driverinfo/getinfo/{id}")
    Observable<CommonResponse> getDriverInfo(@Path("id") String id);


    //商城下单
    @POST("shop/order/createorder")
    Observable<AliResultBean> submitAliOrder(@Body OrderSubmitBody body);

    /**
     * Uses the same path and body type as submitAliOrder. The only difference is the response
     * type, WxResultBean, that the converter parses into. The caller must therefore call the
     * method whose bean matches the payment channel chosen in the OrderSubmitBody.
     */
    @POST("shop/order/createorder")
    Observable<WxResultBean> submitWxOrder(@Body OrderSubmitBody body);

    //微信支付
    @POST("shop/order/payresult")
    Observable<CommonResponse> getWxResult(@Body PayResultBody body);

    //    gps 上传
    @POST("positionhistory/record")
    Observable<CommonResponse> uploadGps(@Body PositionBody body);


}
