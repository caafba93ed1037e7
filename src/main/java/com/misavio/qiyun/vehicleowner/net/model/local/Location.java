/*
 * Pairs a Standard option with a selection flag for LocationBottomAdapter, which draws the flag as
 * a checked row.
 */
package com.misavio.qiyun.vehicleowner.net.model.local;

import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;

/**
 * One province or city of the location grid; hasSelected marks a chosen city.
 */
public class Location {

    private Standard object;
    /**
     * Starts false; LocationBottomAdapter flips it only when a city is tapped, never when a
     * province is tapped.
     */
    private boolean hasSelected;

    public Standard getObject() {
        return object;
    }

    public void setObject(Standard object) {
        this.object = object;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }
}
