/*
 * Drives each account flow through the real screens by clicking and typing in the top visible
 * fragment, then checks the result against the test server and the account stored in the
 * application. Helpers idle the main looper after each step so queued work such as fragment
 * commits runs before the next check. The stored account outlives an activity: the guide test
 * relies on that for its second launch, and the sign-up loop clears it between rounds.
 */
package com.dalnevik.scentlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.InputType;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.scentlife.adapter.account.AreaAdapter;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.ui.activity.MainActivity;
import com.dalnevik.scentlife.ui.activity.OtherFragmentActivity;
import com.dalnevik.scentlife.ui.fragment.account.AccountCodeFragment;
import com.dalnevik.scentlife.ui.fragment.account.AccountPasswordFragment;
import com.dalnevik.scentlife.ui.fragment.account.AreaFragment;
import com.dalnevik.scentlife.ui.fragment.account.GuidePagesFragment;
import com.dalnevik.scentlife.ui.fragment.account.LoginFragment;
import com.dalnevik.scentlife.ui.fragment.account.WebFragment;
import com.google.gson.Gson;
import com.dalnevik.scentlife.bean.user.UserVo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The account jobs of issue 3, each from the app's start through its own screens against the
 * stand-in cloud server.
 */
public class AccountJobsTest extends AppTestBase {

    /** Job 1: the guide pages and the device-kind choice lead on to login, or to BleActivity. */
    @Test
    public void guideAndDeviceKindLeadToLoginOrBle() {
        AccountActivity activity = launch(AccountActivity.class, null);
        assertTrue(top(activity) instanceof GuidePagesFragment);
        click(activity, R.id.device_wifi); // ignored before the guide ends
        assertTrue(top(activity) instanceof GuidePagesFragment);
        // Three next clicks pass the last guide page, which marks the welcome as seen in the
        // stored account.
        for (int i = 0; i < 3; i++) {
            click(activity, R.id.guide_next);
        }
        assertTrue(getApp().getAccount().isWelcome());
        click(activity, R.id.device_ble);
        // The BLE choice starts another activity rather than a fragment, so it is read from the
        // shadow's started-activity queue; the choice page stays on top for the Wi-Fi click.
        assertEquals(BleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.device_wifi);
        assertTrue(top(activity) instanceof LoginFragment);
        assertEquals(1, activity.getType());
        // Once the guide was seen, the next start goes straight to the choice.
        AccountActivity again = launch(AccountActivity.class, null);
        click(again, R.id.sim_bead);
        assertTrue(top(again) instanceof LoginFragment);
        assertEquals(2, again.getType());
    }

    /** Job 2: sign-up by e-mail and by phone, with the code the stand-in made, lands on MainActivity. */
    @Test
    public void signUpByEmailAndByPhone() {
        // Runs the same flow once with an e-mail and once with a phone number, so the sign-up
        // screen must take both account formats.
        for (String account : new String[]{"ann@example.com", "13800138000"}) {
            AccountActivity activity = openLogin();
            click(activity, R.id.sign_up_right_away);
            assertTrue(top(activity) instanceof AccountCodeFragment);
            // Text in neither format is answered with the sign-up hint tip.
            type(activity, R.id.edit_account, "not an account");
            click(activity, R.id.send_code);
            assertEquals(context.getString(R.string.sign_up_hint), tip());
            sendCode(activity, account);
            click(activity, R.id.btn_operation);
            assertEquals(context.getString(R.string.sign_up_code_hint), tip());
            // The code is read back from what the server recorded for this account, so the test
            // needs no mail or SMS.
            type(activity, R.id.edit_verification_code, server.lastCode(account));
            click(activity, R.id.btn_operation);
            assertTrue(top(activity) instanceof AccountPasswordFragment);
            // Five characters are refused with the password-length tip.
            type(activity, R.id.edit_password, "12345");
            click(activity, R.id.btn_confirm);
            assertEquals(context.getString(R.string.set_password_tips), tip());
            // the tip names the longest password taken, 20 characters
            type(activity, R.id.edit_password, "x".repeat(21));
            click(activity, R.id.btn_confirm);
            assertTrue(tip().contains("20"));
            type(activity, R.id.edit_password, "secret1");
            click(activity, R.id.btn_confirm);
            // Success finishes the account activity and starts MainActivity, and the stored user
            // and password must match the input.
            waitFor(activity::isFinishing);
            assertTrue(next(activity) instanceof MainActivity);
            UserVo user = getApp().getAccount().getUser();
            assertEquals(account, user.getUsername());
            assertEquals("secret1", getApp().getAccount().getPassword());
            // Called between rounds so the second sign-up does not start with the first round's
            // stored account.
            getApp().getAccount().clean();
        }
    }

