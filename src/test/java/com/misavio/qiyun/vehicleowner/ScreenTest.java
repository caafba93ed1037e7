/*
 * Base for Robolectric screen tests that drive real activities against the StubServer started at
 * the app's api_url. Each test runs as a fresh owner id and records every EventBus event posted
 * while it runs. Tests follow screens by opening whatever intent the last screen started. The
 * helpers click views or list cells and then idle the main looper so posted work runs. Screens
 * opened through open are torn down after each test, and the server stops once the class finishes.
 */
package com.misavio.qiyun.vehicleowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import com.imagepicker.ImagePickerActivity;
import com.misavio.qiyun.vehicleowner.data.UserManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * Runs screens as the app joins them, against the server stand-in, each test as a new owner.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * Shared by all tests of a class: it is created on the first setup and nulled after the class,
     * so the next class starts a new one.
     */
    protected static StubServer server;
    /**
     * Static, so ids keep counting across classes in one run (owner1, owner2 and so on), and each
     * test gets an id no earlier test used.
     */
    private static int owners;

    protected String ownerId;
    /** Every event posted while the test runs. */
    protected final List<Object> events = new ArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpServer() throws IOException {
        if (server == null) {
            server = new StubServer(RuntimeEnvironment.getApplication().getString(R.string.api_url));
            server.start();
        }
        ownerId = "owner" + ++owners;
        UserManager.setUserId(ownerId);
        // Registration lets onEvent collect posts; tearDownScreens undoes it, so a finished test
        // stops collecting.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDownScreens() {
        EventBus.getDefault().unregister(this);
        // Every screen opened in the test is paused, stopped and destroyed, in the order it was
        // opened.
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        server = null;
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Opens the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openNext(Activity from) throws ClassNotFoundException {
        // Fails the test if no screen was started. The started intent itself is reused, so the new
        // screen gets its extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        return open((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Idles the main looper until the condition holds, at most 10 seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // Each pass idles the looper before checking, so callbacks posted by server replies get a
        // chance to run; it polls about every 10 ms.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out waiting");
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tapItem(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        // A fresh cell is built for the position instead of using a laid-out one. This works
        // because TextAdapter sets the click listener on every cell it returns, so the position
        // need not be on screen.
        list.getAdapter().getView(position, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int count(Activity activity, int listId) {
        AdapterView<?> list = activity.findViewById(listId);
        // A list with no adapter yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String itemText(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    /** Whether the list, as laid out on the screen, shows the item in the selected colours. */
    protected static boolean itemSelected(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idle();
        // Children exist only for visible rows and are indexed from the first visible one:
        // position 5 with row 3 first visible is child 2. The idle before this lets layout run
        // first.
        TextView item = (TextView) list.getChildAt(position - list.getFirstVisiblePosition());
        return item.getCurrentTextColor() == activity.getColor(R.color.title_text);
    }

    /**
     * Taps the view, chooses the photo dialog's item, checks the picker was opened for the request
     * code and answers it with a picture.
     */
    protected static void pick(Activity activity, int viewId, int requestCode) throws IOException {
        click(activity, viewId);
        // Item 0 is the only item in DialogUtil's photo dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The result is delivered to the screen's onActivityResult under the picker's request
        // code.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, pickedPicture());
    }

    /** Waits until a picture uploaded to the server has been fetched back to be shown. */
    protected static void waitForUploadShown() throws InterruptedException {
        // True once some stored file's id has been requested as GET /filedata/image/<id>, the path
        // that ImageUtil.load builds.
        waitFor(() -> server.files.keySet().stream().anyMatch(id -> server.requests.contains("GET /filedata/image/" + id)));
    }

    /** A picked picture, as the picker answers it. */
    private static Intent pickedPicture() throws IOException {
        File file = File.createTempFile("picked", ".png");
        // The source path is relative to the test's working directory; the copy replaces the empty
        // temp file.
        Files.copy(Paths.get("res/drawable/default_avatar.png"), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // The picker answers with a list of paths under select_result.
        return new Intent().putStringArrayListExtra("select_result", paths);
    }

    protected boolean posted(Class<?> type) {
        // isInstance is used, so subclasses of type count too.
        for (Object event : events) if (type.isInstance(event)) return true;
        return false;
    }
}
