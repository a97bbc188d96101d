/*
 * Tests that messages pushed through JPushInterface.deliver reach this phone, are stored per
 * signed-in user in the app's Room database, and drive the me tab's unread badge, the message list
 * and an open device details screen. Each test signs in first, then calls startMain, which waits
 * until the server lists this phone's registration under the account, and only then calls push.
 * push waits until the user's stored message count grows, so every later assertion sees the
 * message already saved. The message list screen is built from the intent that the me tab starts,
 * so a test can move it through its lifecycle by hand.
 */
package com.dalnevik.scentlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.scentlife.adapter.message.MessageAdapter;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.message.MessageVo;
import com.dalnevik.scentlife.ui.activity.DeviceDetailsActivity;
import com.dalnevik.scentlife.ui.activity.MainActivity;
import com.dalnevik.scentlife.ui.activity.OtherFragmentActivity;
import com.dalnevik.scentlife.ui.fragment.main.MainHomeFragment;
import com.dalnevik.scentlife.ui.fragment.main.MainMeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

/**
 * Issue 11: push messages, delivered through the push stand-in to the app's receiver.
 */
public class PushJobsTest extends AppTestBase {
    private static final String EMAIL = "push@example.com", PASSWORD = "secret1";

    /**
     * Runs the main looper's pending tasks, so a tab click has swapped fragments before their
     * views are read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the main screen of the signed-in user, which binds this phone's push registration. */
    private MainActivity startMain(String email) {
        MainActivity main = launch(MainActivity.class, null);
        String registration = JPushInterface.getRegistrationID(context);
        // push asserts this binding, so a push sent before the server knows the registration would
        // fail at once.
        waitFor(() -> server.pushRegistrations(email).contains(registration));
        return main;
    }

    /** The cloud pushes a message to the account's phone, which is this one; waits until it is stored. */
    private void push(String account, String id, String json) {
        assertTrue(server.pushRegistrations(account).contains(JPushInterface.getRegistrationID(context)));
        // The count is taken before delivery, so the wait below ends only when a new row has been
        // stored.
        int before = stored(ScentLifeApplication.getInstance().getUid()).size();
        CustomMessage message = new CustomMessage();
        message.messageId = id;
        message.message = json;
        assertEquals(1, JPushInterface.deliver(context, message));
        waitFor(() -> stored(ScentLifeApplication.getInstance().getUid()).size() > before);
    }

    private static String oil(String name, long posttime) {
        // For example, oil("Lobby", 1) gives
        // {"type":"lowLiquidLevel","posttime":1,"name":"Lobby"}.
        return "{\"type\":\"lowLiquidLevel\",\"posttime\":" + posttime + ",\"name\":\"" + name + "\"}";
    }

    /** The ids of a user's stored messages, read off the main thread as Room requires. */
    private static List<String> stored(long uid) {
        // supplyAsync moves the query to the common pool, and join blocks the test thread until
        // the ids come back.
        return CompletableFuture.supplyAsync(() -> ScentLifeApplication.getInstance().getDb().getMessageDao()
                .loadAllByUid(uid, 0, 1000).stream().map(MessageVo::getMessageId).collect(Collectors.toList())).join();
    }

