/*
 * Checks the rules the account requests rely on: how BeanRequest turns server answers, HTTP
 * failures and unreachable hosts into success or failure callbacks, how form, query, multipart and
 * JSON bodies are encoded, that the saved session travels with requests, and that a cancelled tag
 * drops its answer. Answer is both observers of a request, records whichever callback arrives, and
 * await polls until one has. PathReq aims a BeanRequest at any domain and api to provoke answers
 * that the app's own requests never receive.
 */
package com.dalnevik.scentlife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.bean.user.AccountVo;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.request.BeanRequest;
import com.dalnevik.scentlife.request.device.BleSyncTimersReq;
import com.dalnevik.scentlife.request.device.DeviceListReq;
import com.dalnevik.scentlife.request.user.account.LoginReq;
import com.dalnevik.scentlife.request.user.account.UserInfoGetReq;
import com.dalnevik.scentlife.request.user.info.AvatarReq;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallato.frame.VallatoConfig;
import com.vallato.frame.network.HttpTool;
import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * The rules the account jobs rest on: the framework's network layer and BeanRequest, against the
 * stand-in cloud server.
 */
public class NetworkTest extends AppTestBase {

    @Test
    public void parseResultTakesOnlyStatus200AsSuccess() {
        server.addUser("eve@example.com", "secret1");
        Answer ok = login("eve@example.com", "secret1");
        // what is the request id passed to the success callback; it is compared with the fixed
        // value the login request reports.
        assertEquals(2087391381, ok.what);
        assertEquals("eve@example.com", ((UserVo) ok.data).getUsername());
        Answer refused = login("eve@example.com", "wrong1");
        assertEquals("Wrong account or password.", refused.message);
        // The refusal's message and code come from the server's answer.
        assertEquals(400, refused.code);
        // An answer that is no JSON envelope.
        Answer page = new PathReq(server.domain(), "agreement.html").answer.await();
        assertEquals(context.getString(R.string.data_parsing_error), page.message);
        assertEquals(-9999, page.code);
    }

    @Test
    public void failedConnectionsReportTheFrameMessages() throws Exception {
        // The server answers but has no such api, which reports server_access_failed with
        // CODE_FAIL_REQUEST.
        Answer missing = new PathReq(server.domain(), "missing.do").answer.await();
        assertEquals(context.getString(com.vallato.frame.R.string.server_access_failed), missing.message);
        assertEquals(VallatoConfig.CODE_FAIL_REQUEST, missing.code);
        int port;
        // Binds a free loopback port and closes the socket, so nothing is listening there when the
        // request below connects.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        Answer closed = new PathReq("http://127.0.0.1:" + port + "/", "login.do").answer.await();
        assertEquals(context.getString(com.vallato.frame.R.string.server_connection_failed), closed.message);
        assertEquals(VallatoConfig.NETWORK_FAILED, closed.code);
    }

