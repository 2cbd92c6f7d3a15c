// Stand-in for the app's backend server: one voice room as the server keeps it (Store.rooms), and
// its detail as the app's RoomDetailBean reads it.
package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class Room {
    /** member_type of the room's owner, and of anyone without another role (5: an ordinary guest). */
    public static final int OWNER = 1;
    public static final int GUEST = 5;

    public final int id;
    public final int uid;
    public final int ownerId;
    /** "PERSONAL", or "GUILD" for a guild's room. */
    public String type = "PERSONAL";
    public String name;
    public int categoryId;
    /** "" when the room has no password. */
    public String password = "";
    public String picPath = "";
    /** The heat the room starts from; gifts given in the room add to it (Home.hot). */
    public int hot;
    public int open = 1;
    public int chatScreenStatus = 1;
    public String announcement = "";
    public String welcomeWord = "";
    /** The room_bg mipmap number, 1 to 12 as the background dialog offers. */
    public int backImgId = 1;
    public int guildId;
    public int micCountStatus;
    public int timerSecond;
    public final String agoraChannel;
    public final int yunxinRoomId;
    /** Ids of the members now in the room, in the order they came in. */
    public final Set<Integer> online = new LinkedHashSet<>();
    /** Member id to a role other than GUEST (the owner is OWNER). */
    public final Map<Integer, Integer> memberTypes = new LinkedHashMap<>();
    /** Mic number (from 1) to the id of the member on it. */
    public final Map<Integer, Integer> seats = new TreeMap<>();

    Room(int id, int uid, int ownerId, String name, int categoryId) {
        this.id = id;
        this.uid = uid;
        this.ownerId = ownerId;
        this.name = name;
        this.categoryId = categoryId;
        agoraChannel = "room" + uid;
        yunxinRoomId = 700000 + id;
        memberTypes.put(ownerId, OWNER);
    }

    public int memberType(int memberId) {
        return memberTypes.getOrDefault(memberId, GUEST);
    }

    /** The mic the member is on, 0 when none. */
    public int micOf(int memberId) {
        for (Map.Entry<Integer, Integer> seat : seats.entrySet()) {
            if (seat.getValue() == memberId) {
                return seat.getKey();
            }
        }
        return 0;
    }

    public String categoryName(Store store) {
        JsonObject category = store.find("room_categories", categoryId);
        return category == null ? "" : category.get("name").getAsString();
    }

    /** The room's detail as the viewer sees it (member_type is the viewer's role in it). */
    public JsonObject json(Store store, Member viewer, String base) {
        Member owner = store.members.get(ownerId);
        JsonObject ownerJson = store.json(owner, viewer, base);
        JsonObject ownerInfo = Json.obj("id", owner.id, "uid", owner.uid, "nickname", owner.nickname,
                "gender", owner.gender, "avatar_url", ownerJson.get("avatar_url"), "birthday", owner.birthday,
                "age", ownerJson.get("age"), "reward_level", owner.rewardLevel, "charm_level", owner.charmLevel);
        return Json.obj("id", id, "room_uid", uid, "type", type, "name", name, "has_pass", password.isEmpty() ? 0 : 1,
                "open", open, "chat_screen_status", chatScreenStatus, "announcement", announcement,
                "back_img_id", backImgId, "own_member_id", ownerId, "welcome_word", welcomeWord,
                "category_id", categoryId, "category_name", categoryName(store), "guild_id", guildId,
                "agora_channel", agoraChannel, "yunxin_room_id", yunxinRoomId,
                "pic_url", Store.url(base, picPath), "pic_path", picPath, "hot", Home.hot(store, this),
                "online_member_num", online.size(), "member_type", viewer == null ? GUEST : memberType(viewer.id),
                "mic_count_status", micCountStatus, "timer_second", timerSecond, "owner_info", ownerInfo);
    }
}
