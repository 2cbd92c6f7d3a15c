package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;

/**
 * Online service on the My tab asks the server for the service account and opens
 * the chat with it, titled as the service and with nothing to follow; the service answers there.
 */
public class OnlineServiceJobTest extends SocialCase {

    @Test
    public void onlineServiceOpensTheChatWithTheServiceAccount() {
        loadInitInfo();
        JsonObject me = me("13800017501", "求助者");
        ImClient service = new ImClient();
        service.getService(AuthService.class).login(new LoginInfo("sl_a1", "desk"));
        forgetChats(service.getService(MsgService.class));

        MainActivity main = openTab(R.id.tab_view_mine);
        main.findViewById(R.id.tv_online_service).performClick();
        Intent intent = started(main, CustomP2PMessageActivity.class);
        assertEquals("sl_a1", intent.getStringExtra("yxaccount"));
        assertTrue(intent.getBooleanExtra("isService", false));
        CustomP2PMessageActivity chat = start(CustomP2PMessageActivity.class, intent);
        settle();
        assertEquals("在线客服", text(chat.getWindow().getDecorView(), R.id.tv_chat_user_name));
        assertEquals(View.INVISIBLE, chat.findViewById(R.id.tv_chat_add).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_offline_tip).getVisibility());

        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("充值没到账");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        settle();
        RecentContact asked = recents(service.getService(MsgService.class)).get(0);
        assertEquals(account(me), asked.getContactId());
        assertEquals("充值没到账", asked.getContent());
        assertEquals(1, asked.getUnreadCount());

        service.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(account(me), SessionTypeEnum.P2P, "请稍等"), false);
        settle();
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        assertEquals(2, messages.getAdapter().getItemCount());
    }
}
