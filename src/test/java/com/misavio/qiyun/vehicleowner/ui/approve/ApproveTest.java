/*
 * Drives ApproveActivity against the fake server kept by ScreenTest. Each test seeds the owner
 * record before the screen opens and reads that same JsonObject back after save. Field edits
 * arrive as EventBus events rather than taps, so the tests check both what the screen shows and
 * what the save wrote. The page extra decides the back button and what save does afterwards, and
 * the owner's Status decides whether the screen can be edited at all.
 */
package com.misavio.qiyun.vehicleowner.ui.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.misavio.qiyun.vehicleowner.R;
import com.misavio.qiyun.vehicleowner.ScreenTest;
import com.misavio.qiyun.vehicleowner.net.json.GsonImpl;
import com.misavio.qiyun.vehicleowner.net.model.event.MeEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.NameEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.RefreshEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckIdEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckLengthEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckStyleEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckWayEvent;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfoCity;
import com.misavio.qiyun.vehicleowner.ui.approve.approveTruckList.ApproveTruckListActivity;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ApproveTest extends ScreenTest {

    /**
     * Seeds the owner before opening because the screen loads its data on create, then waits for
     * the loaded name, since loading finishes after open returns. Only VehicleLengthId is seeded,
     * with no VehicleLength_Value, so the length detail starts empty.
     */
    private ApproveActivity openApprove(int fromPage, int status) throws InterruptedException {
        JsonObject owner = server.owner(ownerId);
        owner.addProperty("Status", status);
        owner.addProperty("Name", "张三");
        owner.addProperty("VehicleNum", "苏A12345");
        owner.addProperty("VehicleLengthId", "L68");
        ApproveActivity approve = open(ApproveActivity.class, new Intent().putExtra(ApproveActivity.EXTRA_FROM_PAGE, fromPage));
        waitFor(() -> "张三".equals(text(approve, R.id.approve_name_detail)));
        return approve;
    }

    /**
     * Parses JSON with the app's own Gson setup, so each event carries the same model types the
     * screens parse.
     */
    private static <T> T json(String json, Class<T> type) {
        return GsonImpl.init().toObject(json, type);
    }

    @Test
    public void savesTheBodyThatTheEditsBuilt() throws Exception {
        ApproveActivity approve = openApprove(1, 1);
        // Taken before save and read after it, so the asserts below see what the save request
        // wrote into the server's record.
        JsonObject owner = server.owner(ownerId);
        assertEquals(View.VISIBLE, approve.findViewById(R.id.back).getVisibility());

        NameEvent name = new NameEvent();
        name.setName("李四");
        EventBus.getDefault().post(name);
        TruckIdEvent truckId = new TruckIdEvent();
        truckId.setValue("京123456");
        EventBus.getDefault().post(truckId);
        TruckStyleEvent style = new TruckStyleEvent();
        style.setObject(json("{\"Id\":\"T3\",\"Value\":\"高栏\"}", Standard.class));
        EventBus.getDefault().post(style);
        TruckWayEvent way = new TruckWayEvent();
        way.setUserInfoCityList(Arrays.asList(json("{\"ProvinceId\":\"44\",\"CityId\":\"4401\",\"RegionValue\":\"广州\"}", UserInfoCity.class),
                json("{\"ProvinceId\":\"44\",\"CityId\":\"4403\",\"RegionValue\":\"深圳\"}", UserInfoCity.class)));
        EventBus.getDefault().post(way);
        assertEquals("李四", text(approve, R.id.approve_name_detail));
        assertEquals("京123456", text(approve, R.id.approve_truck_id_detail));
        assertEquals("高栏", text(approve, R.id.approve_truck_style_detail));
        // Each city name on screen is followed by a comma, so two cities end with a trailing
        // comma; the saved OftenCityName below has none.
        assertEquals("广州,深圳,", text(approve, R.id.approve_truck_way_detail));
        pick(approve, R.id.approve_avatar, ApproveActivity.REQUEST_IMAGE);
        waitForUploadShown();

        // With page 1, save finishes the screen and posts MeEvent.
        click(approve, R.id.approve_confirm);
        waitFor(approve::isFinishing);
        assertTrue(posted(MeEvent.class));
        assertEquals("李四", owner.get("Name").getAsString());
        assertEquals("京123456", owner.get("VehicleNum").getAsString());
        // No length event was posted, so the seeded length id is sent back unchanged.
        assertEquals("L68", owner.get("VehicleLengthId").getAsString());
        assertEquals("高栏", owner.get("VehicleType_Value").getAsString());
        assertEquals("广州,深圳", owner.get("OftenCityName").getAsString());
        assertTrue(server.files.containsKey(owner.get("HeadPortraitId").getAsString()));
    }

    @Test
    public void onlyStatusOneEditsAndRefreshDropsUnsavedEdits() throws Exception {
        // Status 2 makes the screen read-only: save is hidden and the rows tapped below start
        // nothing.
        ApproveActivity approve = openApprove(0, 2);
        assertEquals(View.INVISIBLE, approve.findViewById(R.id.back).getVisibility());
        // Opened with no extras at all, it counts as sign-up too.
        assertEquals(View.INVISIBLE, open(ApproveActivity.class, new Intent()).findViewById(R.id.back).getVisibility());
        assertEquals(View.INVISIBLE, approve.findViewById(R.id.approve_confirm).getVisibility());
        click(approve, R.id.approve_truck_length);
        click(approve, R.id.approve_avatar);
        assertNull(shadowOf(approve).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Events still update the detail while the screen is read-only; the refresh below is what
        // discards this edit.
        TruckLengthEvent length = new TruckLengthEvent();
        length.setObject(json("{\"Id\":\"L130\",\"Value\":\"13米\"}", Standard.class));
        EventBus.getDefault().post(length);
        assertEquals("13米", text(approve, R.id.approve_truck_length_detail));
        server.owner(ownerId).addProperty("Status", 1);
        // The reload reads Status 1 from the server, shows save again and replaces the shown
        // fields, so the unsaved 13米 gives way to the server's empty length value.
        EventBus.getDefault().post(new RefreshEvent());
        waitFor(() -> approve.findViewById(R.id.approve_confirm).getVisibility() == View.VISIBLE);
        assertEquals("", text(approve, R.id.approve_truck_length_detail));
        click(approve, R.id.approve_truck_length);
        // Now that the screen is editable, the length row opens the truck list in its type 0 mode.
        assertEquals(0, shadowOf(approve).getNextStartedActivity().getIntExtra(ApproveTruckListActivity.EXTRA_APPROVE_TRUCK_LIST_TYPE, -1));
    }
}
