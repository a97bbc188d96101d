/*
 * Shared Bluetooth LE constants: the hex strings that start and end a command, broadcast action
 * names under the app package, and GATT UUIDs. The service, read and write UUID arrays are listed
 * in matching order, three entries each. At index 0, service ffe0 uses ffe1 for both reading and
 * writing. At index 1, fff0 reads fff1 and writes fff2, and at index 2, 18aa uses 2aaa for both.
 */
package com.dalnevik.scentlife.ble;

import java.util.UUID;

public interface BleConstant {

    // 命令起始字符串
    String GRASSE_COMMAND_HEAD = "a5aaac";
    /**
     * Six hex digits each, so three bytes once converted from hex.
     */
    String GRASSE_COMMAND_END = "c5ccca";

    //广播
    String ACTION_GATT_CONNECTED = "com.dalnevik.scentlife.le.ACTION_GATT_CONNECTED";
    String ACTION_GATT_DISCONNECTED = "com.dalnevik.scentlife.le.ACTION_GATT_DISCONNECTED";
    String ACTION_GATT_SCAN_START = "com.dalnevik.scentlife.le.ACTION_GATT_SCAN_START";
    String ACTION_GATT_SCAN_STOP = "com.dalnevik.scentlife.le.ACTION_GATT_SCAN_STOP";

    String ACTION_GATT_SERVICE = "com.dalnevik.scentlife.le.ACTION_GATT_SERVICE";
    String ACTION_GATT_READ = "com.dalnevik.scentlife.le.ACTION_GATT_READ";
    String ACTION_GATT_WRITE = "com.dalnevik.scentlife.le.ACTION_GATT_WRITE";
    String ACTION_GATT_SCAN = "com.dalnevik.scentlife.le.ACTION_GATT_SCAN";
    String ACTION_GATT_MTU = "com.dalnevik.scentlife.le.ACTION_GATT_MTU";
    String ACTION_GATT_NOT = "com.dalnevik.scentlife.le.ACTION_GATT_NOT";
    String ACTION_GATT_ON = "com.dalnevik.scentlife.le.ACTION_GATT_ON";
    String ACTION_GATT_OFF = "com.dalnevik.scentlife.le.ACTION_GATT_OFF";
    /**
     * Its value drops the ACTION_GATT_ part that the other actions carry, so senders and receivers
     * must use this constant rather than build the string themselves.
     */
    String ACTION_GATT_DESTROY = "com.dalnevik.scentlife.le.DESTROY";

    String EXTRA_DATA = "com.dalnevik.scentlife.le.EXTRA_DATA";

    String packageName = "com.dalnevik.scentlife";

    //包含特征的服务
    UUID[] SERVICE_UUIDS = new UUID[]{
            UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("000018aa-0000-1000-8000-00805f9b34fb")};
    //读取的服务特征
    UUID[] READ_UUIDS = new UUID[]{
            UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),

            UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("00002aaa-0000-1000-8000-00805f9b34fb")

    };
    //写入数据的服务特征
    UUID[] WRITE_UUIDS = new UUID[]{
            UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),

            UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("00002aaa-0000-1000-8000-00805f9b34fb")

    };


    /**
     * The standard Client Characteristic Configuration descriptor; writing to it turns
     * notifications on or off for a characteristic.
     */
    UUID NOTIFICATION_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
