/*
 * The fields keep the server's capitalised key names for Gson; ParentId ties a city to its
 * province, and Value is the only field that can be changed here.
 */
package com.misavio.qiyun.vehicleowner.net.model.net.standard;

/**
 * One option of the server's data dictionary.
 */
public class Standard {

    private String Id;
    private String Value;
    private String ParentId;

    public String getId() {
        return Id;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public String getParentId() {
        return ParentId;
    }
}
