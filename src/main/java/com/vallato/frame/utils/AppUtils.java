/*
 * Static helpers for resources, locale and Wi-Fi band. getColor and getDrawable resolve through
 * the application instance, so they need no context but work only once that instance exists, while
 * the string helpers use the caller's context and its current configuration.
 */
package com.vallato.frame.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.vallato.frame.VallatoApplication;

import java.util.Locale;

/**
 * 资源与系统信息
 */
public class AppUtils {

    private AppUtils() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String format(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    public static String[] getArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(VallatoApplication.getInstance(), resId);
    }

    /**
     * Bounds are set to the intrinsic size, ready for setCompoundDrawables.
     */
    public static Drawable getDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(VallatoApplication.getInstance(), resId);
        // ContextCompat.getDrawable can return null, so bounds are set only on a real drawable; a
        // drawable passed to setCompoundDrawables draws nothing without bounds.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * 系统语言, e.g. "zh", "en"
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The language sent to the server: the app's chosen language, else the system one.
     */
    public static String getLanguage(String language) {
        // A null or empty language falls back to the system one, e.g. null on an English phone
        // gives "en".
        return TextUtils.isEmpty(language) ? getLanguage() : language;
    }

    public static Locale getLanguageLocal(String language) {
        return new Locale(language);
    }

    public static boolean isCN() {
        return TextUtils.equals(Locale.getDefault().getCountry(), Locale.CHINA.getCountry());
    }

    /**
     * 是否连接的是 5G Wi-Fi
     */
    public static boolean isWifi5G(WifiInfo wifiInfo) {
        int frequency = wifiInfo.getFrequency();
        // getFrequency is in MHz and the open range keeps only 5 GHz channels, e.g. 5180 gives
        // true and 2437 gives false.
        return frequency > 4900 && frequency < 5900;
    }
}
