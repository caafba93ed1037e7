/*
 * Event carrying one Standard option; its separate type lets subscribers tell it apart from
 * TruckLengthEvent.
 */
package com.misavio.qiyun.vehicleowner.net.model.event;

import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;

public class TruckStyleEvent {

    private Standard object;

    public Standard getObject() {
        return object;
    }

    public void setObject(Standard object) {
        this.object = object;
    }
}
