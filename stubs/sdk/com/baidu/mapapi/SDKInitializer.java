// Stand-in for the Baidu map SDK's initializer: the stand-in map needs only the user's privacy consent.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) throw new IllegalStateException("The map SDK is used before the privacy consent");
    }
}
