// Stand-in for a Bluetooth diffuser (a device): its radio, which shows a StubDiffuser to the app's scan and serves its GATT link through Robolectric's Bluetooth shadows.
package stub.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dalnevik.scentlife.ble.BleConstant;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * One GATT link of the app to a diffuser. It stands between the app's callback and the shadow
 * gatt: it hears the app's writes and answers with notifications on the main looper, as a device
 * would answer later, in pieces that fit the MTU.
 */
final class StubBluetooth extends BluetoothGattCallback {

    private final StubDiffuser diffuser;
    private final BluetoothGatt gatt;
    private final BluetoothGattCallback app;
    private final BluetoothGattCharacteristic notify;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int mtu = 23;

    /** Needs the phone's Bluetooth on, as a scan does. */
    static void present(StubDiffuser diffuser) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(diffuser.mac);
        // The interceptor runs when the app opens a GATT link to this address and makes a new
        // StubBluetooth, which becomes the diffuser's current link.
        shadowOf(device).setGattConnectionInterceptor(gatt -> diffuser.link = new StubBluetooth(diffuser, gatt));
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement(diffuser)), -60, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    // flags, the complete local name, and the type code under the maker id "SG"
    private static byte[] advertisement(StubDiffuser diffuser) {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        byte[] name = diffuser.name.getBytes(StandardCharsets.UTF_8);
        ad.write(name.length + 1);
        ad.write(0x09);
        ad.write(name, 0, name.length);
        if (!diffuser.typeCode.isEmpty()) {
            byte[] data = ("SG" + diffuser.typeCode).getBytes(StandardCharsets.US_ASCII);
            ad.write(data.length + 1);
            ad.write(0xFF);
            ad.write(data, 0, data.length);
        }
        return ad.toByteArray();
    }

    /** The diffuser serves the service pair of its kind (ffe0, fff0, 18aa), notifications on. */
    private StubBluetooth(StubDiffuser diffuser, BluetoothGatt gatt) {
        this.diffuser = diffuser;
        this.gatt = gatt;
        int pair = diffuser.kind.ordinal();
        BluetoothGattService service = new BluetoothGattService(BleConstant.SERVICE_UUIDS[pair], BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(BleConstant.READ_UUIDS[pair], BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify.addDescriptor(new BluetoothGattDescriptor(BleConstant.NOTIFICATION_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        if (!BleConstant.WRITE_UUIDS[pair].equals(BleConstant.READ_UUIDS[pair])) {
            service.addCharacteristic(new BluetoothGattCharacteristic(BleConstant.WRITE_UUIDS[pair],
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        app = shadow.getGattCallback();
        shadow.setGattCallback(this);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        handler.post(() -> shadow.notifyConnection(diffuser.mac));
    }

    boolean isConnected() {
        return shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed();
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        app.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        app.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        app.onDescriptorWrite(gatt, descriptor, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        this.mtu = mtu;
        app.onMtuChanged(gatt, mtu, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] written = characteristic.getValue();
        app.onCharacteristicWrite(gatt, characteristic, status);
        for (byte[] frame : diffuser.receive(written)) {
            // Each notification carries mtu - 3 bytes, so at the starting mtu of 23 a 45-byte
            // frame goes out as pieces of 20, 20 and 5; pieces still queued once the link has
            // closed are dropped.
            for (int i = 0; i < frame.length; i += mtu - 3) {
                byte[] piece = Arrays.copyOfRange(frame, i, Math.min(frame.length, i + mtu - 3));
                handler.post(() -> {
                    if (isConnected()) app.onCharacteristicChanged(gatt, notify, piece);
                });
            }
        }
    }
}
