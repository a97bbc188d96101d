/*
 * Drives the signed-in user's me tab end to end under Robolectric: every test starts from openMe,
 * then walks into the personal info screen or a row of the tab's list and checks both the screen
 * and what the server stored. Helpers follow one pattern: perform a click, idle the main looper so
 * posted work runs, then read what the shadows recorded (started intents, the latest dialog, popup
 * or toast). Server state is checked again through a fresh LoginReq in login() rather than through
 * the screens. Shadow queues are shared state: started() drains the started-intent queue, so
 * helpers that call it consume what earlier clicks left.
 */
package com.dalnevik.scentlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.app.ServiceApi;
import com.dalnevik.scentlife.bean.user.AccountVo;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.request.user.account.LoginReq;
import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.ui.activity.MainActivity;
import com.dalnevik.scentlife.ui.activity.OtherFragmentActivity;
import com.dalnevik.scentlife.ui.activity.PersonalInfoActivity;
import com.dalnevik.scentlife.ui.fragment.main.MainMeFragment;
import com.elvishew.xlog.XLog;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.android.api.JPushInterface;

/**
 * Issue 10: the me tab's jobs, from MainActivity's me tab with a signed-in user.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeJobsTest extends AppTestBase {
    /**
     * Credentials handed to signIn in openMe and reused by login() to read back what the server
     * holds for this user.
     */
    private static final String EMAIL = "me@example.com", PASSWORD = "secret1";
    /**
     * Every photo written by writePhoto is filled with this colour; the avatar check compares the
     * shown image's centre pixel against it to prove the displayed picture is the uploaded one.
     */
    private static final int PHOTO_COLOR = 0xff3366cc;

    /** Signs in, starts the app's main screen and opens its me tab. */
    private MainActivity openMe() {
        signIn(EMAIL, PASSWORD);
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.radio_me).performClick();
        // The radio click commits the me fragment through posted work; idling first makes its
        // views and list rows exist before callers look them up.
        idle();
        return main;
    }

    /** The me tab's personal info screen, driven by a controller so that it can be left. */
    private ActivityController<PersonalInfoActivity> openPersonalInfo(MainActivity main) {
        main.findViewById(R.id.personal_info).performClick();
        // The click only records the intent on the shadow, since Robolectric does not launch it;
        // the intent is taken here and built into a controller whose setup runs create, start and
        // resume, so callers can later drive pause, stop and destroy themselves.
        return Robolectric.buildActivity(PersonalInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** A row of the screen's list; on the main screen, of the me tab's list. */
    private static View row(Activity activity, int position) {
        View root = activity.getWindow().getDecorView();
        // On the main screen the search starts at the me fragment's own view, so recycler_view
        // resolves inside the me tab rather than wherever the window's hierarchy finds it first.
        if (activity instanceof MainActivity) {
            root = ((MainActivity) activity).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MainMeFragment).findFirst().get().requireView();
        }
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // Only laid-out positions have a view holder; for any other position this lookup yields
        // null and the itemView access throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        // Runs every task already queued on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activities the screen started since last asked, oldest first. */
    private static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        // getNextStartedActivity pops from the shadow's queue, so this loop empties it; a later
        // call sees only activities started after this one.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(intent);
        }
        return intents;
    }

    private static boolean startedLogin(Activity activity) {
        // Goes through started(), so checking for the login screen also consumes the queue.
        return started(activity).stream().anyMatch(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(AccountActivity.class.getName()));
    }

    private static Intent lastStarted(Activity activity) {
        List<Intent> intents = started(activity);
        // Throws when nothing was started since the queue was last drained.
        return intents.get(intents.size() - 1);
    }

    private static List<String> dialogTexts() {
        // Reads the most recent dialog's whole window, so it fails with a null pointer if no
        // dialog has been shown yet.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Logs in through the app's LoginReq: the UserVo, or the server's refusal. */
    private Object login(String email, String password) {
        AtomicReference<Object> result = new AtomicReference<>();
        // Success and failure both write the same reference: a UserVo on success, the server's
        // message string on refusal, so callers tell them apart with instanceof.
        OnParseObserver<Object> parse = (what, data, next, cb) -> result.set(data);
        new LoginReq(null, parse, (message, code, what, cb) -> result.set(message),
                new AccountVo(email, new AreaVo(), "", password));
        // waitFor polls until either callback has run.
        waitFor(() -> result.get() != null);
        return result.get();
    }

    /** A photo, as the camera or the album hands it over. */
    private static File writePhoto(File file) throws IOException {
        // A 40 by 30 bitmap of one colour, so any pixel, the centre included, carries PHOTO_COLOR.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO_COLOR);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the colour survives the
            // write unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int centerPixel(Bitmap bitmap) {
        // For the 40 by 30 photo this samples pixel (20, 15).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Picks "take photo" or "album" in the change-avatar popup; returns what the app asked the device for. */
    private static Intent chooseAvatarSource(PersonalInfoActivity info, int position) {
        // text_other opens the change-avatar popup; the popup is read from the application shadow
        // because it is not a dialog.
        info.findViewById(R.id.text_other).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Lets the popup's list lay out its rows so the position lookup below finds a view holder.
        idle();
        ((RecyclerView) popup.getContentView().findViewById(R.id.recycle_view))
                .findViewHolderForAdapterPosition(position).itemView.performClick();
        // In the tests, position 0 yields the camera capture intent and position 1 the album pick
        // intent.
        return shadowOf(info).getNextStartedActivity();
    }

    @Test
    public void editProfileNicknameAndAvatar() throws Exception {
        MainActivity main = openMe();
        ActivityController<PersonalInfoActivity> controller = openPersonalInfo(main);
        PersonalInfoActivity info = controller.get();

        // Nickname: a blank one is refused by the dialog, a new one is sent and shown.
        info.findViewById(R.id.nickname).performClick();
        // The nickname row opens an input dialog; it is the newest dialog, so getLatestDialog
        // returns it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_content)).setText("  ");
        dialog.findViewById(R.id.text_confirm).performClick();
        // A whitespace-only nickname leaves the dialog open, showing it was refused before
        // anything was sent.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_content)).setText("Lily");
        dialog.findViewById(R.id.text_confirm).performClick();
        // The nickname appears on the screen only after the update request answers.
        waitFor(() -> texts(info).contains("Lily"));

        // Avatar: the camera writes its photo where the app asked, and answers OK.
        Intent camera = chooseAvatarSource(info, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is simulated by writing the photo into the app's image directory under the
        // file name taken from the output Uri the app passed in.
        writePhoto(new File(FileUtils.getImageDir(context), output.getLastPathSegment()));
        // Cleared so the success toast awaited below can only come from this upload.
        ShadowToast.reset();
        // Delivers onActivityResult for the capture request; the result intent is empty because
        // the photo lives at EXTRA_OUTPUT.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> info.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        // A fresh login reads the user as the server now stores it, independent of the app's own
        // copy.
        UserVo stored = (UserVo) login(EMAIL, PASSWORD);
        assertEquals("Lily", stored.getNickname());
        assertTrue(stored.getAvatar().startsWith(server.domain()));

        // Leaving the screen stores the user; the me tab shows the new nickname and the photo.
        controller.pause().stop().destroy();
        assertEquals(stored.getAvatar(), ScentLifeApplication.getInstance().getAccount().getUser().getAvatar());
        ImageView avatar = main.findViewById(R.id.user_avatar);
        // The me tab loads the avatar asynchronously; the wait holds until the nickname shows and
        // the image is a bitmap whose centre pixel equals the uploaded colour.
        waitFor(() -> texts(main).contains("Lily") && avatar.getDrawable() instanceof BitmapDrawable
                && centerPixel(((BitmapDrawable) avatar.getDrawable()).getBitmap()) == PHOTO_COLOR);
    }

    @Test
    public void avatarFromTheAlbum() throws Exception {
        PersonalInfoActivity info = openPersonalInfo(openMe()).get();
        Intent album = chooseAvatarSource(info, 1);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album answers with a content address, whose provider hands over a file descriptor.
        File photo = writePhoto(new File(context.getCacheDir(), "album.png"));
        // A content Uri served by the app's FileProvider, so the app must read the picture through
        // a content resolver rather than a file path.
        Uri picked = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        // Each poll logs in again, until the server's copy of the user has an avatar.
        waitFor(() -> ((UserVo) login(EMAIL, PASSWORD)).getAvatar() != null);
    }

    @Test
    public void changePasswordLogsOutAndTheNewOneLogsIn() {
        MainActivity main = openMe();
        PersonalInfoActivity info = openPersonalInfo(main).get();
        info.findViewById(R.id.change_password).performClick();
        idle();
        EditText confirm = info.findViewById(R.id.confirm_password);
        ((EditText) info.findViewById(R.id.original_password)).setText(PASSWORD);
        ((EditText) info.findViewById(R.id.new_password)).setText("newpass1");
        // With the confirmation differing from the new password, the confirm button stays
        // disabled.
        confirm.setText("newpass2");
        assertFalse(info.findViewById(R.id.btn_confirm).isEnabled());
        confirm.setText("newpass1");
        info.findViewById(R.id.btn_confirm).performClick();
        // A successful change finishes the personal info screen; the wait covers the request's
        // round trip.
        waitFor(info::isFinishing);
        assertNull(ScentLifeApplication.getInstance().getAccount().getUser());
        // The change also closes the main screen and sends the user to the login screen.
        assertTrue(main.isFinishing());
        assertTrue(startedLogin(info));
        // The old password is now refused, so login() returns the server's message string.
        assertTrue(login(EMAIL, PASSWORD) instanceof String);
        assertEquals(EMAIL, ((UserVo) login(EMAIL, "newpass1")).getUsername());
    }

    @Test
    public void wrongCurrentPasswordIsRefusedAndTheUserStays() {
        PersonalInfoActivity info = openPersonalInfo(openMe()).get();
        info.findViewById(R.id.change_password).performClick();
        idle();
        ((EditText) info.findViewById(R.id.original_password)).setText("wrong12");
        ((EditText) info.findViewById(R.id.new_password)).setText("newpass1");
        ((EditText) info.findViewById(R.id.confirm_password)).setText("newpass1");
        info.findViewById(R.id.btn_confirm).performClick();
        // The null check comes first because dialogTexts fails while no dialog exists; the
        // server's refusal is shown in a dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("The current password is wrong."));
        assertFalse(info.isFinishing());
        assertNotNull(ScentLifeApplication.getInstance().getAccount().getUser());
        assertTrue(login(EMAIL, PASSWORD) instanceof UserVo);
    }

    @Test
    public void logOutUnbindsThePushRegistration() {
        MainActivity main = openMe();
        // The device's push registration id, which the server binds to the account after sign-in;
        // the wait below holds until that binding is visible.
        String registration = JPushInterface.getRegistrationID(context);
        waitFor(() -> server.pushRegistrations(EMAIL).contains(registration));
        PersonalInfoActivity info = openPersonalInfo(main).get();
        info.findViewById(R.id.btn_log_out).performClick();
        // Sign-out clears the user and saved password before the click returns, so these run
        // without waiting.
        assertNull(ScentLifeApplication.getInstance().getAccount().getUser());
        assertEquals("", ScentLifeApplication.getInstance().getAccount().getPassword());
        assertTrue(main.isFinishing());
        assertTrue(startedLogin(info));
        // The unbind reaches the server asynchronously, hence the wait.
        waitFor(() -> server.pushRegistrations(EMAIL).isEmpty());
    }

    @Test
    public void closeAccountRemovesItAndReturnsToLogin() {
        PersonalInfoActivity info = openPersonalInfo(openMe()).get();
        info.findViewById(R.id.account_cancellation).performClick();
        // The cancellation row first asks for confirmation in a dialog with the warning text.
        assertTrue(dialogTexts().contains(info.getString(R.string.account_cancellation_tips)));
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm).performClick();
        waitFor(info::isFinishing);
        assertNull(ScentLifeApplication.getInstance().getAccount().getUser());
        assertTrue(startedLogin(info));
        // The account no longer exists, so the server answers with its generic credentials
        // refusal.
        assertEquals("Wrong account or password.", login(EMAIL, PASSWORD));
    }

    @Test
    public void sendFeedbackWithTextAndImages() throws Exception {
        MainActivity main = openMe();
        // Row 4 of the me tab's list opens the feedback screen.
        row(main, 4).performClick();
        OtherFragmentActivity feedback = next(main);

        // An empty text is refused before anything is sent.
        feedback.findViewById(R.id.btn_submit).performClick();
        // With no text, a tips dialog appears and no request is made.
        assertTrue(dialogTexts().contains(feedback.getString(R.string.feedback_tips)));
        ShadowDialog.getLatestDialog().dismiss();
        // So is a text without a picture.
        ((EditText) feedback.findViewById(R.id.edit_comments)).setText("The mist is too weak");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialogTexts().contains(feedback.getString(R.string.feedback_image_tips)));
        ShadowDialog.getLatestDialog().dismiss();

        // The add slot opens the picture selector (a phone is up for more than its double-tap
        // guard); the album hands back two pictures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Row 0 of the feedback list is the add slot.
        row(feedback, 0).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File photo = writePhoto(new File(context.getCacheDir(), "album" + i + ".png"));
            picked.add(LocalMedia.generateLocalMedia(context, photo.getAbsolutePath()));
        }
        // Calls the selector's result listener directly, as the album would after the user picked
        // the two files.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        idle();
        // Three items: the two pictures plus the add slot.
        assertEquals(3, ((RecyclerView) feedback.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // A damaged picture can't be compressed: that is told, and nothing is sent.
        File damaged = new File(context.getCacheDir(), "album1.png");
        try (FileOutputStream out = new FileOutputStream(damaged)) {
            // Overwrites the second picture with 200 KiB of zero bytes, which no image decoder
            // accepts.
            out.write(new byte[200 * 1024]);
        }
        feedback.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> dialogTexts().contains(feedback.getString(R.string.operation_failure)));
        ShadowDialog.getLatestDialog().dismiss();
        // Restores a valid picture so the next submit can succeed.
        writePhoto(damaged);

        feedback.findViewById(R.id.btn_submit).performClick();
        waitFor(feedback::isFinishing);
        // The server recorded exactly one feedback entry for this user, with this text.
        assertEquals(Arrays.asList("The mist is too weak"), server.feedback(EMAIL));
    }

    @Test
    public void chooseTheAppLanguage() {
        MainActivity main = openMe();
        row(main, 3).performClick();
        OtherFragmentActivity languages = next(main);
        // subList(1, 5) skips the first text on the screen and takes the four language names.
        assertEquals(Arrays.asList("English", "中文", "français", "العربية"), texts(languages).subList(1, 5));
        row(languages, 1).performClick();
        idle();
        // The confirmation toast already appears in the newly chosen language.
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // A newly launched main screen uses the chosen language, so every row label and the tab
        // name appear in it.
        MainActivity again = launch(MainActivity.class, null);
        again.findViewById(R.id.radio_me).performClick();
        idle();
        assertTrue(texts(again).containsAll(Arrays.asList("消息", "设备信息", "语言", "意见反馈", "应用下载", "我的")));
    }

    @Test
    public void deviceInfoPagesAndTheDownloadRow() {
        MainActivity main = openMe();
        // Row 2 of the me tab's list opens the device info screen.
        row(main, 2).performClick();
        OtherFragmentActivity info = next(main);
        // The renewal row is hidden for this user.
        assertFalse(info.findViewById(R.id.device_renewal).isShown());
        // Three parallel arrays indexed together: the row clicked, the title expected, and the
        // page its web view must load.
        int[] rows = {R.id.user_guide, R.id.about_device, R.id.warranty_provisions};
        int[] titles = {R.string.user_guide, R.string.about_device, R.string.warranty_provisions};
        String[] pages = {ServiceApi.getGuide(), ServiceApi.getAboutUs(), ServiceApi.getWarranty()};
        for (int i = 0; i < rows.length; i++) {
            info.findViewById(rows[i]).performClick();
            idle();
            assertEquals(Arrays.asList(info.getString(titles[i])), texts(info));
            List<WebView> webViews = new ArrayList<>();
            // Only the fragment currently visible is searched, so the web view found belongs to
            // the page just opened.
            for (androidx.fragment.app.Fragment f : info.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) webViews.add(f.requireView().findViewById(R.id.web_view));
            }
            assertEquals(pages[i], shadowOf(webViews.get(0)).getLastLoadedUrl());
            // Returns to the device info list before the next row is clicked.
            info.getSupportFragmentManager().popBackStackImmediate();
        }
        assertTrue(pages[0].startsWith(server.domain()));

        // The download row: the store listing, or in China the server's download page.
        started(main);
        row(main, 5).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.dalnevik.scentlife", lastStarted(main).getDataString());
        // With the SIM country set to "cn", the same row opens the server's download page in a
        // browser instead.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("cn");
        row(main, 5).performClick();
        Intent browser = lastStarted(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.domain() + "download.html", browser.getDataString());

        // Its long press shares the day's log file, once the app has logged that day; handled, it
        // does not also count as a click.
        XLog.i("a day of use");
        // The log file is written asynchronously after the first log line of the day.
        waitFor(() -> FileUtils.getLogFile(context).exists());
        // performLongClick returns true only when the listener handled the press.
        assertTrue(row(main, 5).performLongClick());
        // The share intent is wrapped in a chooser, under EXTRA_INTENT.
        Intent chooser = lastStarted(main);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri log = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(FileUtils.getLogName(), log.getLastPathSegment());
    }
}
