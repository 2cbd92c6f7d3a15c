// Stand-in for the IM SDK: the IM server itself, kept in memory and shared by every ImClient in
// the JVM. The clients change it while holding its lock.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ImServer {
    static final ImServer INSTANCE = new ImServer();

    /** room id -> the clients in it */
    final Map<String, Set<ImClient>> rooms = new HashMap<>();
    /** account -> its signed-in clients */
    private final Map<String, Set<ImClient>> online = new HashMap<>();
    /** account -> contact -> recent contact, least recent first */
    private final Map<String, LinkedHashMap<String, RecentContact>> recents = new HashMap<>();
    /** account -> contact -> messages as they went over the wire (attachments as JSON) */
    private final Map<String, Map<String, List<IMMessage>>> history = new HashMap<>();

    Set<ImClient> online(String account) {
        return online.computeIfAbsent(account, k -> new HashSet<>());
    }

    Set<ImClient> room(String roomId) {
        Set<ImClient> members = rooms.get(roomId);
        return members == null ? Collections.<ImClient>emptySet() : members;
    }

    LinkedHashMap<String, RecentContact> recents(String account) {
        return recents.computeIfAbsent(account, k -> new LinkedHashMap<>());
    }

    Map<String, List<IMMessage>> history(String account) {
        return history.computeIfAbsent(account, k -> new HashMap<>());
    }
}
