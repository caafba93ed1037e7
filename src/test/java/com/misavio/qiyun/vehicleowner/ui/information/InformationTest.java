/*
 * Drives InformationActivity, the profile screen, and the screens it opens for name, plate, truck
 * length and style, frequent cities and avatar, against ScreenTest's fake server. seed writes a
 * full owner record into the server before a screen opens, and tests keep that record to read the
 * saved body after confirm. A sub-screen is reached by tapping a row and taking the started
 * activity with openNext. It hands its value back to the profile, which shows it at once but sends
 * it only on save. The page extra decides what save and back do, and Status decides whether
 * editing is allowed.
 */
package com.misavio.qiyun.vehicleowner.ui.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.misavio.qiyun.vehicleowner.R;
import com.misavio.qiyun.vehicleowner.ScreenTest;
import com.misavio.qiyun.vehicleowner.data.DataManager;
import com.misavio.qiyun.vehicleowner.data.PositionManager;
import com.misavio.qiyun.vehicleowner.data.StoreManager;
import com.misavio.qiyun.vehicleowner.net.json.GsonImpl;
import com.misavio.qiyun.vehicleowner.net.model.event.InformationEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.MeEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.NameEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.RefreshEvent;
import com.misavio.qiyun.vehicleowner.net.model.net.user.UserInfo;
import com.misavio.qiyun.vehicleowner.ui.LauncherActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class InformationTest extends ScreenTest {

    /** The owner as the server keeps it: 张三, 苏A12345, 6.8米, 厢式, 南京. */
    private JsonObject seed(int status) {
        // Returns the server's own record, so a test that keeps it can read the saved fields after
        // confirm.
        JsonObject owner = server.owner(ownerId);
        owner.addProperty("Status", status);
        owner.addProperty("Name", "张三");
        owner.addProperty("VehicleNum", "苏A12345");
        owner.addProperty("VehicleLengthId", "L68");
        owner.addProperty("VehicleLength_Value", "6.8米");
        owner.addProperty("VehicleTypeId", "T1");
        owner.addProperty("VehicleType_Value", "厢式");
        JsonObject city = new JsonObject();
        city.addProperty("ProvinceId", "32");
        city.addProperty("CityId", "3201");
        city.addProperty("RegionValue", "南京");
        city.addProperty("City_Value", "南京");
        JsonArray cities = new JsonArray();
        cities.add(city);
        owner.add("OftenCitys", cities);
        owner.addProperty("OftenCityName", "南京");
        return owner;
    }

    /**
     * Polls for the expected name because the profile loads after the activity opens; the name
     * passed must be the one the server holds.
     */
    private InformationActivity openProfile(int fromPage, String name) throws InterruptedException {
        final InformationActivity activity = open(InformationActivity.class, new Intent().putExtra(InformationActivity.EXTRA_FROM_PAGE, fromPage));
        waitFor(() -> name.equals(text(activity, R.id.approve_name_detail)));
        return activity;
    }

    @Test
    public void loadShowsTheOwnerAndOnlyStatusOneEdits() throws Exception {
        seed(1);
        InformationActivity fromSignUp = openProfile(0, "张三");
        assertEquals("苏A12345", text(fromSignUp, R.id.approve_truck_id_detail));
        assertEquals("6.8米", text(fromSignUp, R.id.approve_truck_length_detail));
        assertEquals("厢式", text(fromSignUp, R.id.approve_truck_style_detail));
        assertEquals("南京", text(fromSignUp, R.id.approve_truck_way_detail));
        assertEquals(View.VISIBLE, fromSignUp.findViewById(R.id.approve_confirm).getVisibility());
        assertEquals(View.INVISIBLE, fromSignUp.findViewById(R.id.back).getVisibility());
        // Opened with no extras at all, it counts as sign-up too.
        assertEquals(View.INVISIBLE, open(InformationActivity.class, new Intent()).findViewById(R.id.back).getVisibility());
        assertEquals(View.VISIBLE, openProfile(1, "张三").findViewById(R.id.back).getVisibility());

        // A posted RefreshEvent reloads: now with Status 2, save hides and taps do nothing.
        server.owner(ownerId).addProperty("Status", 2);
        EventBus.getDefault().post(new RefreshEvent());
        // Waiting on the save button is how the test knows the reload has landed.
        waitFor(() -> fromSignUp.findViewById(R.id.approve_confirm).getVisibility() == View.INVISIBLE);
        click(fromSignUp, R.id.approve_name);
        click(fromSignUp, R.id.approve_avatar);
        assertNull(shadowOf(fromSignUp).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void nameScreenRefusesEmptyAndHandsTheNameBack() throws Exception {
        seed(1);
        InformationActivity profile = openProfile(0, "张三");
        click(profile, R.id.approve_name);
        // The name screen opens prefilled with the current name.
        Activity name = openNext(profile);
        EditText input = name.findViewById(R.id.approve_name_input);
        assertEquals("张三", input.getText().toString());

        input.setText("");
        click(name, R.id.save);
        // An empty name is refused with a toast, and the screen stays open.
        assertEquals(name.getString(R.string.toast_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        input.setText("李四");
        click(name, R.id.save);
        assertTrue(name.isFinishing());
        // The name is handed back to the profile at once, before anything is saved to the server.
        assertEquals("李四", text(profile, R.id.approve_name_detail));
    }

    @Test
    public void plateKeyboardSwitchesKeysAndSavesSevenCharacters() throws Exception {
        // With no plate stored, the plate screen starts on its province keys.
        seed(1).remove("VehicleNum");
        InformationActivity profile = openProfile(0, "张三");
        click(profile, R.id.approve_truck_id);
        Activity plate = openNext(profile);
        // There are four province keys; row 1 is 苏, and row 0, used further down, is 京.
        waitFor(() -> count(plate, R.id.truck_id_list) == 4);
        assertEquals("苏", itemText(plate, R.id.truck_id_list, 1));

        tapItem(plate, R.id.truck_id_list, 1);
        // Once a province is typed, the keyboard switches to 36 other keys, where rows 0 to 4 type
        // A to E.
        assertEquals(36, count(plate, R.id.truck_id_list));
        for (int key = 0; key < 5; key++) tapItem(plate, R.id.truck_id_list, key);
        assertEquals("苏ABCDE", text(plate, R.id.approve_truck_id_input));
        click(plate, R.id.save);
        // 苏ABCDE has six characters, one short of a full plate, so save refuses it with a toast.
        assertEquals(plate.getString(R.string.approve_truck_id_check), ShadowToast.getTextOfLatestToast());
        assertFalse(plate.isFinishing());

        // Deleting the province brings its keys back.
        for (int i = 0; i < 6; i++) click(plate, R.id.delete);
        assertEquals("", text(plate, R.id.approve_truck_id_input));
        waitFor(() -> count(plate, R.id.truck_id_list) == 4);

        tapItem(plate, R.id.truck_id_list, 0);
        // Seven keys are tapped after the province, but only six appear: the field holds seven
        // characters, so the last tap is dropped.
        for (int key = 26; key < 33; key++) tapItem(plate, R.id.truck_id_list, key);
        assertEquals("京123456", text(plate, R.id.approve_truck_id_input));
        click(plate, R.id.save);
        assertTrue(plate.isFinishing());
        assertEquals("京123456", text(profile, R.id.approve_truck_id_detail));
    }

    @Test
    public void lengthAndStyleListsCheckTheCurrentRowAndTheirIdsAreSaved() throws Exception {
        JsonObject owner = seed(1);
        InformationActivity profile = openProfile(0, "张三");
        click(profile, R.id.approve_truck_length);
        Activity lengths = openNext(profile);
        waitFor(() -> count(lengths, R.id.truck_list_list) == 4);
        // The row for the stored length, 6.8米 with id L68, comes checked; here that is row 1.
        assertTrue(itemSelected(lengths, R.id.truck_list_list, 1));
        assertFalse(itemSelected(lengths, R.id.truck_list_list, 0));
        // Tapping a row picks it and closes the list at once; the list has no save button.
        tapItem(lengths, R.id.truck_list_list, 2);
        assertTrue(lengths.isFinishing());
        assertEquals("9.6米", text(profile, R.id.approve_truck_length_detail));

        click(profile, R.id.approve_truck_style);
        Activity styles = openNext(profile);
        waitFor(() -> count(styles, R.id.truck_list_list) == 4);
        // The stored style 厢式 is row 0.
        assertTrue(itemSelected(styles, R.id.truck_list_list, 0));
        tapItem(styles, R.id.truck_list_list, 3);
        assertEquals("冷藏", text(profile, R.id.approve_truck_style_detail));

        click(profile, R.id.approve_confirm);
        // Save sends the ids of the picked rows as well as their text: row 2 was L96 and row 3 was
        // T4.
        waitFor(() -> owner.get("VehicleTypeId").getAsString().equals("T4"));
        assertEquals("L96", owner.get("VehicleLengthId").getAsString());
        assertEquals("9.6米", owner.get("VehicleLength_Value").getAsString());
    }

    @Test
    public void frequentCitiesJoinAndLeaveTheSelection() throws Exception {
        seed(1);
        InformationActivity profile = openProfile(0, "张三");
        click(profile, R.id.approve_truck_way);
        Activity location = openNext(profile);
        // The picker opens on three rows with no back button, and the stored city 南京 already sits
        // in the selected list on top.
        waitFor(() -> count(location, R.id.location_bottom_list) == 3);
        assertEquals(View.INVISIBLE, location.findViewById(R.id.location_back).getVisibility());
        assertEquals("南京", itemText(location, R.id.location_top_list, 0));

        // Row 1 leads to a deeper list: back appears, and 南京 is row 0 there, marked as already
        // selected.
        tapItem(location, R.id.location_bottom_list, 1);
        waitFor(() -> "南京".equals(itemText(location, R.id.location_bottom_list, 0)));
        assertEquals(View.VISIBLE, location.findViewById(R.id.location_back).getVisibility());
        assertTrue(itemSelected(location, R.id.location_bottom_list, 0));
        // Tapping an unselected city appends it to the top list and marks it.
        tapItem(location, R.id.location_bottom_list, 2);
        assertEquals("苏州", itemText(location, R.id.location_top_list, 1));
        assertTrue(itemSelected(location, R.id.location_bottom_list, 2));
        // Tapping a selected city removes it, leaving only 苏州.
        tapItem(location, R.id.location_bottom_list, 0);
        assertEquals(1, count(location, R.id.location_top_list));

        // A tapped top city leaves the selection, and the city list no longer marks it.
        tapItem(location, R.id.location_top_list, 0);
        assertEquals(0, count(location, R.id.location_top_list));
        waitFor(() -> !itemSelected(location, R.id.location_bottom_list, 2));
        // At this level row 1 adds 无锡, the only city selected when saving.
        tapItem(location, R.id.location_bottom_list, 1);
        click(location, R.id.save);
        assertTrue(location.isFinishing());
        // Saved cities are shown each followed by a comma.
        assertEquals("无锡,", text(profile, R.id.approve_truck_way_detail));

        // Opened again before saving, the picker names the cities picked.
        click(profile, R.id.approve_truck_way);
        // The picker starts from the profile's current, unsaved cities rather than the server's
        // 南京.
        assertEquals("无锡", itemText(openNext(profile), R.id.location_top_list, 0));
    }

    @Test
    public void avatarIsPickedUploadedAndShown() throws Exception {
        JsonObject owner = seed(1);
        InformationActivity profile = openProfile(0, "张三");
        // The picked image is uploaded and shown before save; save then stores its file id.
        pick(profile, R.id.approve_avatar, InformationActivity.REQUEST_IMAGE);
        waitForUploadShown();
        click(profile, R.id.approve_confirm);
        waitFor(() -> owner.has("HeadPortraitId"));
        String id = owner.get("HeadPortraitId").getAsString();
        assertTrue(server.files.containsKey(id));
        // The shown avatar is fetched from the server under that same file id.
        assertTrue(server.requests.contains("GET /filedata/image/" + id));
    }

    @Test
    public void saveFromSignUpSendsTheEditsAndReloads() throws Exception {
        JsonObject owner = seed(1);
        InformationActivity profile = openProfile(0, "张三");
        NameEvent nameEvent = new NameEvent();
        nameEvent.setName("王五");
        EventBus.getDefault().post(nameEvent);
        // Saving from page 0 keeps the screen open, toasts 保存成功 and posts RefreshEvent instead of
        // MeEvent.
        click(profile, R.id.approve_confirm);
        waitFor(() -> posted(RefreshEvent.class));
        assertEquals("王五", owner.get("Name").getAsString());
        // Fields that were not edited are sent back as they were loaded.
        assertEquals("6.8米", owner.get("VehicleLength_Value").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
        assertFalse(posted(MeEvent.class));
        // Reopening loads the saved name from the server.
        openProfile(1, "王五");
    }

    @Test
    public void fromTheMePageSaveAndBackCloseWithMeEvent() throws Exception {
        JsonObject owner = seed(1);
        InformationActivity profile = openProfile(1, "张三");
        // An InformationEvent replaces the whole profile, which is then what save sends.
        InformationEvent informationEvent = new InformationEvent();
        informationEvent.setUserInfo(GsonImpl.init().toObject("{\"Name\":\"赵六\",\"Status\":1}", UserInfo.class));
        EventBus.getDefault().post(informationEvent);
        assertEquals("赵六", text(profile, R.id.approve_name_detail));
        // The event's record has no plate, so the plate detail empties too.
        assertEquals("", text(profile, R.id.approve_truck_id_detail));
        click(profile, R.id.approve_confirm);
        waitFor(profile::isFinishing);
        assertTrue(posted(MeEvent.class));
        assertEquals("赵六", owner.get("Name").getAsString());

        // Clears the events recorded so far, so the check below sees only what back posted.
        events.clear();
        InformationActivity again = openProfile(1, "赵六");
        // From the me page, back also closes the screen with MeEvent, and nothing is saved.
        click(again, R.id.back);
        assertTrue(again.isFinishing());
        assertTrue(posted(MeEvent.class));
    }

    @Test
    public void launcherOpensTheProfileAsSignUpDoes() throws Exception {
        seed(1);
        LauncherActivity launcher = open(LauncherActivity.class, new Intent());
        // The launcher closes itself and opens the profile with no page extra, so back stays
        // hidden as it does on sign-up.
        assertTrue(launcher.isFinishing());
        InformationActivity profile = openNext(launcher);
        waitFor(() -> "张三".equals(text(profile, R.id.approve_name_detail)));
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.back).getVisibility());
    }

    @Test
    public void storedValuesOutliveANewStart() {
        PositionManager.setPositionDetail("南京市玄武区");
        StoreManager.setOrderId("order-1");
        // init runs again after the values are set, and both values must still read back.
        DataManager.init(RuntimeEnvironment.getApplication());
        assertEquals("南京市玄武区", PositionManager.getPositionDetail());
        assertEquals("order-1", StoreManager.getOrderId());
        // A key that was never written reads back as an empty string, not null.
        assertEquals("", StoreManager.getWxId());
    }
}
