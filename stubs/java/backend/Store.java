// Stand-in for the app's backend server: all its state, in memory. A fresh store starts from
// the catalogue (stubs/resources/backend/catalogue.json) and holds members, sign-in tokens, SMS
// codes, follows, posts and stored files. Handlers run one at a time, holding the store's lock.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    public final JsonObject catalogue;
    public final Map<Integer, Member> members = new LinkedHashMap<>();
    /** Sign-in token to member id. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Phone number to the SMS code issued for it and not yet used, and when (millis). */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Long> smsTimes = new HashMap<>();
    /** Member id to the ids of the members they follow. */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    /** Posts, their likes and comments, and complaints (see Moments). */
    public final Moments.Data moments = new Moments.Data();
    /** Stored path ("upload/...") to its bytes and its content type. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> fileTypes = new HashMap<>();
    /** Voice rooms by id, in the order they were made. */
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** Gifts given, oldest first. */
    public final List<Give> gives = new ArrayList<>();
    /** Member id to their bag: product id to how many they hold. */
    public final Map<Integer, Map<Integer, Integer>> bags = new HashMap<>();
    /** Room id to member id to the gifts' value (diamonds) received on a mic there since last cleared. */
    public final Map<Integer, Map<Integer, Long>> micCounts = new HashMap<>();
    /** Per room: its closed mics, muted and removed members (see Rooms). */
    public final Rooms.Data seatsAndBans = new Rooms.Data();
    /** Gift orders, operate logs and game orders (see RoomExtras). */
    public final RoomExtras.Data extras = new RoomExtras.Data();
    /** Guilds, their join and leave requests, join times and forced leaves (see Social). */
    public final Social.Data social = new Social.Data();
    /** Balance changes, recharge orders and withdrawals (see Mine). */
    public final Mine.Data mine = new Mine.Data();
    public final SecureRandom random = new SecureRandom();
    private int nextMemberId = 1;
    private int nextRoomId = 1;

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("backend: /backend/catalogue.json is not on the class path");
            }
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Home.seed(this);
        Social.seed(this);
    }

    /** A copy of a catalogue list, e.g. "member_tags". */
    public JsonArray list(String name) {
        return catalogue.getAsJsonArray(name).deepCopy();
    }

    /** The entry of a catalogue list with that "id", or null. */
    public JsonObject find(String list, long id) {
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A member by id, or by member_uid. */
    public Member member(int idOrUid) {
        Member member = members.get(idOrUid);
        if (member == null) {
            for (Member m : members.values()) {
                if (m.uid == idOrUid) {
                    return m;
                }
            }
        }
        return member;
    }

    public Member memberByMobile(String mobile) {
        for (Member m : members.values()) {
            if (m.mobile.equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    public Member newMember(String mobile) {
        int id = nextMemberId++;
        Member member = new Member(id, 100000 + id, mobile, "用户" + mobile.substring(mobile.length() - 4), randomHex(16));
        members.put(id, member);
        return member;
    }

    public Room newRoom(Member owner, String name, int categoryId) {
        int id = nextRoomId++;
        Room room = new Room(id, 200000 + id, owner.id, name, categoryId);
        rooms.put(id, room);
        return room;
    }

    public Set<Integer> followsOf(int memberId) {
        return follows.computeIfAbsent(memberId, k -> new HashSet<>());
    }

    public boolean follows(int who, int whom) {
        return followsOf(who).contains(whom);
    }

    /** Who starts following whom; refused for oneself or a member that does not exist. */
    public void follow(int who, int whom) {
        if (who == whom || member(whom) == null) {
            throw Call.refuse(4000, who == whom ? "不能关注自己" : "用户不存在");
        }
        followsOf(who).add(member(whom).id);
    }

    public void unfollow(int who, int whom) {
        Member m = member(whom);
        followsOf(who).remove(m == null ? whom : m.id);
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder text = new StringBuilder();
        for (byte x : b) {
            text.append(String.format("%02x", x));
        }
        return text.toString();
    }

    /** A full URL for a stored path on the given base; a full URL or "" passes unchanged. */
    public static String url(String base, String path) {
        return path.isEmpty() || path.contains("://") ? path : base + path;
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final int[] STAR_FIRST_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] STARS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * The member as the app's UserInfoBean.MemberBean reads it, seen by the viewer: the balance,
     * real name and IM token only go to the member themself.
     */
    public JsonObject json(Member m, Member viewer, String base) {
        boolean self = viewer != null && viewer.id == m.id;
        int age = 0;
        String star = "";
        if (!m.birthday.isEmpty()) {
            LocalDate birthday = LocalDate.parse(m.birthday);
            age = Period.between(birthday, LocalDate.now()).getYears();
            int month = birthday.getMonthValue();
            star = STARS[birthday.getDayOfMonth() < STAR_FIRST_DAYS[month - 1] ? month - 1 : month];
        }
        JsonObject city = m.cityId == 0 ? null : find("cities", m.cityId);
        JsonArray covers = new JsonArray();
        for (String path : m.coverPaths) {
            covers.add(Json.obj("pic_url", url(base, path), "pic_path", path));
        }
        JsonArray tags = new JsonArray();
        for (int tagId : m.tagIds) {
            tags.add(find("member_tags", tagId).deepCopy());
        }
        JsonArray wall = new JsonArray();
        for (Map.Entry<Integer, Integer> gift : m.giftWall.entrySet()) {
            JsonObject product = find("products", gift.getKey());
            wall.add(Json.obj("name", product.get("name"), "icon_url", url(base, product.get("icon_url").getAsString()),
                    "num", gift.getValue()));
        }
        int fans = 0;
        int friends = 0;
        for (Map.Entry<Integer, Set<Integer>> f : follows.entrySet()) {
            if (f.getValue().contains(m.id)) {
                fans++;
                if (follows(m.id, f.getKey())) {
                    friends++;
                }
            }
        }
        JsonObject o = Json.obj("id", m.id, "member_uid", m.uid, "nickname", m.nickname,
                "avatar_url", url(base, m.avatarPath), "gender", m.gender, "age", age, "birthday", m.birthday,
                "star", star, "sign", m.sign, "region_city_name", city == null ? "" : city.get("name").getAsString(),
                "vip_level", m.vipLevel, "reward_level", m.rewardLevel, "charm_level", m.charmLevel,
                "guild_id", m.guildId, "voice_room_id", m.voiceRoomId, "voice_live_status", m.voiceLiveStatus,
                "is_follow", viewer != null && follows(viewer.id, m.id) ? 1 : 0, "is_examining", 0,
                "friend_num", friends, "follow_num", followsOf(m.id).size(), "fans_num", fans,
                "realname_status", m.realnameStatus, "teenager_mode", m.teenagerMode,
                "yunxin_account", yunxinPrefix() + "m" + m.id, "member_covers", covers, "member_tags", tags,
                "member_gift_wall", wall);
        if (self) {
            o.addProperty("realname", m.realname);
            o.addProperty("idcard_number", m.idcardNumber);
            o.addProperty("yunxin_token", m.yunxinToken);
            o.add("balance", Json.obj("diamond", String.valueOf(m.diamond), "bean", String.valueOf(m.bean)));
        }
        return o;
    }

    /** The configured prefix of the server's IM accounts; a member's is it, "m", and the member id. */
    public String yunxinPrefix() {
        return catalogue.getAsJsonObject("init_info").getAsJsonObject("configure")
                .get("yunxin_account_prefix").getAsString();
    }
}
