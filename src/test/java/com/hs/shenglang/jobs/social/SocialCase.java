package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hs.shenglang.AppTestCase;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the messages and guild job tests share: the start-up settings loaded as the welcome screen
 * loads them, members with their own IM clients, the main screen on a tab, and rows of lists.
 */
abstract class SocialCase extends AppTestCase {
    /** Closes the screens the test opened, then lets their last posted work run. */
    @Override
    @After
    public void closeScreens() {
        super.closeScreens();
        settle();
    }

    /** Another member: the server's view of them and the IM client of their phone. */
    static final class Phone {
        final JsonObject member;
        final ImClient im = new ImClient();

        Phone(JsonObject member) {
            this.member = member;
        }

        String account() {
            return SocialCase.account(member);
        }

        int id() {
            return member.get("id").getAsInt();
        }

        MsgService msgs() {
            return im.getService(MsgService.class);
        }

        void say(String to, String text) {
            msgs().sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text), false);
        }
    }

    /**
     * Signs a member in as the app does and signs their own phone in to IM. The IM stand-in
     * outlives the backend between tests, so the account's old chats are dropped.
     */
    Phone phone(String mobile, String nickname) {
        Phone phone = new Phone(signIn(mobile, nickname));
        phone.im.getService(AuthService.class).login(new LoginInfo(phone.account(), phone.member.get("yunxin_token").getAsString()));
        forgetChats(phone.msgs());
        return phone;
    }

    /** Signs the app's own member in (after the others) and drops the account's old chats. */
    JsonObject me(String mobile, String nickname) {
        JsonObject member = signIn(mobile, nickname);
        forgetChats(NIMClient.getService(MsgService.class));
        return member;
    }

    static String account(JsonObject member) {
        return member.get("yunxin_account").getAsString();
    }

    static void forgetChats(MsgService service) {
        for (RecentContact contact : recents(service)) {
            service.deleteRecentContact2(contact.getContactId(), SessionTypeEnum.P2P);
            service.clearServerHistory(contact.getContactId(), SessionTypeEnum.P2P, true, "");
            service.clearChattingHistory(contact.getContactId(), SessionTypeEnum.P2P, false);
        }
    }

    static List<RecentContact> recents(MsgService service) {
        List<RecentContact> recents = new ArrayList<>();
        service.queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                recents.addAll(result);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return recents;
    }

    /** The main screen, switched to a tab by tapping it. */
    MainActivity openTab(int tabId) {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();
        main.findViewById(tabId).performClick();
        settle();
        return main;
    }

    /** The rows a list shows, without the header and footer a RecyclerAdapterWithHF adds. */
    static int rows(RecyclerView list) {
        if (list.getAdapter() instanceof RecyclerAdapterWithHF) {
            RecyclerAdapterWithHF adapter = (RecyclerAdapterWithHF) list.getAdapter();
            return adapter.getItemCount() - adapter.getHeadSize() - adapter.getFootSize();
        }
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of the row at the position (after any header), laid out. */
    static View row(RecyclerView list, int position) {
        int at = position + (list.getAdapter() instanceof RecyclerAdapterWithHF
                ? ((RecyclerAdapterWithHF) list.getAdapter()).getHeadSize() : 0);
        list.scrollToPosition(at);
        idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** Taps a dialog's view by id. */
    static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    static String title(Activity activity) {
        return text(activity.getWindow().getDecorView(), R.id.tv_title);
    }
}
