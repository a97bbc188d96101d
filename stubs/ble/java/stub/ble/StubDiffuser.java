// Stand-in for a Bluetooth diffuser (a device): its state, and its answers to the SG and GS frames of ble/BleUtils.java.
package stub.ble;

import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.ble.BleUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A test makes one with {@code new StubDiffuser(kind, name, mac, password).present()} while the
 * phone's Bluetooth is on; the app's scan then finds it and the app can connect. The public fields
 * are its state: tests set them before the app connects and read them back afterwards.
 */
public class StubDiffuser {

    /** SINGLE: one pump, SG frames; PUMPS: two pumps, SG frames; GRASSE: one pump, GS frames. */
    public enum Kind { SINGLE, PUMPS, GRASSE }

    public static class Pump {
        public boolean on = true, fan;
        /** 1: a sensor measures the oil; 2: it is counted from the capacities and the rate. */
        public int detection = 2;
        /** Millilitres left and bottle size; rate in tenths of a millilitre an hour. */
        public int oilLeft = 300, oilTotal = 500, rate = 25;
        public int runTime, abnormal;

        int percent() {
            return oilTotal == 0 ? 0 : oilLeft * 100 / oilTotal;
        }
    }

    // status words: functions run, fan, lock (bits 0-2), ambient light (4), L/R channel (5)
    private static final int FUNCTIONS = 0x37;

    public final Kind kind;
    public final String name, mac;
    /** Empty: the device asks for none. */
    public String password;
    /** Advertised under the "SG" maker id; empty (GS devices) advertises no maker data. */
    public String typeCode;
    /** SN and Wi-Fi MAC that the device tells the app (0x51). */
    public String sn, wifiMac;
    public final Pump[] pumps;
    public final int timerNumber;
    /** timerNumber timers a pump, pump after pump; serials count on from 1. */
    public final List<TimerVo> timers = new ArrayList<>();
    public boolean lock, channelR;
    public int light, totalRunTime;
    /** Local wall-clock time that the app set, in seconds as if it were UTC. */
    public long clock;
    /** Wi-Fi provisioning that the app sent (0x46); iot is the server given to the device. */
    public String wifiSsid, wifiPassword, iot;

    StubBluetooth link;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public StubDiffuser(Kind kind, String name, String mac, String password) {
        this.kind = kind;
        this.name = name;
        this.mac = mac;
        this.password = password == null ? "" : password;
        typeCode = kind == Kind.GRASSE ? "" : kind == Kind.SINGLE ? "A00" : "B00";
        sn = mac.replace(":", "").toUpperCase();
        wifiMac = mac.replace(":", "").toLowerCase();
        pumps = new Pump[kind == Kind.PUMPS ? 2 : 1];
        timerNumber = kind == Kind.PUMPS ? 4 : 5;
        for (int i = 0; i < pumps.length; i++) pumps[i] = new Pump();
        for (int i = 1; i <= pumps.length * timerNumber; i++) {
            TimerVo timer = new TimerVo();
            timer.setSerialNum(i);
            timer.setMode(kind == Kind.GRASSE ? 0x7F : 0xFF);
            timer.setStart(8 * 60);
            timer.setStop(22 * 60);
            timer.setRun(30);
            timer.setSuspend(120);
            timer.setEnable(i % timerNumber == 1);
            timers.add(timer);
        }
    }

    /** Advertises the device to the app's scan and lets the app connect to it. */
    public StubDiffuser present() {
        StubBluetooth.present(this);
        return this;
    }

    /** True while the app holds a link to the device. */
    public boolean isConnected() {
        return link != null && link.isConnected();
    }

