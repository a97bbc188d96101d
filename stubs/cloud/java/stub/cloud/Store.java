// Stand-in for the app's cloud server: its in-memory state (accounts, sessions, devices, groups, timers, shares) and bean views.
package stub.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Store {
    static final Gson GSON = new Gson();
    static final long CODE_LIFE = 10 * 60 * 1000L;
    /** Group timers follow the plain "NR" grid (5..300 s), that of type 1. */
    static final long GROUP_TYPE = 1;

    /** Gson view = UserVo (with the session's token and sessionId added). */
    static final class User {
        long uid, appid;
        String username, nickname, avatar, mobile, email, areaCode;
        int platform;
        transient String password;
        transient long preferredGid;
        transient final List<String> registrations = new ArrayList<>();
    }

    static final class Session {
        long uid;
        String token, sessionId;
    }

    /** Gson view = TypeVo, every field filled. */
    static final class Type {
        long appid, tid, posttime;
        String name, code, image;
        int step, minRun, maxRun, minSuspend, maxSuspend, access, pumpNum, timerNumber, stepForSuspend, timerGearNum, lightType;
        double totalOil, consumptionRate;
        boolean hasDetectionElement, withScreenLock, withFan, preferred, del;

        Type(long tid, String code, String name, int pumpNum, int timerGearNum, int lightType, boolean sensor,
             int minRun, int maxRun, int step, int minSuspend, int maxSuspend, int stepForSuspend, String domain) {
            this.tid = tid;
            this.code = code;
            this.name = name;
            this.pumpNum = pumpNum;
            this.timerNumber = pumpNum > 1 ? 4 : 5;
            this.timerGearNum = timerGearNum;
            this.lightType = lightType;
            this.hasDetectionElement = sensor;
            this.minRun = minRun;
            this.maxRun = maxRun;
            this.step = step;
            this.minSuspend = minSuspend;
            this.maxSuspend = maxSuspend;
            this.stepForSuspend = stepForSuspend;
            this.image = domain + "type/" + code + ".png";
            this.appid = CloudServer.APPID;
            this.totalOil = 200;
            this.consumptionRate = 2.5;
            this.withFan = true;
            this.withScreenLock = true;
            this.posttime = System.currentTimeMillis();
        }
    }

    /** Gson view = TimerVo. */
    static final class Timer {
        long appid, nid, uid, posttime, gid;
        int timerId, serialNum, mode, start, stop, run, suspend;
        boolean enable, del;
        String name;
    }

    /** Gson view = PumpVo; curTimer and curTimerId are worked out when the device is shown. */
    static final class Pump {
        int nid, channel, workState, abnormalState, functionState, curTimerId, oilDetectionType, oilLeftPercentage,
                oilLeftDays, oilLeftCapacity, oilTotalCapacity, consumptionRate, lightMode, runTime;
        String oilName;
        Timer curTimer;

        void oil() {
            oilLeftPercentage = oilTotalCapacity > 0 ? oilLeftCapacity * 100 / oilTotalCapacity : oilLeftPercentage;
            oilLeftDays = consumptionRate > 0 ? oilLeftCapacity * 10 / consumptionRate : 0;
        }
    }

    /** Gson view = DeviceVo, completed per user by deviceVo(). */
    static final class Device {
        long nid, tid, ownerUid, deviceTotalRunTime;
        String sn, mac, nickname, typeCode, timezone, avator, address, area;
        int netMode, csq, active, timerNumber, summerTime;
        boolean online;
        double longtitude, latitude;
        Type type;
        List<Pump> pumps = new ArrayList<>();
        transient List<Timer> timers = new ArrayList<>();
    }

    /** Gson view = GroupVo. */
    static final class Group {
        long gid;
        String name, oilName;
        int num;
        boolean preferred;
        transient long uid;
        transient List<Timer> timers = new ArrayList<>();
    }

    /** A user's tie to a device: owner (relation 0) or shared (1), with that user's settings. */
    static final class Link {
        long uid, nid, gid, posttime;
        int relation, sortWeight;
        boolean receiveMsg = true;
    }

    /** Gson view = AuthVo (nicknames and fragrance added per viewer). */
    static final class Auth {
        long auid, uid, nid, effectiveTime, posttime;
        int relation = 1, authorizer;
        boolean del;
    }

    static final class Code {
        String value;
        long owner, expires;
        boolean used;
    }

    static final class Feedback {
        long uid;
        String content;
        List<String> images;
    }

    final String domain;
    private final SecureRandom random = new SecureRandom();
    private long ids = 1000;
    final List<Type> types = new ArrayList<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final List<Session> sessions = new ArrayList<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Code> shareCodes = new HashMap<>();
    final Map<Long, Device> devices = new LinkedHashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final List<Link> links = new ArrayList<>();
    final List<Auth> auths = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final Map<String, Call.Part> uploads = new HashMap<>();

    Store(String domain) {
        this.domain = domain;
        types.add(new Type(1, "SL1001", "Wi-Fi diffuser", 1, 0, 0, true, 5, 300, 1, 5, 300, 1, domain));
        types.add(new Type(2, "SL2002", "Dual-pump diffuser", 2, 0, 1, false, 5, 300, 5, 10, 600, 10, domain));
        types.add(new Type(3, "BTWP02", "Wall diffuser", 1, 3, 0, false, 10, 30, 1, 60, 360, 1, domain));
        types.add(new Type(4, "ED1202", "Desk diffuser", 1, 3, 1, true, 10, 60, 1, 30, 120, 1, domain));
        types.add(new Type(5, "BSTS04", "Standing diffuser", 1, 3, 0, false, 10, 30, 1, 60, 360, 1, domain));
        types.add(new Type(6, "SL6006", "Tower diffuser", 1, 6, 0, true, 10, 60, 10, 60, 360, 60, domain));
    }

    long id() {
        return ++ids;
    }

    String token() {
        return new java.math.BigInteger(128, random).toString(16);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    Code code(String value, long owner) {
        Code code = new Code();
        code.value = value;
        code.owner = owner;
        code.expires = System.currentTimeMillis() + CODE_LIFE;
        return code;
    }

    /** Uses up the sign-up/reset code made for an account; false if it is wrong, used or expired. */
    boolean useCode(String account, String value) {
        Code code = account == null ? null : codes.get(account.trim().toLowerCase());
        if (code == null || code.used || !code.value.equals(value) || code.expires < System.currentTimeMillis()) return false;
        code.used = true;
        return true;
    }

    Type type(long tid) {
        return types.stream().filter(t -> t.tid == tid).findFirst().orElse(null);
    }

    // ---- accounts and sessions

    User user(String account) {
        if (account == null) return null;
        String key = account.trim();
        return users.values().stream().filter(u -> key.equalsIgnoreCase(u.username)
                || key.equalsIgnoreCase(u.email) || key.equals(u.mobile)).findFirst().orElse(null);
    }

    User addUser(String account, int platform, String areaCode, String password) {
        User u = new User();
        u.uid = id();
        u.username = account.trim();
        u.nickname = u.username;
        u.platform = platform;
        u.areaCode = areaCode;
        if (platform == 1) u.email = u.username;
        else u.mobile = u.username;
        u.password = password;
        users.put(u.uid, u);
        u.preferredGid = addGroup(u.uid, "Default", true).gid;
        return u;
    }

    Session login(User u) {
        Session s = new Session();
        s.uid = u.uid;
        s.token = token();
        s.sessionId = token();
        sessions.add(s);
        return s;
    }

    Session session(Map<String, String> cookie) {
        String uid = cookie.get("uid"), token = cookie.get("token"), sid = cookie.get("SESSIONID");
        return sessions.stream().filter(s -> (token != null && s.token.equals(token) && String.valueOf(s.uid).equals(uid))
                || (sid != null && s.sessionId.equals(sid))).findFirst().orElse(null);
    }

    void logout(long uid) {
        sessions.removeIf(s -> s.uid == uid);
    }

    Object userVo(User u, Session s) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.addProperty("token", s.token);
        o.addProperty("sessionId", s.sessionId);
        return o;
    }

    void deleteUser(User u) {
        devices.values().stream().filter(d -> d.ownerUid == u.uid).collect(Collectors.toList()).forEach(this::unbind);
        auths.stream().filter(a -> a.uid == u.uid).forEach(a -> a.del = true);
        links.removeIf(l -> l.uid == u.uid);
        groups.values().removeIf(g -> g.uid == u.uid);
        logout(u.uid);
        users.remove(u.uid);
    }

    // ---- groups

    Group addGroup(long uid, String name, boolean preferred) {
        Group g = new Group();
        g.gid = id();
        g.uid = uid;
        g.name = name;
        g.preferred = preferred;
        for (int i = 1; i <= 5; i++) g.timers.add(timer(0, g.gid, i, type(GROUP_TYPE)));
        groups.put(g.gid, g);
        return g;
    }

    /** The user's group; gid 0 stands for the user's default group. */
    Group group(User u, long gid) {
        Group g = groups.get(gid == 0 ? u.preferredGid : gid);
        return g != null && g.uid == u.uid ? g : null;
    }

    List<Device> members(Group g) {
        return links.stream().filter(l -> l.gid == g.gid).map(l -> devices.get(l.nid)).collect(Collectors.toList());
    }

    JsonElement groupVo(Group g) {
        g.num = members(g).size();
        return GSON.toJsonTree(g);
    }

    // ---- devices

    Device declare(String sn, String mac, Type type) {
        Device d = new Device();
        d.nid = id();
        d.sn = sn;
        d.mac = mac(mac);
        d.type = type;
        d.tid = type.tid;
        d.typeCode = type.code;
        d.timerNumber = type.timerNumber;
        for (int i = 0; i < type.pumpNum; i++) {
            Pump p = new Pump();
            p.nid = (int) d.nid;
            p.channel = i;
            p.functionState = 0x07 | (type.lightType > 0 ? 0x10 : 0);
            p.oilDetectionType = type.hasDetectionElement ? 1 : 2;
            p.oilTotalCapacity = (int) type.totalOil;
            p.oilLeftCapacity = p.oilTotalCapacity;
            p.consumptionRate = (int) Math.round(type.consumptionRate * 10);
            p.oil();
            d.pumps.add(p);
        }
        resetTimers(d);
        devices.put(d.nid, d);
        return d;
    }

    static String mac(String mac) {
        return mac == null ? null : mac.replaceAll("[^0-9A-Fa-f]", "").toLowerCase();
    }

    Device device(String sn) {
        return sn == null ? null : devices.values().stream().filter(d -> sn.trim().equals(d.sn)).findFirst().orElse(null);
    }

    Device deviceByMac(String mac) {
        String key = mac(mac);
        return devices.values().stream().filter(d -> d.mac != null && d.mac.equals(key)).findFirst().orElse(null);
    }

    Link link(long uid, long nid) {
        return links.stream().filter(l -> l.uid == uid && l.nid == nid).findFirst().orElse(null);
    }

    Link addLink(User u, Device d, int relation) {
        Link l = new Link();
        l.uid = u.uid;
        l.nid = d.nid;
        l.gid = u.preferredGid;
        l.relation = relation;
        l.posttime = System.currentTimeMillis();
        links.add(l);
        return l;
    }

    Link bind(User u, Device d) {
        d.ownerUid = u.uid;
        d.nickname = d.type.name + " " + d.sn.substring(Math.max(0, d.sn.length() - 4));
        return addLink(u, d, 0);
    }

    /** The owner lets the device go: every tie, share and per-owner setting is dropped. */
    void unbind(Device d) {
        links.removeIf(l -> l.nid == d.nid);
        auths.stream().filter(a -> a.nid == d.nid).forEach(a -> a.del = true);
        d.ownerUid = 0;
        d.nickname = null;
        d.avator = null;
        d.summerTime = 0;
        resetTimers(d);
    }

    /** Gives a user access to a device shared by its owner; false if the user already has it. */
    boolean share(Device d, User from, User to) {
        if (link(to.uid, d.nid) != null) return false;
        addLink(to, d, 1);
        Auth a = new Auth();
        a.auid = id();
        a.uid = to.uid;
        a.nid = d.nid;
        a.authorizer = (int) from.uid;
        a.posttime = System.currentTimeMillis();
        a.effectiveTime = a.posttime;
        auths.add(a);
        return true;
    }

    void revoke(Auth a) {
        a.del = true;
        links.removeIf(l -> l.uid == a.uid && l.nid == a.nid && l.relation == 1);
    }

    /** The devices a user sees, pinned first, then the newest first. */
    List<Link> linksOf(long uid) {
        return links.stream().filter(l -> l.uid == uid)
                .sorted(Comparator.comparingInt((Link l) -> l.sortWeight).thenComparingLong(l -> l.posttime).reversed())
                .collect(Collectors.toList());
    }

    JsonObject deviceVo(Device d, long uid) {
        ZonedDateTime now = ZonedDateTime.now(zone(d.timezone));
        int minute = now.getHour() * 60 + now.getMinute(), day = 1 << (now.getDayOfWeek().getValue() - 1);
        for (Pump p : d.pumps) {
            p.curTimer = null;
            for (Timer t : d.timers.subList(p.channel * d.timerNumber, (p.channel + 1) * d.timerNumber)) {
                if (t.enable && (t.mode & day) != 0 && t.start <= minute && minute < t.stop) p.curTimer = t;
            }
            p.curTimerId = p.curTimer == null ? 0 : p.curTimer.timerId;
        }
        JsonObject o = GSON.toJsonTree(d).getAsJsonObject();
        if (d.avator == null) o.addProperty("avator", d.type.image);
        Link l = link(uid, d.nid);
        if (l != null) {
            o.addProperty("relation", l.relation);
            o.addProperty("sortWeight", l.sortWeight);
            o.addProperty("receiveMsg", l.receiveMsg);
            o.addProperty("posttime", l.posttime);
            o.add("group", groupVo(groups.get(l.gid)));
        }
        return o;
    }

    private static ZoneId zone(String timezone) {
        try {
            return ZoneId.of(timezone);
        } catch (RuntimeException e) {
            return ZoneId.systemDefault();
        }
    }

    // ---- timers

    Timer timer(long nid, long gid, int serialNum, Type type) {
        Timer t = new Timer();
        t.timerId = (int) id();
        t.appid = CloudServer.APPID;
        t.nid = nid;
        t.gid = gid;
        t.serialNum = serialNum;
        t.run = type.minRun;
        t.suspend = type.minSuspend;
        t.posttime = System.currentTimeMillis();
        return t;
    }

    void resetTimers(Device d) {
        d.timers.clear();
        for (int i = 1; i <= d.type.pumpNum * d.timerNumber; i++) d.timers.add(timer(d.nid, 0, i, d.type));
    }

    /** Copies a timer's schedule, with run and suspend moved onto the target type's grid. */
    static void copy(Timer from, Timer to, Type type) {
        to.name = from.name;
        to.mode = from.mode;
        to.start = from.start;
        to.stop = from.stop;
        to.enable = from.enable;
        to.run = snap(from.run, type.minRun, type.maxRun, type.step);
        to.suspend = snap(from.suspend, type.minSuspend, type.maxSuspend, type.stepForSuspend);
        to.posttime = System.currentTimeMillis();
    }

    private static int snap(int value, int min, int max, int step) {
        int v = Math.max(min, Math.min(max, value));
        return step > 0 ? min + (v - min) / step * step : v;
    }

    // ---- uploads

    String upload(Call.Part part) {
        String name = id() + part.fileName.replaceFirst("^.*?(\\.[A-Za-z0-9]+)?$", "$1");
        uploads.put(name, part);
        return domain + "upload/" + name;
    }
}
