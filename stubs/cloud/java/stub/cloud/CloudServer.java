// Stand-in for the app's cloud server: HTTP on 127.0.0.1, routing, the {"status","message","data","next"} envelope, and the calls runs and tests use.
package stub.cloud;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class CloudServer {
    static final long APPID = 19987681;
    private static final Map<String, String> PAGES = Map.of(
            "agreement.html", "User agreement",
            "guide.html", "User guide",
            "about.html", "About the device",
            "warranty.html", "Warranty",
            "download.html", "Download the app");

    interface Handler {
        Object handle(Call call);
    }

    /** A refused request: its status and message go into the envelope. */
    static final class Fail extends RuntimeException {
        final String status;

        Fail(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    private record Route(boolean session, Handler handler) {
    }

    private final HttpServer http;
    private final String domain, iot;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private CloudServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        iot = "127.0.0.1:" + http.getAddress().getPort();
        domain = "http://" + iot + "/";
        store = new Store(domain);
        new AccountApi(this);
        new DeviceApi(this);
        new TimerApi(this);
        new GroupApi(this);
        new AuthApi(this);
        new FeedbackApi(this);
        http.createContext("/", exchange -> {
            try (exchange) {
                serve(exchange);
            }
        });
        http.start();
    }

    /** Starts the server on 127.0.0.1 and a free port. */
    public static CloudServer start() {
        try {
            CloudServer server = new CloudServer();
            System.out.println("[cloud] listening on " + server.domain);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String domain() {
        return domain;
    }

    public String iot() {
        return iot;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last sign-up/reset code made for an e-mail or phone number, or null. */
    public String lastCode(String account) {
        synchronized (store) {
            Store.Code code = store.codes.get(account.trim().toLowerCase());
            return code == null ? null : code.value;
        }
    }

    /** Declares a device that exists, as a factory would; type is a tid of the type catalogue (1..6). */
    public void addDevice(String sn, String mac, int type) {
        synchronized (store) {
            Store.Type t = store.type(type);
            if (t == null || store.device(sn) != null || store.deviceByMac(mac) != null) {
                throw new IllegalArgumentException("unknown type or device already declared: " + sn);
            }
            store.declare(sn, mac, t);
        }
    }

    /** Binds a declared, unbound device to an existing user; returns its nid. */
    public long bindDevice(String account, String sn) {
        synchronized (store) {
            Store.User user = store.user(account);
            Store.Device device = store.device(sn);
            if (user == null || device == null || device.ownerUid != 0) {
                throw new IllegalStateException("cannot bind " + sn + " to " + account);
            }
            store.bind(user, device);
            return device.nid;
        }
    }

    /** A device (dis)connects; one that comes online without Wi-Fi provisioning counts as 4G. */
    public void setOnline(String sn, boolean online) {
        synchronized (store) {
            Store.Device device = store.device(sn);
            if (device == null) throw new IllegalArgumentException("unknown device " + sn);
            device.online = online;
            if (online && device.netMode == 0) device.netMode = 1;
        }
    }

    /** The push registration ids that user/JGbind.do bound to a user. */
    public List<String> pushRegistrations(String account) {
        synchronized (store) {
            Store.User user = store.user(account);
            return user == null ? List.of() : List.copyOf(user.registrations);
        }
    }

    /** Creates an account as sign-up would (with its default group); returns its uid. */
    public long addUser(String account, String password) {
        synchronized (store) {
            if (store.user(account) != null) throw new IllegalStateException(account + " exists");
            return store.addUser(account, account.contains("@") ? 1 : 0, "86", password).uid;
        }
    }

    /** The area code stored with an account, or null. */
    public String areaCode(String account) {
        synchronized (store) {
            Store.User user = store.user(account);
            return user == null ? null : user.areaCode;
        }
    }

    /** A device as its owner sees it (DeviceVo JSON), plus its "timers"; null if not declared. */
    public String state(String sn) {
        synchronized (store) {
            Store.Device device = store.device(sn);
            if (device == null) return null;
            JsonObject o = store.deviceVo(device, device.ownerUid);
            o.add("timers", Store.GSON.toJsonTree(device.timers));
            return o.toString();
        }
    }

    /** The SNs of the devices a user sees (owned or shared). */
    public List<String> devices(String account) {
        synchronized (store) {
            Store.User user = store.user(account);
            return user == null ? List.of() : store.linksOf(user.uid).stream()
                    .map(l -> store.devices.get(l.nid).sn).collect(Collectors.toList());
        }
    }

    /** The feedback texts a user sent. */
    public List<String> feedback(String account) {
        synchronized (store) {
            Store.User user = store.user(account);
            return store.feedback.stream().filter(f -> user != null && f.uid == user.uid)
                    .map(f -> f.content).collect(Collectors.toList());
        }
    }

    /** Makes a group for a user and moves the user's given devices into it; returns its gid. */
    public long addGroup(String account, String name, String... sns) {
        synchronized (store) {
            Store.User user = store.user(account);
            Store.Group group = store.addGroup(user.uid, name, false);
            for (String sn : sns) {
                store.link(user.uid, store.device(sn).nid).gid = group.gid;
            }
            return group.gid;
        }
    }

    // ---- routing

    /** A path that needs no session. */
    void open(String path, Handler handler) {
        routes.put(path, new Route(false, handler));
    }

    /** A path that needs a session (uid+token or SESSIONID in the Cookie header). */
    void auth(String path, Handler handler) {
        routes.put(path, new Route(true, handler));
    }

    static Fail fail(String message) {
        return new Fail("400", message);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange);
        Route route = routes.get(call.path);
        if (route == null) {
            file(exchange, call.path);
            return;
        }
        JsonObject envelope = new JsonObject();
        synchronized (store) {
            call.session = store.session(call.cookie);
            call.user = call.session == null ? null : store.users.get(call.session.uid);
            try {
                if (route.session && call.user == null) throw new Fail("401", "Authentication failed.");
                Object data = route.handler.handle(call);
                envelope.addProperty("status", "200");
                envelope.addProperty("message", "success");
                envelope.add("data", Store.GSON.toJsonTree(data));
            } catch (Fail f) {
                envelope.addProperty("status", f.status);
                envelope.addProperty("message", f.getMessage());
            } catch (RuntimeException e) {
                envelope.addProperty("status", "400");
                envelope.addProperty("message", "Bad request: " + e);
            }
            envelope.addProperty("next", call.next);
        }
        send(exchange, 200, "application/json;charset=UTF-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Web pages, uploaded files and type pictures; any query string is ignored. */
    private void file(HttpExchange exchange, String path) throws IOException {
        byte[] body = null;
        String type = "text/html;charset=UTF-8";
        synchronized (store) {
            Call.Part upload = path.startsWith("upload/") ? store.uploads.get(path.substring(7)) : null;
            Store.Type picture = store.types.stream().filter(t -> t.image.equals(domain + path)).findFirst().orElse(null);
            if (PAGES.containsKey(path)) {
                body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + PAGES.get(path)
                        + "</title></head><body><h1>" + PAGES.get(path) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            } else if (upload != null) {
                body = upload.bytes;
                type = upload.contentType;
            } else if (picture != null) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D graphics = image.createGraphics();
                graphics.setColor(Color.getHSBColor(picture.tid / 7f, 0.5f, 0.8f));
                graphics.fillRect(0, 0, 64, 64);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                body = out.toByteArray();
                type = "image/png";
            }
        }
        if (body == null) {
            send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, body);
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
