// Stand-in for the Esptouch2 SDK's provisioner (a radio protocol): the devices that a run declares present answer each provisioning.
package com.espressif.iot.esptouch2.provision;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EspProvisioner {
    private static final List<String> presentBssids = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean provisioning;

    /** Declares stand-in devices in radio range, by BSSID ("aa:bb:cc:dd:ee:ff"). */
    public static synchronized void declarePresent(String... bssids) {
        presentBssids.addAll(Arrays.asList(bssids));
    }

    public static synchronized void clearPresent() {
        presentBssids.clear();
    }

    private static synchronized List<String> present() {
        return new ArrayList<>(presentBssids);
    }

    public EspProvisioner(Context context) {
    }

    /**
     * Answers on the main thread: onError when the request can't go over the air (no SSID or one
     * over 32 bytes, a password over 64 bytes); otherwise onStart, one onResponse for each device
     * present, then onStop. stopProvisioning drops what is not yet told.
     */
    public void startProvisioning(EspProvisioningRequest request, EspProvisioningListener listener) {
        provisioning = true;
        mainHandler.post(() -> {
            if (!provisioning) return;
            if (request.ssid == null || request.ssid.length == 0 || request.ssid.length > 32
                    || request.password != null && request.password.length > 64) {
                provisioning = false;
                listener.onError(new IllegalArgumentException("The SSID or password can't be sent"));
                return;
            }
            listener.onStart();
            for (String bssid : present()) {
                if (provisioning) listener.onResponse(new EspProvisioningResult(bssid));
            }
            if (provisioning) {
                provisioning = false;
                listener.onStop();
            }
        });
    }

    public void stopProvisioning() {
        provisioning = false;
    }
}
