// Stand-in for the app's backend server: one member as the server keeps it.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Member {
    public final int id;
    public final int uid;
    public final String mobile;
    public final String yunxinToken;
    public String nickname;
    public String avatarPath = "";
    /** "yyyy-MM-dd", or "" when not set. */
    public String birthday = "";
    public String sign = "";
    public int gender;
    public long provinceId;
    public long cityId;
    public int vipLevel;
    public int rewardLevel;
    public int charmLevel;
    public int guildId;
    public int voiceRoomId;
    public int voiceLiveStatus;
    public int realnameStatus;
    public String realname = "";
    public String idcardNumber = "";
    public int teenagerMode;
    /** The youth-mode password, "" while the mode is off. */
    public String teenagerPassword = "";
    public long diamond;
    public long bean;
    public final List<String> coverPaths = new ArrayList<>();
    public final List<Integer> tagIds = new ArrayList<>();
    /** Gift product id to how many of it this member has received. */
    public final Map<Integer, Integer> giftWall = new LinkedHashMap<>();

    Member(int id, int uid, String mobile, String nickname, String yunxinToken) {
        this.id = id;
        this.uid = uid;
        this.mobile = mobile;
        this.nickname = nickname;
        this.yunxinToken = yunxinToken;
    }
}
