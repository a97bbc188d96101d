package com.dalnevik.scentlife.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.alicom.gtcaptcha4.AlicomCaptcha4Client;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.StringUtils;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.scentlife.BuildConfig;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.app.ServiceApi;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.device.TypeVo;

import java.util.Locale;

/**
 * Helpers shared by the pages, adapters and beans.
 */
public class Utils {

    /**
     * The value as 16 binary digits, most significant first, so index i holds bit 15 - i.
     */
    public static String replaceBinary(int value) {
        return String.format("%16s", Integer.toBinaryString(value)).replace(' ', '0');
    }

    /**
     * Index of a timer's name in mode_name_array: serial numbers start at 1 and repeat every
     * timerNumber timers.
     */
    public static int getSerialNum(int serialNum, int timerNumber) {
        if (serialNum <= 0 || timerNumber <= 0) {
            return 0;
        }
        return (serialNum - 1) % timerNumber;
    }

    /**
     * "HH:mm" of the minutes since midnight.
     */
    public static String getTimerTime(int minutes) {
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * Names of the days whose bits 0 to 6 are set in mode, in weekArray order.
     */
    public static String getWeeks(int mode, String[] weekArray) {
        StringBuilder weeks = new StringBuilder();
        for (int i = 0; i < 7 && i < weekArray.length; i++) {
            if ((mode >> i & 1) == 1) {
                if (weeks.length() > 0) {
                    weeks.append(" ");
                }
                weeks.append(weekArray[i]);
            }
        }
        return weeks.toString();
    }

    /**
     * True when the device's daylight saving flag differs from the phone's.
     */
    public static boolean isSummerTime(DeviceVo deviceVo) {
        return (deviceVo.getSummerTime() == 1) != TimeUtils.isDaylight();
    }

    /**
     * Full URL of an avatar; a path without a host is on the server's domain.
     */
    public static String getAvatarUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return ServiceApi.getDomain() + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * The size is the width the page shows; the image loader scales the picture to its view.
     */
    public static String getAvatarUrl(String url, int size) {
        return getAvatarUrl(url);
    }

    /**
     * The device's own avatar, else its type's picture.
     */
    public static String getDeviceAvatarUrl(String avator, TypeVo typeVo) {
        if (TextUtils.isEmpty(avator) && typeVo != null) {
            return typeVo.getImage();
        }
        return avator;
    }

    /**
     * 4G or Wi-Fi icon by the device's net mode, showing its signal or that it is offline.
     */
    public static Drawable getDeviceTypeIcon(DeviceVo deviceVo) {
        boolean is4g = deviceVo.getNetMode() == 1 || deviceVo.getNetMode() == 3;
        int resId;
        if (!deviceVo.isOnline()) {
            resId = is4g ? R.drawable.ic_4g_offline : R.drawable.ic_wifi_offline;
        } else if (deviceVo.getCsq() >= 20) {
            resId = is4g ? R.drawable.ic_4g_high : R.drawable.ic_wifi_high;
        } else if (deviceVo.getCsq() >= 10) {
            resId = is4g ? R.drawable.ic_4g_middle : R.drawable.ic_wifi_middle;
        } else {
            resId = is4g ? R.drawable.ic_4g_low : R.drawable.ic_wifi_low;
        }
        return AppUtils.getDrawable(resId);
    }

    /**
     * Icon of a scanned device by its type code: "A0" Bluetooth only, "B0" Wi-Fi, others 4G.
     */
    @DrawableRes
    public static int getBleDeviceTypeIcon(String typeCode) {
        if (TextUtils.isEmpty(typeCode) || typeCode.startsWith("A0")) {
            return R.drawable.ic_ble_ble;
        }
        return typeCode.startsWith("B0") ? R.drawable.ic_ble_wifi : R.drawable.ic_ble_4g;
    }

    /**
     * A phone number or an e-mail address.
     */
    public static boolean isAccount(String account) {
        return StringUtils.isNumberic(account) || StringUtils.isEmail(account);
    }

    public static Bitmap getBitmap(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(ScentLifeApplication.getInstance(), resId);
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean checkGooglePlayServices(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Shows the captcha; the listener gets its result. The vendor's captcha id is not part of the
     * code, so the app identifies itself by its package name.
     */
    public static void showAlicomCaptcha(Context context, AlicomCaptcha4Client.OnSuccessListener listener) {
        AlicomCaptcha4Client.getClient(context)
                .init(BuildConfig.APPLICATION_ID)
                .addOnSuccessListener(listener)
                .verifyWithCaptcha();
    }
}
