/*
 * Starts a JDK HttpServer on a free loopback port and points HostUtils at it before each test.
 * Every exchange records the request path and host_type header and answers with whatever status
 * and body the test last set. getRoomList sends a real AppApi call through RxUtils. Because the
 * looper mode is PAUSED, main-thread work runs only when the test idles the looper, so getRoomList
 * pumps the main looper until the Recorder has an answer.
 */
package com.hs.shenglang.net.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.rx.callback.OnNextOnError;
import com.hs.shenglang.utils.HostUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * RxUtils runs an AppApi call against a server on 127.0.0.1 and hands the answer to
 * OnNextOnError on the main thread: every reply the server sent goes to onNext, code 2000 or
 * another (the callers read the codes they know); no reply, an HTTP error status or a reply
 * without a code goes to onError with a message to show.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RxUtilsTest {

    private HttpServer server;
    /**
     * The lists are written on the server's handler thread and read on the test thread, so
     * copy-on-write lists are used.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final List<String> hostTypeHeaders = new CopyOnWriteArrayList<>();
    /**
     * Set by a test before the call and read by the handler thread, so both are volatile.
     */
    private volatile int status = 200;
    private volatile String body = "";

    /**
     * The paths parameter hides the field of the same name; setUp passes the field in.
     */
    private HttpServer startServer(List<String> paths) throws IOException {
        // Port 0 lets the system pick a free port, which urlOf reads back.
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpServer.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            // String.valueOf turns a missing header into the text null, which is what the 2000
            // test expects.
            hostTypeHeaders.add(String.valueOf(exchange.getRequestHeaders().getFirst("host_type")));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is the body's byte count. With the empty default body it is 0, which
            // makes the JDK server send a chunked reply.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        httpServer.start();
        return httpServer;
    }

    private static String urlOf(HttpServer httpServer) {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/";
    }

    @Before
    public void setUp() throws IOException {
        server = startServer(paths);
        // Sends the app's API calls to this server instead of a remote host.
        HostUtils.getInstance().setUrl(urlOf(server));
    }

    @After
    public void tearDown() {
        // Stops at once, without waiting for open exchanges, before the next test starts a new
        // server.
        server.stop(0);
    }

    /**
     * Records which callback fired and whether it ran on the main looper. The fields are volatile
     * so the polling loop sees writes from whichever thread delivers the callback.
     */
    private static class Recorder extends OnNextOnError<Response> {
        volatile Response next;
        volatile Response error;
        volatile boolean onMainThread;

        @Override
        public void onNext(Response response) {
            next = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onError(Response response) {
            error = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Whichever callback fires first ends the wait.
         */
        boolean done() {
            return next != null || error != null;
        }
    }

    private static Recorder getRoomList() throws InterruptedException {
        Recorder recorder = new Recorder();
        // The call is sent with an empty parameter map.
        RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getRoomList(new TreeMap<>()), recorder);
        // Polls up to 500 times, 10 ms apart (about 5 seconds). Each round idles the main looper
        // so a result posted there is delivered. One last idle runs anything posted after the
        // final check.
        for (int i = 0; i < 500 && !recorder.done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("an answer arrived", recorder.done());
        return recorder;
    }

    @Test
    public void code2000GoesToOnNextOnTheMainThread() throws Exception {
        // A reply with code 2000, a message, has_next and a data list.
        body = "{\"code\":2000,\"msg\":\"ok\",\"has_next\":true,\"data\":{\"list\":[{\"id\":1}]}}";
        Recorder recorder = getRoomList();

        assertNull(recorder.error);
        assertEquals(2000, recorder.next.code.intValue());
        assertEquals("ok", recorder.next.getMsg());
        assertTrue(recorder.next.has_next);
        assertTrue(recorder.next.data.toString().contains("list"));
        assertTrue(recorder.onMainThread);
        // getRoomList goes to the voice rooms path of the API.
        assertEquals("/api.php/v1/voice_rooms", paths.get(0));
        // The server never receives a host_type header, so the recorded value is null.
        assertEquals("the host_type header stays in the app", "null", hostTypeHeaders.get(0));
    }

    @Test
    public void anotherCodeAlsoReachesOnNextWithItsMessage() throws Exception {
        // A code other than 2000 still reaches onNext, with its msg readable.
        body = "{\"code\":4413,\"msg\":\"余额不足\",\"data\":{}}";
        Recorder recorder = getRoomList();

        assertNull(recorder.error);
        assertEquals(4413, recorder.next.code.intValue());
        assertEquals("余额不足", recorder.next.getMsg());
    }

    @Test
    public void aReplyWithoutACodeGoesToOnError() throws Exception {
        // A null code sends the reply to onError while keeping the body's msg.
        body = "{\"code\":null,\"msg\":\"坏的回复\"}";
        Recorder recorder = getRoomList();

        assertNull(recorder.next);
        assertEquals("坏的回复", recorder.error.getMsg());
    }

    @Test
    public void anHttpErrorGoesToOnErrorWithTheServersMessage() throws Exception {
        // With status 500, onError gets the HTTP status as its code, not the body's 5000, but it
        // still carries the body's msg.
        status = 500;
        body = "{\"code\":5000,\"msg\":\"服务器忙\"}";
        Recorder recorder = getRoomList();

        assertNull(recorder.next);
        assertEquals(500, recorder.error.code.intValue());
        assertEquals("服务器忙", recorder.error.getMsg());
    }

    @Test
    public void aFailedConnectionGoesToOnError() throws Exception {
        // Binds a free loopback port and closes it again, so the call is made to a port where
        // nothing should be listening.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        HostUtils.getInstance().setUrl("http://127.0.0.1:" + closedPort + "/");
        Recorder recorder = getRoomList();

        assertNull(recorder.next);
        assertNotNull(recorder.error);
        // A failed connection is reported with code -1 and a non-empty message, still on the main
        // thread.
        assertEquals(-1, recorder.error.code.intValue());
        assertFalse(recorder.error.getMsg().isEmpty());
        assertTrue(recorder.onMainThread);
    }
}
