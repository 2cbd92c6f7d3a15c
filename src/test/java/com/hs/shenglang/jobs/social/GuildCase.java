package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.my.publicmanage.MyPublichManageActivity;
import com.hs.shenglang.utils.HeadParamsUtils;

import java.util.SortedMap;
import java.util.TreeMap;

import backend.BackendServer;


/**
 * The guild jobs start from the My tab's guild entry. The catalogue's guilds: 星光公会 (id 1, owned
 * by 阿杰 13900000002, with 麦霸 13900000003 who joined 40 days ago, and the room 交友派对) and
 * 月光公会 (id 2, owned by 夜猫子 13900000001, at most 2 members).
 */
abstract class GuildCase extends SocialCase {
    static final String OWNER = "13900000002";
    static final String OLD_MEMBER = "13900000003";
    static final int STAR = 1;
    static final int MOON = 2;

    /** The My tab's guild entry tapped: the screen it opens, started. */
    <T extends Activity> T fromGuildEntry(Class<T> type) {
        MainActivity main = openTab(R.id.tab_view_mine);
        main.findViewById(R.id.tv_publich_manage).performClick();
        T screen = start(type, started(main, type));
        settle();
        return screen;
    }

    /** A guild's page opened as the given screen opens it. */
    MyPublichManageActivity guildPage(Intent intent) {
        MyPublichManageActivity page = start(MyPublichManageActivity.class, intent);
        idleUntil("guild page", () -> !text(page.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        return page;
    }

    /** The signed-in member asks to join (1) or leave (2) the guild; the server's answer. */
    Response request(int guildId, int type) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("guild_id", guildId);
        params.put("type", type);
        return appApi.postGuildApplies(json(params)).blockingFirst();
    }

    /** The guild as the signed-in member gets it from the server. */
    JsonObject detail(int guildId) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("guild_id", guildId);
        HeadParamsUtils.setmParams(params);
        Response reply = appApi.getGuildDetail(guildId, params).blockingFirst();
        assertOk(reply);
        return new Gson().toJsonTree(reply.data).getAsJsonObject();
    }

    /** The pending requests to the signed-in member's guild, as the server answers. */
    Response applies() {
        SortedMap<String, Object> query = new TreeMap<>();
        HeadParamsUtils.setmParams(query);
        return appApi.getGuildAppliesList(query).blockingFirst();
    }

    /** The owner (signed in) accepts (PASS) or rejects (REJECT) the newest pending request. */
    Response decideNewest(String status) {
        Response list = applies();
        assertOk(list);
        int applyId = new Gson().toJsonTree(list.data).getAsJsonObject().getAsJsonArray("list")
                .get(0).getAsJsonObject().get("apply_id").getAsInt();
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("apply_id", applyId);
        params.put("status", status);
        return appApi.patchGuildApplies(applyId, json(params)).blockingFirst();
    }

    /** The guild the server has the member in, 0 for none. */
    static int guildOf(JsonObject member) {
        return BackendServer.store().members.get(member.get("id").getAsInt()).guildId;
    }

    static void assertOk(Response reply) {
        assertEquals(reply.getMsg(), 2000, (int) reply.code);
    }
}
