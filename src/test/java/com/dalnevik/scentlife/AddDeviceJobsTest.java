/*
 * Drives the add-device flows on home's add button under Robolectric, from a signed-in user's home
 * screen to what the CloudServer records. Each test registers serials and MACs with the server,
 * then opens a way from the add dialog through openAddWay, which chains home, the latest dialog
 * and next(). The Wi-Fi tests set the phone's network through the WifiManager shadow plus a
 * broadcast, and name the MACs EspProvisioner should report as found; that list is cleared after
 * every test. The QR tests build a code bitmap with ScanUtil and hand it to the camera view's
 * scanFrame or to the album pick, which the AlbumImages shadow in @Config decodes.
 */
package com.dalnevik.scentlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.ui.activity.AddDeviceActivity;
import com.dalnevik.scentlife.ui.activity.DeviceDetailsActivity;
import com.dalnevik.scentlife.ui.activity.MainActivity;
import com.dalnevik.scentlife.ui.activity.ScanActivity;
import com.dalnevik.scentlife.ui.fragment.device.AddDeviceFragment;
import com.espressif.iot.esptouch2.provision.EspProvisioner;
import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Issue 8: adding diffusers by Wi-Fi provisioning and by scanning a device's QR code, from home's
 * add button.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppTestBase.AlbumImages.class)
public class AddDeviceJobsTest extends AppTestBase {
    /**
     * Used both to sign in and as the account whose bindings server.devices lists, so the
     * assertions read the account the app used.
     */
    private static final String EMAIL = "ann@example.com";

    /**
     * Home screen; openAddWay starts every flow from it, and the Wi-Fi test reads its device list
     * at the end.
     */
    private MainActivity main;

    @Before
    public void signInAndOpenHome() {
        // Granted before any screen is launched, so the flows run with location and camera
        // permission already held.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        signIn(EMAIL, "secret12");
        // next() casts unchecked to the field's type, so if AccountActivity opened anything but
        // MainActivity this assignment throws ClassCastException.
        main = next(launch(AccountActivity.class, null));
    }

    @After
    public void clearRadio() {
        // The found devices are declared on the EspProvisioner class itself, so they are cleared
        // after each test.
        EspProvisioner.clearPresent();
    }

    /** Home's add button, then a way in the add-device dialog. */
    private <T extends Activity> T openAddWay(int way) {
        // text_other on home opens the add-device dialog, and the given id (R.id.wifi_mode or
        // R.id.qr_code) is tapped in it; the caller's target type decides the cast in next().
        main.findViewById(R.id.text_other).performClick();
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
        return next(main);
    }

