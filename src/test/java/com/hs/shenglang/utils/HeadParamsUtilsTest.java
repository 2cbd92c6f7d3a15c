/*
 * Runs real AppApi calls against a loopback server that records the token header and raw query of
 * the last request, then recomputes the sign from what arrived. Other tests call
 * HeadParamsUtils.setmParams and sign directly on a map. Together they show that setmParams adds
 * timestamp and api_sign to the caller's map, that sign leaves out null values and the api_sign
 * key, and that any changed value or token changes the sign.
 */
package com.hs.shenglang.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.RetrofitHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A server on 127.0.0.1 checks what signed requests carry: the member's token in the "token"
 * header, and a timestamp and a sign among the parameters. The
 * sign is worked out here on its own: MD5 of "k=v&..." over the other parameters in key order,
 * then "token=" and the token.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadParamsUtilsTest {

    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test after the blocking call, so both
     * are volatile.
     */
    private volatile String receivedToken;
    private volatile String receivedQuery;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            receivedToken = exchange.getRequestHeaders().getFirst("token");
            // The raw query keeps the percent-encoding, and parseQuery decodes it.
            receivedQuery = exchange.getRequestURI().getRawQuery();
            byte[] bytes = "{\"code\":2000,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Sends the app's API calls to this server.
        HostUtils.getInstance().setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String md5(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the 16-byte hash as positive, and %032x pads it back to
        // 32 hex digits if the hash starts with zero bytes.
        return String.format("%032x", new BigInteger(1, hash));
    }

    /**
     * The TreeMap sorts keys and api_sign itself is skipped. For example, a=1 and b=x with token t
     * give a=1&b=x&token=t before hashing. Any timestamp received is included like any other
     * parameter.
     */
    private static String expectedSign(Map<String, String> received, String token) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(received).entrySet()) {
            if (!e.getKey().equals("api_sign")) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        return md5(text.append("token=").append(token).toString());
    }

    /**
     * Splits on & and cuts each pair at its first =, so each pair must contain =. URLDecoder turns
     * both + and %20 back into a space.
     */
    private static Map<String, String> parseQuery(String rawQuery) throws Exception {
        Map<String, String> map = new TreeMap<>();
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    /**
     * Saves a minimal user record whose token field the request code reads.
     */
    private static void signIn(String token) {
        UserInfoUtils.getInstance().saveUserInfoData(
                "{\"token\":\"" + token + "\",\"member\":{\"id\":7,\"member_uid\":1007,\"nickname\":\"a\"}}");
    }

    @Test
    public void aQueryRequestCarriesTheTokenAndAParameterSignTheServerCanCheck() throws Exception {
        signIn("tok-7");
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("page", 1);
        params.put("keyword", "车 房");
        params.put("category_id", 3);
        // setmParams adds timestamp and api_sign to the same map that is then passed to the call.
        HeadParamsUtils.setmParams(params);
        // blockingFirst waits for the server's reply, so the recorded fields are set once it
        // returns.
        RetrofitHelper.getInstance().create(AppApi.class).getRoomList(params).blockingFirst();

        assertEquals("tok-7", receivedToken);
        Map<String, String> query = parseQuery(receivedQuery);
        // The space in the keyword survives encoding and decoding.
        assertEquals("车 房", query.get("keyword"));
        long timestamp = Long.parseLong(query.get("timestamp"));
        // The timestamp is in seconds and must lie within 60 of the current time.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - timestamp) < 60);
        // The sign is recomputed over every parameter the server received, so any parameter
        // missing from the sign would make this fail.
        assertEquals(expectedSign(query, "tok-7"), query.get("api_sign"));
    }

    @Test
    public void beforeSignInTheTokenIsEmpty() throws Exception {
        // Saving an empty user record leaves no token, so the header is empty and the sign ends
        // with token= and nothing after it.
        UserInfoUtils.getInstance().saveUserInfoData("");
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("mobile", "13800000000");
        HeadParamsUtils.setmParams(params);
        RetrofitHelper.getInstance().create(AppApi.class).getRoomList(params).blockingFirst();

        assertEquals("", receivedToken);
        Map<String, String> query = parseQuery(receivedQuery);
        assertEquals(expectedSign(query, ""), query.get("api_sign"));
    }

    @Test
    public void theSignCoversEveryValueAndTheToken() throws Exception {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("b", "x");
        params.put("a", 1);
        params.put("skipped", null);
        String sign = HeadParamsUtils.sign(params, "t");
        // Keys inserted as b then a are signed in order a, b, and the null-valued key is left out
        // entirely.
        assertEquals(md5("a=1&b=x&token=t"), sign);

        // A different token, or a changed value for a, gives a different sign.
        assertNotEquals(sign, HeadParamsUtils.sign(params, "u"));
        params.put("a", 2);
        assertNotEquals(sign, HeadParamsUtils.sign(params, "t"));
    }

    @Test
    public void aTimestampTheCallerPutIsKept() {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("timestamp", "4800");
        HeadParamsUtils.setmParams(params);
        // A timestamp already in the map is not overwritten.
        assertEquals("4800", params.get("timestamp"));
        // The map now holds api_sign, yet sign gives the same result again, which holds only
        // because sign leaves the api_sign key out.
        assertEquals(HeadParamsUtils.sign(params, UserInfoUtils.getInstance().getToken()), params.get("api_sign"));
    }

    @Test
    public void signingAgainReplacesTheOldSign() throws Exception {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("a", 1);
        HeadParamsUtils.setmParams(params);
        params.put("a", 2);
        // The second call runs with the first api_sign still in the map and must replace it with a
        // sign over a=2.
        HeadParamsUtils.setmParams(params);

        Map<String, String> asText = new TreeMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Values are turned into text with String.valueOf so expectedSign can work on them as
            // strings.
            asText.put(e.getKey(), String.valueOf(e.getValue()));
        }
        assertFalse(asText.get("api_sign").isEmpty());
        assertEquals(expectedSign(asText, UserInfoUtils.getInstance().getToken()), asText.get("api_sign"));
    }
}
