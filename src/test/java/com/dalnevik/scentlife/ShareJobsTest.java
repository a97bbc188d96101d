package com.dalnevik.scentlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.ui.activity.DeviceDetailsActivity;
import com.dalnevik.scentlife.ui.activity.ScanActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Issue 7: sharing a device or group by account and by QR code, accepting a share, and the
 * authorization records, with two users on one stand-in server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppTestBase.AlbumImages.class)
public class ShareJobsTest extends AppTestBase {

    @Test
    public void shareDeviceByEmailAndMobile() {
        signIn("13800138000", "secret2");
        signIn("bob@example.com", "secret1");
        UserVo alice = signIn("alice@example.com", "secret0");
        device("alice@example.com", "SN0001");
        Activity auth = shareScreen(home(alice), "SN0001");

        // An empty e-mail or a mobile number that is not all digits is refused before any request.
        click(auth, R.id.send_email);
        assertEquals(context.getString(R.string.email_share_hint), tip());
        type(auth, R.id.edit_mobile, "1380a");
        click(auth, R.id.send_mobile);
        assertEquals(context.getString(R.string.mobile_share_hint), tip());

        type(auth, R.id.edit_email, "nobody@example.com");
        click(auth, R.id.send_email);
        assertEquals("This account is not registered.", tip());
        type(auth, R.id.edit_email, "bob@example.com");
        click(auth, R.id.send_email);
        waitFor(() -> context.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.devices("bob@example.com").contains("SN0001"));

        // The mobile number goes with the area code shown: +86 first, then one picked from the list.
        assertEquals("+86", ((TextView) auth.findViewById(R.id.text_area)).getText().toString());
        type(auth, R.id.edit_mobile, "13800138000");
        click(auth, R.id.send_mobile);
        waitFor(() -> server.devices("13800138000").contains("SN0001"));
        click(auth, R.id.text_area);
        click(auth.getWindow().getDecorView(), "Australia");
        waitFor(() -> ((TextView) auth.findViewById(R.id.text_area)).getText().toString().equals("+61"));
        click(auth, R.id.send_mobile);
        assertEquals("This account is not registered.", tip());
    }

    @Test
    public void shareGroupByEmail() {
        signIn("bob@example.com", "secret1");
        UserVo alice = signIn("alice@example.com", "secret0");
        device("alice@example.com", "SN0001");
        device("alice@example.com", "SN0002");
        Activity group = groupScreen(home(alice));
        click(group, R.id.text_other);
        click(group.getWindow().getDecorView(), context.getString(R.string.batch_sharing));
        assertTrue(texts(group).contains(context.getString(R.string.batch_sharing)));

        type(group, R.id.edit_email, "bob@example.com");
        click(group, R.id.send_email);
        waitFor(() -> context.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.devices("bob@example.com").containsAll(List.of("SN0001", "SN0002")));
    }

