// Stand-in for the app's backend server: an HTTP server on 127.0.0.1 (the JDK's httpserver) that
// routes each request by method and path to a handler, which answers from the request and the
// in-memory state (Store), in the app's reply shape {"code":2000,"msg":"","has_next":false,
// "timestamp":..,"data":..}. A refusal is another code with its msg.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Answers one call: a data object (wrapped as the reply's data) or a Raw body. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A body sent as it is, outside the reply shape (files, text, pages). */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        public Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        public static Raw text(int status, String text) {
            return new Raw(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        /** A web page of that title and body. */
        public static Raw html(String title, String body) {
            String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
                    + "</body></html>";
            return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A refused call: its code and msg go into the reply, sent with the given HTTP status. */
    public static final class Refusal extends RuntimeException {
        final int status;
        final int code;

        public Refusal(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();

    static {
        Account.routes();
        Home.routes();
        Rooms.routes();
        Moments.routes();
        Social.routes();
        RoomExtras.routes();
        Mine.routes();
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    private static Store store;

    /**
     * Adds a route. A path part "{name}" takes any one part, read back by Call.pathInt/pathParam;
     * where two routes match, the one with fewer such parts wins.
     */
    public static void route(String method, String pattern, Handler handler) {
        ROUTES.add(new Route(method, pattern, handler));
    }

    /**
     * Starts on a free port with a fresh store, unless already running; the server's URL,
     * "http://127.0.0.1:PORT/".
     */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen", e);
        }
        store = new Store();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", BackendServer::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** Stops the server; its state is dropped, so the next start begins from the catalogue. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            store = null;
            baseUrl = null;
        }
    }

    /** The running server's state, or null. */
    public static synchronized Store store() {
        return store;
    }

    /** The SMS code last issued for a phone number and not yet used, or null. */
    public static String lastSmsCode(String mobile) {
        Store current = store();
        if (current == null) {
            return null;
        }
        synchronized (current) {
            return current.smsCodes.get(mobile);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Store current = store();
        Object result;
        int status = 200;
        int code = 2000;
        String msg;
        Call call = null;
        try {
            call = new Call(exchange, current);
            Route route = find(call);
            if (route == null) {
                throw new Refusal(404, 404, "no such call: " + call.method + " " + call.path);
            }
            if (!call.signOk()) {
                throw new Refusal(200, 4003, "签名错误");
            }
            synchronized (current) {
                result = route.handler.handle(call);
            }
            msg = call.msg;
        } catch (Refusal refusal) {
            status = refusal.status;
            code = refusal.code;
            msg = refusal.getMessage();
            // The screens read a reply's data (data.toString()) before its code: a refusal sends {}.
            result = new JsonObject();
        } catch (Exception e) {
            status = 500;
            code = 500;
            msg = "backend error: " + e;
            result = null;
            e.printStackTrace();
        }
        Raw raw;
        if (result instanceof Raw) {
            raw = (Raw) result;
        } else {
            JsonObject reply = Json.obj("code", code, "msg", msg, "has_next", call != null && call.hasNext,
                    "timestamp", System.currentTimeMillis() / 1000, "data", result);
            raw = new Raw(status, "application/json; charset=utf-8", Json.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        exchange.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private static Route find(Call call) {
        Route best = null;
        int bestParams = Integer.MAX_VALUE;
        String[] parts = call.path.split("/");
        for (Route route : ROUTES) {
            if (!route.method.equals(call.method) || route.parts.length != parts.length) {
                continue;
            }
            int params = 0;
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (route.parts[i].startsWith("{")) {
                    params++;
                } else {
                    match = route.parts[i].equals(parts[i]);
                }
            }
            if (match && params < bestParams) {
                best = route;
                bestParams = params;
            }
        }
        if (best != null) {
            for (int i = 0; i < parts.length; i++) {
                if (best.parts[i].startsWith("{")) {
                    call.pathParams.put(best.parts[i].substring(1, best.parts[i].length() - 1), parts[i]);
                }
            }
        }
        return best;
    }
}
