package com.misavio.qiyun.vehicleowner.net.model.net.cargo;

/**
 * Named by ApiService for calls outside this code; no caller here reads it.
 */
public class CargoListBean {
}
