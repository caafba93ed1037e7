/*
 * Holds one key's text, fixed at construction; KeyAdapter both shows it and reports it.
 */
package com.misavio.qiyun.vehicleowner.net.model.local;

/**
 * One key of the plate keyboard.
 */
public class TruckId {

    private String value;

    public TruckId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
