// Stand-in for the Esptouch2 SDK's network helpers, converting with Android's Wi-Fi values.
package com.espressif.iot.esptouch2.provision;

import android.net.wifi.WifiInfo;

import java.nio.charset.StandardCharsets;

public class TouchNetUtil {

    /** Android quotes an SSID that is UTF-8 text; any other SSID comes as hex digits, kept as they are. */
    public static String getSsidString(WifiInfo info) {
        String ssid = info.getSSID();
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The SSID's bytes as sent over the air, or orElse when Android does not give them. */
    public static byte[] getRawSsidBytesOrElse(WifiInfo info, byte[] orElse) {
        String ssid = info.getSSID();
        if (ssid == null) return orElse;
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1).getBytes(StandardCharsets.UTF_8);
        }
        if (ssid.isEmpty() || ssid.length() % 2 != 0 || !ssid.matches("[0-9a-fA-F]+")) return orElse;
        byte[] bytes = new byte[ssid.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(ssid.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** "aa:bb:cc:dd:ee:ff" to its six bytes; null stays null. */
    public static byte[] convertBssid2Bytes(String bssid) {
        if (bssid == null) return null;
        String[] parts = bssid.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
