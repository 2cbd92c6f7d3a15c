// Stand-in for the app's backend server: the calls of the home jobs (room categories, room lists,
// creating and entering rooms, people in rooms, search, rankings). Rooms live in Store.rooms and
// gifts in Store.gives; a fresh store gets the catalogue's "home" rooms, their owners (each in
// their own room) and some gifts. Search results and rankings come back as {} when empty, as
// their screens check; the people in rooms always as an array (the home page reads it unchecked).
package backend;

import static backend.BackendServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Home {
    static final long HOUR_MILLIS = 60 * 60 * 1000;

    private Home() {
    }

    static void routes() {
        route("GET", "api.php/v1/voice_room_categories", c -> c.store.list("room_categories"));
        route("GET", "api.php/v1/voice_rooms", Home::rooms);
        route("POST", "api.php/v1/voice_rooms", Home::createRoom);
        route("GET", "api.php/v1/voice_rooms/{voice_room_id}", c -> room(c, c.pathInt("voice_room_id")).json(c.store, c.member(), c.base()));
        route("GET", "api.php/v1/voice_rooms/password", Home::checkPassword);
        route("GET", "api.php/v1/voice_members", Home::roomMembers);
        route("GET", "api.php/v1/members", Home::members);
        route("GET", "api.php/v1/ranks/give", c -> ranks(c, true));
        route("GET", "api.php/v1/ranks/receive", c -> ranks(c, false));
    }

    /** The catalogue's starting rooms with their owners, and its gifts ("hours_ago" before now). */
    static void seed(Store store) {
        JsonObject home = store.catalogue.getAsJsonObject("home");
        for (JsonElement e : home.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject o = r.getAsJsonObject("owner");
            Member owner = store.newMember(o.get("mobile").getAsString());
            owner.nickname = o.get("nickname").getAsString();
            owner.gender = o.get("gender").getAsInt();
            owner.birthday = o.get("birthday").getAsString();
            owner.rewardLevel = o.get("reward_level").getAsInt();
            owner.charmLevel = o.get("charm_level").getAsInt();
            Room room = store.newRoom(owner, r.get("name").getAsString(), r.get("category_id").getAsInt());
            room.password = r.get("password").getAsString();
            room.hot = r.get("hot").getAsInt();
            room.online.add(owner.id);
            owner.voiceRoomId = room.id;
            owner.voiceLiveStatus = 1;
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : home.getAsJsonArray("gives")) {
            JsonObject g = e.getAsJsonObject();
            store.gives.add(new Give(store.memberByMobile(g.get("from").getAsString()).id,
                    store.memberByMobile(g.get("to").getAsString()).id, g.get("room").getAsInt(),
                    g.get("value").getAsLong(), now - g.get("hours_ago").getAsLong() * HOUR_MILLIS));
        }
    }

    /** A room's heat: what it started from and the gifts given in it. */
    static int hot(Store store, Room room) {
        long hot = room.hot;
        for (Give give : store.gives) {
            if (give.roomId == room.id) {
                hot += give.value;
            }
        }
        return (int) hot;
    }

    static Room room(Call c, int id) {
        Room room = c.store.rooms.get(id);
        if (room == null) {
            throw Call.refuse(4004, "房间不存在");
        }
        return room;
    }

    static JsonObject roomRow(Call c, Room r) {
        return Json.obj("id", r.id, "room_uid", r.uid, "type", r.type, "name", r.name, "category_id", r.categoryId,
                "category_name", r.categoryName(c.store), "pic_url", Store.url(c.base(), r.picPath),
                "has_pass", r.password.isEmpty() ? 0 : 1, "hot", hot(c.store, r), "open", r.open,
                "chat_screen_status", r.chatScreenStatus);
    }

    /**
     * The rooms, hottest first, of a category, a guild, or matching a keyword (in the name, or the
     * room number); as {count, list}, or with a keyword as a plain list.
     */
    static Object rooms(Call c) {
        c.member();
        int categoryId = c.intParam("category_id", 0);
        int guildId = c.intParam("guild_id", 0);
        String keyword = c.param("keyword") == null ? null : c.param("keyword").trim();
        List<Room> found = new ArrayList<>();
        for (Room r : c.store.rooms.values()) {
            if ((categoryId == 0 || r.categoryId == categoryId) && (guildId == 0 || r.guildId == guildId)
                    && (keyword == null || r.name.contains(keyword) || String.valueOf(r.uid).equals(keyword))) {
                found.add(r);
            }
        }
        found.sort(Comparator.comparingInt((Room r) -> -hot(c.store, r)).thenComparingInt(r -> -r.id));
        JsonArray list = new JsonArray();
        for (Room r : c.page(found, "page_size", 0)) {
            list.add(roomRow(c, r));
        }
        return keyword != null ? Json.rows(list) : Json.obj("count", list.size(), "list", list);
    }

    /** A member's new room: a name and a category members may use; one room per member. */
    static Object createRoom(Call c) {
        Member m = c.member();
        String name = c.need("name");
        if (name.length() > 15) {
            throw Call.refuse(4000, "房间名最多15个字");
        }
        JsonObject category = c.store.find("room_categories", c.intParam("category_id", 0));
        if (category == null || category.get("personal_can_use").getAsInt() != 1) {
            throw Call.refuse(4000, "请选择房间标签");
        }
        for (Room r : c.store.rooms.values()) {
            if (r.ownerId == m.id) {
                throw Call.refuse(4009, "你已经创建过房间了");
            }
        }
        Room room = c.store.newRoom(m, name, category.get("id").getAsInt());
        c.msg = "创建成功";
        return Json.obj("voice_room_id", room.id, "room_uid", room.uid);
    }

    static Object checkPassword(Call c) {
        c.member();
        Room room = room(c, c.intParam("voice_room_id", 0));
        if (!room.password.isEmpty() && !room.password.equals(c.param("password"))) {
            throw Call.refuse(4001, "房间密码错误");
        }
        c.msg = "密码正确";
        return null;
    }

    static JsonObject memberRow(Call c, Member m, Room r) {
        JsonObject json = c.store.json(m, null, c.base());
        return Json.obj("member_id", m.id, "member_nickname", m.nickname, "member_avatar_url", json.get("avatar_url"),
                "member_type", r.memberType(m.id), "mic_num", r.micOf(m.id), "age", json.get("age"),
                "gender", m.gender, "reward_level", m.rewardLevel, "charm_level", m.charmLevel, "voice_room_id", r.id);
    }

    /**
     * The members in a room (voice_room_id), in the order they came in; or with random=1, members
     * in any room other than the caller, shuffled.
     */
    static Object roomMembers(Call c) {
        Member viewer = c.member();
        JsonArray list = new JsonArray();
        if (c.param("voice_room_id") != null) {
            Room room = room(c, c.intParam("voice_room_id", 0));
            List<Integer> ids = new ArrayList<>(room.online);
            for (int id : c.page(ids, "page_size", 0)) {
                list.add(memberRow(c, c.store.members.get(id), room));
            }
        } else {
            List<int[]> inRooms = new ArrayList<>();
            for (Room r : c.store.rooms.values()) {
                for (int id : r.online) {
                    if (id != viewer.id) {
                        inRooms.add(new int[]{id, r.id});
                    }
                }
            }
            if ("1".equals(c.param("random"))) {
                Collections.shuffle(inRooms, c.store.random);
            }
            for (int[] one : c.page(inRooms, "page_size", 0)) {
                list.add(memberRow(c, c.store.members.get(one[0]), c.store.rooms.get(one[1])));
            }
        }
        return list;
    }

    /** Members matching a keyword (in the nickname, or the member number), or of a guild. */
    static Object members(Call c) {
        Member viewer = c.member();
        String keyword = c.param("keyword") == null ? null : c.param("keyword").trim();
        int guildId = c.intParam("guild_id", 0);
        List<Member> found = new ArrayList<>();
        for (Member m : c.store.members.values()) {
            if ((keyword == null || m.nickname.contains(keyword) || String.valueOf(m.uid).equals(keyword))
                    && (guildId == 0 || m.guildId == guildId)) {
                found.add(m);
            }
        }
        JsonArray list = new JsonArray();
        for (Member m : c.page(found, "page_size", 0)) {
            JsonObject json = c.store.json(m, viewer, c.base());
            list.add(Json.obj("member_id", m.id, "member_uid", m.uid, "nickname", m.nickname,
                    "avatar_url", json.get("avatar_url"), "age", json.get("age"), "gender", m.gender,
                    "is_follow", json.get("is_follow")));
        }
        return Json.rows(list);
    }

    /**
     * Who gave (give) or received (receive) the most in gifts over the last day (type DAY) or the
     * last seven days (WEEK), in one room (voice_room_id) or all, most first.
     */
    static Object ranks(Call c, boolean give) {
        c.member();
        String type = c.need("type");
        if (!type.equals("DAY") && !type.equals("WEEK")) {
            throw Call.refuse(4000, "参数有误 type");
        }
        long since = System.currentTimeMillis() - (type.equals("DAY") ? 24 : 7 * 24) * HOUR_MILLIS;
        int roomId = c.intParam("voice_room_id", 0);
        Map<Integer, Long> totals = new HashMap<>();
        for (Give g : c.store.gives) {
            if (g.time >= since && (roomId == 0 || g.roomId == roomId)) {
                totals.merge(give ? g.giverId : g.receiverId, g.value, Long::sum);
            }
        }
        List<Map.Entry<Integer, Long>> order = new ArrayList<>(totals.entrySet());
        order.sort(Map.Entry.<Integer, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Long> e : c.page(order, "page_size", 0)) {
            Member m = c.store.members.get(e.getKey());
            list.add(Json.obj("member_id", m.id, "member_uid", m.uid, "member_nickname", m.nickname,
                    "member_avatar_url", Store.url(c.base(), m.avatarPath), "member_reward_level", m.rewardLevel,
                    "member_charm_level", m.charmLevel, "numerical", e.getValue()));
        }
        return Json.rows(list);
    }
}
