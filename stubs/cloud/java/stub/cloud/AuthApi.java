// Stand-in for the app's cloud server: sharing devices and groups (by account or by QR code) and the share records.
package stub.cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import static stub.cloud.CloudServer.fail;

final class AuthApi {
    private final Store store;

    AuthApi(CloudServer server) {
        store = server.store;
        server.auth("auth/share.do", this::share);
        server.auth("auth/code.do", c -> {
            Store.Code code = store.code(store.token().substring(0, 12), c.user.uid);
            store.shareCodes.put(code.value, code);
            return code.value;
        });
        server.auth("auth/shareByCode.do", this::shareByCode);
        server.auth("auth/list.do", this::list);
        server.auth("auth/cancel.do", c -> {
            Store.Auth auth = store.auths.stream().filter(a -> a.auid == c.num("auid") && !a.del).findFirst().orElse(null);
            if (auth == null || (auth.uid != c.user.uid && auth.authorizer != c.user.uid)) {
                throw fail("The share does not exist.");
            }
            store.revoke(auth);
            return true;
        });
    }

    /** The devices the owner shares: those of the owner's group gid, or the listed nids; others' devices are left out. */
    private List<Store.Device> shared(Call c, Store.User owner, String nids) {
        if (c.str("gid") != null) {
            Store.Group g = store.group(owner, c.num("gid"));
            if (g == null) throw fail("The group does not exist.");
            return store.members(g).stream().filter(d -> d.ownerUid == owner.uid).collect(Collectors.toList());
        }
        List<Store.Device> devices = new ArrayList<>();
        for (String nid : String.valueOf(nids).split(",")) {
            Store.Device d = nid.isBlank() ? null : store.devices.get(Long.parseLong(nid.trim()));
            if (d != null && d.ownerUid == owner.uid) devices.add(d);
        }
        if (devices.isEmpty()) throw fail("Only the owner can share this device.");
        return devices;
    }

    /** Shares with the user of an e-mail, or of a phone number under its area code; answers how many listed devices were not shared (0 = all). */
    private Object share(Call c) {
        Store.User to = store.user(c.str("toUsername"));
        // A mobile number names an account only together with its area code.
        if (to == null || c.integer("platform") == 0 && !Objects.equals(to.areaCode, c.str("areaCode"))) throw fail("This account is not registered.");
        if (to == c.user) throw fail("You cannot share with yourself.");
        List<Store.Device> devices = shared(c, c.user, c.str("nids"));
        devices.forEach(d -> store.share(d, c.user, to));
        return c.str("gid") != null ? 0 : String.valueOf(c.str("nids")).split(",").length - devices.size();
    }

    /** A scanned share link: nid or gid plus the code made by auth/code.do for the device's or group's owner. */
    private Object shareByCode(Call c) {
        Store.Code code = store.shareCodes.get(String.valueOf(c.str("code")));
        if (code == null || code.expires < System.currentTimeMillis()) throw fail("The share code is invalid or has expired.");
        Store.User owner = store.users.get(code.owner);
        if (owner == null) throw fail("The share code is invalid or has expired.");
        if (owner == c.user) throw fail("You cannot share with yourself.");
        shared(c, owner, c.str("nid")).forEach(d -> store.share(d, owner, c.user));
        return true;
    }

    /** forMe=false: what I shared; forMe=true: what was shared with me. Newest first. */
    private Object list(Call c) {
        boolean forMe = c.bool("forMe");
        List<JsonObject> rows = store.auths.stream().filter(a -> !a.del && (forMe ? a.uid == c.user.uid : a.authorizer == c.user.uid))
                .sorted(Comparator.comparingLong((Store.Auth a) -> a.posttime).reversed()).map(a -> {
                    Store.User grantee = store.users.get(a.uid), authorizer = store.users.get((long) a.authorizer);
                    Store.Link link = store.link(a.uid, a.nid);
                    JsonObject o = Store.GSON.toJsonTree(a).getAsJsonObject();
                    o.addProperty("userNickname", (forMe ? authorizer : grantee).nickname);
                    o.addProperty("authorizerNickname", authorizer.nickname);
                    o.addProperty("sortWeight", link.sortWeight);
                    o.addProperty("receiveMsg", link.receiveMsg);
                    o.add("fragrance", store.deviceVo(store.devices.get(a.nid), c.user.uid));
                    return o;
                }).collect(Collectors.toList());
        return c.page(rows);
    }
}