    @Test
    public void formQueryMultipartAndJsonBodiesReachTheServer() throws Exception {
        // POST form: reserved characters survive the encoding.
        String account = "a+b&c@example.com";
        // The account and password contain +, &, =, space and %, which the form encoding must
        // escape to arrive intact.
        server.addUser(account, "p&s=s w%rd");
        UserVo user = (UserVo) login(account, "p&s=s w%rd").data;
        assertEquals(account, user.getUsername());
        // Saved on the app account so the device list and timer requests below run as this user.
        ScentLifeApplication.getInstance().getAccount().saveUser(user);
        // GET: pageId and size go in the query.
        server.addDevice("SN-1", "AA:BB:CC:00:00:01", 1);
        server.addDevice("SN-2", "AA:BB:CC:00:00:02", 1);
        long nid = server.bindDevice(account, "SN-1");
        server.bindDevice(account, "SN-2");
        Answer page = new Answer();
        DeviceListReq list = new DeviceListReq();
        list.registerParserObserver(page);
        list.registerFailObserver(page);
        // Page 1 with size 1 over two bound devices: one item comes back and isNext reports more.
        list.loadPage(1, 1);
        assertEquals(1, ((List<?>) page.await().data).size());
        assertTrue(page.next);
        // Multipart: the file's bytes arrive as the part named "file".
        File image = File.createTempFile("avatar", ".png");
        // PNG signature bytes plus 0 and 0xff, so any text conversion of the upload would alter
        // them.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff});
        Answer avatar = new Answer();
        new AvatarReq(null, avatar, avatar, image);
        // The upload answers with the stored file's URL; fetching it must return the very bytes
        // sent.
        try (InputStream in = new URL((String) avatar.await().data).openStream()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
        // Raw JSON body, with nid in the api's own query.
        TimerVo timer = new Gson().fromJson("{\"serialNum\":1,\"start\":480,\"stop\":600,\"enable\":true,\"name\":\"Morning\"}", TimerVo.class);
        Answer sync = new Answer();
        // nid is the binding id returned for SN-1, which the request puts in its api's query.
        new BleSyncTimersReq(sync, sync, nid, Collections.singletonList(timer));
        assertEquals(true, sync.await().data);
        // The server's state for SN-1 is JSON whose timers array must hold the synced timer.
        JsonObject first = new Gson().fromJson(server.state("SN-1"), JsonObject.class).getAsJsonArray("timers").get(0).getAsJsonObject();
        assertEquals("Morning", first.get("name").getAsString());
        assertEquals(480, first.get("start").getAsInt());
    }

    @Test
    public void cookieCarriesTheSavedSession() {
        signIn("fay@example.com", "secret1");
        Answer info = new Answer();
        new UserInfoGetReq(info, info);
        assertEquals("fay@example.com", ((UserVo) info.await().data).getUsername());
        // Cleaning the account drops the saved session, so the next request is refused.
        ScentLifeApplication.getInstance().getAccount().clean();
        Answer none = new Answer();
        new UserInfoGetReq(none, none);
        assertEquals("Authentication failed.", none.await().message);
    }

    @Test
    public void cancelTagDropsTheAnswerOfAPendingRequest() throws Exception {
        server.addUser("gus@example.com", "secret1");
        Answer cancelled = new Answer();
        LoginReq request = new LoginReq(null, cancelled, cancelled, new AccountVo("gus@example.com", new AreaVo(), "", "secret1"));
        // The tag is cancelled right after the request starts, before its answer can arrive.
        HttpTool.getInstance().cancelTag(Collections.singletonList(request.getTag()));
        // A second login blocks until the server has answered, by which time the first answer
        // would also have come.
        login("gus@example.com", "secret1");
        Thread.sleep(300);
        // The sleep and idle flush any callback still being posted; done staying false shows the
        // answer was dropped.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.done);
    }

    private static Answer login(String account, String password) {
        Answer answer = new Answer();
        new LoginReq(null, answer, answer, new AccountVo(account, new AreaVo(), "", password));
        // Blocks until the login's success or failure callback has run.
        return answer.await();
    }

    /** What a request handed back: its data, or its failure's message and code. */
    private static final class Answer implements OnParseObserver<Object>, OnFailSessionObserver {
        /**
         * done marks that either callback ran; next is the paging flag from the success callback.
         */
        boolean done, next;
        int what, code;
        Object data;
        String message;

        @Override
        public void onParseSuccess(int what, Object dto, boolean isNext, Object callBackData) {
            this.what = what;
            data = dto;
            next = isNext;
            done = true;
        }

        @Override
        public void onFailSession(String message, int code, int requestId, Object callBackData) {
            this.message = message;
            this.code = code;
            done = true;
        }

        Answer await() {
            // Polls through waitFor until a callback has set done.
            waitFor(() -> done);
            return this;
        }
    }

    /** A plain request to any address, for answers that no app request meets on the stand-in. */
    private static final class PathReq extends BeanRequest<BaseVo<Object>> {
        final Answer answer;
        final String domain, api;

        PathReq(String domain, String api) {
            this(new Answer(), domain, api);
        }

        private PathReq(Answer answer, String domain, String api) {
            // The same Answer serves as both the parse and the failure observer.
            super(answer, answer);
            this.answer = answer;
            this.domain = domain;
            this.api = api;
            // Started only after the fields are set, because the request reads getApi and
            // getDomain, which return them.
            startRequest();
        }

        @Override
        protected void addParams(List<NameValueParams> params) {
        }

        @Override
        public String getApi() {
            return api;
        }

        @Override
        protected String getDomain() {
            return domain;
        }
    }
}
