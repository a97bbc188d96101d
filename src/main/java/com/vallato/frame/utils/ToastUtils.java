/*
 * Shows short or long toasts from text or string resources through one private method that drops
 * null or empty text.
 */
package com.vallato.frame.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 提示; an empty text shows nothing.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, int resId) {
        // The resource is resolved before the empty check, so an unknown id throws
        // Resources.NotFoundException instead of showing nothing.
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(Context context, String text, int duration) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
