/*
 * Drives the home screen's device list through Robolectric. It covers paging, refresh, search,
 * pinning, rename, removal and the add-device dialog, plus the list adapter's row, footer and
 * empty-view counting on its own. `home` seeds `server` with bound devices, starts at the account
 * screen and follows into the main screen. Most checks read texts from the laid-out RecyclerView
 * after idling the main looper, and confirm server-side effects through `server.state` or
 * `server.devices`. Row actions go through each row's operation popup, whose entries are tapped by
 * their string.
 */
package com.dalnevik.scentlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevik.scentlife.adapter.device.DeviceAdapter;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.request.timer.UpdateTimerReq;
import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.ui.activity.AddDeviceActivity;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.ui.activity.MainActivity;
import com.dalnevik.scentlife.ui.activity.ScanActivity;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.android.api.JPushInterface;

/**
 * Issue 4: the home screen's device list, search, pin, rename, remove and the add-device dialog.
 */
public class HomeJobsTest extends AppTestBase {

    /**
     * Account that owns the seeded devices.
     */
    private static final String EMAIL = "home@example.com";

    /** Signs in with the given number of devices (SN00..), the app started as the user would. */
    private MainActivity home(int devices) {
        signIn(EMAIL, "secret1");
        for (int i = 0; i < devices; i++) {
            // Serials are two digits, SN00 to SN11 for twelve devices, with a matching MAC suffix.
            String sn = String.format("SN%02d", i);
            server.addDevice(sn, String.format("AA:00:00:00:00:%02d", i), 1);
            server.bindDevice(EMAIL, sn);
        }
        // Starting at AccountActivity runs the same path as an app launch. `next` then yields the
        // MainActivity it opens.
        MainActivity main = next(Robolectric.buildActivity(AccountActivity.class).setup().get());
        waitFor(() -> !swipe(main).isRefreshing());
        return main;
    }

