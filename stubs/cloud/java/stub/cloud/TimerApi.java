// Stand-in for the app's cloud server: device timers (a fixed set per device), group timers (5) and their batch sync.
package stub.cloud;

import java.util.ArrayList;
import java.util.List;

import static stub.cloud.CloudServer.fail;

final class TimerApi {
    private final Store store;

    TimerApi(CloudServer server) {
        store = server.store;
        server.auth("fragrance/listTimer.do", c -> new ArrayList<>(device(c).timers));
        server.auth("fragrance/updateTimer.do", this::updateTimer);
        server.auth("fragrance/bleSyncTimers.do", this::bleSyncTimers);
        server.auth("group/listGroupTimer.do", c -> new ArrayList<>(group(c).timers));
        server.auth("group/updateGroupTimer.do", this::updateGroupTimer);
        server.auth("group/batchSyncTimer.do", this::batchSyncTimer);
    }

    private Store.Device device(Call c) {
        Store.Link link = store.link(c.user.uid, c.num("nid"));
        if (link == null) throw fail("You have no access to this device.");
        return store.devices.get(link.nid);
    }

    private Store.Group group(Call c) {
        Store.Group group = store.group(c.user, c.num("gid"));
        if (group == null) throw fail("The group does not exist.");
        return group;
    }

    /** The schedule sent in a request; null if its times are not a range within one day. */
    private static Store.Timer sent(Call c) {
        Store.Timer t = new Store.Timer();
        t.name = c.str("name");
        t.mode = c.integer("mode");
        t.start = c.integer("start");
        t.stop = c.integer("stop");
        t.run = c.integer("run");
        t.suspend = c.integer("suspend");
        boolean unset = t.start == 0 && t.stop == 0;
        return unset || (t.start >= 0 && t.start < t.stop && t.stop <= 24 * 60) ? t : null;
    }

    /** Answers "success", "fail" or "time_out" (the device is offline and the change was not made over BLE). */
    private Object updateTimer(Call c) {
        Store.Device d = device(c);
        int serial = c.integer("serialNum");
        Store.Timer t = sent(c);
        if (!d.online && !c.bool("direct")) return "time_out";
        if (t == null || serial < 1 || serial > d.timers.size()) return "fail";
        t.enable = c.bool("enable");
        Store.Timer slot = d.timers.get(serial - 1);
        Store.copy(t, slot, d.type);
        slot.uid = c.user.uid;
        return "success";
    }

    /** Timers read from the device over BLE (JSON array of TimerVo), matched by serialNum. */
    private Object bleSyncTimers(Call c) {
        Store.Link link = store.link(c.user.uid, c.num("nid"));
        if (link == null || c.json == null) return false;
        Store.Device d = store.devices.get(link.nid);
        for (Store.Timer t : Store.GSON.fromJson(c.json, Store.Timer[].class)) {
            if (t.serialNum < 1 || t.serialNum > d.timers.size()) continue;
            Store.Timer slot = d.timers.get(t.serialNum - 1);
            Store.copy(t, slot, d.type);
            if (t.timerId > 0) slot.timerId = t.timerId;
        }
        return true;
    }

    private Object updateGroupTimer(Call c) {
        Store.Group g = group(c);
        int serial = c.integer("serialNum");
        Store.Timer t = sent(c);
        if (t == null || serial < 1 || serial > g.timers.size()) return false;
        t.enable = t.start < t.stop;
        Store.copy(t, g.timers.get(serial - 1), store.type(Store.GROUP_TYPE));
        g.timers.get(serial - 1).uid = c.user.uid;
        return true;
    }

    /** Copies the chosen group timers onto the same slot of every pump of every device in the group. */
    private Object batchSyncTimer(Call c) {
        Store.Group g = group(c);
        List<Integer> serials = new ArrayList<>();
        for (String s : String.valueOf(c.str("serialNums")).split(",")) {
            if (s.trim().matches("[1-5]")) serials.add(Integer.parseInt(s.trim()));
        }
        for (Store.Device d : store.members(g)) {
            for (int serial : serials) {
                for (int pump = 0; pump < d.type.pumpNum && serial <= d.timerNumber; pump++) {
                    Store.Timer slot = d.timers.get(pump * d.timerNumber + serial - 1);
                    Store.copy(g.timers.get(serial - 1), slot, d.type);
                    slot.uid = c.user.uid;
                }
            }
        }
        return !serials.isEmpty();
    }
}
