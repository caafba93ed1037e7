/*
 * Event carrying one string value, which is null until setValue is called.
 */
package com.misavio.qiyun.vehicleowner.net.model.event;

public class TruckIdEvent {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
