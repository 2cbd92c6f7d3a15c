// Stand-in for the app's backend server: the calls of the my jobs (profiles, follows and fans,
// backpack, wallet, settings, real name, help pages, share parameters).
// A member's posts come from Moments, follows from the Store, the gifts given and games played
// from RoomExtras' orders. Recharge orders are made here and their payment page is served here:
// the payment gateway is a plain stand-in, so an order stays unpaid and the balance stays. Beans
// change into diamonds one for one. Lists the app reads as arrays come back as {} when empty.
package backend;

import static backend.BackendServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mine {
    /** Beans given for one diamond. */
    static final long BEANS_PER_DIAMOND = 1;
    /** The weights of the first 17 digits of an ID number, and the check characters by sum mod 11. */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    private Mine() {
    }

    /** One change of a balance: currency DIAMOND or BEAN, change_type ADD or SUB. */
    static final class Entry {
        final int memberId;
        final String currency;
        final String changeType;
        final long amount;
        final String description;
        final long time;

        Entry(int memberId, String currency, String changeType, long amount, String description, long time) {
            this.memberId = memberId;
            this.currency = currency;
            this.changeType = changeType;
            this.amount = amount;
            this.description = description;
            this.time = time;
        }
    }

    /** A recharge order; it stays unpaid, as no payment reaches the stand-in. */
    static final class Order {
        final String no;
        final JsonObject rule;
        final JsonObject method;

        Order(String no, JsonObject rule, JsonObject method) {
            this.no = no;
            this.rule = rule;
            this.method = method;
        }
    }

    /**
     * A withdrawal of beans, asked for through the official account outside the app (status
     * WAITTING, PASS, SUCCESS...); the app only lists them.
     */
    static final class Withdrawal {
        final int memberId;
        final String orderNo;
        final String amount;
        final String status;
        final long time;

        Withdrawal(int memberId, String orderNo, String amount, String status, long time) {
            this.memberId = memberId;
            this.orderNo = orderNo;
            this.amount = amount;
            this.status = status;
            this.time = time;
        }
    }

    /** This area's state in the store (Store.mine). */
    static final class Data {
        final List<Entry> ledger = new ArrayList<>();
        final Map<String, Order> orders = new LinkedHashMap<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
    }

    static void routes() {
        route("GET", "api.php/v1/moments", Mine::posts);
        route("GET", "api.php/v1/member_friends", c -> people(c, (me, m) -> c.store.follows(me, m.id) && c.store.follows(m.id, me)));
        route("GET", "api.php/v1/member_follows", c -> people(c, (me, m) -> c.store.follows(me, m.id)));
        route("GET", "api.php/v1/member_fans", c -> people(c, (me, m) -> c.store.follows(m.id, me)));
        route("GET", "api.php/v1/member_bags", Mine::bag);
        route("GET", "api.php/v1/payment_rules", c -> c.store.list("payment_rules"));
        route("GET", "api.php/v1/payment_methods", Mine::paymentMethods);
        route("POST", "api.php/v1/order_payments", Mine::order);
        route("GET", "pay/{orderNo}", Mine::payPage);
        route("POST", "api.php/v1/member_diamonds", Mine::exchange);
        route("GET", "api.php/v1/member_diamonds/record", c -> records(c, "DIAMOND"));
        route("GET", "api.php/v1/member_beans/record", c -> records(c, "BEAN"));
        route("GET", "api.php/v1/member_beans/withdraw", Mine::withdrawals);
        route("POST", "api.php/v1/members/realname", Mine::realname);
        route("GET", "api.php/v1/share_params", Mine::shareParams);
        route("GET", "h5/invite", Mine::invitePage);
    }

    /** A member's own posts (member_id), newest first. */
    static Object posts(Call c) {
        int memberId = Account.member(c, c.intParam("member_id", 0)).id;
        return Moments.list(c, p -> p.memberId == memberId);
    }

    interface Relation {
        boolean holds(int me, Member other);
    }

    /** The members in that relation to the caller, by id, as FAFBean rows; keyword matches name or number. */
    static Object people(Call c, Relation relation) {
        int me = c.member().id;
        String keyword = c.param("keyword") == null ? "" : c.param("keyword").trim();
        List<Member> found = new ArrayList<>();
        for (Member m : c.store.members.values()) {
            if (m.id != me && relation.holds(me, m)
                    && (m.nickname.contains(keyword) || String.valueOf(m.uid).equals(keyword))) {
                found.add(m);
            }
        }
        JsonArray out = new JsonArray();
        for (Member m : c.page(found, "page_size", 10)) {
            JsonObject shown = c.store.json(m, null, c.base());
            out.add(Json.obj("member_id", m.id, "nickname", m.nickname, "avatar_url", shown.get("avatar_url"),
                    "age", shown.get("age"), "gender", m.gender, "sign", m.sign, "voice_live_status", m.voiceLiveStatus,
                    "voice_room_id", m.voiceRoomId, "reward_level", m.rewardLevel, "charm_level", m.charmLevel));
        }
        return Json.rows(out);
    }

    /** What the caller holds in the bag, by product, as BagsBean rows. */
    static Object bag(Call c) {
        Member m = c.member();
        List<Map.Entry<Integer, Integer>> held = new ArrayList<>(c.store.bags.getOrDefault(m.id, new HashMap<>()).entrySet());
        held.sort(Map.Entry.comparingByKey());
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Integer> item : c.page(held, "page_size", 10)) {
            JsonObject product = RoomExtras.productJson(c, RoomExtras.product(c, item.getKey()));
            out.add(Json.obj("product_id", item.getKey(), "name", product.get("name"), "icon_url", product.get("icon_url"),
                    "num", item.getValue(), "price", product.get("price"), "currency_type", product.get("currency_type")));
        }
        return Json.rows(out);
    }

    static Object paymentMethods(Call c) {
        JsonArray methods = c.store.list("payment_methods");
        for (JsonElement e : methods) {
            JsonObject method = e.getAsJsonObject();
            method.addProperty("icon_url", Store.url(c.base(), method.get("icon_url").getAsString()));
        }
        return methods;
    }

    /** A recharge order for a payment rule by a payment method; its page is where it is paid. */
    static Object order(Call c) {
        c.member();
        JsonObject rule = c.store.find("payment_rules", c.intParam("payment_rule_id", 0));
        JsonObject method = c.store.find("payment_methods", c.intParam("payment_method_id", 0));
        if (rule == null || method == null) {
            throw Call.refuse(4000, rule == null ? "充值档位不存在" : "支付方式不存在");
        }
        Order order = new Order("PAY" + System.currentTimeMillis() + c.store.mine.orders.size(), rule, method);
        c.store.mine.orders.put(order.no, order);
        return Json.obj("order_no", order.no, "request_url", c.base() + "pay/" + order.no,
                "sdk_code", method.get("sdk_code").getAsString());
    }

    /** The payment page of an order: what it is for and that it is not paid. */
    static Object payPage(Call c) {
        Order order = c.store.mine.orders.get(c.pathParam("orderNo"));
        if (order == null) {
            return BackendServer.Raw.text(404, "no such order");
        }
        return BackendServer.Raw.html(order.method.get("name").getAsString(), "<p>订单号：" + order.no + "</p><p>金额：¥"
                + order.rule.get("amount").getAsString() + "（" + order.rule.get("diamond").getAsString()
                + "钻石）</p><p>状态：待支付</p><p>支付通道未接通，本订单不会扣款。</p>");
    }

    /** Changes the given number of beans (a whole number, "50.0" too; at most the balance) into diamonds. */
    static Object exchange(Call c) {
        Member m = c.member();
        long beans;
        try {
            beans = new BigDecimal(c.need("bean")).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw Call.refuse(4000, "兑换数量需为整数");
        }
        if (beans < BEANS_PER_DIAMOND || beans % BEANS_PER_DIAMOND != 0) {
            throw Call.refuse(4000, "兑换数量有误");
        }
        if (beans > m.bean) {
            throw Call.refuse(4413, "金豆余额不足");
        }
        long diamonds = beans / BEANS_PER_DIAMOND;
        long now = System.currentTimeMillis() / 1000;
        m.bean -= beans;
        m.diamond += diamonds;
        c.store.mine.ledger.add(new Entry(m.id, "BEAN", "SUB", beans, "兑换钻石", now));
        c.store.mine.ledger.add(new Entry(m.id, "DIAMOND", "ADD", diamonds, "金豆兑换", now));
        c.msg = "兑换成功";
        return Json.obj("diamond", String.valueOf(m.diamond), "bean", String.valueOf(m.bean));
    }

    /**
     * The caller's changes of one balance, newest first, as AccountDetailBean rows: the ledger's,
     * the gifts bought and given (in their currency), received (beans) and the games played (diamonds).
     */
    static Object records(Call c, String currency) {
        Member m = c.member();
        List<Entry> entries = new ArrayList<>();
        for (Entry e : c.store.mine.ledger) {
            if (e.memberId == m.id && e.currency.equals(currency)) {
                entries.add(e);
            }
        }
        for (RoomExtras.Order o : c.store.extras.orders) {
            JsonObject product = c.store.find("products", o.productId);
            String gift = product.get("name").getAsString() + "x" + o.num;
            String paidIn = "DIAMOND".equals(product.get("currency_type").getAsString()) ? "DIAMOND" : "BEAN";
            if (paidIn.equals(currency) && o.giverId == m.id && o.value > 0) {
                entries.add(new Entry(m.id, currency, "SUB", o.value, "送出礼物 " + gift, o.time));
            }
            if (currency.equals("BEAN") && o.receiverId == m.id) {
                entries.add(new Entry(m.id, currency, "ADD", o.beans, "收到礼物 " + gift, o.time));
            }
        }
        for (RoomExtras.Order o : c.store.extras.wins) {
            if (currency.equals("DIAMOND") && o.giverId == m.id) {
                entries.add(new Entry(m.id, currency, "SUB", o.value,
                        "游戏 " + c.store.find("games", o.gameId).get("name").getAsString(), o.time));
            }
        }
        entries.sort(Comparator.comparingLong((Entry e) -> e.time).reversed());
        JsonArray out = new JsonArray();
        for (Entry e : c.page(entries, "page_size", 10)) {
            out.add(Json.obj("add_time", e.time, "change_type", e.changeType, "change_balance", e.amount,
                    "description", e.description));
        }
        return Json.rows(out);
    }

    /** The caller's withdrawals, newest first. */
    static Object withdrawals(Call c) {
        Member m = c.member();
        List<Withdrawal> mine = new ArrayList<>();
        for (Withdrawal w : c.store.mine.withdrawals) {
            if (w.memberId == m.id) {
                mine.add(0, w);
            }
        }
        JsonArray out = new JsonArray();
        for (Withdrawal w : c.page(mine, "page_size", 10)) {
            out.add(Json.obj("add_time", w.time, "order_no", w.orderNo, "amount", w.amount, "status", w.status));
        }
        return Json.rows(out);
    }

    /**
     * Verifies the caller's real name once: a name and an 18-character ID number whose birth date
     * is real and whose last character is its check character, not used by another member.
     */
    static Object realname(Call c) {
        Member m = c.member();
        String name = c.need("realname");
        String id = c.need("idcard_number").toUpperCase();
        if (m.realnameStatus == 1) {
            throw Call.refuse(4000, "已完成实名认证");
        }
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
            throw Call.refuse(4000, "姓名有误");
        }
        if (!validId(id)) {
            throw Call.refuse(4000, "身份证号码有误");
        }
        for (Member other : c.store.members.values()) {
            if (other.realnameStatus == 1 && other.idcardNumber.equals(id)) {
                throw Call.refuse(4000, "该身份证已被认证");
            }
        }
        m.realname = name;
        m.idcardNumber = id;
        m.realnameStatus = 1;
        c.msg = "认证成功";
        return null;
    }

    static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        try {
            if (!LocalDate.of(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)),
                    Integer.parseInt(id.substring(12, 14))).isBefore(LocalDate.now())) {
                return false;
            }
        } catch (java.time.DateTimeException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECKS.charAt(sum % 11) == id.charAt(17);
    }

    /** What an invitation shares: the caller's invite page, in the catalogue's words. */
    static Object shareParams(Call c) {
        Member m = c.member();
        JsonObject share = c.store.catalogue.getAsJsonObject("share");
        String avatar = Store.url(c.base(), m.avatarPath);
        return Json.obj("link", c.base() + "h5/invite?uid=" + m.uid,
                "title", String.format(share.get("title").getAsString(), m.nickname),
                "desc", share.get("desc").getAsString(),
                "image_url", avatar.isEmpty() ? Store.url(c.base(), share.get("image_url").getAsString()) : avatar,
                "wx_appid", share.get("wx_appid").getAsString());
    }

    /** The invite page: who invites, by their number. */
    static Object invitePage(Call c) {
        Member m = Account.member(c, c.intParam("uid", 0));
        JsonObject share = c.store.catalogue.getAsJsonObject("share");
        String title = String.format(share.get("title").getAsString(), m.nickname);
        return BackendServer.Raw.html(title, "<h3>" + title + "</h3><p>" + share.get("desc").getAsString()
                + "</p><p>邀请人ID：" + m.uid + "</p>");
    }
}
