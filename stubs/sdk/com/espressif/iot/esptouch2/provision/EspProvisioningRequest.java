// Stand-in for the Esptouch2 SDK's provisioning request: the Wi-Fi network and the data handed to the devices.
package com.espressif.iot.esptouch2.provision;

import android.content.Context;

public class EspProvisioningRequest {
    final byte[] ssid;
    final byte[] bssid;
    final byte[] password;
    final byte[] reservedData;

    private EspProvisioningRequest(Builder builder) {
        ssid = builder.ssid;
        bssid = builder.bssid;
        password = builder.password;
        reservedData = builder.reservedData;
    }

    public static class Builder {
        private byte[] ssid;
        private byte[] bssid;
        private byte[] password;
        private byte[] reservedData;

        public Builder(Context context) {
        }

        public Builder setSSID(byte[] ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder setBSSID(byte[] bssid) {
            this.bssid = bssid;
            return this;
        }

        public Builder setPassword(byte[] password) {
            this.password = password;
            return this;
        }

        public Builder setReservedData(byte[] reservedData) {
            this.reservedData = reservedData;
            return this;
        }

        public EspProvisioningRequest build() {
            return new EspProvisioningRequest(this);
        }
    }
}
