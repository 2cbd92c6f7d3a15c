/*
 * Drives room chat through RoomActivity. Text typed in the input bar and an emoji picked from its
 * panel show as the user's own lines. The typed text also reaches the chat room, where a watcher
 * set up with watchChat records it. A message the watcher sends as another member comes in as that
 * member's line, and the notice button opens RoomNoticeDialog with the room's announcement. A
 * second test recreates the room screen while the bar is open and checks the bar is gone and opens
 * again. awaitInput and awaitEmojiPage poll fragment managers until the bar or emoji page has a
 * view.
 */
package com.hs.shenglang.jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.hs.shenglang.view.RoomEdittextInputDialog;
import com.hs.shenglang.view.RoomNoticeDialog;
import com.hs.shenglang.yunxin.CustomMemePage;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * Job: chat in the room. Text typed in the input bar and an emoji picked from its panel go to the
 * room's chat room and show as one's own lines (the emoji drawn as a picture); another member's
 * line comes in with their name; the notice opens from the room screen. An input bar open when the
 * room screen is made again (a rotation) closes, and opens again from the bar.
 */
public class ChatTest extends RoomCase {

    @Test
    public void textAndEmojiGoOutOthersLinesComeInAndTheNoticeOpens() {
        // The watcher is set up before entering, so the lines sent later are captured.
        List<CustomRoomMsgExtBean> heard = watchChat(room(1));
        signIn("13800007021", "聊天者");
        // Set on the room data before opening, so the notice dialog later shows it.
        room(1).announcement = "文明聊天，禁止刷屏";
        RoomActivity room = openRoom(1);
        RecyclerView chat = room.findViewById(R.id.room_recycler);
        // Four lines arrive on entry (safety note, notice, own entry, welcome), so the user's own
        // lines start at index 4.
        await("welcome", () -> chat.getAdapter().getItemCount() == 4);

        room.findViewById(R.id.et_edit).performClick();
        // The bar is a fragment tagged edit when opened from the text field and emoticon when
        // opened from the emoji button.
        RoomEdittextInputDialog input = awaitInput(room, "edit");
        ((EditText) input.getView().findViewById(R.id.et_input_edit)).setText("大家好");
        input.getView().findViewById(R.id.sl_send).performClick();
        await("own line", () -> chat.getAdapter().getItemCount() == 5);
        assertEquals("聊天者", text(row(chat, 4), R.id.tv_normal_nickname));
        assertEquals("大家好", text(row(chat, 4), R.id.tv_normal_content));
        // The first ROOMNORMAL message the watcher hears is the text just typed.
        await("heard", () -> first(heard, RoomYunxinUtils.ROOMNORMAL) != null);
        assertEquals("大家好", first(heard, RoomYunxinUtils.ROOMNORMAL).getData().getMsgContent());

        room.findViewById(R.id.iv_emoji).performClick();
        RoomEdittextInputDialog emoji = awaitInput(room, "emoticon");
        await("emoji panel", () -> emoji.getView().findViewById(R.id.sl_emoticon_view).getVisibility() == View.VISIBLE);
        RecyclerView faces = awaitEmojiPage(emoji).getView().findViewById(R.id.rv_meme);
        // The first face puts the placeholder [emoji:1] in the field, and the sent line draws it
        // as one ImageSpan.
        row(faces, 0).performClick();
        EditText edit = emoji.getView().findViewById(R.id.et_input_edit);
        assertEquals("[emoji:1]", edit.getText().toString());
        emoji.getView().findViewById(R.id.sl_send).performClick();
        await("emoji line", () -> chat.getAdapter().getItemCount() == 6);
        TextView face = row(chat, 5).findViewById(R.id.tv_normal_content);
        assertEquals(1, ((Spanned) face.getText()).getSpans(0, face.length(), ImageSpan.class).length);

        UserInfoBean.MemberBean other = new UserInfoBean.MemberBean();
        other.setId(99);
        other.setNickname("路人甲");
        other.setAvatar_url("");
        // Sent from the watcher's own client as member 99, so the line arrives from outside with
        // that member's nickname.
        watcher.getService(ChatRoomService.class).sendMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(
                String.valueOf(room(1).yunxinRoomId), new CustomRoomMsgExtBean(RoomYunxinUtils.ROOMNORMAL, other, "晚上好")), false);
        // 7 lines: 4 on entry, the text, the emoji and this one.
        await("their line", () -> chat.getAdapter().getItemCount() == 7);
        assertEquals("路人甲", text(row(chat, 6), R.id.tv_normal_nickname));
        assertEquals("晚上好", text(row(chat, 6), R.id.tv_normal_content));

        room.findViewById(R.id.tv_room_notice).performClick();
        assertEquals("文明聊天，禁止刷屏", text(awaitDialog(RoomNoticeDialog.class).getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void theInputBarClosesWhenTheRoomScreenIsMadeAgain() {
        signIn("13800007022", "转屏者");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class);
        intent.putExtra("voice_room_id", 1);
        // Built with an ActivityController so the screen can be recreated, as on a rotation.
        ActivityController<RoomActivity> screen = Robolectric.buildActivity(RoomActivity.class, intent).setup();
        try {
            awaitMics(screen.get()).findViewById(R.id.et_edit).performClick();
            awaitInput(screen.get(), "edit");
            RoomActivity again = awaitMics(screen.recreate().get());
            settle();
            // After recreation no fragment tagged edit remains.
            assertNull(again.getSupportFragmentManager().findFragmentByTag("edit"));
            again.findViewById(R.id.et_edit).performClick();
            awaitInput(again, "edit");
        } finally {
            // Torn down even when an assertion fails, so the screen does not outlive the test.
            screen.pause().stop().destroy();
        }
    }

    private static RoomEdittextInputDialog awaitInput(RoomActivity room, String tag) {
        // A one-element array, because the lambda cannot assign a local variable; the found
        // fragment is passed out through it.
        RoomEdittextInputDialog[] input = new RoomEdittextInputDialog[1];
        // Waits for the fragment to be added and to have created its view, since callers look up
        // views inside getView().
        await("input " + tag, () -> (input[0] = (RoomEdittextInputDialog) room.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && input[0].getView() != null);
        // as a person would: the bar settles (keyboard or panel) before anything is typed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return input[0];
    }

    private static CustomMemePage awaitEmojiPage(RoomEdittextInputDialog input) {
        CustomMemePage[] page = new CustomMemePage[1];
        await("emoji page", () -> {
            for (Fragment f : input.getChildFragmentManager().getFragments()) {
                // The page[0] == null check keeps the first emoji page found if several are
                // attached.
                if (f instanceof CustomMemePage && f.getView() != null && page[0] == null) {
                    page[0] = (CustomMemePage) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }
}
