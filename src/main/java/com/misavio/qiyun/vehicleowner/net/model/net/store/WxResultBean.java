package com.misavio.qiyun.vehicleowner.net.model.net.store;

/**
 * Named by ApiService for calls outside this code; no caller here reads it.
 */
public class WxResultBean {
}
