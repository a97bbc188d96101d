// Stand-in for the app's cloud server: region lookup, verification codes, sign-up, login, reset, profile and push binding.
package stub.cloud;

import com.google.gson.JsonObject;

import java.util.List;

import static stub.cloud.CloudServer.fail;

final class AccountApi {
    private final Store store;

    AccountApi(CloudServer server) {
        store = server.store;
        server.open("domain.do", c -> {
            JsonObject domain = new JsonObject();
            domain.addProperty("domain", server.domain());
            domain.addProperty("iot", server.iot());
            return domain;
        });
        server.open("code.do", this::code);
        server.open("signup.do", this::signUp);
        server.open("login.do", this::login);
        server.open("reset.do", this::reset);
        server.open("user/JGunbind.do", c -> {
            if (c.user != null) c.user.registrations.clear();
            return true;
        });
        server.auth("getUserInfo.do", c -> store.userVo(c.user, c.session));
        server.auth("user/nickname.do", this::nickname);
        server.auth("user/avatar.do", this::avatar);
        server.auth("user/passwd.do", this::password);
        server.auth("user/closeAccount.do", c -> {
            if (c.integer("del") != 1) return false;
            store.deleteUser(c.user);
            return true;
        });
        server.auth("bindAccount.do", this::bindAccount);
        server.auth("user/JGbind.do", this::pushBind);
    }

    private Object code(Call c) {
        String account = c.str("accountStr");
        if (account == null) throw fail("Please enter a phone number or e-mail address.");
        Store.Code code = store.code(store.digits(6), 0);
        store.codes.put(account.trim().toLowerCase(), code);
        System.out.println("[cloud] verification code for " + account + ": " + code.value);
        return true;
    }

    private Object signUp(Call c) {
        String account = c.str("accountStr"), password = c.str("password");
        if (store.user(account) != null) throw fail("This account is already registered.");
        if (!store.useCode(account, c.str("randomCode"))) throw fail("The verification code is wrong or has expired.");
        if (password == null) throw fail("Please enter a password.");
        Store.User user = store.addUser(account, c.integer("platform"), c.str("areaCode"), password);
        return store.userVo(user, store.login(user));
    }

    private Object login(Call c) {
        Store.User user = store.user(c.str("accountStr"));
        if (user == null || !user.password.equals(c.str("password"))) throw fail("Wrong account or password.");
        return store.userVo(user, store.login(user));
    }

    private Object reset(Call c) {
        String account = c.str("accountStr"), password = c.str("password");
        Store.User user = store.user(account);
        if (user == null) throw fail("This account is not registered.");
        if (!store.useCode(account, c.str("randomCode"))) throw fail("The verification code is wrong or has expired.");
        if (password == null) throw fail("Please enter a password.");
        user.password = password;
        store.logout(user.uid);
        return true;
    }

    private Object nickname(Call c) {
        String nickname = c.str("nickname");
        if (nickname == null) return false;
        c.user.nickname = nickname;
        return true;
    }

    private Object avatar(Call c) {
        List<Call.Part> files = c.files.get("file");
        if (files == null) throw fail("No image was uploaded.");
        c.user.avatar = store.upload(files.get(0));
        return c.user.avatar;
    }

    private Object password(Call c) {
        String password = c.str("newPassword");
        if (!c.user.password.equals(c.str("currentPassword"))) throw fail("The current password is wrong.");
        if (password == null) throw fail("Please enter a new password.");
        c.user.password = password;
        store.logout(c.user.uid);
        return true;
    }

    private Object bindAccount(Call c) {
        String account = c.str("accountStr");
        Store.User other = store.user(account);
        if (other != null && other != c.user) throw fail("This account is already registered.");
        if (!store.useCode(account, c.str("randomcode"))) throw fail("The verification code is wrong or has expired.");
        if (c.integer("platform") == 1) {
            c.user.email = account.trim();
        } else {
            c.user.mobile = account.trim();
            c.user.areaCode = c.str("areaCode");
        }
        return true;
    }

    /** A registration id belongs to one phone, so it moves to the user who binds it last. */
    private Object pushBind(Call c) {
        String id = c.str("registrationID");
        if (id == null) return false;
        store.users.values().forEach(u -> u.registrations.remove(id));
        c.user.registrations.add(id);
        return true;
    }
}
