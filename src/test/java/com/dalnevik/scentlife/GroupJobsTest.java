/*
 * Drives the groups tab and the group screen through Robolectric against the inherited `server`,
 * and checks both what the screens show and what the server's device state records. Each test
 * starts signed in with two bound, online devices. Helpers open the tab, open a group by the text
 * of its row, and reach the group's settings page before tapping an option. Dialog input goes
 * through the latest shown dialog. Server-side results are read back by parsing a device's state
 * JSON. Lists are measured and laid out by hand so that their rows exist as child views before
 * they are read or tapped.
 */
package com.dalnevik.scentlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.ui.activity.DeviceDetailsActivity;
import com.dalnevik.scentlife.ui.activity.GroupActivity;
import com.dalnevik.scentlife.ui.activity.MainActivity;
import com.dalnevik.scentlife.weight.view.wheelview.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Issue 6: the groups tab and the group screen, against the stand-in cloud server.
 */
public class GroupJobsTest extends AppTestBase {
    /**
     * Account that owns both devices. The group helpers on `server` are keyed by it.
     */
    private static final String EMAIL = "groups@example.com";
    private static final String DEVICE_1 = "Wi-Fi diffuser 0001";
    private static final String DEVICE_2 = "Wi-Fi diffuser 0002";

    /**
     * The loop runs for i = 1 and 2, which gives serials SN0001 and SN0002 and MACs ending in 01
     * and 02. DEVICE_1 and DEVICE_2 are the names the screens are expected to show for these two
     * serials.
     */
    @Before
    public void signInWithDevices() {
        signIn(EMAIL, "secret12");
        for (int i = 1; i <= 2; i++) {
            server.addDevice("SN000" + i, "AA:BB:CC:00:00:0" + i, 1);
            server.bindDevice(EMAIL, "SN000" + i);
            // Both devices are set online so that commands such as all-on and all-off have live
            // targets.
            server.setOnline("SN000" + i, true);
        }
    }

    @Test
    public void groupsTabListsAndCreatesGroups() {
        MainActivity main = groupsTab();
        // The default group starts with both bound devices. Its row's texts are its name followed
        // by its device count.
        assertEquals(List.of("Default group", "2 devices"), texts(list(main).getChildAt(0)));
        // An empty name is refused by the dialog: it stays open and nothing is sent.
        shown(main, R.id.text_other).performClick();
        // Two spaces count as empty, so the same dialog object stays open and is reused below.
        Dialog dialog = input("  ");
        assertTrue(dialog.isShowing());
        input("Office");
        assertFalse(dialog.isShowing());
        // The wait ends only once the list shows the new row. A fresh group then sits second with
        // no members.
        waitFor(() -> rowTexts(list(main)).contains("Office"));
        assertEquals(List.of("Office", "0 devices"), texts(list(main).getChildAt(1)));
    }

