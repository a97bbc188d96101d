/*
 * Runs one BLE connection to a diffuser for the pages bound to it. initialize must run before
 * scanning or connecting, since isEnabled stays false until it has found the adapter. Every GATT
 * callback is moved onto the main-thread handler and dropped unless its gatt is the current
 * mBluetoothGatt; close clears that field, so late callbacks of an old link do nothing. A link
 * goes CONNECTING, CONNECTED, then READY once services are found, notifications are enabled and
 * the MTU request has finished. Writes are cut to the MTU and sent one at a time, and
 * notifications are joined into frames before they are broadcast.
 */
package com.dalnevik.scentlife.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.LinkedList;

/**
 * Bluetooth LE link to one diffuser: scan, connect, notifications and queued writes. Every result
 * goes out as a package-scoped broadcast with the actions of BleConstant; EXTRA_DATA holds the
 * BleVo of a scan result or one whole frame of a read.
 */
public class BleLeService extends Service {

    /**
     * isDisconnect is true only in DISCONNECTED and isConnection only in READY, so during
     * CONNECTING and CONNECTED both are false.
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;
    // services found and notifications on
    private static final int STATE_READY = 3;
    /**
     * The size asked for; mMtu takes the negotiated value only when onMtuChanged reports success.
     */
    private static final int MTU = 512;
    /**
     * Default wait in milliseconds for writeDelayByte(bytes).
     */
    private static final long WRITE_DELAY = 200L;

    private final IBinder mBinder = new LocalBinder();
    // GATT callbacks come on binder threads; their work runs here, as do the delayed writes.
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Pieces still to be written. The head is sent when the previous write's callback arrives.
     */
    private final LinkedList<byte[]> mWriteQueue = new LinkedList<>();
    // hex of a frame that came in several notifications
    private final StringBuilder mFrame = new StringBuilder();

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeScanner mScanner;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattCharacteristic mReadCharacteristic;
    private BluetoothGattCharacteristic mWriteCharacteristic;
    private int mConnectionState = STATE_DISCONNECTED;
    /**
     * 23 is the default ATT MTU. Each write carries mMtu - 3 bytes, so 20 until a larger MTU is
     * negotiated.
     */
    private int mMtu = 23;
    /**
     * True while a write is outstanding; writeByte starts the queue only when it is false.
     */
    private boolean mWriting;
    /**
     * Prevents registering the receiver twice and unregistering it when it is not registered.
     */
    private boolean mRegistered;
    /**
     * Stays 0 until setDeviceType is called.
     */
    private int mDeviceType;

    public class LocalBinder extends Binder {
        public BleLeService getService() {
            return BleLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Covers all 13 actions this service broadcasts.
     */
    public static IntentFilter makeGattUpdateIntentFilter() {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{BleConstant.ACTION_GATT_CONNECTED, BleConstant.ACTION_GATT_DISCONNECTED,
                BleConstant.ACTION_GATT_SCAN_START, BleConstant.ACTION_GATT_SCAN_STOP, BleConstant.ACTION_GATT_SERVICE,
                BleConstant.ACTION_GATT_READ, BleConstant.ACTION_GATT_WRITE, BleConstant.ACTION_GATT_SCAN,
                BleConstant.ACTION_GATT_MTU, BleConstant.ACTION_GATT_NOT, BleConstant.ACTION_GATT_ON,
                BleConstant.ACTION_GATT_OFF, BleConstant.ACTION_GATT_DESTROY}) {
            filter.addAction(action);
        }
        return filter;
    }