    /** Takes one write of the app; once a whole frame has come, gives the frames it answers. */
    List<byte[]> receive(byte[] chunk) {
        boolean gs = kind == Kind.GRASSE;
        byte[] head = gs ? new byte[]{(byte) 0xA5, (byte) 0xAA, (byte) 0xAC} : new byte[]{0x55, (byte) 0xAA};
        // a new head drops what is left of an earlier frame; bytes without a head are dropped
        if (startsWith(chunk, head)) received.reset();
        received.write(chunk, 0, chunk.length);
        byte[] f = received.toByteArray();
        if (!startsWith(f, head)) {
            received.reset();
            return new ArrayList<>();
        }
        boolean whole = gs ? f.length >= 9 && f[f.length - 3] == (byte) 0xC5 && f[f.length - 2] == (byte) 0xCC && f[f.length - 1] == (byte) 0xCA
                : f.length >= 6 && (f[2] & 0xFF) == (f.length - 5 & 0xFF) && f[f.length - 1] == 0x5A;
        if (!whole) return new ArrayList<>();
        received.reset();
        if (gs) {
            byte[] payload = Arrays.copyOfRange(f, 4, f.length - 3);
            return (byte) BleUtils.grasseChecksum(payload) == f[3] ? answerGs(payload) : new ArrayList<>();
        }
        return BleUtils.isChecksum(f) ? answerSg(f[3] & 0xFF, ByteBuffer.wrap(f, 4, f.length - 6).order(ByteOrder.LITTLE_ENDIAN)) : new ArrayList<>();
    }

    private static boolean startsWith(byte[] bytes, byte[] head) {
        return bytes.length >= head.length && Arrays.equals(Arrays.copyOf(bytes, head.length), head);
    }

    private List<byte[]> answerSg(int mark, ByteBuffer in) {
        List<byte[]> out = new ArrayList<>();
        switch (mark) {
            case 0x47: // is a password needed?
                out.add(sg(0xC7, password.isEmpty() ? 0 : 1));
                break;
            case 0x48:
                out.add(sg(0xC8, password.equals(string(in)) ? 0 : 1));
                break;
            case 0x09: // enquiry: pumps, timers in all, oil detection
                out.add(sg(0x89, in.get(), 3, 0, pumps.length, timers.size(), pumps[0].detection));
                break;
            case 0x51:
                byte[] serial = sn.getBytes(StandardCharsets.US_ASCII), wifi = wifiMac.getBytes(StandardCharsets.US_ASCII);
                out.add(sg(0xD1, buffer(4 + serial.length + wifi.length)
                        .putShort((short) serial.length).put(serial).putShort((short) wifi.length).put(wifi)));
                break;
            case 0x06:
                clock = in.getInt() & 0xFFFFFFFFL;
                out.add(sg(0x86, 0));
                out.addAll(status());
                break;
            case 0x07:
                set(pumps[0], in.get(), in.getShort() & 0xFFFF);
                out.add(sg(0x87, 0));
                out.addAll(status());
                break;
            case 0x17: // pump, sub, size, value
                Pump pump = pumps[in.get()];
                byte sub = in.get();
                set(pump, sub, in.get() == 1 ? in.get() & 0xFF : in.getShort() & 0xFFFF);
                out.add(sg(0x97, 0));
                out.addAll(status());
                break;
            case 0x08:
                ByteBuffer list = buffer(2 + 16 * timers.size()).putShort((short) timers.size());
                for (TimerVo timer : timers) record(list.put((byte) (timer.isEnable() ? 1 : 0)), timer);
                out.add(sg(0x88, list));
                break;
            case 0x14:
                out.add(sg(0x94, writeTimer(in) ? 0 : 1));
                break;
            case 0x13:
                for (int count = in.getShort(); count > 0; count--) writeTimer(in);
                out.add(sg(0x93, 0));
                break;
            case 0x46: // ssid, password, server
                wifiSsid = string(in);
                wifiPassword = string(in);
                iot = string(in);
                out.add(sg(0xC6, wifiSsid.isEmpty() ? 1 : 0));
                break;
        }
        return out;
    }

    private void set(Pump pump, int sub, int value) {
        switch (sub) {
            case 0x10: pump.fan = value != 0; break;
            case 0x11: lock = value != 0; break;
            case 0x12: pump.on = value != 0; break;
            case 0x15: light = value; break;
            case 0x17: channelR = value != 0; break;
            case 0x31: pump.oilTotal = value; break;
            case 0x32: pump.rate = value; break;
            case 0x33: pump.oilLeft = value; break;
        }
    }

