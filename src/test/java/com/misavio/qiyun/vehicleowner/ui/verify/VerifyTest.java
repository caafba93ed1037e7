/*
 * Drives the two verification screens, VerifyDriverActivity and VerifyVehicleActivity, and the
 * shared pickers they open, against ScreenTest's fake server. Each screen is opened with the
 * driver and vehicle record as a JSON string extra. Every edit comes back from a sub-screen and is
 * saved to the server's verification record at once, which saved reads back. On confirm the driver
 * screen passes the record to the vehicle screen, and the vehicle screen hands it back by event
 * when it returns. Once the record has been applied, the driver screen is read-only.
 */
package com.misavio.qiyun.vehicleowner.ui.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.misavio.qiyun.vehicleowner.R;
import com.misavio.qiyun.vehicleowner.ScreenTest;
import com.misavio.qiyun.vehicleowner.net.json.GsonImpl;
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyDriverAndVehicleToDriverEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.VerifyVehicleHasApplyEvent;
import com.misavio.qiyun.vehicleowner.net.model.net.user.VerifyDriverAndVehicle;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyDriver.VerifyDriverActivity;
import com.misavio.qiyun.vehicleowner.ui.verify.verifyVehicle.VerifyVehicleActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VerifyTest extends ScreenTest {

    /**
     * Shared vehicle part: number type 1 shows as 蓝色车牌, and the type and length values make those
     * rows come checked in their lists.
     */
    private static final String VEHICLE = "{\"VehicleNumType\":1,\"VehicleType_Value\":\"厢式\",\"VehicleLength_Value\":\"6.8米\"}";

    /**
     * The applied flag goes under a literal key, so it must match the key the screen reads.
     */
    private VerifyDriverActivity openDriver(String driverInfo, boolean applied) {
        return open(VerifyDriverActivity.class, new Intent()
                .putExtra(VerifyDriverActivity.EXTRA_DRIVER_VERIFY_VALUE, "{\"DriverInfo\":" + driverInfo + ",\"VehicleInfo\":" + VEHICLE + "}")
                .putExtra("EXTRA_VERIFY_HAS_APPLIED", applied));
    }

    private VerifyVehicleActivity openVehicle(int from) {
        return open(VerifyVehicleActivity.class, new Intent()
                .putExtra(VerifyVehicleActivity.EXTRA_VEHICLE_VERIFY_VALUE, "{\"DriverInfo\":{\"Name\":\"张三\"},\"VehicleInfo\":" + VEHICLE + "}")
                .putExtra(VerifyVehicleActivity.EXTRA_VEHICLE_VERIFY_FROM, from));
    }

    /** The part of this owner's verification record that the server keeps. */
    private String saved(String part, String field) {
        // Returns null while the field is absent, so waits can poll until a save arrives.
        JsonObject info = server.verification(ownerId).getAsJsonObject(part);
        return info.has(field) ? info.get(field).getAsString() : null;
    }

    /**
     * The name, ID number and load screens all reuse the name screen's input and save button.
     */
    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.approve_name_input)).setText(text);
        click(activity, R.id.save);
    }

    @Test
    public void driverFieldsAreEditedSavedAndRequiredBeforeNext() throws Exception {
        VerifyDriverActivity driver = openDriver("{\"Name\":\"张三\"}", false);
        assertEquals("张三", text(driver, R.id.verify_driver_name_detail));
        // A record with only a name is incomplete, so confirm shows a toast and starts nothing.
        click(driver, R.id.confirm);
        assertEquals(driver.getString(R.string.verify_apply_driver_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(driver).getNextStartedActivity());

        click(driver, R.id.verify_driver_name);
        Activity name = openNext(driver);
        assertEquals("张三", text(name, R.id.approve_name_input));
        type(name, "李四");
        assertTrue(name.isFinishing());
        // The new name must both reach the server and show on the driver screen; waiting on both
        // makes sure the save has finished.
        waitFor(() -> "李四".equals(saved("DriverInfo", "Name")) && "李四".equals(text(driver, R.id.verify_driver_name_detail)));

        click(driver, R.id.verify_driver_code);
        Activity code = openNext(driver);
        // This number has eighteen characters but the wrong check character, so it is refused and
        // the screen stays open; the number ending in X below is accepted.
        type(code, "110105194912310021");
        assertEquals(driver.getString(R.string.verify_driver_code_error), ShadowToast.getTextOfLatestToast());
        assertFalse(code.isFinishing());
        type(code, "11010519491231002X");
        waitFor(() -> "11010519491231002X".equals(text(driver, R.id.verify_driver_code_detail)));
        assertEquals("11010519491231002X", saved("DriverInfo", "IDCardNum"));

        click(driver, R.id.verify_driver_political);
        Activity political = openNext(driver);
        // Three rows; row 2 shows as 中共党员 and is saved as id P3.
        waitFor(() -> count(political, R.id.truck_list_list) == 3);
        tapItem(political, R.id.truck_list_list, 2);
        waitFor(() -> "中共党员".equals(text(driver, R.id.verify_driver_political_detail)));
        assertEquals("P3", saved("DriverInfo", "PoliticalTypeId"));

        // Each picture reaches onActivityResult under its request code and is saved in its field.
        int[][] pictures = {{R.id.verify_driver_avatar, VerifyDriverActivity.REQUEST_AVATAR},
                {R.id.verify_code_front_image, VerifyDriverActivity.REQUEST_CODE_FRONT_IMAGE},
                {R.id.verify_code_contrary_image, VerifyDriverActivity.REQUEST_CODE_CONTRARY_IMAGE},
                {R.id.verify_driver_image, VerifyDriverActivity.REQUEST_DRIVER_IMAGE},
                {R.id.verify_certification_image, VerifyDriverActivity.REQUEST_CERTIFICATION_IMAGE}};
        // fields[i] is the saved field for pictures[i].
        String[] fields = {"HeadPortraitId", "IdCardFrontId", "IdCardVersoId", "DriverLicenseId", "QualificationId"};
        for (int i = 0; i < pictures.length; i++) {
            pick(driver, pictures[i][0], pictures[i][1]);
            // Copied to a local because the lambda cannot capture the loop index, which keeps
            // changing.
            String field = fields[i];
            waitFor(() -> saved("DriverInfo", field) != null);
            assertTrue(server.files.containsKey(saved("DriverInfo", field)));
        }

        // With every field filled, confirm starts the vehicle screen with from set to 1 and the
        // whole record, including the name and picture ids just saved.
        click(driver, R.id.confirm);
        Intent next = shadowOf(driver).getNextStartedActivity();
        assertEquals(VerifyVehicleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(VerifyVehicleActivity.EXTRA_VEHICLE_VERIFY_FROM, -1));
        VerifyDriverAndVehicle record = GsonImpl.init().toObject(next.getStringExtra(VerifyVehicleActivity.EXTRA_VEHICLE_VERIFY_VALUE), VerifyDriverAndVehicle.class);
        assertEquals("李四", record.getDriverInfo().getName());
        assertEquals(saved("DriverInfo", "DriverLicenseId"), record.getDriverInfo().getDriverLicenseId());
    }

    @Test
    public void driverScreenLocksOnceAppliedAndFollowsTheVehicleScreen() throws Exception {
        VerifyDriverActivity applied = openDriver("{\"Name\":\"张三\"}", true);
        // Once applied, confirm is hidden and the rows start nothing; title back still closes the
        // screen.
        assertEquals(View.INVISIBLE, applied.findViewById(R.id.confirm).getVisibility());
        click(applied, R.id.verify_driver_name);
        click(applied, R.id.confirm);
        assertNull(shadowOf(applied).getNextStartedActivity());
        click(applied, R.id.title_back);
        assertTrue(applied.isFinishing());

        // The vehicle screen hands its record back, and the driver screen goes on from it.
        VerifyDriverActivity driver = openDriver("{}", false);
        // The event replaces the driver record, which started empty; with it, confirm goes on to
        // the vehicle screen and passes the new name along.
        VerifyDriverAndVehicleToDriverEvent event = new VerifyDriverAndVehicleToDriverEvent();
        event.setVerifyDriverAndVehicle(GsonImpl.init().toObject("{\"DriverInfo\":{\"HeadPortraitId\":\"F1\",\"DriverLicenseId\":\"F2\",\"Name\":\"王五\",\"IDCardNum\":\"320102199003071239\"},\"VehicleInfo\":{}}", VerifyDriverAndVehicle.class));
        EventBus.getDefault().post(event);
        click(driver, R.id.confirm);
        assertTrue(shadowOf(driver).getNextStartedActivity().getStringExtra(VerifyVehicleActivity.EXTRA_VEHICLE_VERIFY_VALUE).contains("王五"));
        // The vehicle screen's apply event closes the driver screen too.
        EventBus.getDefault().post(new VerifyVehicleHasApplyEvent());
        assertTrue(driver.isFinishing());
    }

    @Test
    public void vehicleFieldsAreEditedSavedAndApplied() throws Exception {
        VerifyVehicleActivity vehicle = openVehicle(1);
        assertEquals("蓝色车牌", text(vehicle, R.id.verify_vehicle_num_type_detail));

        click(vehicle, R.id.verify_vehicle_num_type);
        Activity numType = openNext(vehicle);
        // There are two plate colours; the stored type 1 is row 0, and row 1 is saved as type 2.
        assertEquals(2, count(numType, R.id.truck_list_list));
        assertTrue(itemSelected(numType, R.id.truck_list_list, 0));
        tapItem(numType, R.id.truck_list_list, 1);
        waitFor(() -> "黄色车牌".equals(text(vehicle, R.id.verify_vehicle_num_type_detail)));
        assertEquals("2", saved("VehicleInfo", "VehicleNumType"));

        click(vehicle, R.id.verify_vehicle_num);
        Activity plate = openNext(vehicle);
        waitFor(() -> count(plate, R.id.truck_id_list) == 4);
        // Row 3 is the province 沪.
        tapItem(plate, R.id.truck_id_list, 3);
        assertEquals(36, count(plate, R.id.truck_id_list));
        for (int key = 0; key < 5; key++) tapItem(plate, R.id.truck_id_list, key);
        click(plate, R.id.save);
        assertEquals(plate.getString(R.string.approve_truck_id_check), ShadowToast.getTextOfLatestToast());
        // Key 35 types 0; the second tap is dropped because the plate already holds seven
        // characters.
        tapItem(plate, R.id.truck_id_list, 35);
        tapItem(plate, R.id.truck_id_list, 35);
        assertEquals("沪ABCDE0", text(plate, R.id.approve_truck_id_input));
        click(plate, R.id.save);
        waitFor(() -> "沪ABCDE0".equals(text(vehicle, R.id.verify_vehicle_num_detail)));

        click(vehicle, R.id.verify_vehicle_type);
        Activity types = openNext(vehicle);
        waitFor(() -> count(types, R.id.truck_list_list) == 4);
        assertTrue(itemSelected(types, R.id.truck_list_list, 0));
        tapItem(types, R.id.truck_list_list, 1);
        // Row 1 of the type list is saved as id T2.
        waitFor(() -> "T2".equals(saved("VehicleInfo", "VehicleTypeId")));

        click(vehicle, R.id.verify_vehicle_length);
        Activity lengths = openNext(vehicle);
        waitFor(() -> count(lengths, R.id.truck_list_list) == 4);
        // The stored 6.8米 is row 1, and row 0 is 4.2米.
        assertTrue(itemSelected(lengths, R.id.truck_list_list, 1));
        tapItem(lengths, R.id.truck_list_list, 0);
        waitFor(() -> "4.2米".equals(text(vehicle, R.id.verify_vehicle_length_detail)));

        // The load must be a plain decimal number, and is cut to two decimals, not rounded.
        click(vehicle, R.id.verify_vehicle_weight);
        Activity load = openNext(vehicle);
        // The record has no load, so the input starts empty.
        assertEquals("", text(load, R.id.approve_name_input));
        type(load, "");
        assertEquals(load.getString(R.string.toast_empty), ShadowToast.getTextOfLatestToast());
        // A trailing point is not a plain decimal, so it is refused with a toast.
        type(load, "1.");
        assertEquals("输入不合法", ShadowToast.getTextOfLatestToast());
        assertFalse(load.isFinishing());
        // 12.349 is cut to 12.34, not rounded to 12.35, both on screen and on the server.
        type(load, "12.349");
        waitFor(() -> "12.34".equals(text(vehicle, R.id.verify_vehicle_weight_detail)));

        // Each vehicle picture is uploaded and saved under its own field.
        pick(vehicle, R.id.verify_vehicle_image, VerifyVehicleActivity.REQUEST_VEHICLE_IMAGE);
        waitFor(() -> saved("VehicleInfo", "VehicleLicenseId") != null);
        pick(vehicle, R.id.verify_operation_image, VerifyVehicleActivity.REQUEST_OPERATION_IMAGE);
        waitFor(() -> saved("VehicleInfo", "OperationId") != null);
        assertEquals("沪ABCDE0", saved("VehicleInfo", "VehicleNum"));
        assertEquals("12.34", saved("VehicleInfo", "VehicleLoad"));

        // Confirm marks the record applied on the server, closes the screen and posts
        // VerifyVehicleHasApplyEvent.
        click(vehicle, R.id.confirm);
        waitFor(vehicle::isFinishing);
        assertTrue(server.verification(ownerId).get("Applied").getAsBoolean());
        assertTrue(posted(VerifyVehicleHasApplyEvent.class));
    }

    @Test
    public void vehicleBackReturnsToWhereItWasOpenedFrom() {
        // When opened from 0, back just closes the screen.
        VerifyVehicleActivity fromHome = openVehicle(0);
        click(fromHome, R.id.back);
        assertTrue(fromHome.isFinishing());
        assertFalse(posted(VerifyDriverAndVehicleToDriverEvent.class));

        VerifyVehicleActivity fromDriver = openVehicle(1);
        // When opened from 1, the system back press hands the record back to the driver screen by
        // event.
        fromDriver.onBackPressed();
        assertTrue(fromDriver.isFinishing());
        assertTrue(posted(VerifyDriverAndVehicleToDriverEvent.class));
    }
}
