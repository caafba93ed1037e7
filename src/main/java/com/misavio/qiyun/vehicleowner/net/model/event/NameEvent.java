/*
 * Event carrying one name string, which is null until setName is called.
 */
package com.misavio.qiyun.vehicleowner.net.model.event;

public class NameEvent {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
