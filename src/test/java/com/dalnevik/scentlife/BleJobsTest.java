/*
 * Exercises the Bluetooth screens, BleActivity and its fragment pages, against StubDiffuser
 * devices that present themselves to the shadowed adapter, and tests BleUtils' frame and number
 * encoding directly. Setup grants Bluetooth and location permissions, enables the adapter, routes
 * bindService for BleLeService to an instance built by Robolectric and calls setWelcome on the
 * account. Screens are started through start(), which records their controllers so the @After can
 * tear down any left open, as live pages keep EventBus registrations. Time moves through run() and
 * until(), which idle the main looper in 50 ms steps and sleep so request, database and device
 * threads can answer; connect() is the common path from the BLE page to a details page that has
 * read the device.
 */
package com.dalnevik.scentlife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.device.PumpVo;
import com.dalnevik.scentlife.ble.BleLeService;
import com.dalnevik.scentlife.ble.BleUtils;
import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.ui.activity.DeviceDetailsActivity;
import com.dalnevik.scentlife.ui.fragment.ble.BleDetailsFragment;
import com.dalnevik.scentlife.ui.fragment.ble.BleDeviceMoreFragment;
import com.dalnevik.scentlife.ui.fragment.ble.BleGrasseDetailsFragment;
import com.dalnevik.scentlife.ui.fragment.ble.BleGrasseTimerListFragment;
import com.dalnevik.scentlife.ui.fragment.ble.BlePumpDetailsFragment;
import com.dalnevik.scentlife.ui.fragment.ble.BleTimerListFragment;
import com.dalnevik.scentlife.ui.fragment.device.TimerListFragment;
import com.dalnevik.scentlife.weight.view.wheelview.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import stub.ble.StubDiffuser;
import stub.ble.StubDiffuser.Kind;

/**
 * Issue 9: Bluetooth devices, from the guide page's BLE choice against the stand-in diffusers.
 */
public class BleJobsTest extends AppTestBase {

    /**
     * Every controller made by start(), in start order, so opened.get(opened.size() - 1) is the
     * page opened last.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Read when the test instance is made, before any test changes the default zone, and restored
     * after each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void bluetooth() {
        Application app = (Application) context;
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Any bindService for BleLeService's component receives the binder of a service
        // Robolectric built, so the pages talk to a running BleLeService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleLeService.class),
                Robolectric.setupService(BleLeService.class).onBind(null));
        ScentLifeApplication.getInstance().getAccount().setWelcome();
    }

    /** Activities keep EventBus registrations between tests unless destroyed. */
    @After
    public void destroy() {
        TimeZone.setDefault(zone);
        // Pages already closed through destroy(Activity) are skipped, as a controller is destroyed
        // only once.
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume before the test reaches it.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller;
    }

