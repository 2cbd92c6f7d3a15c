/*
 * The hosting activity reads getContainerId to place the fragment, so setContainerId must be
 * called before the fragment is added; setServerChatHistory must also come first, because the
 * history is only read when the view is created. The arguments bundle must carry "yxaccount" and a
 * SessionTypeEnum under "type" before the view is created. All rows sit in one list, items, which
 * the adapter reads and which the history load, the incoming observer and the send path all append
 * to through addItems. A sent message is shown at once and removed again if the send callback
 * reports a code other than 200.
 */
package com.hs.shenglang.yunxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.ChatMemberBean;
import com.hs.shenglang.bean.ServiceChatHistrotyBean;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.utils.UserInfoUtils;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The messages of one private chat, oldest at the top, and the bar that sends text. It shows
 * the history kept by the IM client (after the service history handed in, for the online
 * service), adds sent and received messages at the bottom, and marks the chat read while shown.
 */
public class CustomMessageFragment extends Fragment {
    /**
     * How many messages of the IM history are shown when the chat opens.
     */
    private static final int HISTORY_LIMIT = 100;

    private boolean isOnlineService;
    private String offlineTip;
    /**
     * The other side; its avatar is shown beside received messages. May be null.
     */
    private ChatMemberBean fromUser;
    /**
     * Only read when isOnlineService is true; each entry becomes a local text message placed above
     * the IM history.
     */
    private List<ServiceChatHistrotyBean> serverChatHistory;
    private int containerId;

    /**
     * Set from the arguments in onViewCreated; the observer, the send path and the adapter all
     * compare against it, so none of them can work before the view is created.
     */
    private String sessionId;
    private SessionTypeEnum sessionType;
    private MsgService msgService;
    /**
     * The rows in display order; the adapter reads this list directly, so every change here is
     * followed by the matching notify call.
     */
    private final List<IMMessage> items = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView messageListView;
    private EditText editTextMessage;