    /**
     * Follows the phone's Bluetooth switch: ON and OFF are broadcast as it changes.
     */
    public void init() {
        if (!mRegistered) {
            registerReceiver(mStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            mRegistered = true;
        }
    }

    /**
     * Gets the adapter and broadcasts its current state, ON or OFF.
     */
    public boolean initialize() {
        if (mBluetoothAdapter == null) {
            BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            // With no manager the adapter stays null: initialize broadcasts OFF and returns false.
            mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        }
        // Broadcast on every call, even when the adapter is already known, so a caller always
        // hears the current state.
        broadcastUpdate(isEnabled() ? BleConstant.ACTION_GATT_ON : BleConstant.ACTION_GATT_OFF);
        return mBluetoothAdapter != null;
    }

    public boolean isEnabled() {
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }

    public void enable() {
        // Apps that target API 33 or later may not switch Bluetooth on themselves; the system asks.
        if (mBluetoothAdapter != null && !mBluetoothAdapter.enable()) {
            // When enable() refuses, the system's request dialog is started. A Service context
            // needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void startScan() {
        if (!isEnabled()) return;
        // Any scan still running with the same callback is stopped before a new scanner starts it
        // again.
        if (mScanner != null) mScanner.stopScan(mScanCallback);
        mScanner = mBluetoothAdapter.getBluetoothLeScanner();
        mScanner.startScan(mScanCallback);
        broadcastUpdate(BleConstant.ACTION_GATT_SCAN_START);
    }

    public void stopScan() {
        // The scanner is used only while Bluetooth is on; the reference is dropped either way.
        if (mScanner != null && isEnabled()) mScanner.stopScan(mScanCallback);
        mScanner = null;
        // SCAN_STOP is broadcast even when no scan was running.
        broadcastUpdate(BleConstant.ACTION_GATT_SCAN_STOP);
    }

    /**
     * Devices without a type code in their SG or GS manufacturer data speak the GS frames (2).
     * Type codes starting "A0" are Bluetooth-only devices (1); the others also have a cloud
     * record (0).
     */
    public void setDeviceType(BleVo bleVo) {
        // An empty code gives 2, "A012" gives 1, and "B301" gives 0.
        mDeviceType = TextUtils.isEmpty(bleVo.getTypeCode()) ? 2 : bleVo.getTypeCode().startsWith("A0") ? 1 : 0;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void connect(String mac) {
        if (!isEnabled() || mac == null) return;
        // Any previous link is closed first, so only one gatt exists and callbacks from the old
        // one fail the identity check.
        close();
        mConnectionState = STATE_CONNECTING;
        // With autoConnect false the connection is attempted directly now, not when the device
        // next appears.
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(mac).connectGatt(this, false, mGattCallback);
    }

    public boolean isDisconnect() {
        return mConnectionState == STATE_DISCONNECTED;
    }

    public boolean isConnection() {
        return mConnectionState == STATE_READY;
    }

    /**
     * Drops the link; the page stays and shows it as disconnected.
     */
    public void disconnect() {
        // A second call after the link is closed finds no gatt, so one drop broadcasts
        // DISCONNECTED only once.
        if (mBluetoothGatt == null) return;
        close();
        broadcastUpdate(BleConstant.ACTION_GATT_DISCONNECTED);
    }

    /**
     * Drops the link at the user's wish; DESTROY closes the page unless it asked to stay.
     */
    public void manualDisconnect() {
        // Unlike disconnect, this runs and broadcasts even when there is no link.
        close();
        broadcastUpdate(BleConstant.ACTION_GATT_DESTROY);
    }

    public void destroy() {
        if (mScanner != null) stopScan();
        if (mRegistered) {
            unregisterReceiver(mStateReceiver);
            mRegistered = false;
        }
        // Drops pending delayed writes and posted callback work.
        mHandler.removeCallbacksAndMessages(null);
        mWriteQueue.clear();
    }

    private void close() {
        // Kept in a local because the field is cleared first. After that, work posted for this
        // gatt no longer matches mBluetoothGatt.
        BluetoothGatt gatt = mBluetoothGatt;
        // callbacks of a gatt that is no longer current are ignored
        mBluetoothGatt = null;
        mReadCharacteristic = null;
        mWriteCharacteristic = null;
        mConnectionState = STATE_DISCONNECTED;
        // The next link starts again with 20-byte pieces until its own MTU is known.
        mMtu = 23;
        mWriting = false;
        mWriteQueue.clear();
        mFrame.setLength(0);
        // This also removes writeDelayByte writes that have not run yet, so they cannot reach a
        // later link.
        mHandler.removeCallbacksAndMessages(null);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }

    /**
     * Writes at once, in pieces that fit the MTU, each after the previous one was written.
     */
    public void writeByte(byte[] bytes) {
        // Before a write characteristic has been found, or after close, the bytes are dropped.
        if (mWriteCharacteristic == null) return;
        // With mMtu 23, a 45-byte command becomes pieces [0,20), [20,40) and [40,45). With 512
        // each piece can hold 509 bytes.
        for (int i = 0; i < bytes.length; i += mMtu - 3) {
            mWriteQueue.add(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + mMtu - 3)));
        }
        // While a write is outstanding the new pieces wait; onCharacteristicWrite calls writeNext
        // for them.
        if (!mWriting) writeNext();
    }

    public void writeDelayByte(byte[] bytes) {
        writeDelayByte(bytes, WRITE_DELAY);
    }

    public void writeDelayByte(byte[] bytes, long delay) {
        // Runs on the main handler after the delay; close removes it if the link drops first.
        mHandler.postDelayed(() -> writeByte(bytes), delay);
    }

    private void writeNext() {
        byte[] bytes = mWriteQueue.poll();
        // An empty queue gives null and ends the chain with mWriting false.
        mWriting = bytes != null && mWriteCharacteristic != null;
        if (mWriting) {
            mWriteCharacteristic.setValue(bytes);
            // If the write cannot be started, no callback follows. That piece is lost, mWriting
            // becomes false, and the next writeByte resumes with the remaining pieces.
            mWriting = mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
        }
    }

    /**
     * Notifications are on: asks for a larger MTU, then tells the pages that the link is ready.
     */
    private void requestMtu(BluetoothGatt gatt) {
        // If the request cannot be sent, onMtuChanged will not come, so the link becomes ready at
        // once with the current MTU.
        if (!gatt.requestMtu(MTU)) ready();
    }

    private void ready() {
        mConnectionState = STATE_READY;
        broadcastUpdate(BleConstant.ACTION_GATT_SERVICE);
    }

    /**
     * Joins notifications into frames: SG frames "55 AA len … 5A" by their length and checksum,
     * GS frames from GRASSE_COMMAND_HEAD to GRASSE_COMMAND_END.
     */
    private void read(byte[] value) {
        String hex = BleUtils.bytesToHex(value);
        // A frame head discards any partial frame collected before it. Data with no head is
        // appended to whatever is collected.
        if (hex.startsWith("55aa") || hex.startsWith(BleConstant.GRASSE_COMMAND_HEAD)) mFrame.setLength(0);
        mFrame.append(hex);
        hex = mFrame.toString();
        byte[] frame = BleUtils.hexStringToBytes(hex);
        // An SG frame must be at least 6 bytes, end in 5a, pass the checksum, and have a third
        // byte equal to its length minus 5; an 8-byte frame needs 3. Both sides are masked to
        // 0..255, so a 261-byte frame needs 0. A GS frame is whole once it ends with the end
        // marker.
        boolean whole = hex.startsWith(BleConstant.GRASSE_COMMAND_HEAD) ? hex.endsWith(BleConstant.GRASSE_COMMAND_END)
                : hex.startsWith("55aa") && frame.length >= 6 && hex.endsWith("5a")
                && (frame[2] & 0xFF) == (frame.length - 5 & 0xFF) && BleUtils.isChecksum(frame);
        if (whole) {
            mFrame.setLength(0);
            // The broadcast carries the joined frame, not only the last notification.
            broadcastUpdate(new Intent(BleConstant.ACTION_GATT_READ).putExtra(BleConstant.EXTRA_DATA, frame));
        }
    }

    private void broadcastUpdate(String action) {
        broadcastUpdate(new Intent(action));
    }

    private void broadcastUpdate(Intent intent) {
        // setPackage limits delivery to receivers in that package.
        sendBroadcast(intent.setPackage(BleConstant.packageName));
    }

    private final BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives ERROR, which matches neither branch.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                broadcastUpdate(BleConstant.ACTION_GATT_ON);
            } else if (state == BluetoothAdapter.STATE_OFF) {
                // Bluetooth going off ends the link without a DISCONNECTED broadcast; OFF is sent
                // instead, and the scanner reference is dropped.
                close();
                mScanner = null;
                broadcastUpdate(BleConstant.ACTION_GATT_OFF);
            }
        }
    };

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Without a scan record there is no name to check.
            if (result.getScanRecord() == null) return;
            String name = result.getScanRecord().getDeviceName();
            String typeCode = BleUtils.isDevice(result);
            // diffusers carry a type code, or a name starting "BT"
            if (TextUtils.isEmpty(name) || (typeCode.isEmpty() && !name.startsWith("BT"))) return;
            BleVo bleVo = new BleVo(result.getDevice().getAddress(), name, typeCode);
            // Every report is broadcast, including repeats for the same device.
            broadcastUpdate(new Intent(BleConstant.ACTION_GATT_SCAN).putExtra(BleConstant.EXTRA_DATA, bleVo));
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Posted so that the state fields change only on the main thread.
            mHandler.post(() -> {
                if (gatt != mBluetoothGatt) return;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    mConnectionState = STATE_CONNECTED;
                    broadcastUpdate(BleConstant.ACTION_GATT_CONNECTED);
                    // CONNECTED goes out before discovery; the characteristics are chosen in
                    // onServicesDiscovered.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // disconnect closes the gatt and broadcasts DISCONNECTED.
                    disconnect();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mHandler.post(() -> {
                if (gatt != mBluetoothGatt) return;
                // Index i ties SERVICE_UUIDS[i] to READ_UUIDS[i] and WRITE_UUIDS[i]. The loop
                // stops at the first service that yields a write characteristic.
                for (int i = 0; i < BleConstant.SERVICE_UUIDS.length && mWriteCharacteristic == null; i++) {
                    BluetoothGattService service = gatt.getService(BleConstant.SERVICE_UUIDS[i]);
                    if (service != null) {
                        mReadCharacteristic = service.getCharacteristic(BleConstant.READ_UUIDS[i]);
                        // The write characteristic is looked up only when the read one exists. A
                        // later service may replace a read characteristic that had no write
                        // partner.
                        mWriteCharacteristic = mReadCharacteristic == null ? null : service.getCharacteristic(BleConstant.WRITE_UUIDS[i]);
                    }
                }
                if (mWriteCharacteristic == null) {
                    // A device without a matching pair is dropped.
                    disconnect();
                    return;
                }
                gatt.setCharacteristicNotification(mReadCharacteristic, true);
                BluetoothGattDescriptor descriptor = mReadCharacteristic.getDescriptor(BleConstant.NOTIFICATION_UUID);
                // When the descriptor is missing or its write cannot start, onDescriptorWrite will
                // not come. The MTU step runs directly and NOT is never broadcast.
                if (descriptor == null || !descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                        || !gatt.writeDescriptor(descriptor)) {
                    requestMtu(gatt);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mHandler.post(() -> {
                if (gatt != mBluetoothGatt) return;
                // NOT is broadcast whatever the write status.
                broadcastUpdate(BleConstant.ACTION_GATT_NOT);
                requestMtu(gatt);
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            mHandler.post(() -> {
                if (gatt != mBluetoothGatt) return;
                // A failed negotiation keeps the previous MTU. MTU and ready still follow.
                if (status == BluetoothGatt.GATT_SUCCESS) mMtu = mtu;
                broadcastUpdate(BleConstant.ACTION_GATT_MTU);
                ready();
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mHandler.post(() -> {
                if (gatt != mBluetoothGatt) return;
                broadcastUpdate(BleConstant.ACTION_GATT_WRITE);
                // The next piece is sent without checking the status of this write.
                writeNext();
            });
        }

        // before API 33
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The value is copied now, on the callback thread, because a later notification can
            // overwrite the characteristic before the posted work runs.
            byte[] value = characteristic.getValue();
            mHandler.post(() -> {
                if (gatt == mBluetoothGatt) read(value);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            // This overload receives the value as an argument, so it needs no copy.
            mHandler.post(() -> {
                if (gatt == mBluetoothGatt) read(value);
            });
        }
    };
}
