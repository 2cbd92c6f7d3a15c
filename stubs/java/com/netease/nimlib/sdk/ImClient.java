// Stand-in for the IM SDK: one client's connection to the in-process server (ImServer) and the
// services it offers. NIMClient holds the app's own; a test or the backend stand-in may make
// another with new ImClient() to act as a second account. Results and events reach the app on the
// main looper, as the real SDK delivers them.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImClient {
    /**
     * The server is one object in this JVM's memory, so accounts, rooms and history vanish when
     * the process ends, unlike the real SDK, whose messages travel to and are kept by a remote
     * server.
     */
    private static final ImServer SERVER = ImServer.INSTANCE;

    private String account;
    private MsgAttachmentParser parser;
    private final Set<String> rooms = new HashSet<>();
    /** contact -> this client's copy of the P2P history, oldest first */
    private final Map<String, List<IMMessage>> history = new HashMap<>();
    private final List<Observer<List<ChatRoomMessage>>> roomObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public ImClient() {
        services.put(AuthService.class, new AuthService() {
            @Override
            public InvocationFuture<LoginInfo> login(LoginInfo info) {
                // Any non-empty account and token are accepted here, whereas the real SDK signs in
                // only if its server accepts the token.
                if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                    return Result.failed(302);
                }
                synchronized (SERVER) {
                    if (account != null) {
                        SERVER.online(account).remove(ImClient.this);
                    }
                    account = info.getAccount();
                    SERVER.online(account).add(ImClient.this);
                    // This client's history is rebuilt from the server's copy at each login and
                    // held only in memory, whereas the real SDK keeps message history in a local
                    // database on the device.
                    history.clear();
                    for (Map.Entry<String, List<IMMessage>> e : SERVER.history(account).entrySet()) {
                        List<IMMessage> local = new ArrayList<>();
                        for (IMMessage wire : e.getValue()) {
                            local.add(decode(wire));
                        }
                        history.put(e.getKey(), local);
                    }
                }
                return Result.ok(info);
            }
        });
        services.put(ChatRoomService.class, new ChatRoomService() {
            @Override
            public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
                synchronized (SERVER) {
                    if (account == null) {
                        return Result.failed(403);
                    }
                    if (TextUtils.isEmpty(data.getRoomId())) {
                        return Result.failed(404);
                    }
                    rooms.add(data.getRoomId());
                    SERVER.rooms.computeIfAbsent(data.getRoomId(), k -> new HashSet<>()).add(ImClient.this);
                    return Result.ok(new EnterChatRoomResultData(data.getRoomId(), account));
                }
            }

            @Override
            public void exitChatRoom(String roomId) {
                synchronized (SERVER) {
                    rooms.remove(roomId);
                    SERVER.room(roomId).remove(ImClient.this);
                }
            }

            @Override
            public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
                synchronized (SERVER) {
                    if (account == null || !rooms.contains(message.getSessionId())) {
                        return Result.failed(403);
                    }
                    stamp(message);
                    IMMessage wire = copy(message, message.getSessionId(), pack(message.getAttachment()));
                    for (ImClient member : SERVER.room(message.getSessionId())) {
                        if (member != ImClient.this) {
                            deliver(member.roomObservers, list((ChatRoomMessage) member.decode(wire)));
                        }
                    }
                }
                return Result.ok(null);
            }
        });
        services.put(ChatRoomServiceObserver.class, new ChatRoomServiceObserver() {
            @Override
            public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
                ImClient.register(roomObservers, observer, register);
            }
        });
        services.put(MsgService.class, new MsgService() {
            @Override
            public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
                parser = attachmentParser;
            }

            @Override
            public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
                synchronized (SERVER) {
                    if (account == null) {
                        return Result.failed(403);
                    }
                    // Only P2P sessions are carried here; team messages, which the real SDK sends,
                    // fail with code 414.
                    if (message.getSessionType() != SessionTypeEnum.P2P || TextUtils.isEmpty(message.getSessionId())) {
                        return Result.failed(414);
                    }
                    stamp(message);
                    MsgAttachment packed = pack(message.getAttachment());
                    String preview = message.getContent() != null ? message.getContent() : packed == null ? null : packed.toJson(true);
                    String to = message.getSessionId();
                    store(account, to, copy(message, to, packed), message, preview, false);
                    store(to, account, copy(message, account, packed), null, preview, true);
                }
                return Result.ok(null);
            }

            @Override
            public InvocationFuture<List<RecentContact>> queryRecentContacts() {
                synchronized (SERVER) {
                    List<RecentContact> list = new ArrayList<>();
                    if (account != null) {
                        list.addAll(SERVER.recents(account).values());
                        Collections.reverse(list);
                    }
                    return Result.ok(list);
                }
            }

            @Override
            public int getTotalUnreadCount() {
                synchronized (SERVER) {
                    int count = 0;
                    if (account != null) {
                        for (RecentContact contact : SERVER.recents(account).values()) {
                            count += contact.getUnreadCount();
                        }
                    }
                    return count;
                }
            }

            @Override
            public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
                synchronized (SERVER) {
                    RecentContact old = account == null ? null : SERVER.recents(account).get(contactId);
                    if (old == null || old.getUnreadCount() == 0) {
                        return;
                    }
                    RecentContact read = new RecentContact(contactId, old.getSessionType(), old.getFromAccount(), old.getContent(), old.getTime(), 0);
                    SERVER.recents(account).put(contactId, read);
                    for (ImClient c : SERVER.online(account)) {
                        deliver(c.recentObservers, list(read));
                    }
                }
            }

            @Override
            public void deleteRecentContact2(String contactId, SessionTypeEnum sessionType) {
                synchronized (SERVER) {
                    if (account != null) {
                        SERVER.recents(account).remove(contactId);
                    }
                }
            }

            @Override
            public InvocationFuture<List<IMMessage>> queryMessageList(String contactId, SessionTypeEnum sessionType, long offset, int limit) {
                synchronized (SERVER) {
                    List<IMMessage> all = history.containsKey(contactId) ? history.get(contactId) : Collections.<IMMessage>emptyList();
                    int end = (int) Math.max(0, all.size() - offset);
                    return Result.ok(new ArrayList<>(all.subList(Math.max(0, end - limit), end)));
                }
            }

            @Override
            public void clearServerHistory(String contactId, SessionTypeEnum sessionType, boolean sync, String ext) {
                synchronized (SERVER) {
                    if (account != null) {
                        SERVER.history(account).remove(contactId);
                    }
                }
            }

            @Override
            public void clearChattingHistory(String contactId, SessionTypeEnum sessionType, boolean ignore) {
                synchronized (SERVER) {
                    history.remove(contactId);
                }
            }
        });
        services.put(MsgServiceObserve.class, new MsgServiceObserve() {
            @Override
            public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
                ImClient.register(recentObservers, observer, register);
            }

            @Override
            public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
                ImClient.register(notificationObservers, observer, register);
            }

            @Override
            public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
                ImClient.register(messageObservers, observer, register);
            }
        });
    }

    public <T> T getService(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Files a P2P message under owner's conversation with contact: the server's history and recent
     * contact, then each of owner's signed-in clients. own is the sender's message object, kept
     * as is by the client that sent it; incoming marks the receiving side, whose unread count
     * grows and whose observers get the message.
     */
    private void store(String owner, String contact, IMMessage wire, IMMessage own, String preview, boolean incoming) {
        SERVER.history(owner).computeIfAbsent(contact, k -> new ArrayList<>()).add(wire);
        Map<String, RecentContact> recents = SERVER.recents(owner);
        RecentContact old = recents.remove(contact);
        int unread = (old == null ? 0 : old.getUnreadCount()) + (incoming ? 1 : 0);
        RecentContact updated = new RecentContact(contact, SessionTypeEnum.P2P, wire.getFromAccount(), preview, wire.getTime(), unread);
        recents.put(contact, updated);
        for (ImClient c : SERVER.online(owner)) {
            IMMessage local = c == this && own != null ? own : c.decode(wire);
            c.history.computeIfAbsent(contact, k -> new ArrayList<>()).add(local);
            if (incoming) {
                deliver(c.messageObservers, list(local));
            }
            deliver(c.recentObservers, list(updated));
        }
    }

    private void stamp(IMMessage message) {
        message.setFromAccount(account);
        message.setTime(System.currentTimeMillis());
    }

    /** The attachment as it travels: only its JSON. */
    private static MsgAttachment pack(MsgAttachment attachment) {
        if (attachment == null) {
            return null;
        }
        final String json = attachment.toJson(true);
        return new MsgAttachment() {
            @Override
            public String toJson(boolean send) {
                return json;
            }
        };
    }

    /** This client's copy of a wire message, its attachment rebuilt by the registered parser. */
    private IMMessage decode(IMMessage wire) {
        MsgAttachment packed = wire.getAttachment();
        return copy(wire, wire.getSessionId(), packed == null || parser == null ? null : parser.parse(packed.toJson(true)));
    }

    private static IMMessage copy(IMMessage message, String sessionId, MsgAttachment attachment) {
        IMMessage copy = message instanceof ChatRoomMessage ? new ChatRoomMessage(sessionId, attachment)
                : new IMMessage(sessionId, message.getSessionType(), message.getMsgType(), message.getContent(), attachment);
        copy.setFromAccount(message.getFromAccount());
        copy.setTime(message.getTime());
        return copy;
    }

    private static <T> List<T> list(T item) {
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    private static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        synchronized (SERVER) {
            observers.remove(observer);
            if (register) {
                observers.add(observer);
            }
        }
    }

    /** Posts the event to each observer, skipping one that is unregistered before it runs. */
    private static <T> void deliver(final List<Observer<T>> observers, final T event) {
        for (final Observer<T> observer : new ArrayList<>(observers)) {
            post(new Runnable() {
                @Override
                public void run() {
                    synchronized (SERVER) {
                        if (!observers.contains(observer)) {
                            return;
                        }
                    }
                    observer.onEvent(event);
                }
            });
        }
    }
}
