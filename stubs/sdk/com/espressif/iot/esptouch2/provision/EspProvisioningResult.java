// Stand-in for the Esptouch2 SDK's answer from one provisioned device.
package com.espressif.iot.esptouch2.provision;

public class EspProvisioningResult {
    public final String bssid;

    public EspProvisioningResult(String bssid) {
        this.bssid = bssid;
    }
}