    /**
     * The messages the other side sends while the chat is open.
     */
    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            List<IMMessage> mine = new ArrayList<>();
            for (IMMessage message : messages) {
                // A received batch may hold messages of other chats; only those with this chat's
                // id and session type are kept.
                if (sessionId.equals(message.getSessionId()) && message.getSessionType() == sessionType) {
                    mine.add(message);
                }
            }
            if (mine.isEmpty()) {
                return;
            }
            addItems(mine);
            // Read state is cleared only while the fragment is resumed; otherwise onResume clears
            // it when the user comes back.
            if (isResumed()) {
                msgService.clearUnreadCount(sessionId, sessionType);
            }
        }
    };

    /**
     * Used by the system when it rebuilds the screen; the activity then replaces it.
     */
    public CustomMessageFragment() {
        // With an empty tip the tip line is hidden, and with a null fromUser received messages get
        // the default avatar.
        this(false, false, "", null);
    }

    /**
     * isRoomChat is taken for the screen's callers; the list looks the same either way.
     */
    public CustomMessageFragment(boolean isOnlineService, boolean isRoomChat, String offlineTip, ChatMemberBean fromUser) {
        this.isOnlineService = isOnlineService;
        this.offlineTip = offlineTip;
        this.fromUser = fromUser;
    }

    public void setServerChatHistory(List<ServiceChatHistrotyBean> serverChatHistory) {
        this.serverChatHistory = serverChatHistory;
    }

    /**
     * The base activity replaces this container id with the fragment, so it must be set before the
     * transaction; left unset it stays 0.
     */
    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_message_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getArguments must not be null here, and "type" must hold a SessionTypeEnum, or the cast
        // fails.
        sessionId = getArguments().getString("yxaccount");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        msgService = NIMClient.getService(MsgService.class);

        TextView tvOfflineTip = view.findViewById(R.id.tv_offline_tip);
        tvOfflineTip.setText(offlineTip);
        // A null or empty tip hides the line entirely rather than leaving a blank row.
        tvOfflineTip.setVisibility(TextUtils.isEmpty(offlineTip) ? View.GONE : View.VISIBLE);

        messageListView = view.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter();
        messageListView.setAdapter(adapter);

        editTextMessage = view.findViewById(R.id.editTextMessage);
        editTextMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action sends; any other action returns false so the
                // system handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText();
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.buttonSendMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });

        // The service history is appended before the IM query is issued, so it sits above the IM
        // history that arrives later in the callback.
        if (isOnlineService && serverChatHistory != null) {
            List<IMMessage> history = new ArrayList<>();
            for (ServiceChatHistrotyBean bean : serverChatHistory) {
                IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, bean.getContent());
                message.setFromAccount(bean.getFrom_account());
                // add_time is in seconds and the message time in milliseconds: 1700 becomes
                // 1700000.
                message.setTime(bean.getAdd_time() * 1000L);
                history.add(message);
            }
            addItems(history);
        }
        // Offset 0 and HISTORY_LIMIT ask for at most 100 messages; on a code other than 200 the
        // list keeps only what it already has.
        msgService.queryMessageList(sessionId, sessionType, 0, HISTORY_LIMIT).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                // getView is null once onDestroyView has run, so a late reply does not touch the
                // adapter of a view that is gone.
                if (code == 200 && getView() != null) {
                    addItems(result);
                }
            }
        });
        // Paired with the unregister in onDestroyView, so received messages are taken only while
        // the view exists.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen marks the chat read, covering messages that arrived while it
        // was paused.
        msgService.clearUnreadCount(sessionId, sessionType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
    }

    private void sendText() {
        // Trimmed, so input of only spaces sends nothing and leading and trailing spaces are not
        // sent.
        String text = editTextMessage.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        // The second argument false marks this as a new send rather than a resend.
        msgService.sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == 200) {
                    return;
                }
                // A message the server refused does not stay in the list.
                int index = items.indexOf(message);
                // The row was appended right after sendMessage was called, before this reply;
                // removing it by index and notifying that same index keeps the adapter in step.
                if (index >= 0) {
                    items.remove(index);
                    adapter.notifyItemRemoved(index);
                }
                ToastUtil.getInstance().show("发送失败(" + code + ")");
            }
        });
        // The row is appended before the send result is known, so it shows at once; the callback
        // above takes it out again on failure.
        editTextMessage.setText("");
        addItems(Collections.singletonList(message));
    }

    /**
     * Appends at the bottom and scrolls to the newest.
     */
    private void addItems(List<IMMessage> messages) {
        // An empty batch returns early, so no zero-length insert is notified and the list does not
        // jump to the bottom.
        if (messages.isEmpty()) {
            return;
        }
        // Example: with 3 rows and 2 new ones, start is 3, rows 3 and 4 are inserted, and the list
        // scrolls to row 4.
        int start = items.size();
        items.addAll(messages);
        adapter.notifyItemRangeInserted(start, messages.size());
        messageListView.scrollToPosition(items.size() - 1);
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            IMMessage message = items.get(position);
            // Messages from the other side carry its account; everything else was sent here.
            boolean received = sessionId.equals(message.getFromAccount());
            // INVISIBLE rather than GONE keeps the hidden avatar's space in the row.
            holder.ivLeftAvatar.setVisibility(received ? View.VISIBLE : View.INVISIBLE);
            holder.ivRightAvatar.setVisibility(received ? View.INVISIBLE : View.VISIBLE);
            holder.llyBubbleRow.setGravity(received ? Gravity.START : Gravity.END);
            holder.tvMessage.setBackgroundResource(received ? R.drawable.s2_bubble_in : R.drawable.s2_bubble_out);
            holder.tvMessage.setTextColor(getResources().getColor(received ? R.color.black_2c3546 : R.color.white));
            // A message with no content is drawn as an empty string; emoji tags in the text are
            // drawn as images.
            MoonUtil.identifyFaceSmallExpression(getContext(), holder.tvMessage, message.getContent() == null ? "" : message.getContent(), 0);
            if (received) {
                // With no fromUser a null URL is passed, and the default avatar is the
                // placeholder.
                ImageLoader.getInstance().load(getContext(), fromUser == null ? null : fromUser.getAvatar_url(), holder.ivLeftAvatar, R.mipmap.icon_default_user_big);
            } else {
                // The signed-in member's avatar is looked up on every bind, so a changed avatar
                // shows the next time a row binds.
                UserInfoBean.MemberBean me = UserInfoUtils.getInstance().getMemberInfoBean();
                ImageLoader.getInstance().load(getContext(), me == null ? null : me.getAvatar_url(), holder.ivRightAvatar, R.mipmap.icon_default_user_big);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivLeftAvatar;
            ImageView ivRightAvatar;
            LinearLayout llyBubbleRow;
            TextView tvMessage;

            ViewHolder(View itemView) {
                super(itemView);
                ivLeftAvatar = itemView.findViewById(R.id.iv_left_avatar);
                ivRightAvatar = itemView.findViewById(R.id.iv_right_avatar);
                llyBubbleRow = itemView.findViewById(R.id.lly_bubble_row);
                tvMessage = itemView.findViewById(R.id.tv_message);
            }
        }
    }
}
