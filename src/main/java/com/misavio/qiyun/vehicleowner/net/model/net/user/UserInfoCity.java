/*
 * Holds one frequent city under the server's key names; it is sent inside UserInfoBody and read
 * from UserInfo, and TruckWayEvent joins the RegionValue of each city into one string.
 */
package com.misavio.qiyun.vehicleowner.net.model.net.user;

/**
 * One frequent city of the owner.
 */
public class UserInfoCity {

    private String ProvinceId;
    private String CityId;
    private String RegionValue;
    private String City_Value;

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        this.ProvinceId = provinceId;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        this.CityId = cityId;
    }

    /**
     * RegionValue and City_Value are separate strings; only RegionValue is joined by
     * TruckWayEvent.
     */
    public String getRegionValue() {
        return RegionValue;
    }

    public void setRegionValue(String regionValue) {
        this.RegionValue = regionValue;
    }

    public String getCity_Value() {
        return City_Value;
    }

    public void setCity_Value(String city_Value) {
        this.City_Value = city_Value;
    }
}
