/*
 * Runs HTTP requests on a pool of four daemon threads and hands each outcome to a callback on the
 * main looper. execute files a fresh token object under the caller's tag in the shared calls map.
 * The worker checks that the token is still filed before sending, and the main-thread delivery
 * checks again and removes it, so cancelTag on that tag stops both the send and the callback. send
 * builds and performs the request, and run maps its body or exception to onSuccess or to onFail
 * with a message and code.
 */
package com.vallato.frame.network;

import android.os.Handler;
import android.os.Looper;

import com.vallato.frame.R;
import com.vallato.frame.VallatoApplication;
import com.vallato.frame.VallatoConfig;
import com.vallato.frame.network.bean.NameValueParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求工具 框架专用
 */
public final class HttpTool {

    /**
     * Created eagerly when the class loads, so every getInstance caller shares one pool, handler
     * and calls map.
     */
    private static final HttpTool instance = new HttpTool();

    /**
     * 30 * 1000 = 30000 ms, used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 30 * 1000; //连接与读取超时(毫秒)

    /**
     * Daemon threads, so a finished JVM run is not held open by idle workers.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "HttpTool");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Bound to the main looper, so a result posted from any worker thread runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The calls not yet delivered, by tag. A call that cancelTag has removed is neither sent (if
     * still queued) nor delivered.
     */
    private final Map<String, List<Object>> calls = new HashMap<>();

    private HttpTool() {
    }

    public static HttpTool getInstance() {
        return instance;
    }

    /**
     * Drops the callbacks of every pending call filed under these tags.
     */
    public void cancelTag(List<String> tags) {
        // Locked because execute runs on the caller's thread while isPending runs on workers and
        // on the main thread.
        synchronized (calls) {
            for (String tag : tags) {
                // Dropping the whole list removes every token of the tag, so later isPending
                // checks find no list and return false; a request already inside send still goes
                // over the network, and only its delivery is skipped.
                calls.remove(tag);
            }
        }
    }

    /**
     * Sends one request on the executor and hands its answer to the callback on the main thread.
     */
    public void execute(String tag, boolean get, String url, Map<String, String> headers,
                        List<NameValueParams> params, Callback callback) {
        // A bare Object is a unique identity token: List.contains and remove fall back to identity
        // for it, so two calls under the same tag stay apart.
        Object call = new Object();
        synchronized (calls) {
            List<Object> list = calls.get(tag);
            if (list == null) {
                calls.put(tag, list = new ArrayList<>());
            }
            list.add(call);
        }
        executor.execute(() -> {
            // remove is false so the token stays filed for the delivery check; a cancel between
            // queueing and this point skips the send entirely.
            if (isPending(tag, call, false)) {
                run(tag, call, get, url, headers, params, callback);
            }
        });
    }

    private void run(String tag, Object call, boolean get, String url, Map<String, String> headers,
                     List<NameValueParams> params, Callback callback) {
        // Kept by the UnknownHostException and plain IOException branches; the other outcomes
        // overwrite it.
        int code = VallatoConfig.NETWORK_FAILED;
        int messageId;
        try {
            String body = send(get, url, headers, params);
            // Null means the server answered with a status other than 200.
            if (body != null) {
                deliver(tag, call, () -> callback.onSuccess(body));
                // Returning here skips the failure delivery at the end.
                return;
            }
            code = VallatoConfig.CODE_FAIL_REQUEST;
            messageId = R.string.server_access_failed;
        } catch (SocketTimeoutException e) {
            code = VallatoConfig.NETWORK_TIME_OUT;
            messageId = R.string.server_connection_timeout;
        } catch (UnknownHostException e) {
            messageId = R.string.server_unknown_host;
        } catch (IOException e) {
            messageId = R.string.server_connection_failed;
        }
        String message = VallatoApplication.getInstance().getString(messageId);
        // Copied into an effectively final local because the lambda cannot capture code, which is
        // reassigned.
        int failCode = code;
        deliver(tag, call, () -> callback.onFail(message, failCode));
    }

