/*
 * Wraps a Standard option with a check flag; CheckListAdapter shows the option's Value and draws
 * the flag as the check mark.
 */
package com.misavio.qiyun.vehicleowner.net.model.local;

import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;

/**
 * One row of an option list; hasChecked marks the current value.
 */
public class TruckList {

    private Standard object;
    /**
     * False unless setHasChecked(true) is called.
     */
    private boolean hasChecked;

    public Standard getObject() {
        return object;
    }

    public void setObject(Standard object) {
        this.object = object;
    }

    public boolean isHasChecked() {
        return hasChecked;
    }

    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }
}
