// Stand-in for the app's cloud server: device binding, lists, commands, settings and state uploaded over BLE.
package stub.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static stub.cloud.CloudServer.fail;

final class DeviceApi {
    private final Store store;

    DeviceApi(CloudServer server) {
        store = server.store;
        server.open("market/getByCode.do", c -> store.types.stream()
                .filter(t -> t.code.equalsIgnoreCase(String.valueOf(c.str("code")))).findFirst().orElse(null));
        server.auth("fragrance/list.do", this::list);
        server.auth("fragrance/get.do", this::get);
        server.auth("fragrance/queryBySn.do", this::queryBySn);
        server.auth("fragrance/smartconfig.do", c -> store.deviceVo(provision(c, c.str("mac")), c.user.uid));
        server.auth("fragrance/batchSmartconfig.do", this::batchSmartConfig);
        server.auth("fragrance/operate.do", this::operate);
        server.auth("fragrance/setParam.do", this::setParam);
        server.auth("fragrance/top.do", c -> {
            link(c).sortWeight = c.integer("sortWeight");
            return true;
        });
        server.auth("fragrance/remove.do", this::remove);
        server.auth("fragrance/updateNickname.do", c -> {
            Store.Device device = device(c);
            String nickname = c.str("nickname");
            if (nickname != null) device.nickname = nickname;
            return nickname != null;
        });
        server.auth("fragrance/updateOilName.do", c -> {
            String oilName = c.str("oilName");
            device(c).pumps.forEach(p -> p.oilName = oilName);
            return true;
        });
        server.auth("fragrance/updateAvator.do", c -> {
            Store.Device device = device(c);
            List<Call.Part> files = c.files.get("file");
            if (files == null) throw fail("No image was uploaded.");
            device.avator = store.upload(files.get(0));
            return device.avator;
        });
        server.auth("fragrance/setReceiveMsg.do", c -> {
            link(c).receiveMsg = c.bool("receiveMsg");
            return true;
        });
        server.auth("fragrance/setSummerTime.do", c -> {
            Store.Link link = store.link(c.user.uid, c.num("nid"));
            if (link != null) store.devices.get(link.nid).summerTime = c.integer("summerTime");
            return link != null;
        });
        server.auth("fragrance/bleSync.do", this::bleSync);
        server.auth("fragrance/multiPumpBleSync.do", this::multiPumpBleSync);
    }

    /** The device named by nid, if the caller owns it or it is shared with the caller. */
    private Store.Device device(Call c) {
        return store.devices.get(link(c).nid);
    }

    private Store.Link link(Call c) {
        Store.Link link = store.link(c.user.uid, c.num("nid"));
        if (link == null) throw fail("You have no access to this device.");
        return link;
    }