    private static View fragmentView(MainActivity main, Class<?> cls) {
        // findFirst().get() throws when no fragment of that class is attached, and requireView
        // throws when it has no view yet.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(cls::isInstance).findFirst().get().requireView();
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view);
    }

    private static View row(View root, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // wait until the row exists before reading it.
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the me tab's message row; the list screen is driven by a controller so that it can be left. */
    private ActivityController<OtherFragmentActivity> openMessages(MainActivity main) {
        main.findViewById(R.id.radio_me).performClick();
        idle();
        row(fragmentView(main, MainMeFragment.class), 1).performClick();
        // getNextStartedActivity takes the intent that the messages row started, and setup
        // creates, starts and resumes the screen.
        return Robolectric.buildActivity(OtherFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    @Test
    public void pushedMessageIsStoredBadgedListedAndRead() {
        signIn(EMAIL, PASSWORD);
        MainActivity main = startMain(EMAIL);
        main.findViewById(R.id.radio_me).performClick();
        idle();
        View me = fragmentView(main, MainMeFragment.class);
        // Before any push the badge on the messages row, row 1, is hidden.
        assertFalse(row(me, 1).findViewById(R.id.text_number).isShown());
        push(EMAIL, "m1", oil("Lobby", 1700000000000L));
        waitFor(() -> row(me, 1).findViewById(R.id.text_number).isShown());
        assertTrue(texts(row(me, 1)).contains("1"));

        ActivityController<OtherFragmentActivity> messages = openMessages(main);
        // The row text is the oil format string filled with the device name that the push carried.
        waitFor(() -> texts(messages.get()).contains(messages.get().getString(R.string.message_device_oil_format, "Lobby")));
        // message_view marks an unread row, and the unread count drops to 0 once the list has been
        // opened.
        assertTrue(row(messages.get().getWindow().getDecorView(), 0).findViewById(R.id.message_view).isShown());
        assertEquals(0, ScentLifeApplication.getInstance().getAccount().getMessageUnreadCount());
        // Leaving the screen through destroy is what lets the me tab hide its badge again.
        messages.pause().stop().destroy();
        waitFor(() -> !row(me, 1).findViewById(R.id.text_number).isShown());

        // The message was stored read: listed again, it has no mark.
        waitFor(() -> !CompletableFuture.supplyAsync(() -> ScentLifeApplication.getInstance().getDb().getMessageDao()
                .loadAllByUid(ScentLifeApplication.getInstance().getUid(), 0, 1).get(0).isUnread()).join());
        View again = openMessages(main).get().getWindow().getDecorView();
        // Waits for both the data and a bound row 0, since row() cannot read a row that has not
        // been laid out.
        waitFor(() -> ((MessageAdapter) list(again).getAdapter()).getData().size() == 1 && list(again).findViewHolderForAdapterPosition(0) != null);
        assertFalse(row(again, 0).findViewById(R.id.message_view).isShown());
    }

    @Test
    public void lowLiquidLevelRefreshesOpenDeviceDetails() {
        server.addDevice("SN0001", "AA:BB:CC:DD:EE:01", 1);
        signIn(EMAIL, PASSWORD);
        server.bindDevice(EMAIL, "SN0001");
        server.setOnline("SN0001", true);
        MainActivity main = startMain(EMAIL);
        View home = fragmentView(main, MainHomeFragment.class);
        waitFor(() -> list(home).getAdapter().getItemCount() > 1);
        row(home, 0).findViewById(R.id.device_view).performClick();
        DeviceDetailsActivity details = next(main);
        // Lets tasks posted with a delay of up to one second run, so the details screen has
        // finished opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> details.getIntent().getSerializableExtra("DEVICE") != null);

        // The device goes offline; another kind of message leaves the screen as it was.
        server.setOnline("SN0001", false);
        push(EMAIL, "m1", "{\"type\":\"shareDevice\",\"posttime\":1,\"nickname\":\"Ann\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The shareDevice push did not refresh the screen, so the extra is unchanged.
        assertTrue(((DeviceVo) details.getIntent().getSerializableExtra("DEVICE")).isOnline());

        push(EMAIL, "m2", oil("Wi-Fi diffuser 0001", 2));
        // Only a lowLiquidLevel push reloads the device, which brings in the offline state set
        // above.
        waitFor(() -> !((DeviceVo) details.getIntent().getSerializableExtra("DEVICE")).isOnline());
        details.findViewById(R.id.check_running_state).performClick();
        // With the device offline, the running-state button shows the offline tip instead of
        // acting.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(details.getString(R.string.device_offline_tips)));
    }

    @Test
    public void messagesBelongToTheSignedInUser() {
        // The first user's uid is kept so their stored rows can be read after the second sign-in.
        long first = signIn(EMAIL, PASSWORD).getUid();
        startMain(EMAIL);
        push(EMAIL, "m1", oil("Lobby", 1));

        // Another user signs in on this phone: the registration moves to them, and they see nothing.
        signIn("other@example.com", PASSWORD);
        MainActivity main = startMain("other@example.com");
        assertTrue(server.pushRegistrations(EMAIL).isEmpty());
        main.findViewById(R.id.radio_me).performClick();
        idle();
        assertFalse(row(fragmentView(main, MainMeFragment.class), 1).findViewById(R.id.text_number).isShown());
        OtherFragmentActivity messages = openMessages(main).get();
        // Waits for the refresh to end, so the empty list is the loaded result and not the state
        // before loading.
        waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) messages.findViewById(R.id.swipe_refresh)).isRefreshing());
        assertEquals(0, ((MessageAdapter) list(messages.getWindow().getDecorView()).getAdapter()).getData().size());
        // The first user's message is still stored under their own uid.
        assertEquals(List.of("m1"), stored(first));
    }

    @Test
    public void messageListPagesTwentyOldestFirst() {
        signIn(EMAIL, PASSWORD);
        MainActivity main = startMain(EMAIL);
        // Pushes from m21 down to m1 with posttime equal to i, so delivery order runs opposite to
        // posttime; m1 heading the list shows that the list is sorted by posttime, oldest first,
        // and not by arrival.
        for (int i = 21; i >= 1; i--) {
            push(EMAIL, "m" + i, oil("Device " + i, i));
        }
        OtherFragmentActivity messages = openMessages(main).get();
        MessageAdapter adapter = (MessageAdapter) list(messages.getWindow().getDecorView()).getAdapter();
        // The first page holds 20 rows, m1 to m20.
        waitFor(() -> adapter.getData().size() == 20);
        assertEquals("m1", adapter.getData().get(0).getMessageId());
        assertEquals("m20", adapter.getData().get(19).getMessageId());

        // Scrolling to the end loads the next page.
        list(messages.getWindow().getDecorView()).scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 21);
        assertEquals("m21", adapter.getData().get(20).getMessageId());
    }
}
