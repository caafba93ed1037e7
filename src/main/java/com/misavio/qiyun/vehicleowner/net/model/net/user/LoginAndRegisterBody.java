package com.misavio.qiyun.vehicleowner.net.model.net.user;

/**
 * Named by ApiService for calls outside this code; no caller here reads it.
 */
public class LoginAndRegisterBody {
}
