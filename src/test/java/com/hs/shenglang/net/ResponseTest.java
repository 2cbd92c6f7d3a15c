/*
 * Checks how Response.getMsg chooses its text from the untyped msg and message fields. It takes
 * msg whenever msg is not null, whatever its type, and message only when msg is null. If the
 * chosen value is not a String, or both fields are null, it returns an empty string.
 */
package com.hs.shenglang.net;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class ResponseTest {

    /**
     * Builds a reply with only the two text fields set, assigning them directly.
     */
    private static Response reply(Object msg, Object message) {
        Response response = new Response();
        response.msg = msg;
        response.message = message;
        return response;
    }

    @Test
    public void msgWinsOverMessage() {
        assertEquals("from msg", reply("from msg", "from message").getMsg());
    }

    @Test
    public void messageIsUsedOnlyWhenMsgIsNull() {
        assertEquals("from message", reply(null, "from message").getMsg());
    }

    @Test
    public void aMsgThatIsNoStringGivesEmptyEvenWhenMessageHasText() {
        assertEquals("", reply(Collections.singletonMap("k", "v"), "from message").getMsg());
    }

    @Test
    public void aMessageThatIsNoStringGivesEmpty() {
        assertEquals("", reply(null, 12).getMsg());
    }

    @Test
    public void neitherGivesEmptyNeverNull() {
        assertEquals("", reply(null, null).getMsg());
    }
}
