/*
 * LocationBottomAdapter fills one of these from a tapped city's Standard, taking provinceId from
 * ParentId, cityId from Id and value from Value, and removes it again by matching cityId.
 */
package com.misavio.qiyun.vehicleowner.net.model.local;

/**
 * One selected frequent city.
 */
public class TruckWay {

    private String provinceId;
    private String cityId;
    private String value;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
