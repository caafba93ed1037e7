/*
 * Adds a typed Data field; subclasses fix T so that Gson knows what to build.
 */
package com.misavio.qiyun.vehicleowner.net.model.net;

/**
 * A reply that carries its payload under Data.
 */
public class DataResponse<T> extends CommonResponse {

    private T Data;

    public T getData() {
        return Data;
    }
}