    /** 0x21 (and 0x24 for counted oil) for one pump, one 0x23 a pump for several. */
    private List<byte[]> status() {
        List<byte[]> out = new ArrayList<>();
        if (kind == Kind.SINGLE) {
            Pump pump = pumps[0];
            // csq, active, 5 status words (the last two hold the light mode), oil %, timer, run times, a spare byte
            ByteBuffer b = buffer(40).put((byte) (wifiSsid == null ? 0 : 31)).put((byte) 1).putShort((short) 5)
                    .putShort((short) work(pump)).putShort((short) pump.abnormal).putShort((short) FUNCTIONS).putInt(light)
                    .putShort((short) pump.percent());
            record(b, current(0)).putInt(pump.runTime).putInt(totalRunTime).put((byte) 0);
            out.add(sg(0x21, b));
            if (pump.detection == 2) out.add(sg(0x24, buffer(13).putShort((short) 11).put((byte) pump.detection).put(oil(pump), 2, 10)));
            return out;
        }
        for (int i = 0; i < pumps.length; i++) {
            Pump pump = pumps[i];
            // status words: work, abnormal, functions and the light mode
            ByteBuffer b = buffer(50).putInt(totalRunTime).put((byte) i);
            record(b, current(i)).put((byte) 5).putShort((short) work(pump)).putShort((short) pump.abnormal).putShort((short) 0x17).putInt(light)
                    .put((byte) 6).put(oil(pump)).put((byte) 0).put((byte) 1).putShort((short) pump.runTime).putShort((short) 0);
            out.add(sg(0x23, b));
        }
        return out;
    }

    private int work(Pump pump) {
        return (pump.on ? 1 : 0) | (pump.fan ? 2 : 0) | (lock ? 4 : 0) | (wifiSsid == null ? 0 : 0x20) | (channelR ? 0x40 : 0);
    }

    // detection, percent, days left, millilitres left, bottle, rate
    private byte[] oil(Pump pump) {
        int days = pump.rate == 0 ? 0 : pump.oilLeft * 10 / pump.rate / 24;
        return buffer(12).putShort((short) pump.detection).putShort((short) pump.percent()).putShort((short) days)
                .putShort((short) pump.oilLeft).putShort((short) pump.oilTotal).putShort((short) pump.rate).array();
    }

    /** The pump's enabled timer whose days and hours hold the clock, else its first one. */
    private TimerVo current(int pump) {
        LocalDateTime now = LocalDateTime.ofEpochSecond(clock, 0, ZoneOffset.UTC);
        int day = now.getDayOfWeek().getValue() - 1, minute = now.getHour() * 60 + now.getMinute();
        List<TimerVo> own = timers.subList(pump * timerNumber, (pump + 1) * timerNumber);
        for (TimerVo timer : own) {
            if (timer.isEnable() && (timer.getMode() >> day & 1) == 1 && timer.getStart() <= minute && minute < timer.getStop()) {
                return timer;
            }
        }
        return own.get(0);
    }

    // serial, mode, start, stop, run, suspend, id
    private static ByteBuffer record(ByteBuffer b, TimerVo timer) {
        return b.put((byte) timer.getSerialNum()).putShort((short) timer.getMode()).putShort((short) timer.getStart())
                .putShort((short) timer.getStop()).putShort((short) timer.getRun()).putShort((short) timer.getSuspend())
                .putInt(timer.getTimerId());
    }

    private boolean writeTimer(ByteBuffer in) {
        boolean enable = in.get() != 0;
        TimerVo timer = timer(in.get() & 0xFF);
        int mode = in.getShort(), start = in.getShort(), stop = in.getShort(), run = in.getShort(), suspend = in.getShort(), id = in.getInt();
        if (timer == null) return false;
        timer.setEnable(enable);
        timer.setMode(mode & 0xFFFF);
        timer.setStart(start);
        timer.setStop(stop);
        timer.setRun(run & 0xFFFF);
        timer.setSuspend(suspend & 0xFFFF);
        timer.setTimerId(id);
        return true;
    }

    private TimerVo timer(int serial) {
        for (TimerVo timer : timers) if (timer.getSerialNum() == serial) return timer;
        return null;
    }