    @Test
    public void groupScreenRenamesSetsScentAndDeletes() {
        server.addGroup(EMAIL, "Office", "SN0001");
        MainActivity main = groupsTab();
        // `addGroup` puts SN0001 into "Office", so the group page lists DEVICE_1 and not DEVICE_2.
        GroupActivity group = openGroup(main, "Office");
        assertTrue(texts(group).containsAll(List.of("Office", DEVICE_1)));
        assertFalse(texts(group).contains(DEVICE_2));

        settings(group, R.id.modify_group_name);
        // The rename dialog is prefilled with the current name.
        assertEquals("Office", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_content)).getText().toString());
        input("Studio");
        // The groups tab and the details title follow.
        waitFor(() -> rowTexts(list(main)).contains("Studio"));
        // The server now records the new name for the member's group.
        assertEquals("Studio", groupOf("SN0001").get("name").getAsString());
        // Back leaves the settings page for the group page, whose title must show the new name.
        group.onBackPressed();
        waitFor(() -> texts(group).contains("Studio"));

        settings(group, R.id.set_the_scent);
        input("Lavender");
        // The group screen keeps its group in the intent extra "GROUP", so the new scent name is
        // awaited there.
        waitFor(() -> "Lavender".equals(((GroupVo) group.getIntent().getSerializableExtra("GROUP")).getOilName()));
        // The group's scent name is that of its devices.
        assertEquals("Lavender", pump("SN0001").get("oilName").getAsString());

        shown(group, R.id.delete_group).performClick();
        // `text_confirm` accepts the confirm dialog that delete opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        waitFor(group::isFinishing);
        // Its device falls back to the default group.
        assertTrue(groupOf("SN0001").get("preferred").getAsBoolean());
        waitFor(() -> !rowTexts(list(main)).contains("Studio"));
    }

    @Test
    public void devicesAreAddedToAndRemovedFromGroup() {
        server.addGroup(EMAIL, "Office");
        GroupActivity group = openGroup(groupsTab(), "Office");
        settings(group, R.id.add_device);
        // The other groups are offered, the default group with its two devices.
        waitFor(() -> rowTexts(list(group)).containsAll(List.of("Default group", "2")));
        assertFalse(rowTexts(list(group)).contains("Office"));
        // Nothing chosen: a tip, nothing sent.
        shown(group, R.id.text_other).performClick();
        // Submitting with nothing ticked shows the tip dialog instead of a request.
        assertEquals(context.getString(R.string.group_device_tips), dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        // Tapping a group's name expands it, so its devices load into a nested list that `click`
        // then searches.
        click(list(group), R.id.group_name, "Default group");
        waitFor(() -> rowTexts(list(group)).contains(DEVICE_2));
        click(list(group), R.id.check_device, DEVICE_2);
        shown(group, R.id.text_other).performClick();
        // Done: back on the settings page.
        waitFor(() -> shown(group, R.id.all_boot) != null);
        // SN0002 moved, so the server records it under "Office".
        assertEquals("Office", groupOf("SN0002").get("name").getAsString());
        MainActivity main = groupsTab();
        // Row texts flatten to name and count per row, so the first four entries cover two groups:
        // one device left in the default group and one now in Office.
        assertEquals(List.of("Default group", "1 devices", "Office", "1 devices"), rowTexts(list(main)).subList(0, 4));

        // `settings` reopens the settings page first, since the add flow ended there.
        settings(group, R.id.remove_device);
        waitFor(() -> rowTexts(list(group)).contains(DEVICE_2));
        click(list(group), R.id.check_device, DEVICE_2);
        shown(group, R.id.text_other).performClick();
        waitFor(() -> shown(group, R.id.all_boot) != null);
        // Removing a member returns it to the default group.
        assertTrue(groupOf("SN0002").get("preferred").getAsBoolean());
        // The counts follow on the groups tab. (The group page's own reload shares its request
        // tag with the page that closes, whose cancel may drop it, so it is not awaited here.)
        assertEquals(List.of("Default group", "2 devices", "Office", "0 devices"), rowTexts(list(groupsTab())).subList(0, 4));
    }

    @Test
    public void chosenDevicesStayChosenWhenMoreGroupsAreShown() {
        server.addGroup(EMAIL, "Office");
        // Nine extra groups make more rows than one layout pass lays out, so later rows are bound
        // only after the default group has grown by its devices.
        for (int i = 1; i <= 9; i++) {
            server.addGroup(EMAIL, "Room " + i);
        }
        GroupActivity group = openGroup(groupsTab(), "Office");
        settings(group, R.id.add_device);
        // The picker list has loaded. The current group is left out of it, so row 0 is the default
        // group.
        waitFor(() -> loaded(group));
        // The screen holds the first groups; rows for the others are made after the default
        // group was expanded.
        RecyclerView list = list(group);
        list.getChildAt(0).findViewById(R.id.group_name).performClick();
        waitFor(() -> texts(list).contains(DEVICE_2));
        // DEVICE_2's check has to survive the other rows being bound, otherwise nothing would be
        // sent and the server would not record Office.
        click(list, R.id.check_device, DEVICE_2);
        shown(group, R.id.text_other).performClick();
        waitFor(() -> shown(group, R.id.all_boot) != null);
        assertEquals("Office", groupOf("SN0002").get("name").getAsString());
    }

    @Test
    public void groupCollapsedBeforeItsDevicesCameKeepsThem() {
        server.addGroup(EMAIL, "Office");
        GroupActivity group = openGroup(groupsTab(), "Office");
        settings(group, R.id.add_device);
        waitFor(() -> rowTexts(list(group)).contains("Default group"));
        // Expanded and collapsed again before the group's devices come.
        View name = list(group).getChildAt(0).findViewById(R.id.group_name);
        name.performClick();
        name.performClick();
        // The device list lands on the GroupVo while its row is collapsed. Expanding again must
        // then show the devices.
        waitFor(() -> ((GroupVo) name.getTag()).getDeviceVos() != null);
        name.performClick();
        waitFor(() -> rowTexts(list(group)).contains(DEVICE_2));
    }

    @Test
    public void memberMovedToAnotherGroupLeavesTheGroupPageTitle() {
        server.addGroup(EMAIL, "Office", "SN0001");
        GroupActivity group = openGroup(groupsTab(), "Office");
        // `device_view` opens the member's details screen from the group's device list.
        click(list(group), R.id.device_view, DEVICE_1);
        DeviceDetailsActivity details = deviceLoaded(next(group));
        shown(details, R.id.text_other).performClick();
        // `text_other` opens the device's settings, where `group` leads to a group picker.
        waitFor(() -> shown(details, R.id.group) != null);
        shown(details, R.id.group).performClick();
        waitFor(() -> rowTexts(shown(details, R.id.recycle_view)).contains("Default group"));
        click(shown(details, R.id.recycle_view), R.id.check_group, "Default group");
        shown(details, R.id.btn_confirm).performClick();
        // The server records the move to the default group.
        waitFor(() -> groupOf("SN0001").get("preferred").getAsBoolean());
        // The group page still shows "Office" as its title.
        assertTrue(texts(group).contains("Office"));
    }

    @Test
    public void allOnAndAllOffSwitchEveryMember() {
        server.addGroup(EMAIL, "Office", "SN0001", "SN0002");
        GroupActivity group = openGroup(groupsTab(), "Office");
        settings(group, R.id.all_boot);
        // `isOn` reads bit 0 of the first pump's workState, so both members must have that bit
        // set.
        waitFor(() -> isOn("SN0001") && isOn("SN0002"));
        // The member's details screen shows its switch as on. `detailsSwitch` leaves the settings
        // page to reach it.
        assertEquals(context.getString(R.string.open), detailsSwitch(group, DEVICE_2));

        settings(group, R.id.all_shut_down);
        waitFor(() -> !isOn("SN0001") && !isOn("SN0002"));
        assertEquals(context.getString(R.string.close), detailsSwitch(group, DEVICE_1));
    }

    @Test
    public void groupTimersAreEditedAndSyncedToMembers() {
        server.addGroup(EMAIL, "Office", "SN0001", "SN0002");
        GroupActivity group = openGroup(groupsTab(), "Office");
        settings(group, R.id.batch_setting);
        waitFor(() -> loaded(group));
        // The batch screen offers timer slots labelled "Mode 1" through at least "Mode 5".
        assertTrue(rowTexts(list(group)).containsAll(List.of("Mode 1", "Mode 5")));
        // Edit the first group timer: 08:30-10:00 on Mondays.
        list(group).getChildAt(0).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> true);
        ((WheelView) popup.findViewById(R.id.start_hour)).setCurrentItem(8);
        ((WheelView) popup.findViewById(R.id.start_minute)).setCurrentItem(30);
        ((WheelView) popup.findViewById(R.id.end_hour)).setCurrentItem(10);
        RecyclerView week = popup.findViewById(R.id.week_recycler);
        // The week list is laid out first so that its first row exists to be ticked.
        rows(week);
        week.getChildAt(0).findViewById(R.id.check_week).performClick();
        popup.findViewById(R.id.mode_confirm).performClick();
        waitFor(() -> rowTexts(list(group)).contains("08:30-10:00"));

        // Nothing ticked: a tip, nothing sent.
        shown(group, R.id.text_other).performClick();
        assertEquals(context.getString(R.string.group_setting_timer_tips), dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        // Each timer row has a select box. Only ticked rows are sent.
        View select = list(group).getChildAt(0).findViewById(R.id.timer_select);
        assertTrue(select.isShown());
        select.performClick();
        shown(group, R.id.text_other).performClick();
        waitFor(() -> shown(group, R.id.all_boot) != null);
        // Timer times are minutes since midnight: 8 × 60 + 30 = 510 for the start and 10 × 60 =
        // 600 for the stop. Both members get the same first timer.
        assertEquals(List.of(510, 510, 600), List.of(timer("SN0001").get("start").getAsInt(),
                timer("SN0002").get("start").getAsInt(), timer("SN0002").get("stop").getAsInt()));

        // The member's own timer list shows it.
        group.onBackPressed();
        waitFor(() -> rowTexts(list(group)).contains(DEVICE_1));
        click(list(group), R.id.device_view, DEVICE_1);
        DeviceDetailsActivity details = deviceLoaded(next(group));
        shown(details, R.id.work_mode).performClick();
        waitFor(() -> rowTexts(list(details)).contains("08:30-10:00"));
    }

    @Test
    public void defaultGroupCannotBeRenamedDeletedOrEdited() {
        // The default group holds both devices, since none was put into another group.
        GroupActivity group = openGroup(groupsTab(), "Default group");
        assertTrue(texts(group).containsAll(List.of("Default group", DEVICE_1, DEVICE_2)));
        shown(group, R.id.text_other).performClick();
        waitFor(() -> shown(group, R.id.all_boot) != null);
        // The four options that would change the default group's name, existence or membership are
        // absent. Scent and batch timers are still offered.
        for (int id : new int[]{R.id.modify_group_name, R.id.delete_group, R.id.add_device, R.id.remove_device}) {
            assertNull(shown(group, id));
        }
        assertTrue(shown(group, R.id.set_the_scent) != null && shown(group, R.id.batch_setting) != null);
    }

    @Test
    public void groupDeletedElsewhereRefusesRename() {
        server.addGroup(EMAIL, "Office");
        MainActivity main = groupsTab();
        // Two group screens are opened on the same group. Deleting from the first leaves the
        // second stale.
        GroupActivity first = openGroup(main, "Office");
        GroupActivity second = openGroup(main, "Office");
        settings(first, R.id.delete_group);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        waitFor(first::isFinishing);
        settings(second, R.id.modify_group_name);
        input("Studio");
        // The rename fails on the server, and its message is shown in a tip dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tips_content) != null);
        assertEquals("The group does not exist.", dialogText());
        second.onBackPressed();
        // The stale screen keeps its old title.
        waitFor(() -> texts(second).contains("Office"));
    }

    // ---- helpers

    private MainActivity groupsTab() {
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.radio_group).performClick();
        waitFor(() -> loaded(main));
        return main;
    }

    /**
     * Row 0 id means the whole row is tapped. `next(main)` yields the group screen this starts,
     * which is awaited until its list loads.
     */
    private GroupActivity openGroup(MainActivity main, String name) {
        click(list(main), 0, name);
        GroupActivity group = next(main);
        waitFor(() -> loaded(group));
        return group;
    }

    /** Opens the group's settings ("...") and taps one of them. */
    private static void settings(GroupActivity group, int id) {
        if (shown(group, R.id.modify_group_name) == null && shown(group, R.id.all_boot) == null) {
            shown(group, R.id.text_other).performClick();
            waitFor(() -> shown(group, R.id.all_boot) != null);
        }
        shown(group, id).performClick();
        waitFor(() -> true);
    }

    /** Opens a member's details from the group's device list; the text of its power switch. */
    private String detailsSwitch(GroupActivity group, String device) {
        group.onBackPressed();
        waitFor(() -> rowTexts(list(group)).contains(device));
        click(list(group), R.id.device_view, device);
        DeviceDetailsActivity details = deviceLoaded(next(group));
        // The details screen's `check_running_state` text is compared by callers with the open and
        // close strings.
        return ((TextView) shown(details, R.id.check_running_state)).getText().toString();
    }

    /** Types into the shown input dialog and confirms. */
    private static Dialog input(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_content)).setText(text);
        dialog.findViewById(R.id.text_confirm).performClick();
        waitFor(() -> true);
        return dialog;
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tips_content)).getText().toString();
    }

    /**
     * Parses the server's JSON state for one serial. The helpers below pick its group object, its
     * first pump and its first timer.
     */
    private JsonObject state(String sn) {
        return JsonParser.parseString(server.state(sn)).getAsJsonObject();
    }

    private JsonObject groupOf(String sn) {
        return state(sn).getAsJsonObject("group");
    }

    private JsonObject pump(String sn) {
        return state(sn).getAsJsonArray("pumps").get(0).getAsJsonObject();
    }

    private JsonObject timer(String sn) {
        return state(sn).getAsJsonArray("timers").get(0).getAsJsonObject();
    }

    /**
     * Only bit 0 of workState is checked. For example, 3 counts as on and 2 as off.
     */
    private boolean isOn(String sn) {
        return (pump(sn).get("workState").getAsInt() & 1) == 1;
    }

    /** Taps the view with the id (0: the row itself) in the row, or nested row, that shows the text. */
    private static void click(RecyclerView list, int id, String text) {
        for (int i = 0; i < rows(list); i++) {
            View row = list.getChildAt(i);
            RecyclerView nested = row.findViewById(R.id.device_recycler);
            if (nested != null && nested.isShown() && texts(nested).contains(text)) {
                click(nested, id, text);
                return;
            } else if (texts(row).contains(text)) {
                (id == 0 ? row : row.findViewById(id)).performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /**
     * Looks up the view under the activity's decor view. Callers treat a null result as "not
     * shown".
     */
    private static <T extends View> T shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(Activity activity) {
        return shown(activity, R.id.recycler_view);
    }

    /**
     * A missing list gives an empty list, so wait conditions stay false while a screen is still
     * being built instead of throwing.
     */
    private static List<String> rowTexts(RecyclerView list) {
        if (list == null) {
            return List.of();
        }
        rows(list);
        return texts(list);
    }

    /** The shown list has its first page. */
    private static boolean loaded(Activity activity) {
        // The recycler's direct parent is expected to be a SwipeRefreshLayout. Its refresh
        // indicator marks a load still in progress.
        RecyclerView list = list(activity);
        return list != null && !((SwipeRefreshLayout) list.getParent()).isRefreshing();
    }

    /** Lays the list out and counts its rows. */
    private static int rows(RecyclerView list) {
        // Lays the list out in a 1080 by 4000 area. The child count is the rows that fit, not the
        // adapter's item count.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }
}
