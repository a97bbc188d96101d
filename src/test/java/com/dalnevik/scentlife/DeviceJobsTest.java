/*
 * Robolectric tests drive a bound device's details screen end to end. Each test signs in,
 * registers and binds a device on the test server, then clicks switches, input dialogs, popups and
 * lists. It then reads that serial's JSON state from the server to check what the app sent. The
 * helpers lean on Robolectric's static tracking of the latest dialog, toast and popup window, so
 * their order matters: a dialog must be showing before input is called, and a popup must be shown
 * before popupRoot reads it. signIn, launch, next, deviceLoaded, waitFor, texts, server and
 * context come from AppTestBase.
 */
package com.dalnevik.scentlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.bean.device.TypeVo;
import com.dalnevik.scentlife.ui.activity.DeviceDetailsActivity;
import com.dalnevik.scentlife.ui.activity.MainActivity;
import com.dalnevik.scentlife.ui.fragment.device.DetailsFragment;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.popup.ModeEditPopup;
import com.dalnevik.scentlife.weight.view.wheelview.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Issue 5: a bound device's details page and what it leads to (control, timers, oil, the "more"
 * page, group, map), from the home list against the stand-in cloud server.
 */
public class DeviceJobsTest extends AppTestBase {

    /**
     * Account shared by the sign-in and bind calls; the bind must use the same address the app
     * signed in with for the device to reach its home list.
     */
    private static final String EMAIL = "owner@example.com";

    /** Signs in, binds the device and opens its details from the home list row, as a user does. */
    private DeviceDetailsActivity openDevice(String sn, int type) {
        signIn(EMAIL, "secret12");
        // The MAC ends in the serial's last two characters, so "SL200201" gets "a4:cf:12:00:00:01"
        // and serials that differ there get distinct addresses.
        server.addDevice(sn, "a4:cf:12:00:00:" + sn.substring(sn.length() - 2), type);
        server.bindDevice(EMAIL, sn);
        // Without this the details page shows the offline dialog instead of sending commands, as
        // the last test checks.
        server.setOnline(sn, true);
        MainActivity main = launch(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The home list fills asynchronously, so this polls until row 0 is bound with its
        // device_view; row 0 is taken to be the device just bound.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.device_view) != null);
        list.getChildAt(0).findViewById(R.id.device_view).performClick();
        // The activity started by the row click is taken from main and passed through deviceLoaded
        // before the tests drive it.
        return deviceLoaded(next(main));
    }

    private JsonObject state(String sn) {
        // The JSON is reparsed on every call, so each assertion sees the server's state after the
        // app's latest request rather than an earlier snapshot.
        return JsonParser.parseString(server.state(sn)).getAsJsonObject();
    }

    private JsonObject pump(String sn, int channel) {
        // Channel indexes the "pumps" array: 0 is the M1 pump and 1 is M2, as the radio_m2 steps
        // in controlDevice show.
        return state(sn).getAsJsonArray("pumps").get(channel).getAsJsonObject();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so a warning closed by closeDialog is not read again.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String dialogText() {
        // With no dialog this returns "", so contains checks fail as assertions instead of
        // throwing on a null dialog.
        return dialog() == null ? "" : String.join("|", texts(dialog().getWindow().getDecorView()));
    }

    /** Types into the open input dialog and confirms. */
    private static void input(String text) {
        // Precondition: an input dialog must already be showing, because dialog() is dereferenced
        // without a check.
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edit_content)).setText(text);
        dialog.findViewById(R.id.text_confirm).performClick();
    }

