/*
 * Message keeps its capital letter so that Gson, which matches by field name, reads the server's
 * key.
 */
package com.misavio.qiyun.vehicleowner.net.model.net;

/**
 * Reply of the edit and apply calls.
 */
public class CommonResponse {

    private String Message;

    public String getMessage() {
        return Message;
    }
}