    /** A code request that fails leaves the send button working, to ask again. */
    @Test
    public void failedCodeRequestCanBeSentAgain() {
        AccountActivity activity = openLogin();
        click(activity, R.id.sign_up_right_away);
        // With the server stopped the code request fails; tip() consumes the error dialog, and the
        // send button must still be clickable afterwards.
        server.stop();
        type(activity, R.id.edit_account, "ann@example.com");
        click(activity, R.id.send_code);
        tip();
        assertTrue(top(activity).getView().findViewById(R.id.send_code).isClickable());
    }

    /** Job 3: a wrong password shows the server's message; the right one signs in. */
    @Test
    public void logInWithPassword() {
        server.addUser("bob@example.com", "right-pass");
        AccountActivity activity = openLogin();
        type(activity, R.id.edit_account, "bob@example.com");
        type(activity, R.id.edit_password, "wrong-pass");
        // The eye box shows the typed password as text.
        click(activity, R.id.check_examine);
        waitFor(() -> inputType(activity, R.id.edit_password) == SHOWN_PASSWORD);
        click(activity, R.id.btn_login_in);
        // The error text comes from the server's reply, and no user is stored after the failed
        // attempt.
        assertEquals("Wrong account or password.", tip());
        assertNull(getApp().getAccount().getUser());
        type(activity, R.id.edit_password, "right-pass");
        click(activity, R.id.btn_login_in);
        waitFor(activity::isFinishing);
        assertTrue(next(activity) instanceof MainActivity);
        assertEquals("bob@example.com", getApp().getAccount().getUser().getUsername());
    }

    /** Job 4: a forgotten password is reset with a code; back on login, the new one works. */
    @Test
    public void resetForgottenPassword() {
        server.addUser("cat@example.com", "old-pass");
        AccountActivity activity = openLogin();
        click(activity, R.id.forget_password);
        // The forgot-password route uses the same code page ids with isSignUp false, so the same
        // steps lead to the reset.
        assertFalse(activity.isSignUp());
        sendCode(activity, "cat@example.com");
        type(activity, R.id.edit_verification_code, server.lastCode("cat@example.com"));
        click(activity, R.id.btn_operation);
        click(activity, R.id.check_password);
        click(activity, R.id.check_confirm_password);
        waitFor(() -> inputType(activity, R.id.edit_password) == SHOWN_PASSWORD
                && inputType(activity, R.id.edit_confirm_password) == SHOWN_PASSWORD);
        type(activity, R.id.edit_password, "new-pass");
        // A confirmation one character short must be refused with the mismatch tip.
        type(activity, R.id.edit_confirm_password, "new-pas");
        click(activity, R.id.btn_confirm);
        assertEquals(context.getString(R.string.confirm_password_tips), tip());
        type(activity, R.id.edit_confirm_password, "new-pass");
        click(activity, R.id.btn_confirm);
        // A reset returns to the login page instead of signing in, so the new password is tried
        // there.
        waitFor(() -> top(activity) instanceof LoginFragment);
        type(activity, R.id.edit_account, "cat@example.com");
        type(activity, R.id.edit_password, "new-pass");
        click(activity, R.id.btn_login_in);
        waitFor(activity::isFinishing);
        assertEquals("cat@example.com", getApp().getAccount().getUser().getUsername());
    }