    /**
     * Android destroys a page that finished, or that the user closed. What its stop sent to the
     * page (the link's disconnect) reaches it before its receiver goes: Robolectric, unlike
     * Android, would still hand it on after the page is gone.
     */
    private void destroy(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().stop();
                shadowOf(Looper.getMainLooper()).idle();
                controller.destroy();
            }
        }
    }

    /** The guide page's BLE choice, as the user reaches it; the guide page goes to the back. */
    private BleActivity openBle() {
        ActivityController<AccountActivity> account = start(AccountActivity.class, null);
        // The guide page is paused before the BLE page is built and stopped after, the order in
        // which Android moves from one page to the next.
        account.get().findViewById(R.id.device_ble).performClick();
        account.pause();
        BleActivity ble = start(BleActivity.class, shadowOf(account.get()).getNextStartedActivity()).get();
        account.stop();
        // Gives the BLE page time to scan and list the devices that are present.
        run(300);
        return ble;
    }

    /** Advances the app's clock in steps, letting requests and database threads answer. */
    private static void run(long ms) {
        // The time is used in 50 ms steps: run(800) idles 16 times and sleeps at least 80 ms of
        // real time, while run(30) still takes one full step.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(5);
        }
    }

    /**
     * Checks before idling, so a condition already true returns without moving the clock; fails
     * after 10 s of real time.
     */
    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not reached in 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static View row(Activity activity, int recycler, int position) {
        return row(activity.getWindow().getDecorView(), recycler, position);
    }

    private static View row(View parent, int recycler, int position) {
        RecyclerView list = parent.findViewById(recycler);
        // A fixed measure and layout make the RecyclerView create its rows; position is an index
        // among the laid-out children, which equals the adapter position only while all rows fit
        // in 2000 pixels.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    /** The shown dialog holding the view, or null. */
    private static Dialog dialog(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The last match in the list wins, not the first.
            if (d.isShowing() && d.findViewById(id) != null) found = d;
        }
        return found;
    }

    private static void input(String text) {
        Dialog d = dialog(R.id.edit_content);
        assertNotNull("no input dialog", d);
        ((EditText) d.findViewById(R.id.edit_content)).setText(text);
        d.findViewById(R.id.text_confirm).performClick();
    }

    /** A view of the page on top (the pages underneath keep theirs, hidden). */
    private static View find(BleActivity activity, int id) {
        // Searching the activity's whole tree could hit the same id in a hidden page underneath.
        return activity.getCurrentFragment().getView().findViewById(id);
    }

    private static <T> T fragment(BleActivity activity, Class<T> cls) {
        Object f = activity.getCurrentFragment();
        // Gives null when the top page is of another kind, so tests can wait on it with until.
        return cls.isInstance(f) ? cls.cast(f) : null;
    }

    /** Taps the scanned device, gives its password if it has one, and waits until its details page has read the device. */
    private BleActivity connect(StubDiffuser d) {
        BleActivity ble = openBle();
        row(ble, R.id.available_devices_recycler, 0).performClick();
        // Only a device with a password asks for it; an empty password skips the dialog.
        if (!d.password.isEmpty()) {
            until(() -> dialog(R.id.edit_content) != null);
            input(d.password);
        }
        // A non-zero clock shows the page has already sent the device the time.
        until(() -> ble.findViewById(R.id.work_mode) != null && ble.findViewById(R.id.work_mode).isShown() && d.clock != 0);
        // GS pages read the state half a second later, on a timer thread
        sleep(600);
        run(1000);
        assertTrue(d.isConnected());
        return ble;
    }

    /** The device is known to the cloud and bound to a signed-in user (a "type 0" device). */
    private void cloud(StubDiffuser d, int type) {
        signIn("ble@example.com", "secret1");
        // The type is stored with the device on the server, and the serial is bound to the same
        // account the app signs in with.
        server.addDevice(d.sn, d.wifiMac, type);
        server.bindDevice("ble@example.com", d.sn);
    }

    private JsonObject state(StubDiffuser d) {
        // The server's JSON record for the device's serial, read fresh on each call so until()
        // sees updates.
        return JsonParser.parseString(server.state(d.sn)).getAsJsonObject();
    }

    private static boolean checked(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    /** Clicks a toggle and lets the device answer. */
    private static void toggle(Activity a, int id) {
        a.findViewById(id).performClick();
        // 800 ms gives the device time to answer and the switch time to show the new state.
        run(800);
    }

    @Test
    public void searchAsksPasswordSavesAndDeletesDevice() {
        // The account is signed in, but the device is not registered on the server.
        signIn("ble@example.com", "secret1");
        StubDiffuser d = new StubDiffuser(Kind.SINGLE, "Diffuser-1", "AA:BB:CC:00:00:01", "4321");
        d.sn = "ED1202000001";
        d.present();
        BleActivity ble = openBle();
        assertTrue(texts(ble).contains("Diffuser-1"));
        row(ble, R.id.available_devices_recycler, 0).performClick();
        until(() -> dialog(R.id.edit_content) != null);
        // A wrong password brings a toast and asks again instead of connecting.
        input("0000");
        until(() -> dialog(R.id.edit_content) != null);
        assertEquals(context.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        input("4321");
        until(() -> fragment(ble, BleDetailsFragment.class) != null);
        assertTrue(d.isConnected());
        // back on the details page disconnects and closes the page
        ble.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(500);
        assertTrue(ble.isFinishing());
        assertFalse(d.isConnected());
        destroy(ble);

        // Opening again lists the device saved by the first connection under my devices.
        BleActivity again = openBle();
        until(() -> ((RecyclerView) again.findViewById(R.id.my_device_recycler)).getAdapter().getItemCount() == 1);
        assertTrue(texts(row(again, R.id.my_device_recycler, 0)).contains("Diffuser-1"));
        row(again, R.id.my_device_recycler, 0).performLongClick();
        dialog(R.id.tips_content).findViewById(R.id.text_confirm).performClick();
        run(300);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.my_device_recycler)).getAdapter().getItemCount());
        // The database is queried on another thread and polled, so the test ends only once the
        // stored row is gone.
        until(() -> CompletableFuture.supplyAsync(() -> ScentLifeApplication.getInstance().getDb().getBleDao()
                .loadAllByUid(ScentLifeApplication.getInstance().getUid())).join().isEmpty());
    }

    @Test
    public void singlePumpControls() {
        StubDiffuser d = new StubDiffuser(Kind.SINGLE, "Diffuser-2", "AA:BB:CC:00:00:02", "");
        d.typeCode = "C00";
        d.sn = "ED1202000002";
        cloud(d, 4);
        d.present();
        BleActivity ble = connect(d);
        // This device starts out running, so the first toggle turns it off.
        assertTrue(checked(ble, R.id.check_running_state));
        toggle(ble, R.id.check_running_state);
        assertFalse(d.pumps[0].on);
        assertFalse(checked(ble, R.id.check_running_state));
        toggle(ble, R.id.check_fan);
        assertTrue(d.pumps[0].fan && checked(ble, R.id.check_fan));
        toggle(ble, R.id.check_device_lock);
        assertTrue(d.lock && checked(ble, R.id.check_device_lock));
        toggle(ble, R.id.check_ambient_light);
        // The ambient light is held as a number on the device, set to 1 here.
        assertEquals(1, d.light);
        assertTrue(checked(ble, R.id.check_ambient_light));
        // oil: available quantity, bottle capacity, consumption, scent name
        ble.findViewById(R.id.oil_level).performClick();
        input("200");
        run(800);
        assertEquals(200, d.pumps[0].oilLeft);
        assertEquals("200", ((TextView) ble.findViewById(R.id.oil_level)).getText().toString());
        // Row 1 of the oil list sets the bottle capacity, row 2 the consumption and row 3 the
        // scent name.
        row(ble, R.id.oil_recycler, 1).performClick();
        input("800");
        run(800);
        assertEquals(800, d.pumps[0].oilTotal);
        row(ble, R.id.oil_recycler, 2).performClick();
        input("3.5");
        run(800);
        // "3.5" reaches the device as 35, in tenths.
        assertEquals(35, d.pumps[0].rate);
        assertTrue(texts(ble).containsAll(List.of("800", "3.5")));
        row(ble, R.id.oil_recycler, 3).performClick();
        input("Cedar");
        until(() -> texts(ble).contains("Cedar"));
        // The scent name is checked on the server record, not on the device.
        assertEquals("Cedar", state(d).getAsJsonArray("pumps").get(0).getAsJsonObject().get("oilName").getAsString());
    }

    @Test
    public void multiPumpControlsEachPumpAndUploadsOnClose() {
        StubDiffuser d = new StubDiffuser(Kind.PUMPS, "Diffuser-3", "AA:BB:CC:00:00:03", "5678");
        d.sn = "SL2002000003";
        cloud(d, 2);
        d.present();
        BleActivity ble = connect(d);
        assertTrue(fragment(ble, BlePumpDetailsFragment.class) != null);
        // After the second pump is chosen, running state and fan work on pumps[1] alone; pumps[0]
        // keeps its own state.
        ble.findViewById(R.id.radio_m2).performClick();
        toggle(ble, R.id.check_running_state);
        assertTrue(d.pumps[0].on);
        assertFalse(d.pumps[1].on || checked(ble, R.id.check_running_state));
        toggle(ble, R.id.check_fan);
        assertTrue(d.pumps[1].fan && checked(ble, R.id.check_fan));
        assertFalse(d.pumps[0].fan);
        toggle(ble, R.id.check_device_lock);
        assertTrue(d.lock && checked(ble, R.id.check_device_lock));
        toggle(ble, R.id.check_ambient_light);
        assertTrue(d.light == 1 && checked(ble, R.id.check_ambient_light));
        ble.findViewById(R.id.oil_level).performClick();
        input("100");
        run(800);
        assertEquals(100, d.pumps[1].oilLeft);
        // The first pump keeps its 300 while the chosen pump changes to 100.
        assertEquals(300, d.pumps[0].oilLeft);
        assertEquals("100", ((TextView) ble.findViewById(R.id.oil_level)).getText().toString());
        // with the link down the lock sends nothing and no wait is left showing
        ble.getService().disconnect();
        run(300);
        toggle(ble, R.id.check_device_lock);
        assertTrue(checked(ble, R.id.check_device_lock));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // in the background the link drops; back in front, the stored password relinks and the time is set again
        ActivityController<?> page = opened.get(opened.size() - 1);
        page.pause().stop();
        until(() -> !d.isConnected());
        // Zeroing the clock lets the test see that reconnecting sets the time again.
        d.clock = 0;
        page.restart().resume();
        until(() -> d.isConnected() && d.clock != 0);
        // closing the screen uploads what was read
        destroy(ble);
        // Only closing the screen uploads the read values, so this waits on the server record.
        until(() -> state(d).getAsJsonArray("pumps").get(1).getAsJsonObject().get("oilLeftPercentage").getAsInt() == 20);
        // Only the two low bits of workState are compared.
        assertEquals(2, state(d).getAsJsonArray("pumps").get(1).getAsJsonObject().get("workState").getAsInt() & 3);
    }

    @Test
    public void grasseControls() {
        StubDiffuser d = new StubDiffuser(Kind.GRASSE, "BT-BTWP02", "AA:BB:CC:00:00:04", "");
        // With 50 oil units left, the page shows the low-level text checked below.
        d.pumps[0].oilLeft = 50;
        d.present();
        BleActivity ble = connect(d);
        assertTrue(fragment(ble, BleGrasseDetailsFragment.class) != null);
        assertTrue(texts(ble).contains(context.getString(R.string.low)));
        assertTrue(checked(ble, R.id.check_running_state));
        toggle(ble, R.id.check_running_state);
        assertFalse(d.pumps[0].on || checked(ble, R.id.check_running_state));
        toggle(ble, R.id.check_fan);
        assertTrue(d.pumps[0].fan && checked(ble, R.id.check_fan));
        toggle(ble, R.id.check_device_lock);
        assertTrue(d.lock && checked(ble, R.id.check_device_lock));
    }

    @Test
    public void savedDeviceTakesNoEnquiryOfAnEarlierLink() {
        signIn("ble@example.com", "secret1");
        // A Grasse device is connected first and saved, so the next BLE page lists it under my
        // devices.
        StubDiffuser gs = new StubDiffuser(Kind.GRASSE, "BT-AWP02", "AA:BB:CC:00:00:11", "");
        gs.present();
        BleActivity first = connect(gs);
        first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(300);
        destroy(first);
        StubDiffuser pumps = new StubDiffuser(Kind.PUMPS, "Diffuser-12", "AA:BB:CC:00:00:12", "");
        pumps.present();
        BleActivity ble = openBle();
        until(() -> ((RecyclerView) ble.findViewById(R.id.my_device_recycler)).getAdapter().getItemCount() == 1);
        // the two-pump device answers the enquiry, but without a network its record can't be had
        server.stop();
        int at = 0;
        while (!texts(row(ble, R.id.available_devices_recycler, at)).contains("Diffuser-12")) at++;
        row(ble, R.id.available_devices_recycler, at).performClick();
        until(() -> dialog(R.id.tips_content) != null && !pumps.isConnected());
        dialog(R.id.tips_content).findViewById(R.id.text_confirm).performClick();
        row(ble, R.id.my_device_recycler, 0).performClick();
        until(() -> fragment(ble, BleGrasseDetailsFragment.class) != null);
        // The saved Grasse device opens with one pump, not the pump count the two-pump device gave
        // in its enquiry.
        assertEquals(1, ble.getDeviceVo().getPumpNum());
    }

    /** The popup's confirm after ending at 20:00 and leaving Sunday out. */
    private void editTimer(View row) {
        row.performClick();
        run(100);
        View popup = shadowOf((Application) context).getLatestPopupWindow().getContentView();
        ((WheelView) popup.findViewById(R.id.end_hour)).setCurrentItem(20);
        RecyclerView week = popup.findViewById(R.id.week_recycler);
        week.measure(1000, 500);
        week.layout(0, 0, 1000, 500);
        // Child 6 is the seventh day row; clicking it takes that day out.
        week.getChildAt(6).findViewById(R.id.check_week).performClick();
        popup.findViewById(R.id.mode_confirm).performClick();
        run(800);
    }

    @Test
    public void sgTimersListEditAndEnable() {
        StubDiffuser d = new StubDiffuser(Kind.SINGLE, "Diffuser-5", "AA:BB:CC:00:00:05", "");
        d.sn = "SL1001000005";
        d.present();
        BleActivity ble = connect(d);
        ble.findViewById(R.id.work_mode).performClick();
        run(800);
        assertTrue(fragment(ble, BleTimerListFragment.class) != null);
        // The page lists five timers read from the device.
        assertEquals(5, ((RecyclerView) ble.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(texts(row(ble, R.id.recycler_view, 1)).contains(context.getString(R.string.not_turned_on)));
        row(ble, R.id.recycler_view, 1).findViewById(R.id.timer_check).performClick();
        run(800);
        assertTrue(d.timers.get(1).isEnable());
        assertFalse(texts(row(ble, R.id.recycler_view, 1)).contains(context.getString(R.string.not_turned_on)));
        editTimer(row(ble, R.id.recycler_view, 0));
        assertEquals(20 * 60, d.timers.get(0).getStop());
        // The SG mode carries 0x80 besides the six low bits left after one of seven days was
        // cleared; the Grasse test below expects 0x3F alone.
        assertEquals(0x80 | 0x3F, d.timers.get(0).getMode());
        // The start hour is unchanged, so only the end moves to 20:00.
        assertTrue(texts(row(ble, R.id.recycler_view, 0)).contains("08:00-20:00"));
    }

    @Test
    public void cloudDeviceTimersAreSetInCloudAndOverBle() {
        StubDiffuser d = new StubDiffuser(Kind.SINGLE, "Diffuser-10", "AA:BB:CC:00:00:10", "");
        d.typeCode = "C00";
        d.sn = "SL1001000010";
        cloud(d, 1);
        d.present();
        BleActivity ble = connect(d);
        // the timers read over BLE went to the cloud, whose list the page shows
        until(() -> state(d).getAsJsonArray("timers").get(1).getAsJsonObject().get("stop").getAsInt() == 22 * 60);
        ble.findViewById(R.id.work_mode).performClick();
        // A device on the server shows the cloud timer list, TimerListFragment, rather than the
        // BLE one.
        until(() -> fragment(ble, TimerListFragment.class) != null
                && ((RecyclerView) find(ble, R.id.recycler_view)).getAdapter().getItemCount() >= 5);
        // Searched under the current page's view, because the BLE pages underneath keep their own
        // recycler_view.
        row(ble.getCurrentFragment().getView(), R.id.recycler_view, 1).findViewById(R.id.timer_check).performClick();
        until(() -> d.timers.get(1).isEnable());
        assertTrue(state(d).getAsJsonArray("timers").get(1).getAsJsonObject().get("enable").getAsBoolean());
    }

    @Test
    public void grasseTimersListEditAndDisable() {
        StubDiffuser d = new StubDiffuser(Kind.GRASSE, "BT-BTWP02", "AA:BB:CC:00:00:06", "");
        d.present();
        BleActivity ble = connect(d);
        ble.findViewById(R.id.work_mode).performClick();
        run(800);
        assertTrue(fragment(ble, BleGrasseTimerListFragment.class) != null);
        assertEquals(5, ((RecyclerView) ble.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The first Grasse timer starts enabled, so this click turns it off and the next turns it
        // back on before the edit.
        row(ble, R.id.recycler_view, 0).findViewById(R.id.timer_check).performClick();
        run(800);
        assertFalse(d.timers.get(0).isEnable());
        row(ble, R.id.recycler_view, 0).findViewById(R.id.timer_check).performClick();
        run(800);
        editTimer(row(ble, R.id.recycler_view, 0));
        assertTrue(d.timers.get(0).isEnable());
        assertEquals(20 * 60, d.timers.get(0).getStop());
        assertEquals(0x3F, d.timers.get(0).getMode());
    }

    @Test
    public void morePageRenamesChangesAvatarShowsDaylightAndDisconnects() throws Exception {
        // December in Sydney is daylight saving time; the device's record says it is not
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        StubDiffuser d = new StubDiffuser(Kind.SINGLE, "Diffuser-7", "AA:BB:CC:00:00:07", "");
        d.typeCode = "C00";
        d.sn = "ED1202000007";
        cloud(d, 4);
        d.present();
        BleActivity ble = connect(d);
        // the device was told the phone's wall-clock time, daylight hour included
        long local = LocalDateTime.now(ZoneId.of("Australia/Sydney")).toEpochSecond(ZoneOffset.UTC);
        assertTrue(Math.abs(local - d.clock) < 120);
        until(() -> state(d).get("summerTime").getAsInt() == 1);
        ble.findViewById(R.id.text_other).performClick();
        run(500);
        assertTrue(fragment(ble, BleDeviceMoreFragment.class) != null);
        assertTrue(checked(ble, R.id.check_daylight));
        // Turning daylight saving off is sent on and shows as summerTime 0 on the server.
        toggle(ble, R.id.check_daylight);
        until(() -> state(d).get("summerTime").getAsInt() == 0);
        until(() -> !checked(ble, R.id.check_daylight));

        ble.findViewById(R.id.device_name).performClick();
        input("Kitchen");
        until(() -> texts(ble).contains("Kitchen"));
        assertEquals("Kitchen", state(d).get("nickname").getAsString());
        // The new name also reaches the saved device in the local database, read off the main
        // thread.
        until(() -> "Kitchen".equals(CompletableFuture.supplyAsync(() -> ScentLifeApplication.getInstance().getDb()
                .getBleDao().loadAllByUid(ScentLifeApplication.getInstance().getUid()).get(0).getBleName()).join()));

        File image = new File(context.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 64 by 64 PNG in the app's cache is the image handed back as the album pick.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        find(ble, R.id.text_other).performClick();
        run(100);
        View popup = shadowOf((Application) context).getLatestPopupWindow().getContentView();
        // Row 1 of the avatar popup starts the album pick, answered below with the file's URI.
        row(popup, R.id.recycle_view, 1).performClick();
        Intent pick = shadowOf(ble).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(ble).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The upload shows as the "avator" key in the server record, the name the server uses.
        until(() -> state(d).has("avator"));

        // back to the details page, which shows the new name; disconnect closes the page
        ble.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(300);
        assertTrue(texts(ble).contains("Kitchen"));
        ble.findViewById(R.id.disconnect).performClick();
        run(300);
        assertFalse(d.isConnected());
        assertTrue(ble.isFinishing());
    }

    @Test
    public void provisionsWifiOverBleAndBindsDevice() {
        StubDiffuser d = new StubDiffuser(Kind.SINGLE, "Diffuser-8", "AA:BB:CC:00:00:08", "");
        d.typeCode = "B00";
        d.sn = "SL1001000008";
        // The device is registered on the server but bound to nobody until provisioning.
        server.addDevice(d.sn, d.wifiMac, 1);
        d.present();
        // this kind of diffuser needs an account: nobody is signed in yet
        BleActivity first = openBle();
        row(first, R.id.available_devices_recycler, 0).performClick();
        assertEquals(context.getString(R.string.bluetooth_permission_login_tips),
                ((TextView) dialog(R.id.tips_content).findViewById(R.id.tips_content)).getText().toString());
        // Without an account, tapping the device only shows the login tip and does not connect.
        assertFalse(d.isConnected());
        destroy(first);
        signIn("ble@example.com", "secret1");
        BleActivity ble = connect(d);
        ble.findViewById(R.id.access_distribution_network).performClick();
        run(300);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        // 2412 MHz is in the 2.4 GHz band.
        shadowOf(wifi).setFrequency(2412);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // A plain broadcast is enough here, since the Wi-Fi page is already registered when it is
        // sent.
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        run(100);
        ((EditText) ble.findViewById(R.id.edit_password)).setText("wifi-pass");
        ble.findViewById(R.id.btn_network).performClick();
        until(ble::isFinishing);
        assertEquals("HomeNet", d.wifiSsid);
        assertEquals("wifi-pass", d.wifiPassword);
        // Besides the network name and password, the device is given the server's iot address.
        assertEquals(server.iot(), d.iot);
        assertTrue(server.devices("ble@example.com").contains(d.sn));
        // The Wi-Fi password is saved under its SSID for later use.
        assertEquals("wifi-pass", ScentLifeApplication.getInstance().getAccount().getWifiPassword("HomeNet"));
        Intent details = shadowOf(ble).getNextStartedActivity();
        assertEquals(DeviceDetailsActivity.class.getName(), details.getComponent().getClassName());
        DeviceDetailsActivity page = start(DeviceDetailsActivity.class, details).get();
        // The name is read from the server, so whatever nickname the device received there must
        // show on the details page.
        String name = state(d).get("nickname").getAsString();
        until(() -> texts(page).contains(name));
    }

    @Test
    public void syncUploadsInBackgroundAndOnClose() {
        StubDiffuser d = new StubDiffuser(Kind.SINGLE, "Diffuser-9", "AA:BB:CC:00:00:09", "2468");
        d.typeCode = "C00";
        d.sn = "ED1202000009";
        d.pumps[0].oilLeft = 250;
        cloud(d, 4);
        d.present();
        BleActivity ble = connect(d);
        // the BLE page was started last
        ActivityController<?> page = opened.get(opened.size() - 1);
        page.pause().stop();
        // Stopping the page uploads what it read, without the screen being closed.
        until(() -> state(d).getAsJsonArray("pumps").get(0).getAsJsonObject().get("oilLeftCapacity").getAsInt() == 250);
        JsonObject pump = state(d).getAsJsonArray("pumps").get(0).getAsJsonObject();
        assertEquals(1, pump.get("workState").getAsInt() & 1);
        assertEquals(50, pump.get("oilLeftPercentage").getAsInt());
        // The first timer starts at 480 minutes, which is 08:00.
        assertEquals(480, state(d).getAsJsonArray("timers").get(0).getAsJsonObject().get("start").getAsInt());
        run(300);
        // The link is dropped once the page is in the background.
        assertFalse(d.isConnected());

        // back in front, the page connects again with the stored password and sets the time; a
        // change is uploaded when the screen closes
        d.clock = 0;
        page.restart().resume();
        until(() -> d.isConnected() && d.clock != 0);
        // Gives the reconnected page time to read the device before the toggle.
        run(1500);
        toggle(ble, R.id.check_running_state);
        assertFalse(d.pumps[0].on);
        ble.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(300);
        assertTrue(ble.isFinishing());
        destroy(ble);
        // Bit 0 of workState follows the running switch, 0 once the pump was turned off.
        until(() -> (state(d).getAsJsonArray("pumps").get(0).getAsJsonObject().get("workState").getAsInt() & 1) == 0);
    }

    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        // Each int is cast to a byte, so 0xAA and the like can be written without casts; anything
        // above 0xFF keeps only its low 8 bits.
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return b;
    }

    @Test
    public void sgFramesCarryLengthMarkAndChecksum() {
        assertArrayEquals(bytes(0x55, 0xAA, 0x01, 0x47, 0xB9, 0x5A), BleUtils.getBytes((byte) 0x47));
        // Frames with a payload give the length byte 0x04 for three payload bytes plus the command
        // byte, against 0x01 for a bare command.
        byte[] frame = BleUtils.getBytes(bytes(0x31, 0xE8, 0x03), (byte) 0x07);
        // Only the first seven bytes are compared; the rest is left to isChecksum.
        assertArrayEquals(bytes(0x55, 0xAA, 0x04, 0x07, 0x31, 0xE8, 0x03), Arrays.copyOf(frame, 7));
        assertTrue(BleUtils.isChecksum(frame));
        // bytes summed as signed values still give the check byte of the unsigned sum
        assertTrue(BleUtils.isChecksum(BleUtils.getBytes(bytes(0xF0, 0xF0), (byte) 0x88)));
        assertTrue(BleUtils.isChecksum(bytes(0x55, 0xAA, 0x02, 0xC7, 0x00, 0x38, 0x5A)));
        // This changes payload byte 0xE8 to 0xE9 without updating the check, so the frame is
        // refused.
        frame[5]++;
        assertFalse(BleUtils.isChecksum(frame));
        // The mapping from number to set byte is pinned as given, with 0 giving 0.
        assertEquals(0x33, BleUtils.getSetByte(3));
        assertEquals(0x31, BleUtils.getSetByte(4));
        assertEquals(0x32, BleUtils.getSetByte(5));
        assertEquals(0, BleUtils.getSetByte(0));
    }

    @Test
    public void grasseFramesXorThePayloadAndAreBigEndian() {
        assertArrayEquals(bytes(0xA5, 0xAA, 0xAC, 0x5E, 0x52, 0x0C, 0xC5, 0xCC, 0xCA), BleUtils.getGrasseBytes(bytes(0x52, 0x0C)));
        // The check is the XOR of the bytes: 0x80 ^ 0x01 = 0x81.
        assertEquals((byte) 0x81, (byte) BleUtils.grasseChecksum(bytes(0x80, 0x01)));
        assertEquals("81", BleUtils.getXORCheck("8001"));
        // The text form works the same way on hex pairs: 0x04 ^ 0x01 = 0x05.
        assertEquals("05", BleUtils.getXORCheck("0401"));
        // Big-endian: 2025 is 0x07E9, high byte first.
        assertArrayEquals(bytes(0x07, 0xE9), BleUtils.intGrasseBytes(2025));
        assertEquals(2025, BleUtils.getGrasseInt(bytes(0x07, 0xE9)));
        assertArrayEquals(bytes(0x01, 0x02, 0x03, 0x04), BleUtils.intHighBytes(0x01020304));
    }

    @Test
    public void sgNumbersAreLittleEndian() {
        // Only the low 16 bits survive, little-endian: 0x12345 gives 0x2345, sent as 0x45 then
        // 0x23.
        assertArrayEquals(bytes(0x45, 0x23), BleUtils.shortToBytes(0x12345));
        assertEquals(0x1234, BleUtils.bytesToShort(bytes(0x34, 0x12)));
        // Read as signed: 0xFFFE gives -2.
        assertEquals(-2, BleUtils.bytesToShort(bytes(0xFE, 0xFF)));
        assertArrayEquals(bytes(0x04, 0x03, 0x02, 0x01), BleUtils.intToBytes(0x01020304));
        assertEquals(-2, BleUtils.bytesToInt(BleUtils.intToBytes(-2)));
        // Two values of two bytes each, little-endian: 01 00 gives 1 and 03 02 gives 0x0203.
        assertArrayEquals(new int[]{1, 0x0203}, BleUtils.analysisDeviceArray(2, 2, bytes(0x01, 0x00, 0x03, 0x02)));
        byte[] all = new byte[256];
        for (int i = 0; i < 256; i++) all[i] = (byte) i;
        // Every byte value survives a trip through hex text and back.
        assertArrayEquals(all, BleUtils.hexStringToBytes(BleUtils.bytesToHex(all)));
        // Read as unsigned: 0xF0 gives 240, not -16.
        assertEquals(240, BleUtils.parseInt((byte) 0xF0));
    }

    @Test
    public void repliesAndAdvertisementsAreRead() {
        // Each entry is a two-byte little-endian length followed by that many characters, filed
        // under its order: "SN1" as 0 and "ab" as 1.
        byte[] d1 = BleUtils.getBytes(bytes(0x03, 0x00, 'S', 'N', '1', 0x02, 0x00, 'a', 'b'), (byte) 0xD1);
        SparseArray<String> ids = BleUtils.getResolveSecretSparse(d1);
        assertEquals("SN1", ids.get(0));
        assertEquals("ab", ids.get(1));
        // A frame with no payload gives an empty result, not an error.
        assertEquals(0, BleUtils.getResolveSecretSparse(BleUtils.getBytes((byte) 0x89)).size());
        // a status of four words holds no light mode, whatever its function bits say
        PumpVo pump = new PumpVo();
        pump.setStatusArray(bytes(1, 0, 0, 0, 0x10, 0, 0, 0));
        assertEquals(0x10, pump.getFunctionState());
        assertEquals(0, pump.getLightMode());
        // the type code comes under the maker id "SG"; a device without it gives ""
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:00:00:0F");
        // Two standard advertisement structures: the flags, then manufacturer data (type 0xFF)
        // whose first two bytes are "SG" and the rest the type code.
        byte[] ad = bytes(2, 0x01, 0x06, 6, 0xFF, 'S', 'G', 'A', '0', '0');
        assertEquals("A00", BleUtils.isDevice(new ScanResult(device, ScanRecord.parseFromBytes(ad), -60, 0)));
        // Cut to its first three bytes, the advertisement keeps only the flags, so no type code is
        // found.
        assertEquals("", BleUtils.isDevice(new ScanResult(device, ScanRecord.parseFromBytes(Arrays.copyOf(ad, 3)), -60, 0)));
    }
}