    @Test
    public void qrShareIsAcceptedByScanning() throws Exception {
        UserVo alice = signIn("alice@example.com", "secret0");
        device("alice@example.com", "SN0001");
        device("alice@example.com", "SN0002");
        Activity auth = shareScreen(home(alice), "SN0001");
        Bitmap deviceCode = qrCode(auth, R.id.generate_qr_code);
        Activity group = groupScreen(home(alice));
        click(group, R.id.text_other);
        click(group.getWindow().getDecorView(), context.getString(R.string.batch_sharing));
        Bitmap groupCode = qrCode(group, R.id.generate_qr_code);

        // The second user scans the device's code with the camera: the device page opens.
        signIn("bob@example.com", "secret1");
        Activity main = home(null);
        ScanActivity scan = scanner(main);
        assertTrue(remoteView(scan).scanFrame(deviceCode));
        waitFor(() -> server.devices("bob@example.com").contains("SN0001"));
        AtomicReference<Intent> details = new AtomicReference<>();
        waitFor(() -> details.updateAndGet(i -> i != null ? i : started(scan, DeviceDetailsActivity.class)) != null);
        assertEquals(nid("SN0001"), details.get().getLongExtra("NID", 0));

        // The group's code, picked from the album: the scanner closes and home shows both devices.
        scan.findViewById(R.id.text_other).performClick();
        Intent pick;
        do pick = shadowOf(scan).getNextStartedActivityForResult().intent; while (!Intent.ACTION_PICK.equals(pick.getAction()));
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        groupCode.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(scan.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitFor(scan::isFinishing);
        assertEquals(context.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        waitFor(() -> texts(main).contains("Wi-Fi diffuser 0002"));
        assertTrue(texts(main).contains("Wi-Fi diffuser 0001"));
        // A device shared with me is not offered for sharing on.
        List<String> menu = texts(menu(main, "SN0001"));
        assertTrue(menu.contains(context.getString(R.string.rename)));
        assertFalse(menu.contains(context.getString(R.string.share_device)));
    }

    @Test
    public void recordsListSharesAndCancelRemovesThemOnBothSides() {
        UserVo bob = signIn("bob@example.com", "secret1");
        UserVo alice = signIn("alice@example.com", "secret0");
        device("alice@example.com", "SN0001");
        Activity auth = shareScreen(home(alice), "SN0001");
        type(auth, R.id.edit_email, "bob@example.com");
        click(auth, R.id.send_email);
        waitFor(() -> server.devices("bob@example.com").contains("SN0001"));

        Activity mine = records(home(alice));
        View sharedByMe = row(mine, context.getString(R.string.authorized_to_account, "bob@example.com"));
        assertTrue(texts(sharedByMe).contains("Wi-Fi diffuser 0001"));

        // The grantee cancels it under "shared with me": the row and the device go.
        Activity theirs = records(home(bob));
        click(theirs, R.id.radio_me);
        View sharedWithMe = row(theirs, context.getString(R.string.authorized_me, "alice@example.com"));
        assertTrue(texts(sharedWithMe).contains("Wi-Fi diffuser 0001"));
        cancel(sharedWithMe);
        waitFor(() -> !texts(theirs).contains("Wi-Fi diffuser 0001"));
        assertTrue(server.devices("bob@example.com").isEmpty());

        // The sharer's list, still open, refuses to cancel it again with the server's message;
        // opened anew it no longer lists it.
        ScentLifeApplication.getInstance().getAccount().saveUser(alice);
        cancel(sharedByMe);
        assertEquals("The share does not exist.", tip());
        Activity mineAgain = records(home(alice));
        waitFor(() -> !((SwipeRefreshLayout) mineAgain.findViewById(R.id.swipe_refresh)).isRefreshing());
        assertFalse(texts(mineAgain).contains("Wi-Fi diffuser 0001"));
    }

    @Test
    public void shareLinkParsingInTheScanner() throws Exception {
        UserVo bob = signIn("bob@example.com", "secret1");
        device("bob@example.com", "SN0009");
        UserVo alice = signIn("alice@example.com", "secret0");
        device("alice@example.com", "SN0001");
        Bitmap code = qrCode(shareScreen(home(alice), "SN0001"), R.id.generate_qr_code);
        String link = ScanUtil.decodeWithBitmap(context, code, new HmsScanAnalyzerOptions.Creator().create())[0].showResult;
        assertTrue(link, link.startsWith(server.domain() + "download.html?nid=" + nid("SN0001") + "&code="));

        ScanActivity scan = scanner(home(bob));
        RemoteView camera = remoteView(scan);
        // No query: nothing is parsed, the request goes out bare and the server refuses it.
        assertTrue(camera.scanFrame(qr(server.domain() + "download.html")));
        assertEquals("The share code is invalid or has expired.", tip());
        // The camera pauses after a code; 4 s later it takes frames again.
        assertFalse(camera.scanFrame(code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The code is tied to its issuer: with another owner's nid the server refuses the link.
        assertTrue(camera.scanFrame(qr(link.replace("nid=" + nid("SN0001"), "nid=" + nid("SN0009")))));
        assertEquals("Only the owner can share this device.", tip());
        assertEquals(List.of("SN0009"), server.devices("bob@example.com"));
        assertFalse(scan.isFinishing());
    }

    // ---- helpers

    private void device(String owner, String sn) {
        server.addDevice(sn, "AA:BB:CC:DD:" + sn.substring(sn.length() - 4, sn.length() - 2) + ":" + sn.substring(sn.length() - 2), 1);
        server.bindDevice(owner, sn);
    }

    /** The user's home list (the one signed in last when null), reached from the app's start. */
    private static Activity home(UserVo user) {
        if (user != null) ScentLifeApplication.getInstance().getAccount().saveUser(user);
        return next(launch(AccountActivity.class, null));
    }

    private long nid(String sn) {
        return com.google.gson.JsonParser.parseString(server.state(sn)).getAsJsonObject().get("nid").getAsLong();
    }

    /** The first group of the group tab, opened. */
    private Activity groupScreen(Activity main) {
        click(main, R.id.radio_group);
        click(main.getWindow().getDecorView(), context.getString(R.string.default_group));
        return next(main);
    }

    /** The authorization records, from the first row of the me tab. */
    private Activity records(Activity main) {
        click(main, R.id.radio_me);
        click(main.getWindow().getDecorView(), context.getString(R.string.share_record));
        return next(main);
    }

    /** The scanner, from the home list's add button. */
    private ScanActivity scanner(Activity main) {
        click(main, R.id.text_other);
        ShadowDialog.getLatestDialog().findViewById(R.id.qr_code).performClick();
        return next(main);
    }

    /** The last activity of the class that the given one started, or null. */
    private static Intent started(Activity from, Class<?> cls) {
        Intent found = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found = i;
        }
        return found;
    }

    private static RemoteView remoteView(ScanActivity scan) {
        return (RemoteView) ((ViewGroup) scan.findViewById(R.id.remote_frame)).getChildAt(0);
    }

    /** Asks for a share code and returns the QR code the popup shows. */
    private static Bitmap qrCode(Activity activity, int button) {
        PopupWindow earlier = latestPopup();
        click(activity, button);
        // the popup opens on the share code's answer
        waitFor(() -> latestPopup() != earlier);
        ImageView image = popup().findViewById(R.id.image_qr_code);
        waitFor(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** The device's row menu on the home list. */
    private static View menu(Activity main, String sn) {
        View row = view(main.getWindow().getDecorView(), t -> t.endsWith(sn.substring(sn.length() - 4)));
        while (row.findViewById(R.id.image_edit) == null) row = (View) row.getParent();
        row.findViewById(R.id.image_edit).performClick();
        return popup();
    }

    /** The device's row menu, then "share device". */
    private Activity shareScreen(Activity main, String sn) {
        click(menu(main, sn), context.getString(R.string.share_device));
        return next(main);
    }

    /** The records row showing the text. */
    private static View row(Activity records, String text) {
        View row = view(records.getWindow().getDecorView(), text::equals);
        while (row.findViewById(R.id.cancel) == null) row = (View) row.getParent();
        return row;
    }

    /** A records row's cancel, confirmed. */
    private void cancel(View row) {
        row.findViewById(R.id.cancel).performClick();
        assertEquals(context.getString(R.string.cancel_authorize_prompt), tip());
    }

    private static Bitmap qr(String text) throws Exception {
        return ScanUtil.buildBitmap(text, HmsScan.QRCODE_SCAN_TYPE, 300, 300, new HmsBuildBitmapOption.Creator().create());
    }

    private static View popup() {
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        return latestPopup().getContentView();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for the tips dialog, reads it and confirms it, as the user would. */
    private static String tip() {
        AtomicReference<TextView> content = new AtomicReference<>();
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            content.set(dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tips_content));
            return content.get() != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        return content.get().getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Clicks the view showing the text, or its nearest ancestor that takes clicks. */
    private static void click(View root, String text) {
        View v = view(root, text::equals);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> true);
    }

    private static View view(View root, java.util.function.Predicate<String> text) {
        waitFor(() -> find(root, text) != null);
        return find(root, text);
    }

    private static View find(View v, java.util.function.Predicate<String> text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.test(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