    /** Waits for the app's next success toast after the action. */
    private static void succeeds(Runnable action) {
        // The count is taken before the action, so a toast left from an earlier step cannot
        // satisfy the wait.
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        // Only the latest toast is compared, so an error toast shown after the success would fail
        // this check.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }

    private static void closeDialog() {
        // Does nothing when no dialog is showing, so it is safe to call whichever way the previous
        // confirm went.
        if (dialog() != null) dialog().dismiss();
    }

    private static View popupRoot() {
        // Reads the application's most recently shown popup window, so the popup must already be
        // open.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The shown view with this id: pages underneath stay in the tree, hidden. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shown(Activity activity, int id) {
        // A one-element array lets the polling lambda hand the view out, since a captured local
        // must be effectively final.
        View[] found = new View[1];
        // Delegates to the View overload and repeats until a visible view with this id turns up.
        waitFor(() -> (found[0] = shown(activity.getWindow().getDecorView(), id)) != null);
        // Unchecked cast: a wrong T only fails with ClassCastException where the caller uses the
        // result.
        return (T) found[0];
    }

    /** The row's view, scrolled into the list's window. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView only builds holders near the viewport, so without the scroll a far position
        // would never get a holder.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void controlDevice() {
        // Type 2 is used because the M2 radio button below needs a second pump.
        DeviceDetailsActivity activity = openDevice("SL200201", 2);
        CheckBox running = activity.findViewById(R.id.check_running_state);
        // Every switch starts off, and each single click must bring a success toast, a checked box
        // and the "open" label.
        for (int id : new int[]{R.id.check_running_state, R.id.check_fan, R.id.check_device_lock, R.id.check_ambient_light}) {
            CheckBox box = activity.findViewById(id);
            succeeds(box::performClick);
            assertTrue(box.isChecked());
            assertEquals(context.getString(R.string.open), box.getText().toString());
        }
        // pump M1 runs with fan and lock (bits 0-2), light mode 1
        assertEquals(7, pump("SL200201", 0).get("workState").getAsInt() & 7);
        assertEquals(1, pump("SL200201", 0).get("lightMode").getAsInt());
        // pump M2 is off until switched on
        activity.findViewById(R.id.radio_m2).performClick();
        waitFor(() -> !running.isChecked());
        succeeds(running::performClick);
        assertTrue(running.isChecked());
        // Bit 0 of M2's workState is the running flag set by this click.
        assertEquals(1, pump("SL200201", 1).get("workState").getAsInt() & 1);
        // M2's available oil is set on M2
        shown(activity, R.id.oil_level).performClick();
        succeeds(() -> input("80"));
        assertEquals(80, pump("SL200201", 1).get("oilLeftCapacity").getAsInt());
        // M1's remaining oil must stay as it was, which shows the value went only to the chosen
        // pump.
        assertNotEquals(80, pump("SL200201", 0).get("oilLeftCapacity").getAsInt());
        // The label only changes after the server accepts, so it is awaited rather than read at
        // once.
        waitFor(() -> ((TextView) shown(activity, R.id.oil_level)).getText().toString().equals("80"));
        // the device drops off: the command times out and the switch stays
        server.setOnline("SL200201", false);
        running.performClick();
        // The timeout shows in a dialog, not a toast, so succeeds cannot be used here.
        waitFor(() -> dialogText().contains(context.getString(R.string.operation_timeout)));
        // The switch keeps its earlier checked state when the command fails.
        assertTrue(running.isChecked());
    }

    @Test
    public void editWeeklyTimers() {
        // Type 1 devices list five timers, which the wait below expects.
        DeviceDetailsActivity activity = openDevice("SL100101", 1);
        shown(activity, R.id.work_mode).performClick();
        RecyclerView list = shown(activity, R.id.recycler_view);
        waitFor(() -> ((BaseHolderAdapter<?, ?>) list.getAdapter()).getData().size() == 5);
        // Row 0 has no time set, so it shows the not-turned-on text.
        assertTrue(texts(row(list, 0)).contains(context.getString(R.string.not_turned_on)));
        // Tapping a row opens the timer edit popup read through popupRoot.
        row(list, 1).performClick();
        View popup = popupRoot();
        RecyclerView week = popup.findViewById(R.id.week_recycler);
        // Rows 0 and 2 of the week list are Monday and Wednesday, which become mask bits 0 and 2.
        row(week, 0).findViewById(R.id.check_week).performClick();
        row(week, 2).findViewById(R.id.check_week).performClick();
        ((WheelView) popup.findViewById(R.id.start_hour)).setCurrentItem(8);
        ((WheelView) popup.findViewById(R.id.start_minute)).setCurrentItem(30);
        ((WheelView) popup.findViewById(R.id.end_hour)).setCurrentItem(18);
        ((WheelView) popup.findViewById(R.id.wheel_run_time)).setCurrentItem(5);
        ((WheelView) popup.findViewById(R.id.wheel_stop_time)).setCurrentItem(55);
        // Going by the asserts below, the run and stop wheels save their item plus 5: item 5 saves
        // 10 and item 55 saves 60.
        succeeds(popup.findViewById(R.id.mode_confirm)::performClick);
        JsonObject timer = timer("SL100101", 1);
        // Times are minutes from midnight: end hour 18 gives 18 * 60 = 1080.
        assertEquals(1080, timer.get("stop").getAsInt());
        // 0x80 | 1 | 4 = 133: Monday and Wednesday bits plus bit 7, which this popup adds on save.
        assertEquals(0x80 | 1 | 4, timer.get("mode").getAsInt());
        assertEquals(10, timer.get("run").getAsInt());
        assertEquals(60, timer.get("suspend").getAsInt());
        // switched on from the list
        succeeds(row(list, 1).findViewById(R.id.timer_check)::performClick);
        assertTrue(timer("SL100101", 1).get("enable").getAsBoolean());
        // The row formats start and stop as HH:MM and lists the checked days as short names.
        waitFor(() -> texts(row(list, 1)).containsAll(List.of("08:30-18:00", "Mon Wed")));
    }

    private JsonObject timer(String sn, int index) {
        // Index is the position in the server's timers array; the M2 test reads position 5 for the
        // timer whose serial number is 5.
        return state(sn).getAsJsonArray("timers").get(index).getAsJsonObject();
    }

    @Test
    public void essentialOilSettings() {
        // Type 3 is used for the oil settings list tested here; all values go to pump 0.
        DeviceDetailsActivity activity = openDevice("BT300301", 3);
        shown(activity, R.id.oil_level).performClick();
        succeeds(() -> input("150"));
        assertEquals(150, pump("BT300301", 0).get("oilLeftCapacity").getAsInt());
        RecyclerView oil = shown(activity, R.id.oil_recycler);
        // Row 1 of the oil list edits total capacity, row 2 consumption rate and row 3 oil name.
        row(oil, 1).performClick();
        succeeds(() -> input("300"));
        assertEquals(300, pump("BT300301", 0).get("oilTotalCapacity").getAsInt());
        // The server recomputes the percentage from level over total: 150 of 300 is 50.
        assertEquals(50, pump("BT300301", 0).get("oilLeftPercentage").getAsInt());
        row(oil, 2).performClick();
        succeeds(() -> input("1.5"));
        // The rate is stored in tenths: the typed 1.5 arrives as 15.
        assertEquals(15, pump("BT300301", 0).get("consumptionRate").getAsInt());
        row(oil, 3).performClick();
        // The name change is confirmed by the list text, not by a success toast.
        input("Lavender");
        waitFor(() -> texts(oil).contains("Lavender"));
        assertEquals("Lavender", pump("BT300301", 0).get("oilName").getAsString());
        // The list shows the stored rate of 15 as 1.5 again.
        assertTrue(texts(oil).contains("1.5"));
    }

    @Test
    public void deviceSettingsOnMorePage() throws Exception {
        // The default zone is saved so the finally block can restore it for later tests.
        TimeZone zone = TimeZone.getDefault();
        try {
            // one of them keeps summer time on any date
            TimeZone.setDefault(TimeZone.getTimeZone(TimeZone.getTimeZone("Europe/Berlin").inDaylightTime(new Date()) ? "Europe/Berlin" : "Australia/Sydney"));
            changeSettings();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private void changeSettings() throws Exception {
        DeviceDetailsActivity activity = openDevice("SL100102", 1);
        waitFor(() -> {
            // The DEVICE extra on the details intent holds the app's current copy of the device,
            // which is polled until summerTime reads 1.
            DeviceVo deviceVo = (DeviceVo) activity.getIntent().getSerializableExtra("DEVICE");
            return deviceVo != null && deviceVo.getSummerTime() == 1;
        });
        assertEquals(1, state("SL100102").get("summerTime").getAsInt());
        // On the details page text_other opens the "more" page holding device_name, the avatar
        // option, push and daylight switches.
        shown(activity, R.id.text_other).performClick();
        shown(activity, R.id.device_name).performClick();
        input("Hall");
        waitFor(() -> ((TextView) shown(activity, R.id.nickname)).getText().toString().equals("Hall"));
        assertEquals("Hall", state("SL100102").get("nickname").getAsString());
        // avatar from the album
        shown(activity, R.id.text_other).performClick();
        RecyclerView items = popupRoot().findViewById(R.id.recycle_view);
        row(items, 1).performClick();
        File picture = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40 x 30 PNG is written so the picked file URI can be read and uploaded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result is delivered by hand, since no gallery app runs under Robolectric.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload is finished once the stored "avator" URL points under the server's upload
        // path.
        waitFor(() -> state("SL100102").get("avator").getAsString().startsWith(server.domain() + "upload/"));
        // push messages off
        CheckBox push = shown(activity, R.id.check_message_push);
        push.performClick();
        waitFor(() -> !push.isChecked());
        // Push is stored as receiveMsg, turned off by the single click.
        assertFalse(state("SL100102").get("receiveMsg").getAsBoolean());
        // daylight saving off again, after the details page turned it on for a phone in summer time
        CheckBox daylight = shown(activity, R.id.check_daylight);
        // Still checked because the details page set summer time on for this zone.
        assertTrue(daylight.isChecked());
        daylight.performClick();
        waitFor(() -> !daylight.isChecked());
        assertEquals(0, state("SL100102").get("summerTime").getAsInt());
    }

    @Test
    public void moveToNewGroup() {
        DeviceDetailsActivity activity = openDevice("SL100103", 1);
        // The first text_other opens the "more" page; the second, on the group page, opens the
        // new-group input.
        shown(activity, R.id.text_other).performClick();
        shown(activity, R.id.group).performClick();
        RecyclerView groups = shown(activity, R.id.recycle_view);
        // The default group must be listed before a new one is added, so row 1 becomes the new
        // group.
        waitFor(() -> texts(groups).contains(context.getString(R.string.default_group)));
        shown(activity, R.id.text_other).performClick();
        input("Kitchen");
        waitFor(() -> texts(groups).contains("Kitchen"));
        // Row 0 is the default group, so row 1 is "Kitchen".
        row(groups, 1).findViewById(R.id.check_group).performClick();
        succeeds(shown(activity, R.id.btn_confirm)::performClick);
        waitFor(() -> ((TextView) shown(activity, R.id.group_name)).getText().toString().equals("Kitchen"));
        // The server stores the device's group as an object with a name field.
        assertEquals("Kitchen", state("SL100103").getAsJsonObject("group").get("name").getAsString());
    }

    @Test
    public void deviceLocationOnBaiduMapInChina() {
        // A Chinese SIM country makes the address page open the Baidu map.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("cn");
        DeviceDetailsActivity activity = openDevice("SL100104", 1);
        shown(activity, R.id.address_view).performClick();
        Activity map = next(activity);
        BaiduMap baiduMap = ((MapView) shown(map, R.id.map_view)).getMap();
        // the device's own point (0, 0 as bound here), not the defaults for a missing extra
        assertEquals(0, baiduMap.getOverlays().get(0).getPosition().latitude, 0);
        assertEquals(0, baiduMap.getMapStatus().target.longitude, 0);
        // The map opens at zoom 18 on the device's point.
        assertEquals(18, baiduMap.getMapStatus().zoom, 0);
    }

    @Test
    public void googleMapWithoutPlayServicesLeavesTheMapAlone() {
        // No SIM country is set, so the address page takes the Google map path.
        DeviceDetailsActivity activity = openDevice("SL100105", 1);
        shown(activity, R.id.address_view).performClick();
        Activity map = next(activity);
        // Without Play services the map activity shows that message as its own text and opens no
        // dialog.
        waitFor(() -> String.join(" ", texts(map)).contains("Google Play services"));
        assertTrue(dialog() == null);
    }

    @Test
    public void timerPopupChecksRangeAndDaysAndEncodesWeekMask() {
        // A plain Activity hosts the popup, so no sign-in or server is involved.
        Activity activity = launch(Activity.class, null);
        TimerVo timer = new TimerVo();
        timer.setSerialNum(2);
        // 0x85 = 0x80 | 4 | 1: Wednesday, Monday and bit 7.
        timer.setMode(0x85);
        timer.setStart(480);
        // Start equals stop at 480 (08:00), so the first confirm gives an empty time range.
        timer.setStop(480);
        timer.setRun(10);
        timer.setSuspend(20);
        List<TimerVo> saved = new ArrayList<>();
        // The callback adds each saved timer to the list, so an empty list means nothing was
        // saved.
        ModeEditPopup popup = new ModeEditPopup(activity, new TypeVo("NR"), timer, saved::add);
        popup.showLocation(activity);
        View root = popup.getContentView();
        RecyclerView week = root.findViewById(R.id.week_recycler);
        // bits 0 and 2 check Mon and Wed; bit 7 is no day
        for (int day = 0; day < 7; day++) {
            assertEquals(day == 0 || day == 2, ((CheckBox) row(week, day).findViewById(R.id.check_week)).isChecked());
        }
        root.findViewById(R.id.mode_confirm).performClick();
        // An empty range is refused with the run time warning before the days are checked.
        assertTrue(dialogText().contains(context.getString(R.string.timer_run_time_warn)));
        closeDialog();
        ((WheelView) root.findViewById(R.id.end_hour)).setCurrentItem(9);
        row(week, 0).findViewById(R.id.check_week).performClick();
        // Unchecking Monday and Wednesday leaves no day, which brings the week warning.
        row(week, 2).findViewById(R.id.check_week).performClick();
        root.findViewById(R.id.mode_confirm).performClick();
        assertTrue(dialogText().contains(context.getString(R.string.timer_week_warn)));
        // A refused confirm leaves the popup open and the callback uncalled.
        assertTrue(saved.isEmpty() && popup.isShowing());
        closeDialog();
        // Row 6 is Sunday, bit 6, value 0x40.
        row(week, 6).findViewById(R.id.check_week).performClick();
        root.findViewById(R.id.mode_confirm).performClick();
        assertEquals(1, saved.size());
        // 0x80 | 0x40 = 192: bit 7 again, with Sunday as the only day.
        assertEquals(0x80 | 0x40, timer.getMode());
        assertEquals(540, timer.getStop());
        // Run and suspend are kept unchanged when their wheels are not touched.
        assertEquals(10, timer.getRun());
        assertEquals(20, timer.getSuspend());
        // getWeeks decodes the mask against the week name array, ignoring bit 7.
        assertEquals("Sun", Utils.getWeeks(timer.getMode(), context.getResources().getStringArray(R.array.week_array)));
        // the Grasse form has no bit 7
        ModeEditPopup grasse = new ModeEditPopup(activity, new TypeVo("NR"), timer, true, saved::add);
        grasse.showLocation(activity);
        View confirm = grasse.getContentView().findViewById(R.id.mode_confirm);
        // The confirm listener is attached after showing, so the click waits for it.
        waitFor(confirm::hasOnClickListeners);
        confirm.performClick();
        // The Grasse form writes only the Sunday bit, 0x40.
        assertEquals(0x40, timer.getMode());
    }

    @Test
    public void timerListShowsTheChosenPumpAndRevertsAFailedToggle() {
        DeviceDetailsActivity activity = openDevice("SL200202", 2);
        // M2 is chosen before opening timers, so the list holds M2's four timers, starting at
        // serial number 5.
        shown(activity, R.id.radio_m2).performClick();
        shown(activity, R.id.work_mode).performClick();
        RecyclerView list = shown(activity, R.id.recycler_view);
        waitFor(() -> ((BaseHolderAdapter<?, ?>) list.getAdapter()).getData().size() == 4);
        assertEquals(5, ((TimerVo) ((BaseHolderAdapter<?, ?>) list.getAdapter()).getItem(0)).getSerialNum());
        // a timer with no time set is not switched
        row(list, 1).findViewById(R.id.timer_check).performClick();
        // The switch falls back to unchecked because the timer has no time set.
        waitFor(() -> !((CheckBox) row(list, 1).findViewById(R.id.timer_check)).isChecked());
        row(list, 1).performClick();
        View popup = popupRoot();
        // Row 4 is Friday; checking it gives the timer a day to save.
        row(popup.findViewById(R.id.week_recycler), 4).findViewById(R.id.check_week).performClick();
        ((WheelView) popup.findViewById(R.id.end_hour)).setCurrentItem(12);
        succeeds(popup.findViewById(R.id.mode_confirm)::performClick);
        // End hour 12 gives stop 12 * 60 = 720.
        assertEquals(720, timer("SL200202", 5).get("stop").getAsInt());
        // the device drops off: switching on times out and the switch goes back
        server.setOnline("SL200202", false);
        row(list, 1).findViewById(R.id.timer_check).performClick();
        waitFor(() -> dialogText().contains(context.getString(R.string.operation_timeout)));
        // After the timeout the row switch reverts and the server still has enable false.
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.timer_check)).isChecked());
        assertFalse(timer("SL200202", 5).get("enable").getAsBoolean());
    }

    @Test
    public void oilInputsAreCheckedAndThePercentageFollows() {
        DeviceDetailsActivity activity = openDevice("BT300302", 3);
        RecyclerView oil = shown(activity, R.id.oil_recycler);
        shown(activity, R.id.oil_level).performClick();
        // 201 is refused with the level tip, so the level limit is 200.
        input("201");
        assertTrue(dialogText().contains(context.getString(R.string.level_set_tips)));
        closeDialog();
        row(oil, 1).performClick();
        // 5001 is refused with the capacity tip.
        input("5001");
        assertTrue(dialogText().contains(context.getString(R.string.oil_capacity_set_tips)));
        closeDialog();
        row(oil, 2).performClick();
        // 0.05 is refused with the consumption tip.
        input("0.05");
        assertTrue(dialogText().contains(context.getString(R.string.oil_consumption_tips)));
        closeDialog();
        assertEquals(200, pump("BT300302", 0).get("oilLeftCapacity").getAsInt());
        // The refused inputs left both values at 200, as the server started them.
        assertEquals(200, pump("BT300302", 0).get("oilTotalCapacity").getAsInt());
        shown(activity, R.id.oil_level).performClick();
        succeeds(() -> input("50"));
        row(oil, 1).performClick();
        // Total 120 is set after level 50, so the percentage is recomputed on this save.
        succeeds(() -> input("120"));
        // 50 of 120 ml truncates to 41 %, on the screen's device as on the server
        assertEquals(41, ((DeviceVo) activity.getIntent().getSerializableExtra("DEVICE")).getLiquidLevel());
        // Integer division: 50 * 100 / 120 = 5000 / 120 = 41.
        assertEquals(41, pump("BT300302", 0).get("oilLeftPercentage").getAsInt());
    }

    @Test
    public void offlineDeviceIsNotCommandedUntilARefreshShowsItOnline() {
        signIn(EMAIL, "secret12");
        server.addDevice("SL100106", "a4:cf:12:00:01:06", 1);
        // The device is never set online, and the page is opened straight from its NID, skipping
        // the home list.
        long nid = server.bindDevice(EMAIL, "SL100106");
        DeviceDetailsActivity activity = launch(DeviceDetailsActivity.class,
                new Intent(context, DeviceDetailsActivity.class).putExtra("NID", nid));
        CheckBox running = shown(deviceLoaded(activity), R.id.check_running_state);
        // While offline the app shows the offline tip and sends nothing, so no toast is awaited.
        running.performClick();
        assertTrue(dialogText().contains(context.getString(R.string.device_offline_tips)));
        assertFalse(running.isChecked());
        closeDialog();
        server.setOnline("SL100106", true);
        ((DetailsFragment) activity.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // Commands are only sent once the DEVICE extra shows online.
        waitFor(() -> ((DeviceVo) activity.getIntent().getSerializableExtra("DEVICE")).isOnline());
        succeeds(running::performClick);
        assertTrue(running.isChecked());
        // Bit 0 of pump 0's workState confirms the command reached the server after the refresh.
        assertEquals(1, pump("SL100106", 0).get("workState").getAsInt() & 1);
    }
}
