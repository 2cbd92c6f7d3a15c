/*
 * Runs CustomP2PMessageActivity under Robolectric while NIMClient is signed in as one account and
 * a separate ImClient is signed in as the other, both using ids built from System.nanoTime. The
 * test types and sends a text through the activity's own views, then reads the second client's
 * recent contacts and unread total. It then has that client answer, and checks the open message
 * list and the first account's unread total. After each step the main looper is idled, so
 * callbacks posted to it have run before the assertions read their results.
 */
package com.hs.shenglang.yunxin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.ChatMemberBean;
import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A text sent in the private chat shows at the bottom of the list and reaches the other side's
 * recent contacts with one unread message; the answer shows in the open chat, which stays read.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomP2PMessageActivityTest {

    @Test
    public void sentTextReachesOtherSideAsUnread() {
        String me = "me-" + System.nanoTime();
        String bob = "bob-" + System.nanoTime();
        NIMClient.getService(AuthService.class).login(new LoginInfo(me, "token-a"));
        ImClient other = new ImClient();
        other.getService(AuthService.class).login(new LoginInfo(bob, "token-b"));

        // The chat is opened toward the account that other signed in with, because yxaccount
        // carries bob's login id.
        Intent intent = new Intent();
        intent.putExtra("name", "Bob");
        intent.putExtra("slaccount", "7");
        intent.putExtra("yxaccount", bob);
        intent.putExtra("isAttention", true);
        intent.putExtra("form_avatar_url", new ChatMemberBean(7, ""));
        // setup() takes the activity through create, start, resume and making it visible before
        // any view is touched.
        ActivityController<CustomP2PMessageActivity> controller =
                Robolectric.buildActivity(CustomP2PMessageActivity.class, intent).setup();
        CustomP2PMessageActivity activity = controller.get();
        idle();

        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("hi Bob");
        activity.findViewById(R.id.buttonSendMessage).performClick();
        idle();

        RecyclerView list = activity.findViewById(R.id.messageListView);
        // A single list item and an emptied input box together show that the send took effect on
        // this side.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextMessage)).getText().toString());

        final List<RecentContact> recents = new ArrayList<>();
        // The results are gathered in a callback, so recents is only checked after idle(), once
        // anything posted to the main looper has run.
        other.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                recents.addAll(result);
            }
        });
        idle();
        assertEquals(1, recents.size());
        assertEquals(me, recents.get(0).getContactId());
        assertEquals("hi Bob", recents.get(0).getContent());
        // On the receiving side, the conversation is keyed by the sender's id, shows the sent text
        // and counts it as one unread message.
        assertEquals(1, recents.get(0).getUnreadCount());
        assertEquals(1, other.getService(MsgService.class).getTotalUnreadCount());

        // Bob's answer shows in the open chat, which keeps the conversation read.
        other.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "hi"), false);
        idle();
        // The answer adds a second list item, and because the chat is open the first account's
        // total unread stays at 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());

        controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
