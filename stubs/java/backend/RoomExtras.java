// Stand-in for the app's backend server: the calls of the voice room's gifts, music and running
// jobs (products, bags, balances, orders, music, room settings, income, operate log, settings (red
// packets, withdrawals), the web game, stickers).
// Gifts are paid from the diamond balance or the bag; the receivers get beans and the room's chat
// room gets a gift notice from the server's own IM account. Gift art, stickers and songs are
// placeholders made here on request: a one-colour PNG, an SVGA movie with no sprites, a silent WAV.
package backend;

import static backend.BackendServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class RoomExtras {
    /** A gift worth this many diamonds or more is shown across the room (gift_type PLUS). */
    static final long PLUS_VALUE = 1000;
    /** The share of a gift's value a receiver gets, in beans per 100 diamonds. */
    static final long BEAN_PERCENT = 70;
    /** How many room backgrounds there are; 0 is the plain one. */
    static final int BACKGROUNDS = 12;

    /** One gift given to one receiver, or one prize won in a game (roomId 0, receiver the player). */
    static final class Order {
        final int id;
        final String no;
        final int roomId;
        final int gameId;
        final int giverId;
        final int receiverId;
        final int productId;
        final int num;
        /** Diamonds paid: 0 for a gift from the bag. */
        final long value;
        /** What it was worth, in diamonds. */
        final long worth;
        final long beans;
        final long time;

        Order(int id, int roomId, int gameId, int giverId, int receiverId, int productId, int num, long value, long worth,
              long beans) {
            this.id = id;
            this.no = "SL" + System.currentTimeMillis() + id;
            this.roomId = roomId;
            this.gameId = gameId;
            this.giverId = giverId;
            this.receiverId = receiverId;
            this.productId = productId;
            this.num = num;
            this.value = value;
            this.worth = worth;
            this.beans = beans;
            this.time = System.currentTimeMillis() / 1000;
        }
    }

    /** One line of a room's operate log. */
    static final class LogEntry {
        final int roomId;
        final int operatorId;
        /** The member acted on, 0 when none. */
        final int operatedId;
        final String description;
        final long time = System.currentTimeMillis() / 1000;

        LogEntry(int roomId, int operatorId, int operatedId, String description) {
            this.roomId = roomId;
            this.operatorId = operatorId;
            this.operatedId = operatedId;
            this.description = description;
        }
    }

    /** This area's state in the store (Store.extras). */
    static final class Data {
        final List<Order> orders = new ArrayList<>();
        final List<Order> wins = new ArrayList<>();
        final List<LogEntry> log = new ArrayList<>();
        /** The server's own IM account, signed in on the first notice. */
        ImClient im;
        int nextOrderId = 1;
    }

    private RoomExtras() {
    }

    static void routes() {
        route("GET", "api.php/v1/products", RoomExtras::products);
        route("POST", "api.php/v1/order_products", c -> give(c, false));
        route("POST", "api.php/v1/order_gives", c -> give(c, true));
        route("GET", "api.php/v1/order_gives/voice_room", RoomExtras::income);
        route("GET", "api.php/v1/music", RoomExtras::music);
        route("PATCH", "api.php/v1/voice_rooms/{voice_room_id}", RoomExtras::changeRoom);
        route("GET", "api.php/v1/voice_rooms/operate_log", RoomExtras::operateLog);
        route("GET", "api.php/v1/voice_rooms/background_pic", RoomExtras::backgrounds);
        route("GET", "api.php/v1/stickers", RoomExtras::stickers);
        route("GET", "api.php/v1/system_configures/{type}", RoomExtras::configure);
        route("POST", "api.php/v1/log_games", RoomExtras::gameLogin);
        route("POST", "api.php/v1/order_games", RoomExtras::play);
        route("GET", "api.php/v1/order_games/product", RoomExtras::wins);
        route("GET", "h5/game", RoomExtras::gamePage);
        route("GET", "music/{name}", RoomExtras::song);
        route("GET", "art/{name}", RoomExtras::art);
    }

    /** Adds a line to the room's operate log (operated: the member acted on, or null). */
    static void log(Store store, Room room, Member operator, Member operated, String description) {
        store.extras.log.add(new LogEntry(room.id, operator.id, operated == null ? 0 : operated.id, description));
    }

    /** Sends a notice of the given type into the room's chat room as the server's own IM account. */
    static void notice(Store store, Room room, String type, JsonObject data) {
        ImClient im = store.extras.im;
        if (im == null) {
            im = store.extras.im = new ImClient();
            im.getService(AuthService.class).login(new LoginInfo(store.yunxinPrefix() + "system", store.randomHex(8)));
        }
        String chatRoom = String.valueOf(room.yunxinRoomId);
        im.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData(chatRoom), 1);
        String json = Json.GSON.toJson(Json.obj("type", type, "data", data));
        im.getService(ChatRoomService.class).sendMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(chatRoom, send -> json), false);
    }

    /**
     * The room, when the signed-in member may run it: its owner, managers and hosts, as the room
     * screen offers them.
     */
    static Room runRoom(Call c, int id) {
        Room room = Home.room(c, id);
        Rooms.mayAct(room, c.member(), c.member(), Rooms.HOST);
        return room;
    }

    static JsonObject product(Call c, int id) {
        JsonObject product = c.store.find("products", id);
        if (product == null) {
            throw Call.refuse(4004, "礼物不存在");
        }
        return product;
    }

    /** A product as the app lists it, its pictures as full URLs. */
    static JsonObject productJson(Call c, JsonObject product) {
        JsonObject o = product.deepCopy();
        o.addProperty("icon_url", Store.url(c.base(), product.get("icon_url").getAsString()));
        o.addProperty("svga_url", Store.url(c.base(), product.get("svga_url").getAsString()));
        return o;
    }

    static Object products(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : c.store.catalogue.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (c.param("type") == null || c.param("type").equals(product.get("type").getAsString())) {
                rows.add(productJson(c, product));
            }
        }
        return Json.obj("count", rows.size(), "list", c.page(rows, "page_size", 20));
    }

    /** A member as the IM notices carry one. */
    static JsonObject imMember(Call c, Member m) {
        JsonObject shown = c.store.json(m, null, c.base());
        return Json.obj("memberId", m.id, "nickName", m.nickname, "avatarUrl", shown.get("avatar_url"),
                "age", shown.get("age"), "gender", m.gender, "vipLevel", m.vipLevel, "rewardLevel", m.rewardLevel,
                "charmLevel", m.charmLevel);
    }

    /**
     * Gives num of a gift to each member named in to_member_id, paid from the diamond balance or,
     * fromBag, from the giver's bag; all or nothing. Each receiver gets beans, the gift on their
     * wall and, on a mic, its value on their mic count; the room gets a gift notice.
     */
    static Object give(Call c, boolean fromBag) {
        Member giver = c.member();
        JsonObject product = product(c, c.intParam("product_id", 0));
        if (!"GIFT".equals(product.get("type").getAsString())) {
            throw Call.refuse(4000, "该商品不能赠送");
        }
        int productId = product.get("id").getAsInt();
        int num = c.intParam("num", 0);
        if (num < 1) {
            throw Call.refuse(4000, "数量有误");
        }
        Room room = Home.room(c, c.intParam("room_id", 0));
        Set<Member> receivers = new LinkedHashSet<>();
        for (String id : c.need("to_member_id").split(",")) {
            Member receiver = id.trim().matches("\\d{1,9}") ? c.store.member(Integer.parseInt(id.trim())) : null;
            if (receiver == null) {
                throw Call.refuse(4004, "用户不存在");
            }
            if (receiver.id == giver.id) {
                throw Call.refuse(4000, "不能给自己送礼");
            }
            receivers.add(receiver);
        }
        long price = product.get("price").getAsLong();
        int count = num * receivers.size();
        long value = price * count;
        if (fromBag) {
            Map<Integer, Integer> bag = c.store.bags.computeIfAbsent(giver.id, k -> new LinkedHashMap<>());
            int held = bag.getOrDefault(productId, 0);
            if (held < count) {
                throw Call.refuse(4413, "背包礼物不足");
            }
            if (held == count) {
                bag.remove(productId);
            } else {
                bag.put(productId, held - count);
            }
        } else {
            boolean diamonds = "DIAMOND".equals(product.get("currency_type").getAsString());
            if ((diamonds ? giver.diamond : giver.bean) < value) {
                throw Call.refuse(4413, "余额不足，请先充值");
            }
            if (diamonds) {
                giver.diamond -= value;
            } else {
                giver.bean -= value;
            }
        }
        JsonArray to = new JsonArray();
        Set<Integer> receiverIds = new HashSet<>();
        String orderNo = "";
        for (Member receiver : receivers) {
            long each = price * num;
            long beans = each * BEAN_PERCENT / 100;
            receiver.bean += beans;
            receiver.giftWall.merge(productId, num, Integer::sum);
            c.store.gives.add(new Give(giver.id, receiver.id, room.id, each, System.currentTimeMillis()));
            Order order = new Order(c.store.extras.nextOrderId++, room.id, 0, giver.id, receiver.id, productId, num,
                    fromBag ? 0 : each, each, beans);
            c.store.extras.orders.add(order);
            orderNo = order.no;
            int mic = room.micOf(receiver.id);
            long micCount = mic == 0 ? 0 : c.store.micCounts.computeIfAbsent(room.id, k -> new LinkedHashMap<>())
                    .merge(receiver.id, each, Long::sum);
            JsonObject shown = imMember(c, receiver);
            shown.addProperty("mic_no", mic);
            shown.addProperty("new_mic_count", micCount);
            to.add(shown);
            receiverIds.add(receiver.id);
        }
        Set<Integer> seated = new HashSet<>(room.seats.values());
        seated.remove(giver.id);
        boolean all = receiverIds.size() > 1 && receiverIds.containsAll(seated);
        String giftType = value >= PLUS_VALUE ? (all ? "ALL_PLUS" : "PLUS") : (all ? "ALL" : "NORMAL");
        JsonObject shownProduct = productJson(c, product);
        notice(c.store, room, "gift", Json.obj("member", imMember(c, giver), "to_member", to,
                "product", Json.obj("name", product.get("name"), "count", String.valueOf(num),
                        "iconUrl", shownProduct.get("icon_url"), "svgaUrl", shownProduct.get("svga_url")),
                "gift_type", giftType, "room_id", room.id, "game_name", ""));
        c.msg = "送礼成功";
        return Json.obj("order_no", orderNo, "diamond", String.valueOf(giver.diamond));
    }

    /** The gifts given in a room, newest first, and their value in all. */
    static Object income(Call c) {
        Room room = runRoom(c, c.intParam("room_id", 0));
        List<JsonObject> rows = new ArrayList<>();
        long sum = 0;
        for (Order order : c.store.extras.orders) {
            if (order.roomId != room.id) {
                continue;
            }
            sum += order.worth;
            Member giver = c.store.members.get(order.giverId);
            Member receiver = c.store.members.get(order.receiverId);
            JsonObject product = productJson(c, c.store.find("products", order.productId));
            rows.add(0, Json.obj("id", order.id, "order_no", order.no, "member_id", giver.id, "to_member_id", receiver.id,
                    "product_id", order.productId, "num", order.num, "currency_type", product.get("currency_type"),
                    "total_price", String.valueOf(order.worth), "bean", String.valueOf(order.beans), "add_time", order.time,
                    "member_nickname", giver.nickname, "member_uid", giver.uid,
                    "member_avatar_url", Store.url(c.base(), giver.avatarPath), "to_member_nickname", receiver.nickname,
                    "to_member_uid", receiver.uid, "to_member_avatar_url", Store.url(c.base(), receiver.avatarPath),
                    "product_name", product.get("name"), "product_icon_url", product.get("icon_url")));
        }
        return Json.obj("income_sum", sum, "count", rows.size(), "list", c.page(rows, "page_size", 20));
    }

    static Object music(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.store.catalogue.getAsJsonArray("music")) {
            JsonObject song = e.getAsJsonObject().deepCopy();
            String path = song.get("music_path").getAsString();
            song.addProperty("music_url", Store.url(c.base(), path));
            song.addProperty("status", 1);
            song.addProperty("size", 44 + song.get("duration").getAsLong() * WAV_RATE / 1000);
            list.add(song);
        }
        return Json.obj("list", list);
    }

    /**
     * Changes the room's settings sent (name, notice, welcome, cover, category, background,
     * password, chat screen, mic counts), all or none; logs and announces the change.
     */
    static Object changeRoom(Call c) {
        Member m = c.member();
        Room room = runRoom(c, c.pathInt("voice_room_id"));
        String name = c.param("name");
        if (name != null && (name.trim().isEmpty() || name.trim().length() > 20)) {
            throw Call.refuse(4000, "房间名需为1到20个字");
        }
        if (tooLong(c, "announcement", 200) || tooLong(c, "welcome_word", 50)) {
            throw Call.refuse(4000, "公告最多200字，欢迎语最多50字");
        }
        int categoryId = c.intParam("category_id", room.categoryId);
        JsonObject category = c.store.find("room_categories", categoryId);
        if (category == null || categoryId != room.categoryId && "PERSONAL".equals(room.type)
                && category.get("personal_can_use").getAsInt() == 0) {
            throw Call.refuse(4000, "房间分类有误");
        }
        String pic = c.param("pic_path");
        if (pic != null) {
            Account.storedFile(c, pic);
        }
        int back = c.intParam("back_img_id", room.backImgId);
        String password = c.param("password");
        if (back < 0 || back > BACKGROUNDS || password != null && !password.isEmpty() && !password.matches("\\d{4}")) {
            throw Call.refuse(4000, back < 0 || back > BACKGROUNDS ? "背景有误" : "请输入4位数字密码");
        }
        int chat = c.intParam("chat_screen_status", room.chatScreenStatus);
        int micCount = c.intParam("mic_count_status", room.micCountStatus);
        List<String> changes = new ArrayList<>();
        if (name != null || c.param("announcement") != null || c.param("welcome_word") != null || pic != null
                || categoryId != room.categoryId) {
            changes.add("修改了房间资料");
        }
        if (back != room.backImgId) {
            changes.add("更换了房间背景");
        }
        if (password != null) {
            changes.add(password.isEmpty() ? "取消了房间密码" : "设置了房间密码");
        }
        if (chat != room.chatScreenStatus) {
            changes.add(chat == 1 ? "开启了公屏" : "关闭了公屏");
        }
        if (micCount != room.micCountStatus) {
            changes.add(micCount == 1 ? "开启了麦上统计" : "关闭了麦上统计");
        }
        if (name != null) {
            room.name = name.trim();
        }
        if (c.param("announcement") != null) {
            room.announcement = c.param("announcement");
        }
        if (c.param("welcome_word") != null) {
            room.welcomeWord = c.param("welcome_word");
        }
        if (pic != null) {
            room.picPath = pic;
        }
        if (password != null) {
            room.password = password;
        }
        room.categoryId = categoryId;
        room.backImgId = back;
        room.chatScreenStatus = chat == 1 ? 1 : 0;
        room.micCountStatus = micCount == 1 ? 1 : 0;
        for (String change : changes) {
            log(c.store, room, m, null, change);
        }
        notice(c.store, room, "updateRoomInfo", Json.obj("room_info", Json.obj("room_id", room.id, "room_uid", room.uid,
                "name", room.name, "category_id", room.categoryId, "pic_path", room.picPath,
                "pic_url", Store.url(c.base(), room.picPath), "announcement", room.announcement,
                "chat_screen_status", room.chatScreenStatus, "welcome_word", room.welcomeWord,
                "has_pass", room.password.isEmpty() ? 0 : 1, "back_img_id", room.backImgId, "back_img_url", "",
                "mic_count_status", room.micCountStatus)));
        c.msg = "修改成功";
        return room.json(c.store, m, c.base());
    }

    /** The room backgrounds the app has pictures of (room_bg1 to room_bg12), by id. */
    static Object backgrounds(Call c) {
        JsonArray list = new JsonArray();
        for (int id = 1; id <= BACKGROUNDS; id++) {
            list.add(Json.obj("id", id));
        }
        return Json.obj("list", list);
    }

    static boolean tooLong(Call c, String name, int max) {
        return c.param(name) != null && c.param(name).length() > max;
    }

    static Object operateLog(Call c) {
        Room room = runRoom(c, c.intParam("voice_room_id", 0));
        List<JsonObject> rows = new ArrayList<>();
        for (LogEntry entry : c.store.extras.log) {
            if (entry.roomId == room.id) {
                Member operated = c.store.members.get(entry.operatedId);
                rows.add(0, Json.obj("operate_nickname", c.store.members.get(entry.operatorId).nickname,
                        "description", entry.description, "operated_nickname", operated == null ? "" : operated.nickname,
                        "add_time", entry.time));
            }
        }
        return Json.obj("list", c.page(rows, "page_size", 20));
    }

    /** The meme and interactive stickers, each with its picture and animation. */
    static Object stickers(Call c) {
        JsonObject lists = new JsonObject();
        for (Map.Entry<String, JsonElement> list : c.store.catalogue.getAsJsonObject("stickers").entrySet()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : list.getValue().getAsJsonArray()) {
                JsonObject sticker = e.getAsJsonObject().deepCopy();
                String file = sticker.get("code").getAsString().replace("[", "").replace("]", "").replace(":", "_");
                sticker.addProperty("pic_url", c.base() + "art/" + file + ".png");
                sticker.addProperty("dynamic_url", c.base() + "art/" + file + ".svga");
                out.add(sticker);
            }
            lists.add(list.getKey(), out);
        }
        return lists;
    }

    /** A group of settings by name (REDBAG: the red packet fee and ratio; PERCENT: the withdrawal fee). */
    static Object configure(Call c) {
        JsonElement settings = c.store.catalogue.getAsJsonObject("system_configures").get(c.pathParam("type"));
        if (settings == null) {
            throw Call.refuse(4004, "没有该配置");
        }
        return settings.deepCopy();
    }

    static JsonObject game(Call c) {
        JsonObject game = c.store.find("games", c.intParam("game_id", 0));
        if (game == null) {
            throw Call.refuse(4004, "游戏不存在");
        }
        return game;
    }

    /** What a game page learns of the player when it opens. */
    static Object gameLogin(Call c) {
        Member m = c.member();
        JsonObject game = game(c);
        return Json.obj("game_id", game.get("id"), "game_name", game.get("name"), "price", game.get("price"),
                "member_id", m.id, "member_uid", m.uid, "nickname", m.nickname,
                "avatar_url", Store.url(c.base(), m.avatarPath), "diamond", String.valueOf(m.diamond));
    }

    /** Plays num rounds: pays price each from the diamonds and draws a prize each into the bag. */
    static Object play(Call c) {
        Member m = c.member();
        JsonObject game = game(c);
        int num = c.intParam("num", 0);
        if (num < 1 || num > 100) {
            throw Call.refuse(4000, "次数有误");
        }
        long price = game.get("price").getAsLong();
        if (m.diamond < price * num) {
            throw Call.refuse(4413, "余额不足，请先充值");
        }
        m.diamond -= price * num;
        JsonArray prizes = game.getAsJsonArray("prize_ids");
        Map<Integer, Integer> won = new LinkedHashMap<>();
        for (int i = 0; i < num; i++) {
            int productId = prizes.get(c.store.random.nextInt(prizes.size())).getAsInt();
            won.merge(productId, 1, Integer::sum);
            c.store.extras.wins.add(new Order(c.store.extras.nextOrderId++, 0, game.get("id").getAsInt(), m.id, m.id,
                    productId, 1, price, price, 0));
        }
        JsonArray products = new JsonArray();
        Map<Integer, Integer> bag = c.store.bags.computeIfAbsent(m.id, k -> new LinkedHashMap<>());
        for (Map.Entry<Integer, Integer> prize : won.entrySet()) {
            bag.merge(prize.getKey(), prize.getValue(), Integer::sum);
            JsonObject product = productJson(c, c.store.find("products", prize.getKey()));
            products.add(Json.obj("product_id", prize.getKey(), "name", product.get("name"),
                    "icon_url", product.get("icon_url"), "num", prize.getValue()));
        }
        return Json.obj("order_no", c.store.extras.wins.get(c.store.extras.wins.size() - 1).no,
                "diamond", String.valueOf(m.diamond), "products", products);
    }

    /** The prizes won in a game, newest first: everyone's for type ALL, else the player's own. */
    static Object wins(Call c) {
        Member m = c.member();
        int gameId = game(c).get("id").getAsInt();
        boolean everyone = "ALL".equals(c.param("type"));
        List<JsonObject> rows = new ArrayList<>();
        for (Order win : c.store.extras.wins) {
            if (win.gameId == gameId && (everyone || win.receiverId == m.id)) {
                JsonObject product = productJson(c, c.store.find("products", win.productId));
                rows.add(0, Json.obj("member_nickname", c.store.members.get(win.receiverId).nickname,
                        "product_id", win.productId, "name", product.get("name"), "icon_url", product.get("icon_url"),
                        "num", win.num, "add_time", win.time));
            }
        }
        return c.page(rows, "page_size", 20);
    }

    /** The game page: it asks the app (window.SLJS) for the player and to play, and shows the answers. */
    static Object gamePage(Call c) {
        JsonObject game = game(c);
        String id = game.get("id").getAsString();
        String name = game.get("name").getAsString();
        return BackendServer.Raw.html(name, "<h3>" + name + "</h3><p>每次" + game.get("price").getAsString() + "钻石</p>"
                + "<p id=\"who\"></p><button onclick=\"play(1)\">玩一次</button><p id=\"out\"></p><script>"
                + "window.sl={callback:function(n,r){window[n](r);}};"
                + "function show(i,t){document.getElementById(i).innerText=t;}"
                + "function onToken(r){show('who',r.code==2000?r.data.nickname+' 钻石:'+r.data.diamond:r.msg);}"
                + "function onPlay(r){show('out',r.code==2000?r.data.products.map(function(p){return p.name+'x'+p.num;}).join(' '):r.msg);}"
                + "function play(n){SLJS.startGame(JSON.stringify({cbName:'onPlay',game_id:" + id + ",game_scene:'ROOM',num:''+n}));}"
                + "SLJS.getToken(JSON.stringify({cbName:'onToken',game_id:" + id + "}));</script>");
    }

    /** Sample rate of the songs: 8-bit mono, so a millisecond is 8 bytes. */
    static final int WAV_RATE = 8000;

    /** A catalogue song as a silent WAV file of its length. */
    static Object song(Call c) {
        for (JsonElement e : c.store.catalogue.getAsJsonArray("music")) {
            JsonObject song = e.getAsJsonObject();
            if (song.get("music_path").getAsString().equals(c.path)) {
                int samples = (int) (song.get("duration").getAsLong() * WAV_RATE / 1000);
                ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
                wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                        .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                        .putInt(WAV_RATE).putInt(WAV_RATE).putShort((short) 1).putShort((short) 8)
                        .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
                byte[] bytes = wav.array();
                Arrays.fill(bytes, 44, bytes.length, (byte) 0x80);
                return new BackendServer.Raw(200, "audio/wav", bytes);
            }
        }
        return BackendServer.Raw.text(404, "no such song");
    }

    /**
     * Placeholder art by name: "x.png" a 64-pixel square of one colour taken from the name, "x.svga"
     * an SVGA movie (a zip holding movie.spec) of 300 by 300 at 20 frames a second for two seconds.
     */
    static Object art(Call c) throws IOException {
        String name = c.pathParam("name");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ImageIO.write(image, "png", out);
            return new BackendServer.Raw(200, "image/png", out.toByteArray());
        }
        if (name.endsWith(".svga")) {
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("movie.spec"));
                zip.write(("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":300,\"height\":300},\"fps\":20,"
                        + "\"frames\":40},\"images\":{},\"sprites\":[]}").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return new BackendServer.Raw(200, "application/octet-stream", out.toByteArray());
        }
        return BackendServer.Raw.text(404, "no such picture");
    }
}