    private List<byte[]> answerGs(byte[] in) {
        List<byte[]> out = new ArrayList<>();
        Pump pump = pumps[0];
        int code = in[1];
        if (in[0] == 0x52 && code == 0x0C) { // whole state: fan [14], timer [22..31], switch [33], lock [34]
            byte[] state = new byte[35];
            state[0] = 0x52;
            state[1] = 0x0C;
            state[10] = (byte) (pump.fan ? 1 : 0);
            TimerVo timer = current(0);
            ByteBuffer.wrap(state, 18, 10).put(grasse(timer, false)).putShort((short) timer.getRun()).putShort((short) timer.getSuspend());
            state[29] = (byte) (pump.on ? 1 : 0);
            state[30] = (byte) (lock ? 1 : 0);
            out.add(BleUtils.getGrasseBytes(state));
        } else if (in[0] == 0x52 && code == 0x0D) { // liquid level 1 (low), 2 (half) or 3
            out.add(BleUtils.getGrasseBytes(new byte[]{0x52, 0x0D, (byte) (pump.percent() <= 20 ? 1 : pump.percent() <= 50 ? 2 : 3)}));
        } else if (in[0] == 0x52 && code == 0x06) {
            ByteBuffer list = ByteBuffer.allocate(2 + 11 * timers.size()).put((byte) 0x52).put((byte) 0x06);
            for (TimerVo timer : timers) {
                list.put(grasse(timer, true)).putShort((short) timer.getRun()).putShort((short) timer.getSuspend());
            }
            out.add(BleUtils.getGrasseBytes(list.array()));
        } else if (in[0] == 0x57 && in.length > 2) {
            ByteBuffer b = ByteBuffer.wrap(in, 2, in.length - 2);
            if (code == 0x08) pump.on = in[2] != 0;
            if (code == 0x09) lock = in[2] != 0;
            if (code == 0x03) pump.fan = in[2] != 0;
            if (code == 0x02) clock = LocalDateTime.of(b.getShort(), b.get(), b.get(), b.get(), b.get(), b.get()).toEpochSecond(ZoneOffset.UTC);
            boolean done = code != 0x06 || writeGrasseTimer(b);
            out.add(BleUtils.getGrasseBytes(new byte[]{0x57, (byte) code, (byte) (code == 0x08 || code == 0x09 || code == 0x03 ? in[2] : done ? 0 : 1)}));
        }
        return out;
    }

    // serial, mode, start hour and minute, stop hour and minute; the list adds enable
    private static byte[] grasse(TimerVo timer, boolean list) {
        ByteBuffer b = ByteBuffer.allocate(list ? 7 : 6).put((byte) timer.getSerialNum()).put((byte) timer.getMode())
                .put((byte) (timer.getStart() / 60)).put((byte) (timer.getStart() % 60))
                .put((byte) (timer.getStop() / 60)).put((byte) (timer.getStop() % 60));
        if (list) b.put((byte) (timer.isEnable() ? 1 : 0));
        return b.array();
    }

    // serial mode sH sM eH eM enable run suspend
    private boolean writeGrasseTimer(ByteBuffer in) {
        TimerVo timer = timer(in.get() & 0xFF);
        if (timer == null) return false;
        timer.setMode(in.get() & 0xFF);
        timer.setStart(in.get() * 60 + in.get());
        timer.setStop(in.get() * 60 + in.get());
        timer.setEnable(in.get() != 0);
        timer.setRun(in.getShort() & 0xFFFF);
        timer.setSuspend(in.getShort() & 0xFFFF);
        return true;
    }

    private static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static String string(ByteBuffer in) {
        byte[] bytes = new byte[in.get() & 0xFF];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] sg(int mark, ByteBuffer payload) {
        return BleUtils.getBytes(Arrays.copyOf(payload.array(), payload.position()), (byte) mark);
    }

    private static byte[] sg(int mark, int... payload) {
        ByteBuffer b = buffer(payload.length);
        for (int value : payload) b.put((byte) value);
        return sg(mark, b);
    }
}
