/*
 * Field-less event; subscribers act on its type alone.
 */
package com.misavio.qiyun.vehicleowner.net.model.event;

public class VerifyVehicleHasApplyEvent {
}
