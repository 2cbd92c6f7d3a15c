// Stand-in for the app's backend server: the calls of the messages and guild jobs (chats, articles,
// comments received, customers, guilds, members and join requests).
// The chat list's profiles are looked up by IM account (prefix "m" member id, prefix "a" the
// online-service account). A guild's members are the members whose guild_id is it; joining goes
// through a request its owner accepts, and so does leaving within 30 days of joining.
package backend;

import static backend.BackendServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Social {
    static final long DAY_SECONDS = 24 * 60 * 60;
    /** Within this many days of joining, leaving needs the owner's consent. */
    static final int FREE_LEAVE_DAYS = 30;
    /** After leaving by force, joining a guild is refused for this many days. */
    static final int FORCE_LEAVE_BLOCK_DAYS = 15;
    static final int JOIN = 1;
    static final int LEAVE = 2;
    /** The code the guild screen answers with its recharge offer. */
    static final int NOT_ENOUGH_DIAMONDS = 4413;

    private Social() {
    }

    static final class Guild {
        final int id;
        final int uid;
        final int ownerId;
        final String name;
        final String notice;
        final int memberMaxNum;

        Guild(int id, int ownerId, String name, String notice, int memberMaxNum) {
            this.id = id;
            this.uid = 300000 + id;
            this.ownerId = ownerId;
            this.name = name;
            this.notice = notice;
            this.memberMaxNum = memberMaxNum;
        }
    }

    /** A member's request to join (JOIN) or leave (LEAVE) a guild, pending until its owner decides. */
    static final class Apply {
        final int id;
        final int guildId;
        final int memberId;
        final int type;
        final long addTime = now();
        String status = "PENDING";

        Apply(int id, int guildId, int memberId, int type) {
            this.id = id;
            this.guildId = guildId;
            this.memberId = memberId;
            this.type = type;
        }
    }

    /** The state of this area, kept in the Store. */
    static final class Data {
        final Map<Integer, Guild> guilds = new LinkedHashMap<>();
        final Map<Integer, Apply> applies = new LinkedHashMap<>();
        /** Member id to when they joined their guild (seconds). */
        final Map<Integer, Long> joinTimes = new HashMap<>();
        /** Member id to when they last left a guild by force (seconds). */
        final Map<Integer, Long> forceLeaves = new HashMap<>();
        int nextGuildId = 1;
        int nextApplyId = 1;
    }

    static void routes() {
        route("GET", "api.php/v1/articles", Social::articles);
        route("GET", "api.php/v1/moment_comments/mine", Social::commentsOnMine);
        route("GET", "api.php/v1/chats/user", Social::chatUsers);
        route("GET", "api.php/v1/customers", Social::customer);
        route("GET", "api.php/v1/guilds", Social::guilds);
        route("GET", "api.php/v1/guilds/{guild_uid}", c -> guildJson(c, guild(c, c.pathInt("guild_uid")), true));
        route("POST", "api.php/v1/guild_applies", Social::apply);
        route("GET", "api.php/v1/guild_applies", Social::applies);
        route("PATCH", "api.php/v1/guild_applies/{apply_id}", Social::decide);
        route("DELETE", "api.php/v1/guild_members/{member_id}", Social::removeMember);
        route("DELETE", "api.php/v1/guild_members/force_leave", Social::forceLeave);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The catalogue's guilds: owner, members (joined "days_ago") and the rooms of "room_owners". */
    static void seed(Store store) {
        Data data = store.social;
        for (JsonElement e : store.catalogue.getAsJsonArray("guilds")) {
            JsonObject g = e.getAsJsonObject();
            Member owner = store.memberByMobile(g.get("owner").getAsString());
            Guild guild = new Guild(data.nextGuildId++, owner.id, g.get("name").getAsString(),
                    g.get("notice").getAsString(), g.get("member_max_num").getAsInt());
            data.guilds.put(guild.id, guild);
            join(store, owner, guild, now() - g.get("days_ago").getAsLong() * DAY_SECONDS);
            for (JsonElement m : g.getAsJsonArray("members")) {
                join(store, store.memberByMobile(m.getAsJsonObject().get("mobile").getAsString()), guild,
                        now() - m.getAsJsonObject().get("days_ago").getAsLong() * DAY_SECONDS);
            }
            for (JsonElement mobile : g.getAsJsonArray("room_owners")) {
                Room room = store.rooms.get(store.memberByMobile(mobile.getAsString()).voiceRoomId);
                room.guildId = guild.id;
                room.type = "GUILD";
            }
        }
    }

    /** The member joins; their requests to join other guilds lapse. */
    static void join(Store store, Member m, Guild guild, long time) {
        m.guildId = guild.id;
        store.social.joinTimes.put(m.id, time);
        store.social.applies.values().removeIf(a -> a.memberId == m.id && a.type == JOIN && a.guildId != guild.id
                && a.status.equals("PENDING"));
    }

    /** The member leaves their guild; a leave request of theirs still pending goes with it. */
    static void leave(Store store, Member m) {
        int guildId = m.guildId;
        m.guildId = 0;
        store.social.joinTimes.remove(m.id);
        store.social.applies.values().removeIf(a -> a.memberId == m.id && a.guildId == guildId && a.type == LEAVE
                && a.status.equals("PENDING"));
    }

    // ---- messages ----

    /** Articles of a category (all without one), newest first, as ArticeListBean reads them. */
    static Object articles(Call c) {
        c.member();
        int categoryId = c.intParam("category_id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : c.store.catalogue.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (categoryId == 0 || a.get("category_id").getAsInt() == categoryId) {
                found.add(a);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject a) -> -a.get("add_time").getAsLong())
                .thenComparingInt(a -> -a.get("id").getAsInt()));
        JsonArray rows = new JsonArray();
        for (JsonObject a : c.page(found, "page_size", 0)) {
            JsonObject category = c.store.find("article_categories", a.get("category_id").getAsLong());
            rows.add(Json.obj("id", a.get("id"), "category_id", a.get("category_id"),
                    "category_name", category == null ? "" : category.get("name").getAsString(),
                    "title", a.get("title"), "description", a.get("description"), "add_time", a.get("add_time")));
        }
        return rows;
    }

    /**
     * What others wrote to the caller, newest first: comments on the caller's posts (is_moment 1,
     * quoting the post) and replies addressed to the caller (quoting the caller's last words in
     * that thread before it). A page at a time ("page", "pageSize"); none is "{}".
     */
    static Object commentsOnMine(Call c) {
        Member me = c.member();
        Moments.Data data = c.store.moments;
        List<JsonObject> found = new ArrayList<>();
        for (Moments.Comment cm : data.comments.values()) {
            Moments.Post post = data.posts.get(cm.momentId);
            if (post == null || cm.memberId == me.id) {
                continue;
            }
            String quoted;
            if (cm.parentId == 0 && post.memberId == me.id) {
                quoted = post.content;
            } else if (cm.parentId != 0 && cm.toMemberId == me.id) {
                quoted = "";
                for (Moments.Comment mine : data.comments.values()) {
                    if (mine.id < cm.id && mine.memberId == me.id && (mine.id == cm.parentId || mine.parentId == cm.parentId)) {
                        quoted = mine.content;
                    }
                }
            } else {
                continue;
            }
            Member from = c.store.members.get(cm.memberId);
            found.add(0, Json.obj("moment_id", post.id, "member_id", from.id, "member_nickname", from.nickname,
                    "member_avatar_url", Store.url(c.base(), from.avatarPath), "mine_content", cm.content,
                    "to_mine_content", quoted, "img_url", post.picPaths.isEmpty() ? "" : Store.url(c.base(), post.picPaths.get(0)),
                    "is_moment", cm.parentId == 0 ? 1 : 0, "add_time", cm.addTime));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : c.page(found, "pageSize", 0)) {
            rows.add(row);
        }
        return Json.rows(rows);
    }

    /**
     * Profiles for the IM accounts asked for (yunxin_accounts, comma-joined), keyed by account:
     * members under "member", online-service accounts under "admin"; others are left out.
     */
    static Object chatUsers(Call c) {
        Member viewer = c.member();
        String prefix = c.store.yunxinPrefix();
        JsonObject members = new JsonObject();
        JsonObject admins = new JsonObject();
        for (String account : c.need("yunxin_accounts").split(",")) {
            account = account.trim();
            if (!account.startsWith(prefix) || account.length() < prefix.length() + 2) {
                continue;
            }
            String kind = account.substring(prefix.length(), prefix.length() + 1);
            int id;
            try {
                id = Integer.parseInt(account.substring(prefix.length() + 1));
            } catch (NumberFormatException e) {
                continue;
            }
            if (kind.equals("m") && c.store.members.containsKey(id)) {
                Member m = c.store.members.get(id);
                JsonObject json = c.store.json(m, viewer, c.base());
                members.add(account, Json.obj("id", m.id, "member_uid", m.uid, "nickname", m.nickname,
                        "avatar_url", json.get("avatar_url"), "gender", m.gender, "age", json.get("age"),
                        "is_follow", json.get("is_follow")));
            } else if (kind.equals("a") && c.store.find("customers", id) != null) {
                JsonObject customer = c.store.find("customers", id);
                admins.add(account, Json.obj("id", id, "nickname", customer.get("nickname"),
                        "avatar_url", Store.url(c.base(), customer.get("avatar_url").getAsString())));
            }
        }
        return Json.obj("member", members, "admin", admins);
    }

    /** The online-service IM account the member talks to (the accounts take members in turn by id). */
    static Object customer(Call c) {
        Member m = c.member();
        JsonArray customers = c.store.catalogue.getAsJsonArray("customers");
        JsonObject customer = customers.get(m.id % customers.size()).getAsJsonObject();
        return Json.obj("customer_id", c.store.yunxinPrefix() + "a" + customer.get("id").getAsInt());
    }

    // ---- guilds ----

    /** A guild by id, or by guild_uid. */
    static Guild guild(Call c, int idOrUid) {
        for (Guild g : c.store.social.guilds.values()) {
            if (g.id == idOrUid || g.uid == idOrUid) {
                return g;
            }
        }
        throw Call.refuse(4004, "公会不存在");
    }

    static int memberCount(Store store, Guild guild) {
        int count = 0;
        for (Member m : store.members.values()) {
            if (m.guildId == guild.id) {
                count++;
            }
        }
        return count;
    }

    /** The guild's heat: that of its rooms. */
    static int hot(Store store, Guild guild) {
        int hot = 0;
        for (Room r : store.rooms.values()) {
            if (r.guildId == guild.id) {
                hot += Home.hot(store, r);
            }
        }
        return hot;
    }

    static Apply pending(Store store, int memberId, int guildId, int type) {
        for (Apply a : store.social.applies.values()) {
            if (a.memberId == memberId && a.guildId == guildId && a.status.equals("PENDING") && (type == 0 || a.type == type)) {
                return a;
            }
        }
        return null;
    }

    /**
     * The guild as PublichListBean.ListBean reads it, seen by the caller (is_apply: a request of
     * theirs pending there); the detail adds the owner's age and gender and the caller's join_time.
     */
    static JsonObject guildJson(Call c, Guild g, boolean detail) {
        Member viewer = c.member();
        Member owner = c.store.members.get(g.ownerId);
        JsonObject ownerJson = c.store.json(owner, viewer, c.base());
        JsonObject o = Json.obj("guild_id", g.id, "guild_uid", g.uid, "guild_name", g.name, "notice", g.notice,
                "member_max_num", g.memberMaxNum, "member_now_num", memberCount(c.store, g), "hot", hot(c.store, g),
                "cover_url", "", "owner_member_id", owner.id, "owner_member_uid", owner.uid,
                "owner_member_nickname", owner.nickname, "owner_member_avatar_url", ownerJson.get("avatar_url"),
                "is_apply", pending(c.store, viewer.id, g.id, 0) != null ? 1 : 0);
        if (detail) {
            o.add("owner_member_age", ownerJson.get("age"));
            o.addProperty("owner_member_gender", owner.gender);
            o.addProperty("join_time", viewer.guildId == g.id ? c.store.social.joinTimes.get(viewer.id) : 0);
        }
        return o;
    }

    /** Guilds, hottest first, matching a keyword (in the name, or the guild number): {count, list}. */
    static Object guilds(Call c) {
        c.member();
        String keyword = c.param("keyword") == null ? null : c.param("keyword").trim();
        List<Guild> found = new ArrayList<>();
        for (Guild g : c.store.social.guilds.values()) {
            if (keyword == null || g.name.contains(keyword) || String.valueOf(g.uid).equals(keyword)) {
                found.add(g);
            }
        }
        found.sort(Comparator.comparingInt((Guild g) -> -hot(c.store, g)).thenComparingInt(g -> g.id));
        JsonArray list = new JsonArray();
        for (Guild g : c.page(found, "page_size", 0)) {
            list.add(guildJson(c, g, false));
        }
        return Json.obj("count", found.size(), "list", list);
    }

    /**
     * A request to join (type 1) or leave (type 2) a guild. Joining is refused to a member of a
     * guild, twice to the same guild, into a full guild, or within 15 days of leaving by force.
     * Leaving 30 days or more after joining happens at once; sooner, it waits for the owner.
     */
    static Object apply(Call c) {
        Member m = c.member();
        Guild g = guild(c, c.intParam("guild_id", 0));
        int type = c.intParam("type", 0);
        Data data = c.store.social;
        if (type == JOIN) {
            if (m.guildId != 0) {
                throw Call.refuse(4009, m.guildId == g.id ? "你已是该公会成员" : "你已加入其他公会");
            }
            if (pending(c.store, m.id, g.id, JOIN) != null) {
                throw Call.refuse(4009, "已申请，请等待会长审核");
            }
            Long forced = data.forceLeaves.get(m.id);
            if (forced != null && now() - forced < FORCE_LEAVE_BLOCK_DAYS * DAY_SECONDS) {
                throw Call.refuse(4009, "强制退会后" + FORCE_LEAVE_BLOCK_DAYS + "天内不能加入公会");
            }
            if (memberCount(c.store, g) >= g.memberMaxNum) {
                throw Call.refuse(4009, "公会成员已满");
            }
            Apply a = new Apply(data.nextApplyId++, g.id, m.id, JOIN);
            data.applies.put(a.id, a);
            c.msg = "申请成功，请等待会长审核";
            return Json.obj("apply_id", a.id);
        }
        if (type == LEAVE) {
            if (m.guildId != g.id) {
                throw Call.refuse(4009, "你不是该公会成员");
            }
            if (g.ownerId == m.id) {
                throw Call.refuse(4009, "会长不能退出公会");
            }
            if (pending(c.store, m.id, g.id, LEAVE) != null) {
                throw Call.refuse(4009, "已申请退会，请等待会长同意");
            }
            if (now() - data.joinTimes.get(m.id) >= FREE_LEAVE_DAYS * DAY_SECONDS) {
                leave(c.store, m);
                c.msg = "已退出公会";
                return null;
            }
            Apply a = new Apply(data.nextApplyId++, g.id, m.id, LEAVE);
            data.applies.put(a.id, a);
            c.msg = "已提交退会申请，请等待会长同意";
            return Json.obj("apply_id", a.id);
        }
        throw Call.refuse(4000, "参数有误 type");
    }

    /** The guild the member owns; refuses the call otherwise. */
    static Guild owned(Call c, Member m, String msg) {
        for (Guild g : c.store.social.guilds.values()) {
            if (g.ownerId == m.id) {
                return g;
            }
        }
        throw Call.refuse(4030, msg);
    }

    /** The pending requests to the caller's guild, newest first: {count, list} of PublichMamageBean. */
    static Object applies(Call c) {
        Guild g = owned(c, c.member(), "只有会长可以查看申请");
        List<Apply> found = new ArrayList<>();
        for (Apply a : c.store.social.applies.values()) {
            if (a.guildId == g.id && a.status.equals("PENDING")) {
                found.add(0, a);
            }
        }
        JsonArray list = new JsonArray();
        for (Apply a : c.page(found, "page_size", 0)) {
            Member m = c.store.members.get(a.memberId);
            JsonObject json = c.store.json(m, null, c.base());
            list.add(Json.obj("apply_id", a.id, "type", a.type, "member_id", m.id, "member_uid", m.uid,
                    "member_nickname", m.nickname, "member_avatar_url", json.get("avatar_url"),
                    "member_age", json.get("age"), "member_gender", m.gender, "add_time", a.addTime));
        }
        return Json.obj("count", found.size(), "list", list);
    }

    /** The owner accepts (PASS) or rejects (REJECT) a pending request; accepting carries it out. */
    static Object decide(Call c) {
        Member owner = c.member();
        Apply a = c.store.social.applies.get(c.pathInt("apply_id"));
        if (a == null) {
            throw Call.refuse(4004, "申请不存在");
        }
        Guild g = guild(c, a.guildId);
        if (g.ownerId != owner.id) {
            throw Call.refuse(4030, "只有会长可以处理申请");
        }
        if (!a.status.equals("PENDING")) {
            throw Call.refuse(4009, "该申请已处理");
        }
        String status = c.need("status");
        Member m = c.store.members.get(a.memberId);
        if (status.equals("PASS")) {
            if (a.type == JOIN) {
                if (m.guildId != 0) {
                    throw Call.refuse(4009, "对方已加入公会");
                }
                if (memberCount(c.store, g) >= g.memberMaxNum) {
                    throw Call.refuse(4009, "公会成员已满");
                }
                join(c.store, m, g, now());
            } else if (m.guildId == g.id) {
                leave(c.store, m);
            }
            a.status = status;
            c.msg = "已同意";
        } else if (status.equals("REJECT")) {
            a.status = status;
            c.msg = "已拒绝";
        } else {
            throw Call.refuse(4000, "参数有误 status");
        }
        return null;
    }

    /** The owner removes a member (not themself) from the guild. */
    static Object removeMember(Call c) {
        Member owner = c.member();
        Guild g = guild(c, c.intParam("guild_id", 0));
        if (g.ownerId != owner.id) {
            throw Call.refuse(4030, "只有会长可以移除成员");
        }
        Member m = c.store.members.get(c.pathInt("member_id"));
        if (m == null || m.guildId != g.id) {
            throw Call.refuse(4004, "该成员不在公会中");
        }
        if (m.id == owner.id) {
            throw Call.refuse(4009, "不能移除会长");
        }
        leave(c.store, m);
        c.msg = "已移出公会";
        return null;
    }

    /**
     * The member leaves the guild at once, paying the configured diamonds (4413 when short) and
     * unable to join a guild for 15 days.
     */
    static Object forceLeave(Call c) {
        Member m = c.member();
        Guild g = guild(c, c.intParam("guild_id", 0));
        if (m.guildId != g.id) {
            throw Call.refuse(4009, "你不是该公会成员");
        }
        if (g.ownerId == m.id) {
            throw Call.refuse(4009, "会长不能退出公会");
        }
        int penalty = c.store.catalogue.getAsJsonObject("init_info").getAsJsonObject("configure")
                .get("force_exit_deduct_diamond").getAsInt();
        if (m.diamond < penalty) {
            throw Call.refuse(NOT_ENOUGH_DIAMONDS, "钻石不足，请先充值");
        }
        m.diamond -= penalty;
        leave(c.store, m);
        c.store.social.forceLeaves.put(m.id, now());
        c.msg = "已强制退会，扣除" + penalty + "钻石";
        return null;
    }
}
