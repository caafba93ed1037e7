/*
 * Event carrying a list of UserInfoCity, which it can also turn into one display string of region
 * names.
 */
package com.misavio.qiyun.vehicleowner.net.model.event;

import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoCity;
import java.util.List;

public class TruckWayEvent {

    private List<UserInfoCity> userInfoCityList;

    public List<UserInfoCity> getUserInfoCityList() {
        return userInfoCityList;
    }

    public void setUserInfoCityList(List<UserInfoCity> userInfoCityList) {
        this.userInfoCityList = userInfoCityList;
    }

    /**
     * The cities' names, each followed by a comma, for example "A,B,".
     */
    public String getUserInfoCityNames() {
        // setUserInfoCityList must have been called first; an empty list yields the empty string,
        // because the loop then appends nothing.
        StringBuilder sb = new StringBuilder();
        for (UserInfoCity userInfoCity : userInfoCityList) {
            sb.append(userInfoCity.getRegionValue()).append(",");
        }
        return sb.toString();
    }
}