    private static SwipeRefreshLayout swipe(Activity activity) {
        return activity.findViewById(R.id.swipe_refresh);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static DeviceAdapter adapter(Activity activity) {
        return (DeviceAdapter) list(activity).getAdapter();
    }

    /** The device names shown in the list, in order. */
    private static List<String> names(Activity activity) {
        RecyclerView recycler = list(activity);
        // Idling the main looper first lets pending binds and layout finish. Rows without a
        // `device_name`, such as the footer or the empty view, are skipped.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView name = recycler.getChildAt(i).findViewById(R.id.device_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** Clicks the shown view with this text, or the nearest ancestor that takes clicks. */
    private static void click(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // `contentEquals` compares against any CharSequence the TextView holds. The search is
        // depth-first, and the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the row's operation popup and picks an entry. */
    private void operate(MainActivity main, int row, int entry) {
        // `names` is called for its layout side effect, so that the row at `row` exists.
        names(main);
        list(main).getChildAt(row).findViewById(R.id.image_edit).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView(), context.getString(entry));
        // Picking an entry dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void browseDevicesWithPagingRefreshAndRowState() {
        MainActivity main = home(12);
        // the first page, in the server's order, each row with its name and state
        List<String> order = server.devices(EMAIL);
        // Twelve devices fill a first page of ten, in the order `server.devices` reports.
        assertEquals(10, adapter(main).getData().size());
        assertEquals("Wi-Fi diffuser " + order.get(0), names(main).get(0));
        DeviceVo first = adapter(main).getItem(0);
        assertTrue(texts(list(main).getChildAt(0)).contains("[" + context.getString(R.string.offline) + "]MAC:" + first.getMac()));
        // the footer asks for page 2 once it is scrolled to
        list(main).scrollToPosition(10);
        waitFor(() -> adapter(main).getData().size() == 12);
        list(main).scrollToPosition(11);
        assertTrue(names(main).contains("Wi-Fi diffuser " + order.get(11)));

        // the first device comes online with a current timer; a pull to refresh shows it
        server.setOnline(first.getSn(), true);
        TimerVo timer = new TimerVo();
        timer.setNid(first.getNid());
        timer.setSerialNum(1);
        timer.setEnable(true);
        // The timer runs to 24 × 60 = 1440 minutes, so its row reads 00:00-24:00, with 5 s run and
        // 30 s pause.
        timer.setMode(127);
        timer.setStop(24 * 60);
        timer.setRun(5);
        timer.setSuspend(30);
        AtomicReference<Object> answer = new AtomicReference<>();
        OnParseObserver<Object> parse = (what, data, next, cb) -> answer.set(data);
        // Only the request is constructed. Both the parse callback and the error callback store
        // into `answer`, so the wait passes only when the stored value is "success".
        new UpdateTimerReq(null, parse, (m, c, w, cb) -> answer.set(m), timer, false);
        waitFor(() -> "success".equals(answer.get()));
        list(main).scrollToPosition(0);
        // The refresh indicator is raised by hand because `onRefresh` is called directly rather
        // than through a pull gesture.
        swipe(main).setRefreshing(true);
        adapter(main).onRefresh();
        waitFor(() -> !swipe(main).isRefreshing());
        // A refresh reloads from page 1, so ten rows remain.
        assertEquals(10, adapter(main).getData().size());
        names(main);
        assertTrue(texts(list(main).getChildAt(0)).containsAll(List.of("[" + context.getString(R.string.online) + "]MAC:" + first.getMac(),
                "00:00-24:00", "Run 5s, pause 30s")));
    }

    @Test
    public void emptyHomeOffersAdd() {
        MainActivity main = home(0);
        names(main);
        // With no devices the list shows the empty-device tip, and `to_add` opens the add dialog.
        assertTrue(texts(list(main)).contains(context.getString(R.string.empty_device_tips)));
        main.findViewById(R.id.to_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.wifi_mode));
    }

    @Test
    public void addButtonOpensTheThreeWays() {
        MainActivity main = home(1);
        Class<?>[] screens = {AddDeviceActivity.class, BleActivity.class, ScanActivity.class};
        int[] choices = {R.id.wifi_mode, R.id.ble_mode, R.id.qr_code};
        // `screens` and `choices` line up by index. Each choice closes the dialog and starts its
        // screen.
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.text_other).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(choices[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.text_other).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchDevicesByName() {
        MainActivity main = home(3);
        main.findViewById(R.id.device_search).performClick();
        Activity search = next(main);
        EditText edit = search.findViewById(R.id.edit_search);
        // "SN01" matches one device name, while "diffuser" matches all three.
        edit.setText("SN01");
        search.findViewById(R.id.text_other).performClick();
        waitFor(() -> list(search).getAdapter() != null && !swipe(search).isRefreshing());
        assertEquals(List.of("Wi-Fi diffuser SN01"), names(search));
        edit.setText("diffuser");
        search.findViewById(R.id.text_other).performClick();
        waitFor(() -> !swipe(search).isRefreshing());
        assertEquals(3, names(search).size());
    }

    @Test
    public void pinAndUnpin() {
        MainActivity main = home(3);
        List<String> before = names(main);
        operate(main, 2, R.string.top_device);
        // The pinned device, third before, moves to the top and is labelled as pinned. Unpinning
        // restores the first order.
        waitFor(() -> !swipe(main).isRefreshing() && names(main).get(0).equals(before.get(2)));
        assertTrue(texts(list(main).getChildAt(0)).contains(context.getString(R.string.topping)));
        operate(main, 0, R.string.cancel_top);
        waitFor(() -> !swipe(main).isRefreshing() && names(main).equals(before));
    }

    @Test
    public void renameRefusesEmptyName() {
        MainActivity main = home(1);
        operate(main, 0, R.string.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(R.id.edit_content);
        // The rename dialog is prefilled with the current name. A blank entry keeps the dialog
        // open.
        assertEquals("Wi-Fi diffuser SN00", edit.getText().toString());
        edit.setText("  ");
        dialog.findViewById(R.id.text_confirm).performClick();
        assertTrue(dialog.isShowing());
        edit.setText("Hall");
        dialog.findViewById(R.id.text_confirm).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> names(main).equals(List.of("Hall")));
        // The server's state JSON records the new nickname.
        assertTrue(server.state("SN00").contains("\"nickname\":\"Hall\""));
    }

    @Test
    public void removeAfterConfirm() {
        MainActivity main = home(2);
        List<String> before = names(main);
        operate(main, 0, R.string.delete_device);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Removal asks first. Only `text_confirm` sends it.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(context.getString(R.string.delete_device_tips)));
        dialog.findViewById(R.id.text_confirm).performClick();
        // After the first removal the second device is the only row, and after the second the
        // empty tip returns.
        waitFor(() -> names(main).equals(before.subList(1, 2)));
        assertEquals(1, server.devices(EMAIL).size());
        operate(main, 0, R.string.delete_device);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        waitFor(() -> server.devices(EMAIL).isEmpty());
        waitFor(() -> texts(list(main)).contains(context.getString(R.string.empty_device_tips)));
    }

    @Test
    public void mainBindsPushRegistration() {
        home(0);
        String id = JPushInterface.getRegistrationID(context);
        // The main screen sends the push registration id to the server. The wait ends once the
        // server lists it for the account.
        assertFalse(id.isEmpty());
        waitFor(() -> server.pushRegistrations(EMAIL).contains(id));
    }

    @Test
    public void pagingEndsAtTheLastPageAndAFailedLoadKeepsTheRows() {
        MainActivity main = home(12);
        list(main).scrollToPosition(10);
        waitFor(() -> adapter(main).getData().size() == 12);
        // the server reports no next page: the footer shows the end and asks no more
        list(main).scrollToPosition(12);
        names(main);
        View footer = list(main).getLayoutManager().findViewByPosition(12);
        assertEquals(View.VISIBLE, footer.findViewById(com.vallato.frame.R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, footer.findViewById(com.vallato.frame.R.id.load_more_loading_view).getVisibility());
        // a refresh that fails stops the spinner, tells why and keeps what was shown
        server.stop();
        swipe(main).setRefreshing(true);
        adapter(main).onRefresh();
        waitFor(() -> !swipe(main).isRefreshing());
        assertEquals(12, adapter(main).getData().size());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void holderAdapterCountsRowsFooterAndEmptyView() {
        List<String> asked = new ArrayList<>();
        BaseHolderAdapter<String, BaseViewHolder> adapter = new BaseHolderAdapter<String, BaseViewHolder>() {
            @Override
            public int getLayoutResId() {
                return R.layout.item_popup_operation;
            }

            @Override
            protected void initHolder(BaseViewHolder holder, String item, int position) {
                ((TextView) holder.itemView.findViewById(R.id.text_operation)).setText(item);
            }
        };
        FrameLayout parent = new FrameLayout(context);
        Robolectric.setupActivity(Activity.class).setContentView(parent);
        // With no data and no empty view there are no items. Setting an empty view makes it the
        // single item, wrapped in a container whose first child is that view.
        assertEquals(0, adapter.getItemCount());
        View empty = new View(context);
        adapter.setEmptyView(empty);
        assertEquals(1, adapter.getItemCount());
        assertSame(empty, ((ViewGroup) bind(adapter, parent, 0).itemView).getChildAt(0));

        // rows only, until a load-more listener adds the footer
        adapter.setNewData(List.of("a", "b"));
        assertEquals(2, adapter.getItemCount());
        adapter.setOnLoadMoreListener(() -> asked.add("next"));
        // The load-more listener adds one footer item after the two rows.
        assertEquals(3, adapter.getItemCount());
        assertEquals("b", ((TextView) bind(adapter, parent, 1).itemView.findViewById(R.id.text_operation)).getText().toString());

        // a shown footer asks once until the load completes, then again; at the end it asks no more
        View footer = bind(adapter, parent, 2).itemView;
        // The footer is bound twice while loading, yet the listener runs once.
        bind(adapter, parent, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("next"), asked);
        assertEquals(View.VISIBLE, footer.findViewById(com.vallato.frame.R.id.load_more_loading_view).getVisibility());
        // Completing with true allows the next footer bind to ask again. Completing with false
        // ends paging, so the rebind shows the end view and `asked` stays at 2.
        adapter.loadMoreComplete(true);
        bind(adapter, parent, 2);
        adapter.loadMoreComplete(false);
        footer = bind(adapter, parent, 2).itemView;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, asked.size());
        assertEquals(View.VISIBLE, footer.findViewById(com.vallato.frame.R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, footer.findViewById(com.vallato.frame.R.id.load_more_loading_view).getVisibility());

        // no data again: the empty view is the only row
        adapter.setNewData(null);
        assertEquals(1, adapter.getItemCount());
    }

    /**
     * Creates a holder for the position's view type, binds it and attaches its view to `parent`,
     * so each call makes a fresh view that is attached to a window.
     */
    private static BaseViewHolder bind(BaseHolderAdapter<String, BaseViewHolder> adapter, ViewGroup parent, int position) {
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        parent.addView(holder.itemView);
        return holder;
    }
}
