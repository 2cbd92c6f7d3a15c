// Stand-in for the app's backend server: the calls of the voice room jobs (entering and leaving,
// seats, chat, members, bans, managers, timers).
// A member is in a room (Room.online) from the voice token call until they take a token for
// another room or are removed. The nine mics (Room.seats, numbered from 1; the last is the boss
// seat) are taken, left, closed and cleared by these calls. Each acting on another member is
// refused unless the caller's role (1 owner, 2 manager, 3 host, 5 guest) is high enough and ranks
// above the other's, as the room's menus (RoomMenuUtil) offer it. Every change is announced in the
// room's chat room as the notice the room screen reads (updateMicSeats, changeMemberType,
// roomTimer, roomMemberTimer) and, when done to another, kept in the operate log.
package backend;

import static backend.BackendServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class Rooms {
    static final int MICS = 9;
    static final int MANAGER = 2;
    static final int HOST = 3;

    /** This area's state in the store (Store.seatsAndBans), by room id. */
    static final class Data {
        final Map<Integer, Set<Integer>> closedMics = new HashMap<>();
        final Map<Integer, Set<Integer>> muted = new HashMap<>();
        /** Members removed from the room, who may not come back until let in again. */
        final Map<Integer, Set<Integer>> banned = new HashMap<>();
    }

    private Rooms() {
    }

    static void routes() {
        route("GET", "api.php/v1/voice_rooms/token", Rooms::token);
        route("GET", "api.php/v1/voice_mic_seats", c -> seats(c, Home.room(c, c.intParam("voice_room_id", 0))));
        route("PUT", "api.php/v1/voice_anchor", Rooms::takeSeat);
        route("DELETE", "api.php/v1/voice_anchor", Rooms::leaveSeat);
        route("PATCH", "api.php/v1/voice_mic_seats", Rooms::closeSeat);
        route("DELETE", "api.php/v1/voice_counts", Rooms::clearCount);
        route("POST", "api.php/v1/voice_members/ban", c -> ban(c, true));
        route("DELETE", "api.php/v1/voice_members/ban", c -> ban(c, false));
        route("GET", "api.php/v1/voice_members/ban", Rooms::banList);
        route("PATCH", "api.php/v1/voice_managers", Rooms::setRole);
        route("PUT", "api.php/v1/voice_room/timers", c -> timer(c, false));
        route("PUT", "api.php/v1/voice_room/member_timers", c -> timer(c, true));
    }

    static Set<Integer> of(Map<Integer, Set<Integer>> byRoom, Room room) {
        return byRoom.computeIfAbsent(room.id, k -> new LinkedHashSet<>());
    }

    /** The mic's name on the room screen: the first is "0号麦", the last the boss seat. */
    static String micName(int mic) {
        return mic == MICS ? "老板位" : (mic - 1) + "号麦";
    }

    /**
     * Refuses unless the caller's role is at most atMost and, acting on another, ranks above the
     * other's (a lower number ranks higher).
     */
    static void mayAct(Room room, Member caller, Member target, int atMost) {
        int own = room.memberType(caller.id);
        if (own > atMost || target.id != caller.id && own >= room.memberType(target.id)) {
            throw Call.refuse(4030, "没有权限");
        }
    }

    /**
     * The voice channel's token for the room. Taking it puts the member in the room (and out of
     * any other, leaving its mic); a member removed from the room is refused.
     */
    static Object token(Call c) {
        Member m = c.member();
        Room room = Home.room(c, c.intParam("voice_room_id", 0));
        if (of(c.store.seatsAndBans.banned, room).contains(m.id)) {
            throw Call.refuse(4031, "你已被移出该房间");
        }
        for (Room other : c.store.rooms.values()) {
            if (other != room) {
                other.online.remove(m.id);
                if (other.seats.values().remove(m.id)) {
                    seatsChanged(c, other);
                }
            }
        }
        room.online.add(m.id);
        m.voiceRoomId = room.id;
        m.voiceLiveStatus = 1;
        long expires = System.currentTimeMillis() / 1000 + 24 * 60 * 60;
        return Json.obj("token", Store.md5(room.agoraChannel + ":" + m.id + ":" + expires + ":" + m.yunxinToken));
    }

    /** The room's mics in order, as MicSeatsBean reads them. */
    static JsonArray seats(Call c, Room room) {
        Data d = c.store.seatsAndBans;
        Map<Integer, Long> counts = c.store.micCounts.getOrDefault(room.id, Collections.emptyMap());
        JsonArray list = new JsonArray();
        for (int mic = 1; mic <= MICS; mic++) {
            Integer id = room.seats.get(mic);
            JsonObject seat = Json.obj("voice_room_id", room.id, "mic_num", mic,
                    "status", of(d.closedMics, room).contains(mic) ? 0 : 1,
                    "online_status", id != null && room.online.contains(id) ? 1 : 0,
                    "member_id", id == null ? 0 : id, "member_type", id == null ? 0 : room.memberType(id));
            if (id != null) {
                Member m = c.store.members.get(id);
                seat.add("member_info", Json.obj("id", m.id, "uid", m.uid, "mute_mic", of(d.muted, room).contains(id) ? 1 : 0,
                        "gender", m.gender, "mic_count", counts.getOrDefault(id, 0L), "nickname", m.nickname,
                        "avatar_url", Store.url(c.base(), m.avatarPath)));
            }
            list.add(seat);
        }
        return list;
    }

    static void seatsChanged(Call c, Room room) {
        RoomExtras.notice(c.store, room, "updateMicSeats", Json.obj("micseats", seats(c, room)));
    }

    static int mic(Call c) {
        int mic = c.intParam("mic_num", 0);
        if (mic < 1 || mic > MICS) {
            throw Call.refuse(4000, "麦位有误");
        }
        return mic;
    }

    /**
     * Puts the member (the caller, or another in the room when the caller is a host or above) on
     * an open, free mic, moving them from the mic they were on.
     */
    static Object takeSeat(Call c) {
        Member caller = c.member();
        Room room = Home.room(c, c.intParam("voice_room_id", 0));
        Member target = Account.member(c, c.intParam("member_id", caller.id));
        int mic = mic(c);
        if (target.id != caller.id && room.memberType(caller.id) > HOST) {
            throw Call.refuse(4030, "没有权限");
        }
        if (!room.online.contains(target.id)) {
            throw Call.refuse(4004, "该用户不在房间内");
        }
        if (of(c.store.seatsAndBans.closedMics, room).contains(mic)) {
            throw Call.refuse(4009, "该麦位已封闭");
        }
        Integer on = room.seats.get(mic);
        if (on != null && on != target.id) {
            throw Call.refuse(4009, "该麦位已有人");
        }
        room.seats.values().remove(target.id);
        room.seats.put(mic, target.id);
        if (target.id != caller.id) {
            RoomExtras.log(c.store, room, caller, target, "抱上了" + micName(mic));
        }
        seatsChanged(c, room);
        c.msg = "上麦成功";
        return new JsonObject();
    }

    /** Takes the member off their mic: the caller themself, or another they outrank (manager or above). */
    static Object leaveSeat(Call c) {
        Member caller = c.member();
        Room room = Home.room(c, c.intParam("voice_room_id", 0));
        Member target = Account.member(c, c.intParam("member_id", caller.id));
        int mic = room.micOf(target.id);
        if (mic == 0 || c.param("mic_num") != null && c.intParam("mic_num", 0) != mic) {
            throw Call.refuse(4004, "该用户不在此麦位");
        }
        mayAct(room, caller, target, target.id == caller.id ? Room.GUEST : MANAGER);
        room.seats.remove(mic);
        if (target.id != caller.id) {
            RoomExtras.log(c.store, room, caller, target, "抱下了" + micName(mic));
        }
        seatsChanged(c, room);
        c.msg = "下麦成功";
        return new JsonObject();
    }

    /** Opens (OPEN) or closes (CLOSE) a free mic; for managers and above. */
    static Object closeSeat(Call c) {
        Member caller = c.member();
        Room room = Home.room(c, c.intParam("voice_room_id", 0));
        int mic = mic(c);
        String type = c.need("operate_type");
        if (!type.equals("OPEN") && !type.equals("CLOSE")) {
            throw Call.refuse(4000, "参数有误 operate_type");
        }
        mayAct(room, caller, caller, MANAGER);
        boolean close = type.equals("CLOSE");
        if (close && room.seats.containsKey(mic)) {
            throw Call.refuse(4009, "麦上有人，不能封闭");
        }
        if (close) {
            of(c.store.seatsAndBans.closedMics, room).add(mic);
        } else {
            of(c.store.seatsAndBans.closedMics, room).remove(mic);
        }
        RoomExtras.log(c.store, room, caller, null, (close ? "封闭了" : "开启了") + micName(mic));
        seatsChanged(c, room);
        c.msg = close ? "已封闭此麦" : "已开启此麦";
        return new JsonObject();
    }

    /** Clears a member's mic count: one's own for hosts and above, another's for managers and above. */
    static Object clearCount(Call c) {
        Member caller = c.member();
        Room room = Home.room(c, c.intParam("voice_room_id", 0));
        Member target = Account.member(c, c.intParam("member_id", caller.id));
        mayAct(room, caller, target, target.id == caller.id ? HOST : MANAGER);
        Map<Integer, Long> counts = c.store.micCounts.get(room.id);
        if (counts != null) {
            counts.remove(target.id);
        }
        RoomExtras.log(c.store, room, caller, target, "清空了麦上统计");
        if (room.micOf(target.id) != 0) {
            seatsChanged(c, room);
        }
        c.msg = "已清空麦上统计";
        return new JsonObject();
    }

    /**
     * Mutes (MUTE, hosts and above) or removes (BAN, managers and above) a member the caller
     * outranks, or lifts it; a removed member leaves the room and their mic.
     */
    static Object ban(Call c, boolean on) {
        Member caller = c.member();
        Room room = Home.room(c, c.intParam("voice_room_id", 0));
        Member target = Account.member(c, c.intParam("member_id", 0));
        String type = c.need("operate_type");
        if (!type.equals("BAN") && !type.equals("MUTE")) {
            throw Call.refuse(4000, "参数有误 operate_type");
        }
        boolean remove = type.equals("BAN");
        if (target.id == caller.id) {
            throw Call.refuse(4000, "不能对自己操作");
        }
        mayAct(room, caller, target, remove ? MANAGER : HOST);
        Set<Integer> set = of(remove ? c.store.seatsAndBans.banned : c.store.seatsAndBans.muted, room);
        boolean seated = room.micOf(target.id) != 0;
        if (on) {
            set.add(target.id);
        } else {
            set.remove(target.id);
        }
        if (on && remove) {
            room.online.remove(target.id);
            room.seats.values().remove(target.id);
            if (target.voiceRoomId == room.id) {
                target.voiceRoomId = 0;
                target.voiceLiveStatus = 0;
            }
        }
        RoomExtras.log(c.store, room, caller, target,
                remove ? (on ? "踢出了房间" : "解除了踢出") : (on ? "禁麦" : "解除了禁麦"));
        if (seated) {
            seatsChanged(c, room);
        }
        c.msg = remove ? (on ? "已踢出房间" : "已解封") : (on ? "已禁麦" : "已解麦");
        return new JsonObject();
    }

    /** The members removed from the room, for hosts and above. */
    static Object banList(Call c) {
        Member caller = c.member();
        Room room = Home.room(c, c.intParam("voice_room_id", 0));
        mayAct(room, caller, caller, HOST);
        JsonArray list = new JsonArray();
        for (int id : c.page(new ArrayList<>(of(c.store.seatsAndBans.banned, room)), "page_size", 0)) {
            Member m = c.store.members.get(id);
            JsonObject shown = c.store.json(m, caller, c.base());
            list.add(Json.obj("voice_room_id", room.id, "member_id", m.id, "member_info", Json.obj("id", m.id,
                    "nickname", m.nickname, "age", shown.get("age"), "avatar_url", shown.get("avatar_url"))));
        }
        return list;
    }

    /**
     * Gives a member a role in a guild room, or takes it back (member_type 0): managers (2) by the
     * owner alone, hosts (3) by managers and above, each over a member they outrank.
     */
    static Object setRole(Call c) {
        Member caller = c.member();
        Room room = Home.room(c, c.intParam("voice_room_id", 0));
        Member target = Account.member(c, c.intParam("member_id", 0));
        int type = c.intParam("member_type", -1);
        if (type != 0 && type != MANAGER && type != HOST) {
            throw Call.refuse(4000, "参数有误 member_type");
        }
        if ("PERSONAL".equals(room.type)) {
            throw Call.refuse(4030, "个人房间不能设置房管和陪陪");
        }
        int was = room.memberType(target.id);
        mayAct(room, caller, target, type == MANAGER || type == 0 && was == MANAGER ? Room.OWNER : MANAGER);
        if (type == 0) {
            room.memberTypes.remove(target.id);
        } else {
            room.memberTypes.put(target.id, type);
        }
        int now = room.memberType(target.id);
        String role = (type == 0 ? was : type) == MANAGER ? "房管" : "陪陪";
        RoomExtras.log(c.store, room, caller, target, (type == 0 ? "取消了" : "设为") + role);
        RoomExtras.notice(c.store, room, "changeMemberType",
                Json.obj("new_member_type", now, "member_id", String.valueOf(target.id)));
        if (room.micOf(target.id) != 0) {
            seatsChanged(c, room);
        }
        c.msg = "设置成功";
        return new JsonObject();
    }

    /**
     * Starts the room's countdown, or one for a member on a mic (forMember), of "second" seconds
     * (0 stops it); for hosts and above.
     */
    static Object timer(Call c, boolean forMember) {
        Member caller = c.member();
        Room room = Home.room(c, c.intParam("voice_room_id", 0));
        mayAct(room, caller, caller, HOST);
        int second = c.intParam("second", -1);
        if (second < 0 || second > 24 * 60 * 60) {
            throw Call.refuse(4000, "参数有误 second");
        }
        if (forMember) {
            Member target = Account.member(c, c.intParam("member_id", 0));
            if (room.micOf(target.id) == 0) {
                throw Call.refuse(4004, "该用户不在麦上");
            }
            RoomExtras.notice(c.store, room, "roomMemberTimer", Json.obj("second", String.valueOf(second),
                    "member_id", String.valueOf(target.id)));
        } else {
            room.timerSecond = second;
            RoomExtras.notice(c.store, room, "roomTimer", Json.obj("second", String.valueOf(second)));
        }
        c.msg = second == 0 ? "已取消计时" : "计时开始";
        return new JsonObject();
    }
}
