/*
 * Starts and finishes activities with the shared push animations and builds browser and file-share
 * intents. Every start goes through startActivityLeft, which unwraps the context to find an
 * activity and falls back to a new task when there is none.
 */
package com.vallato.frame.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.vallato.frame.R;

import java.io.File;
import java.net.URLConnection;

/**
 * 页面跳转
 */
public class IntentUtils {

    private static final IntentUtils instance = new IntentUtils();

    private IntentUtils() {
    }

    public static IntentUtils getInstance() {
        return instance;
    }

    /**
     * Starts with the push-left animation. A context that is no activity starts a new task
     * without animation.
     */
    public void startActivityLeft(Context context, Intent intent) {
        Activity activity = getActivity(context);
        if (activity == null) {
            // Starting from a non-activity context such as the application needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws; no transition can be overridden there.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        activity.startActivity(intent);
        // overridePendingTransition must come right after startActivity or finish to apply to that
        // transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Finishes the activity of the context with the push-right animation.
     */
    public void finishRight(Context context) {
        Activity activity = getActivity(context);
        if (activity != null) {
            activity.finish();
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    public void startBrowser(Context context, String url) {
        startActivityLeft(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shares through the app's FileProvider, authority "<package>.fileprovider".
     */
    public void shareFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the receiving app open the content URI, which points into the
        // FileProvider rather than at a file path.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityLeft(context, Intent.createChooser(intent, file.getName()));
    }

    private Activity getActivity(Context context) {
        // Walks through ContextWrapper layers such as a ContextThemeWrapper until an Activity
        // appears; the application context has none underneath and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
