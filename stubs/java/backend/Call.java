// Stand-in for the app's backend server: one request as its handler reads it. Parameters come
// from the query and from a JSON or form body (the body wins), the member from the "token"
// header; msg and hasNext go into the reply.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Call {
    public final String method;
    /** The path without its leading "/", e.g. "api.php/v1/members/3". */
    public final String path;
    public final Map<String, String> params = new TreeMap<>();
    final Map<String, String> pathParams = new HashMap<>();
    public final byte[] body;
    public final String contentType;
    /** The "token" header, "" when none. */
    public final String token;
    public final Store store;
    private final String host;
    public String msg = "";
    public boolean hasNext;

    Call(HttpExchange exchange, Store store) throws IOException {
        this.store = store;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath().substring(1);
        String header = exchange.getRequestHeaders().getFirst("token");
        token = header == null ? "" : header;
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        host = hostHeader != null ? hostHeader : "127.0.0.1:" + exchange.getLocalAddress().getPort();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        contentType = type == null ? "" : type;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        body = out.toByteArray();
        readForm(exchange.getRequestURI().getRawQuery());
        String text = new String(body, StandardCharsets.UTF_8);
        if (contentType.contains("json") && !text.trim().isEmpty()) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive()
                                ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
        } else if (contentType.contains("x-www-form-urlencoded")) {
            readForm(text);
        }
    }

    private void readForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * True unless an api.php call carries an "api_sign" that is not MD5("k1=v1&...&token=T") over its
     * other parameters in key order and the token it sent, as the app signs.
     */
    boolean signOk() {
        String sign = params.get("api_sign");
        if (sign == null || !path.startsWith("api.php/")) {
            return true;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("api_sign")) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        return sign.equals(Store.md5(text.append("token=").append(token).toString()));
    }

    /** The base URL the app reached this server by, ending in "/". */
    public String base() {
        return "http://" + host + "/";
    }

    /** A parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** A parameter that must be there and not empty. */
    public String need(String name) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw refuse(4000, "缺少参数 " + name);
        }
        return value.trim();
    }

    /** A whole-number parameter, or the default when absent. */
    public int intParam(String name, int otherwise) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            return otherwise;
        }
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw refuse(4000, "参数有误 " + name);
        }
    }

    public String pathParam(String name) {
        return pathParams.get(name);
    }

    public int pathInt(String name) {
        try {
            return Integer.parseInt(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw refuse(4000, "参数有误 " + name);
        }
    }

    /**
     * The page of the list the call asks for ("page" from 1, its size under sizeName, else
     * otherwise; all of it for a size of 0 or less), setting hasNext.
     */
    public <T> List<T> page(List<T> all, String sizeName, int otherwise) {
        int size = intParam(sizeName, otherwise);
        if (size <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (Math.max(intParam("page", 1), 1) - 1) * size);
        int to = Math.min(all.size(), from + size);
        hasNext = to < all.size();
        return new ArrayList<>(all.subList(from, to));
    }

    /** The signed-in member whose token came with the call, or null. */
    public Member memberOrNull() {
        Integer id = store.tokens.get(token);
        return id == null ? null : store.members.get(id);
    }

    /** The signed-in member; refuses the call when the token names none. */
    public Member member() {
        Member member = memberOrNull();
        if (member == null) {
            throw refuse(4010, "请先登录");
        }
        return member;
    }

    public static BackendServer.Refusal refuse(int code, String msg) {
        return new BackendServer.Refusal(200, code, msg);
    }
}
