package com.dalnevik.scentlife;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.basic.DomainVo;
import com.dalnevik.scentlife.bean.user.AccountVo;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.db.manage.BleManage;
import com.dalnevik.scentlife.db.manage.MessageManage;
import com.dalnevik.scentlife.request.user.account.LoginReq;
import com.google.gson.Gson;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.utils.ActivityManagerUtils;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.cloud.CloudServer;

/**
 * Starts the stand-in cloud server for each test and points the app's server setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected CloudServer server;
    protected Context context;

    /**
     * The app's singletons outlive a test's application under Robolectric: earlier screens, their
     * EventBus subscriptions, the database managers and FileProvider's folders are dropped.
     */
    @Before
    public void forgetEarlierRuns() throws ReflectiveOperationException {
        ActivityManagerUtils.getInstance().finishAllActivity();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        MessageManage.instance = null;
        BleManage.instance = null;
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void startServer() {
        server = CloudServer.start();
        context = RuntimeEnvironment.getApplication();
        DomainVo domainVo = new Gson().fromJson("{\"domain\":\"" + server.domain() + "\",\"iot\":\"" + server.iot() + "\"}", DomainVo.class);
        ScentLifeApplication.getInstance().getAccount().setDomain(domainVo);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Makes the account on the stand-in and signs in with the app's own LoginReq, storing the
     * user as LoginFragment does.
     */
    protected UserVo signIn(String email, String password) {
        server.addUser(email, password);
        AtomicReference<Object> result = new AtomicReference<>();
        OnParseObserver<Object> parse = (what, data, next, cb) -> result.set(data);
        new LoginReq(null, parse, (message, code, what, cb) -> result.set(message),
                new AccountVo(email, new AreaVo(), "", password));
        waitFor(() -> result.get() != null);
        UserVo userVo = (UserVo) result.get();
        ScentLifeApplication.getInstance().getAccount().saveUser(userVo);
        ScentLifeApplication.getInstance().getAccount().setPassword(password);
        return userVo;
    }

    /**
     * Builds and starts the activity.
     */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Starts the activity that the given one started last, as Android would.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        // Implicit intents (settings, browser) are passed over: they open no activity of the app.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        while (intent == null || intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                fail("no activity was started");
            }
        }
        try {
            return (T) launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (requests answer on background threads). The
     * clock moves as the loop waits, so bindings run on their frames and delayed posts come due.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    /**
     * Waits for the device that a details page opened by NID fetches behind its loading dialog
     * (the page stores it as its DEVICE extra), and for the page's bindings of it.
     */
    protected static <T extends Activity> T deviceLoaded(T details) {
        waitFor(() -> details.getIntent().hasExtra("DEVICE")
                && !DataBindingUtil.findBinding(details.findViewById(R.id.check_running_state)).hasPendingBindings());
        return details;
    }

    /**
     * The texts of the shown text views under a view, in layout order.
     */
    protected static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (!view.isShown()) {
            return list;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            list.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    /**
     * The shown view with the id, or null (hidden fragments keep their views in the tree).
     */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Android's own getBitmap for album picks (Robolectric's answers a blank image): it decodes
     * the picked file.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class AlbumImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
}