    private Object list(Call c) {
        String search = c.str("searchx");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Link link : store.linksOf(c.user.uid)) {
            Store.Device d = store.devices.get(link.nid);
            if (search == null || contains(d.nickname, search) || contains(d.address, search) || contains(d.sn, search)) {
                rows.add(store.deviceVo(d, c.user.uid));
            }
        }
        return c.page(rows);
    }

    private static boolean contains(String text, String search) {
        return text != null && text.toLowerCase().contains(search.toLowerCase());
    }

    /** With checkPermission a device the caller cannot see is refused; without, it reads as absent (null). */
    private Object get(Call c) {
        String sn = c.str("sn");
        Store.Device d = sn != null ? store.device(sn) : store.devices.get(c.num("nid"));
        if (d == null || store.link(c.user.uid, d.nid) == null) {
            if (!c.bool("checkPermission")) return null;
            throw fail(d == null ? "The device does not exist." : "You have no access to this device.");
        }
        return store.deviceVo(d, c.user.uid);
    }

    /** A scanned SN: an unbound device is bound to the caller and comes back with relation 2. */
    private Object queryBySn(Call c) {
        Store.Device d = store.device(c.str("sn"));
        if (d == null) return null;
        if (store.link(c.user.uid, d.nid) != null) return store.deviceVo(d, c.user.uid);
        if (d.ownerUid != 0) throw fail("The device is bound to another account.");
        store.bind(c.user, d);
        place(d, c);
        JsonObject vo = store.deviceVo(d, c.user.uid);
        vo.addProperty("relation", 2);
        return vo;
    }

    /** A device that joined Wi-Fi through the app: it comes online and is bound to the caller. */
    private Store.Device provision(Call c, String mac) {
        Store.Device d = store.deviceByMac(mac);
        if (d == null) throw fail("The device " + mac + " is not registered.");
        if (d.ownerUid != 0 && d.ownerUid != c.user.uid) throw fail("The device is bound to another account.");
        if (d.ownerUid == 0) store.bind(c.user, d);
        place(d, c);
        d.online = true;
        d.netMode = 2;
        return d;
    }

    private static void place(Store.Device d, Call c) {
        if (c.str("timezone") != null) d.timezone = c.str("timezone");
        if (c.str("area") != null) d.area = c.str("area");
        if (c.str("lat") != null) {
            d.latitude = c.dbl("lat");
            d.longtitude = c.dbl("lng");
            d.address = c.str("addr");
        }
    }

    /** Binds each MAC; answers how many failed (0 = all bound). */
    private Object batchSmartConfig(Call c) {
        int failed = 0;
        for (String mac : String.valueOf(c.str("macs")).split(",")) {
            try {
                provision(c, mac.trim());
            } catch (CloudServer.Fail e) {
                failed++;
            }
        }
        return failed;
    }

    private Object operate(Call c) {
        Store.Device d = device(c);
        int channel = c.integer("channel");
        if (!d.online) return "time_out";
        if (channel < 0 || channel >= d.pumps.size()) return "fail";
        Store.Pump pump = d.pumps.get(channel);
        switch (String.valueOf(c.str("command"))) {
            case "on" -> pump.workState |= 1;
            case "off" -> pump.workState &= ~1;
            case "open_fans", "close_fans" -> {
                if (!d.type.withFan) return "fail";
                pump.workState = c.str("command").equals("open_fans") ? pump.workState | 2 : pump.workState & ~2;
            }
            case "screen_lock", "screen_unlock" -> {
                if (!d.type.withScreenLock) return "fail";
                boolean lock = c.str("command").equals("screen_lock");
                d.pumps.forEach(p -> p.workState = lock ? p.workState | 4 : p.workState & ~4);
            }
            case "light_mode_set" -> {
                if (d.type.lightType <= 0) return "fail";
                pump.lightMode = c.integer("value");
            }
            default -> {
                return "fail";
            }
        }
        return "success";
    }

    /** Oil settings of one pump (code 1 = all, 2 detection type, 3 left, 4 total, 5 rate in tenths). */
    private Object setParam(Call c) {
        Store.Device d = device(c);
        int channel = c.integer("channel");
        if (!d.online) return "time_out";
        if (channel < 0 || channel >= d.pumps.size()) return "fail";
        Store.Pump pump = d.pumps.get(channel);
        int total = c.str("oilTotalCapacity") != null ? c.integer("oilTotalCapacity") : pump.oilTotalCapacity;
        int left = c.str("oilLeftCapacity") != null ? c.integer("oilLeftCapacity") : Math.min(pump.oilLeftCapacity, total);
        int rate = c.str("consumptionRate") != null ? c.integer("consumptionRate") : pump.consumptionRate;
        if (total < 0 || left < 0 || left > total || rate < 0) return "fail";
        if (c.str("oilDetectionType") != null) pump.oilDetectionType = c.integer("oilDetectionType");
        pump.oilTotalCapacity = total;
        pump.oilLeftCapacity = left;
        pump.consumptionRate = rate;
        pump.oil();
        return "success";
    }

    /** Owner: unbinds the device; shared user: drops only the share. Answers how many failed. */
    private Object remove(Call c) {
        int failed = 0;
        for (String nid : String.valueOf(c.str("nids")).split(",")) {
            Store.Link link = store.link(c.user.uid, Long.parseLong(nid.trim()));
            if (link == null) {
                failed++;
            } else if (link.relation == 0) {
                store.unbind(store.devices.get(link.nid));
            } else {
                store.auths.stream().filter(a -> !a.del && a.uid == link.uid && a.nid == link.nid).forEach(store::revoke);
                store.links.remove(link);
            }
        }
        return failed;
    }

    /** Single-pump state read over BLE; addition = [{int, [detectionType, left%, (days, left, total, rate)]}]. */
    private Object bleSync(Call c) {
        Store.Link link = store.link(c.user.uid, c.num("nid"));
        if (link == null) return false;
        Store.Device d = store.devices.get(link.nid);
        Store.Pump pump = d.pumps.get(0);
        d.csq = c.integer("csq");
        d.active = c.integer("active");
        d.deviceTotalRunTime = c.num("deviceTotalRunTime");
        pump.workState = c.integer("workState");
        pump.abnormalState = c.integer("abnormalState");
        pump.oilLeftPercentage = c.integer("liquidLevel");
        pump.runTime = c.integer("pumpRunTime");
        pump.lightMode = c.integer("lightMode");
        String addition = c.str("addition");
        JsonElement levels = addition == null ? new JsonArray() : Store.GSON.fromJson(addition, JsonElement.class);
        for (JsonElement level : levels.getAsJsonArray()) {
            for (JsonElement field : level.getAsJsonObject().asMap().values()) {
                if (!field.isJsonArray()) continue;
                List<Integer> v = field.getAsJsonArray().asList().stream().map(JsonElement::getAsInt).collect(Collectors.toList());
                pump.oilDetectionType = v.get(0);
                pump.oilLeftPercentage = v.get(1);
                if (v.size() >= 6) {
                    pump.oilLeftDays = v.get(2);
                    pump.oilLeftCapacity = v.get(3);
                    pump.oilTotalCapacity = v.get(4);
                    pump.consumptionRate = v.get(5);
                }
            }
        }
        return true;
    }

    /** Multi-pump state read over BLE (BleSynVo JSON body), pumps matched by channel. */
    private Object multiPumpBleSync(Call c) {
        Store.Link link = store.link(c.user.uid, c.num("nid"));
        if (link == null || c.json == null) return false;
        Store.Device d = store.devices.get(link.nid);
        JsonObject sync = Store.GSON.fromJson(c.json, JsonObject.class);
        d.csq = sync.get("csq").getAsInt();
        if (sync.has("statistics")) d.deviceTotalRunTime = sync.getAsJsonArray("statistics").get(0).getAsLong();
        for (JsonElement element : sync.getAsJsonArray("pumps")) {
            JsonObject p = element.getAsJsonObject();
            int channel = p.has("channel") ? p.get("channel").getAsInt() : 0;
            if (channel < 0 || channel >= d.pumps.size()) continue;
            Store.Pump pump = d.pumps.get(channel);
            pump.workState = p.getAsJsonArray("state").get(0).getAsInt();
            pump.abnormalState = p.getAsJsonArray("state").get(1).getAsInt();
            pump.oilDetectionType = p.getAsJsonArray("liquidLevel").get(0).getAsInt();
            pump.oilLeftPercentage = p.getAsJsonArray("liquidLevel").get(1).getAsInt();
            pump.runTime = p.getAsJsonArray("pumpState").get(1).getAsInt();
        }
        return true;
    }
}
