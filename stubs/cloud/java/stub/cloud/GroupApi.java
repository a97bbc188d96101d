// Stand-in for the app's cloud server: a user's groups (one default group each), their devices and group control.
package stub.cloud;

import java.util.List;
import java.util.stream.Collectors;

import static stub.cloud.CloudServer.fail;

final class GroupApi {
    private final Store store;

    GroupApi(CloudServer server) {
        store = server.store;
        server.auth("group/list.do", c -> c.page(store.groups.values().stream().filter(g -> g.uid == c.user.uid)
                .sorted((a, b) -> Boolean.compare(b.preferred, a.preferred)).map(store::groupVo).collect(Collectors.toList())));
        server.auth("group/add.do", c -> {
            String name = c.str("name");
            if (name == null) throw fail("Please enter a group name.");
            return String.valueOf(store.addGroup(c.user.uid, name, false).gid);
        });
        server.auth("group/updateName.do", c -> {
            String name = c.str("name");
            if (name == null) return false;
            editable(c).name = name;
            return true;
        });
        server.auth("group/updateOilName.do", c -> {
            Store.Group g = group(c);
            g.oilName = c.str("oilName");
            store.members(g).forEach(d -> d.pumps.forEach(p -> p.oilName = g.oilName));
            return true;
        });
        server.auth("group/delete.do", c -> {
            Store.Group g = editable(c);
            store.links.stream().filter(l -> l.gid == g.gid).forEach(l -> l.gid = c.user.preferredGid);
            store.groups.remove(g.gid);
            return true;
        });
        server.auth("group/batchOpen.do", c -> power(c, true));
        server.auth("group/batchClose.do", c -> power(c, false));
        server.auth("group/listFragrance.do", c -> c.page(store.members(group(c)).stream()
                .map(d -> store.deviceVo(d, c.user.uid)).collect(Collectors.toList())));
        server.auth("group/transferFragrance.do", this::transfer);
    }

    private Store.Group group(Call c) {
        Store.Group g = store.group(c.user, c.num("gid"));
        if (g == null) throw fail("The group does not exist.");
        return g;
    }

    /** A group that may be renamed or deleted: not the default group. */
    private Store.Group editable(Call c) {
        Store.Group g = group(c);
        if (g.preferred) throw fail("The default group cannot be changed.");
        return g;
    }

    /** Switches every online device of the group; true if any was switched. */
    private Object power(Call c, boolean on) {
        List<Store.Device> online = store.members(group(c)).stream().filter(d -> d.online).collect(Collectors.toList());
        online.forEach(d -> d.pumps.forEach(p -> p.workState = on ? p.workState | 1 : p.workState & ~1));
        return !online.isEmpty();
    }

    /** Moves the caller's devices into group ngid (0 = the default group); answers how many failed. */
    private Object transfer(Call c) {
        Store.Group to = store.group(c.user, c.num("ngid"));
        if (to == null) throw fail("The group does not exist.");
        int failed = 0;
        for (String nid : String.valueOf(c.str("nids")).split(",")) {
            Store.Link link = nid.isBlank() ? null : store.link(c.user.uid, Long.parseLong(nid.trim()));
            if (link == null) failed++;
            else link.gid = to.gid;
        }
        return failed;
    }
}