    /** The phone joins a Wi-Fi network, and Android tells the app (a sticky broadcast). */
    private void joinWifi(String ssid, int frequency) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("11:22:33:44:55:66");
        shadowOf(info).setFrequency(frequency);
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(info);
        context.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // A condition that is true at once still idles the main looper for 10 ms, which hands the
        // broadcast to the page's receivers before returning.
        waitFor(() -> true);
    }

    /** The texts of the dialog on top, if it shows. */
    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives "" when no dialog exists or the latest one was dismissed, so waitFor keeps polling
        // instead of failing on null.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()).toString() : "";
    }

    private static Bitmap qrCode(String content) throws WriterException {
        // The QR content is the serial itself, which the scan pages look up on the server.
        return ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE, 300, 300, new HmsBuildBitmapOption.Creator().create());
    }

    @Test
    public void wifiProvisioningBindsTheDiffusersThatAnswer() {
        // The server keeps MACs in lower case while the provisioner below reports them in upper
        // case; both still end up bound.
        server.addDevice("SN-A1", "aa:bb:cc:00:00:01", 1);
        server.addDevice("SN-A2", "aa:bb:cc:00:00:02", 1);
        EspProvisioner.declarePresent("AA:BB:CC:00:00:01", "AA:BB:CC:00:00:02");
        // 2437 MHz lies in the 2.4 GHz band, which provisioning accepts; the next test shows 5 GHz
        // is refused.
        joinWifi("HomeNet", 2437);
        AddDeviceActivity add = openAddWay(R.id.wifi_mode);
        // The page joins label and SSID with a full-width colon, so the expected text must use
        // that same character.
        assertTrue(texts(add).contains(context.getString(R.string.current_network) + "：HomeNet"));
        // The Wi-Fi password shows as it is typed.
        EditText password = add.findViewById(R.id.edit_password);
        waitFor(() -> password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));

        ((EditText) add.findViewById(R.id.edit_password)).setText("wifi-pass");
        add.findViewById(R.id.btn_network).performClick();
        // The count 2 matches the two MACs declared present.
        waitFor(() -> dialogTexts().contains(context.getString(R.string.device_found_format, 2)));
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        waitFor(add::isFinishing);
        // Compared as sets, as the order of the bound serials is not part of the contract.
        assertEquals(Set.of("SN-A1", "SN-A2"), new HashSet<>(server.devices(EMAIL)));
        // Home shows each MAC without colons: "aa:bb:cc:00:00:01" appears as "MAC:aabbcc000001".
        waitFor(() -> texts(main).toString().contains("MAC:aabbcc000001") && texts(main).toString().contains("MAC:aabbcc000002"));
    }

    @Test
    public void provisioningNeedsA24GHzNetworkAndTellsOfFailure() {
        EspProvisioner.declarePresent("AA:BB:CC:00:00:01");
        server.addDevice("SN-A1", "aa:bb:cc:00:00:01", 1);
        AddDeviceActivity add = openAddWay(R.id.wifi_mode);
        // No network was joined yet, so the first tap gives the connection tip rather than
        // starting provisioning.
        add.findViewById(R.id.btn_network).performClick();
        assertTrue(dialogTexts().contains(context.getString(R.string.wifi_connection_tips)));

        // 5180 MHz is a 5 GHz channel, so the tap gives the 5 GHz tip instead.
        joinWifi("Cafe5G", 5180);
        add.findViewById(R.id.btn_network).performClick();
        assertTrue(dialogTexts().contains(context.getString(R.string.wifi_connection_5g_tips)));

        // A password longer than Wi-Fi allows can't be provisioned: the provisioner reports an error.
        joinWifi("HomeNet", 2437);
        ((EditText) add.findViewById(R.id.edit_password)).setText("p".repeat(70));
        // 70 characters is over the 63 that a WPA passphrase may hold.
        add.findViewById(R.id.btn_network).performClick();
        waitFor(() -> dialogTexts().contains(context.getString(R.string.wifi_connection_failed_tips)));
        // After the failure the button is usable again and nothing was bound, so the user can
        // retry.
        assertTrue(add.findViewById(R.id.btn_network).isClickable());
        assertTrue(server.devices(EMAIL).isEmpty());
    }

    @Test
    public void wifiPageFollowsTheNetworkAfterItsViewIsBuiltAgain() {
        main.findViewById(R.id.text_other).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wifi_mode).performClick();
        // Built through a controller rather than next() so the test holds the fragment manager and
        // can destroy the activity at the end.
        ActivityController<AddDeviceActivity> add = Robolectric.buildActivity(AddDeviceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        FragmentManager fragments = add.get().getSupportFragmentManager();
        // The page is found by its class name, the tag it is added under.
        Fragment page = fragments.findFragmentByTag(AddDeviceFragment.class.getName());
        // The page's view is taken down and built again while the page itself stays.
        fragments.beginTransaction().detach(page).commitNow();
        // commitNow runs each step at once, so the view is rebuilt before the network changes
        // below.
        fragments.beginTransaction().attach(page).commitNow();
        joinWifi("HomeNet", 2437);
        assertTrue(texts(add.get()).contains(context.getString(R.string.current_network) + "：HomeNet"));
        // Torn down here because this activity was not started through next().
        add.pause().stop().destroy();
    }

    @Test
    public void scanningAKnownSerialBindsTheDeviceAndOpensIt() throws Exception {
        server.addDevice("SN-Q7", "aa:bb:cc:00:00:07", 2);
        // The SIM country "de" is expected back as the device's area "DE" in the server record
        // below.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        ScanActivity scan = openAddWay(R.id.qr_code);
        RemoteView camera = (RemoteView) ((ViewGroup) scan.findViewById(R.id.remote_frame)).getChildAt(0);
        // scanFrame must report that it read the frame.
        assertTrue(camera.scanFrame(qrCode("SN-Q7")));
        waitFor(scan::isFinishing);
        assertTrue(next(scan) instanceof DeviceDetailsActivity);
        assertEquals(List.of("SN-Q7"), server.devices(EMAIL));
        // The device is placed in the user's country.
        assertEquals("DE", JsonParser.parseString(server.state("SN-Q7")).getAsJsonObject().get("area").getAsString());
    }

    @Test
    public void aScannerClosedBeforeTheAnswerOpensNothing() throws Exception {
        server.addDevice("SN-Q8", "aa:bb:cc:00:00:08", 2);
        main.findViewById(R.id.text_other).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qr_code).performClick();
        // Held as a controller so it can be destroyed while its query is still unanswered.
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Lets the scanner finish its setup before a frame is fed to it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RemoteView) ((ViewGroup) scan.get().findViewById(R.id.remote_frame)).getChildAt(0)).scanFrame(qrCode("SN-Q8")));
        shadowOf(Looper.getMainLooper()).runOneTask(); // the scan's result sends the query
        scan.destroy();
        Thread.sleep(1000); // time for the answer, which the closed scanner must not get
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every start the scan page recorded: implicit intents with no component may
        // appear, but any start of an app screen fails.
        for (Intent intent; (intent = shadowOf(scan.get()).getNextStartedActivity()) != null; ) {
            assertNull(intent.getComponent());
        }
    }

    @Test
    public void anAlbumImageOfAnUnknownSerialShowsDeviceDoesNotExist() throws Exception {
        ScanActivity scan = openAddWay(R.id.qr_code);
        // text_other on the scan page starts the album pick, which is answered below with a
        // registered image.
        scan.findViewById(R.id.text_other).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivity();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qrCode("SN-NONE").compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the PNG bytes for this URI, which AlbumImages decodes into
        // the picked bitmap.
        shadowOf(context.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        waitFor(() -> dialogTexts().contains(context.getString(R.string.device_not_exist)));
        // SN-NONE was never added to the server, so nothing gets bound.
        assertTrue(server.devices(EMAIL).isEmpty());
    }
}