    /** Job 5: the area picked from the region list by its letter index goes with the next request. */
    @Test
    public void areaCodeFromRegionListGoesWithNextRequest() {
        AccountActivity activity = openLogin();
        click(activity, R.id.sign_up_right_away);
        click(activity, R.id.text_area);
        AreaFragment area = (AreaFragment) top(activity);
        RecyclerView list = area.getView().findViewById(R.id.recycle_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // rows in the order of their names, also within a letter
        List<String> names = ((AreaAdapter) list.getAdapter()).getData().stream().map(AreaVo::getRegion).collect(Collectors.toList());
        // Sorting the names must not change their order, which checks the list is ordered by full
        // name and not only by first letter.
        assertEquals(names.stream().sorted().collect(Collectors.toList()), names);
        View index = area.getView().findViewById(R.id.assort_view);
        // Touches the middle of J's band, taking 26 equal bands: J is index 9, so on a 520-pixel
        // view y is 520 × 9.5 / 26 = 190.
        float y = index.getHeight() * ('J' - 'A' + 0.5f) / 26;
        index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, y, 0));
        assertEquals("J", ((TextView) area.getView().findViewById(R.id.text_assort)).getText().toString());
        index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, y, 0));
        // Idling after the up event lets the list's jump to the J section apply before the first
        // visible position is read.
        shadowOf(Looper.getMainLooper()).idle();
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        View row = list.getLayoutManager().findViewByPosition(first);
        // The first visible row must be Japan, and clicking it returns to the code page.
        assertEquals("Japan", ((TextView) row.findViewById(R.id.area)).getText().toString());
        row.performClick();
        waitFor(() -> top(activity) instanceof AccountCodeFragment);
        // The code page shows the picked area code, and the sign-up request then carries it, as
        // the server records.
        assertTrue(texts(top(activity).getView()).contains("+81"));
        signUpWithCode(activity, "9012345678");
        assertEquals("81", server.areaCode("9012345678"));
    }

    /** Job 6: the user agreement from sign-up opens in WebFragment on the stand-in's page. */
    @Test
    public void userAgreementOpensInWebFragment() throws Exception {
        AccountActivity activity = openLogin();
        click(activity, R.id.sign_up_right_away);
        click(activity, R.id.user_registration_agreement);
        OtherFragmentActivity web = next(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(web) instanceof WebFragment);
        assertTrue(texts(web).contains(context.getString(R.string.user_registration_agreement)));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(server.domain() + "agreement.html", shadowOf(view).getLastLoadedUrl());
        // Fetches the loaded URL to check the server serves the agreement text, not only that the
        // WebView was pointed at it.
        try (java.io.InputStream in = new java.net.URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("User agreement"));
        }
    }

    /** Job 7: a request answered "Authentication failed." ends the session with the expiry tip. */
    @Test
    public void expiredSessionReturnsToLoginWithTip() {
        signIn("dan@example.com", "secret1");
        // The server no longer knows the stored session.
        UserVo stale = new Gson().fromJson("{\"uid\":1,\"token\":\"expired\",\"username\":\"dan@example.com\"}", UserVo.class);
        getApp().getAccount().saveUser(stale);
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.radio_group).performClick();
        click(main, R.id.text_other);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_content)).setText("Office");
        input.findViewById(R.id.text_confirm).performClick();
        waitFor(main::isFinishing);
        // The refusal clears the stored user, finishes MainActivity and opens the account
        // activity, which shows the outdated tip and stays open.
        assertNull(getApp().getAccount().getUser());
        AccountActivity account = next(main);
        assertEquals(context.getString(R.string.outdated_tips), tip());
        assertFalse(account.isFinishing());
    }

    // ---- steps through the screens

    private AccountActivity openLogin() {
        // Passes the guide and picks Wi-Fi to reach the login page, the start of most jobs; click
        // fails if a guide_next button is not there.
        AccountActivity activity = launch(AccountActivity.class, null);
        for (int i = 0; i < 3; i++) {
            click(activity, R.id.guide_next);
        }
        click(activity, R.id.device_wifi);
        assertTrue(top(activity) instanceof LoginFragment);
        return activity;
    }

    private void sendCode(AccountActivity activity, String account) {
        type(activity, R.id.edit_account, account);
        click(activity, R.id.send_code);
        // Waits until the server has recorded a code for this account, since the request may still
        // be in flight after the click.
        waitFor(() -> server.lastCode(account) != null);
    }

    /**
     * Completes sign-up from the code page with a fixed password and waits for the account
     * activity to finish.
     */
    private void signUpWithCode(AccountActivity activity, String account) {
        sendCode(activity, account);
        type(activity, R.id.edit_verification_code, server.lastCode(account));
        click(activity, R.id.btn_operation);
        type(activity, R.id.edit_password, "secret1");
        click(activity, R.id.btn_confirm);
        waitFor(activity::isFinishing);
    }

    private static ScentLifeApplication getApp() {
        return ScentLifeApplication.getInstance();
    }

    /** The page on top of the activity's container. */
    private static Fragment top(FragmentActivity activity) {
        // Idles the main looper first so pending commits are applied; the last visible fragment in
        // the manager's list counts as the top page, and null means none is visible.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    private static void click(FragmentActivity activity, int id) {
        // performClick returns false when the view has no click listener, so the assert catches a
        // button that would do nothing; idling then runs what the click posted.
        assertTrue(top(activity).getView().findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final int SHOWN_PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    private static int inputType(FragmentActivity activity, int id) {
        return ((EditText) top(activity).getView().findViewById(id)).getInputType();
    }

    private static void type(FragmentActivity activity, int id, String text) {
        ((EditText) top(activity).getView().findViewById(id)).setText(text);
    }

    /** Waits for a tip dialog, closes it and returns its text. */
    private static String tip() {
        // A tip counts only when the latest dialog is showing and has a tips_content view, so an
        // input dialog or a tip already dismissed by an earlier call is not returned again.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tips_content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dismissing before reading keeps the view readable, and the closed dialog lets the next
        // tip() wait for a new one.
        dialog.dismiss();
        return ((TextView) dialog.findViewById(R.id.tips_content)).getText().toString();
    }
}
