// Stand-in for the app's cloud server: one parsed request (query, form, multipart and JSON body merged).
package stub.cloud;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Call {
    /** An uploaded file part. */
    static final class Part {
        final String fileName, contentType;
        final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String path;
    final Map<String, List<String>> params = new HashMap<>();
    final Map<String, List<Part>> files = new HashMap<>();
    final Map<String, String> cookie = new HashMap<>();
    /** The raw body when it is JSON (an unnamed parameter), else null. */
    String json;
    Store.Session session;
    Store.User user;
    boolean next;

    Call(HttpExchange exchange) throws IOException {
        // A path that starts with "//" parses as an authority and a shorter path: it is all path here.
        java.net.URI uri = exchange.getRequestURI();
        String authority = uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() : "";
        path = (authority + uri.getRawPath()).replaceAll("/+", "/").replaceFirst("^/", "");
        form(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"));
        } else if (type.startsWith("application/json") || text.startsWith("[") || text.startsWith("{")) {
            json = text;
        } else {
            form(text);
        }
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        for (String pair : cookies == null ? List.<String>of() : cookies) {
            for (String item : pair.split("[,;]")) {
                int eq = item.indexOf('=');
                if (eq > 0) cookie.put(item.substring(0, eq).trim(), item.substring(eq + 1).trim());
            }
        }
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void add(String key, String value) {
        params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    private void multipart(byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int end = indexOf(body, mark, start);
            if (end < 0) break;
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, Math.max(0, split - start), StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, split + 4, end - 2);
            String name = header(head, "name"), fileName = header(head, "filename");
            if (fileName == null) {
                add(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String type = head.replaceFirst("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1");
                files.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(new Part(fileName, type.equals(head) ? "application/octet-stream" : type.trim(), content));
            }
            at = end;
        }
    }

    private static String header(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] mark, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - mark.length; i++) {
            for (int j = 0; j < mark.length; j++) {
                if (data[i + j] != mark[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The first value of a parameter; absent, empty and "null" all give null. */
    String str(String name) {
        List<String> values = params.get(name);
        String value = values == null ? null : values.get(0);
        return value == null || value.isEmpty() || value.equals("null") ? null : value;
    }

    long num(String name) {
        String value = str(name);
        return value == null ? 0 : Long.parseLong(value.trim());
    }

    int integer(String name) {
        return (int) num(name);
    }

    double dbl(String name) {
        String value = str(name);
        return value == null ? 0 : Double.parseDouble(value.trim());
    }

    boolean bool(String name) {
        String value = str(name);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** A page of a list by pageId (from 1) and size (0 = all); sets next. */
    <T> List<T> page(List<T> all) {
        int size = integer("size"), from = size <= 0 ? 0 : Math.min(all.size(), (Math.max(1, integer("pageId")) - 1) * size);
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        next = to < all.size();
        return new ArrayList<>(all.subList(from, to));
    }
}
