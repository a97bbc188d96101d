// Stand-in for the JPush SDK's entry point: a local push service with no server; a run hands the app its messages.
package cn.jpush.android.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.UUID;

public class JPushInterface {
    /** The action that the app's push receiver is registered for in its manifest. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /** Registers this install once: its id is made on the first init and kept in the app's preferences. */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_REGISTRATION_ID)) {
            prefs.edit().putString(KEY_REGISTRATION_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** Empty until init has registered this install. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }

    /**
     * Delivers a custom message to the receivers that the app's manifest registers for
     * ACTION_RECEIVE_MESSAGE, on the main thread. Returns how many receivers it reaches.
     */
    public static int deliver(Context context, CustomMessage message) {
        Context app = context.getApplicationContext();
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(EXTRA_MESSAGE_ID, message.messageId)
                .putExtra(EXTRA_MESSAGE, message.message);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (ResolveInfo info : receivers) {
            if (debug) Log.d(TAG, "deliver " + message.messageId + " to " + info.activityInfo.name);
            mainHandler.post(() -> {
                try {
                    ((BroadcastReceiver) Class.forName(info.activityInfo.name, true, app.getClassLoader())
                            .getDeclaredConstructor().newInstance()).onReceive(app, intent);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        return receivers.size();
    }
}