    private void deliver(String tag, Object call, Runnable result) {
        handler.post(() -> {
            // remove is true, so the token is unfiled on delivery and an emptied tag is dropped,
            // keeping finished tags out of the map.
            if (isPending(tag, call, true)) {
                result.run();
            }
        });
    }

    private boolean isPending(String tag, Object call, boolean remove) {
        synchronized (calls) {
            List<Object> list = calls.get(tag);
            if (list == null || !list.contains(call)) {
                return false;
            }
            if (remove) {
                list.remove(call);
                if (list.isEmpty()) {
                    calls.remove(tag);
                }
            }
            return true;
        }
    }

    /**
     * GET carries the params in the query. POST sends a single unnamed param as a JSON body, a
     * multipart form when any value is a File, else an urlencoded form.
     *
     * @return the body of an HTTP 200 answer, else null
     */
    private static String send(boolean get, String url, Map<String, String> headers,
                               List<NameValueParams> params) throws IOException {
        // The separator depends on an existing query: "a?x=1" with b=2 becomes "a?x=1&b=2", while
        // "a" becomes "a?b=2".
        if (get && !params.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + encode(params);
        }
        // openConnection does not connect yet; timeouts, headers and the method must all be set
        // before the first write or getResponseCode.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (!get) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                if (params.size() == 1 && params.get(0).getName() == null) {
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    write(connection, text(params.get(0).getValue()).getBytes("UTF-8"));
                } else if (hasFile(params)) {
                    // nanoTime makes the boundary differ from one request to the next.
                    String boundary = "----VallatoFormBoundary" + System.nanoTime();
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    write(connection, multipart(params, boundary));
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    write(connection, encode(params).getBytes("UTF-8"));
                }
            }
            // Any other status, including other 2xx codes, yields null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // The body is decoded as UTF-8 whatever charset the server declares.
                return new String(read(in), "UTF-8");
            }
        } finally {
            // Runs on every exit: a returned body, a null return or an exception.
            connection.disconnect();
        }
    }

    private static String encode(List<NameValueParams> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (NameValueParams param : params) {
            // The ampersand precedes every pair but the first: [a=1, b="x y"] gives "a=1&b=x+y",
            // since URLEncoder turns a space into a plus.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(text(param.getValue()), "UTF-8"));
        }
        return builder.toString();
    }

    /**
     * Each param is one part named by the param name; a File part carries the file's name and bytes.
     */
    private static byte[] multipart(List<NameValueParams> params, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (NameValueParams param : params) {
            // Every part opens with "--" plus the boundary, then a Content-Disposition carrying
            // the param name.
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getName() + "\"";
            if (param.getValue() instanceof File) {
                File file = (File) param.getValue();
                // The type is guessed from the file extension; an unknown extension gives null and
                // falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                out.write((head + "; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
                try (InputStream in = new FileInputStream(file)) {
                    // The whole file is read into memory so the body length is known before
                    // fixed-length streaming.
                    out.write(read(in));
                }
            } else {
                out.write((head + "\r\n\r\n" + text(param.getValue())).getBytes("UTF-8"));
            }
            // CRLF ends each part's content before the next boundary line.
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The closing boundary with a trailing "--" marks the end of the form.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    private static boolean hasFile(List<NameValueParams> params) {
        for (NameValueParams param : params) {
            // A single File value anywhere switches the whole request to multipart.
            if (param.getValue() instanceof File) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null value is sent as empty text.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static void write(HttpURLConnection connection, byte[] body) throws IOException {
        // Must precede getOutputStream; the body is then sent with a known Content-Length instead
        // of being buffered or chunked.
        connection.setFixedLengthStreamingMode(body.length);
        // Closing the stream finishes the body before getResponseCode reads the answer.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream and may fill fewer than 8192 bytes, so only count bytes
        // are copied each time.
        for (int count; (count = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    /**
     * Called on the main thread.
     */
    public interface Callback {

        /**
         * body is the UTF-8 text of a 200 answer; each call gets at most one of these two methods,
         * and none once its tag is cancelled.
         */
        void onSuccess(String body);

        /**
         * message is the localized text of a string resource, and code is the VallatoConfig value
         * that run chose.
         */
        void onFail(String message, int code);
    }
}
