// Stand-in for the app's backend server: the calls of the start and account jobs. Start-up
// settings, the app token, the host list and its probe file, the agreement pages, SMS sign-in
// (the SMS gateway is a plain stand-in: the code is kept and logged), the member's profile, tags,
// sign-out, and the file store the app uploads pictures to.
package backend;

import static backend.BackendServer.route;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Account {
    /** The file LoginActivity reads from each listed host: "1" when the host is usable. */
    static final String PROBE = "e235f72cf68eb333.txt";
    /** What WelComeActivity appends to the day ("yyyyMMdd") before hashing it into its sign. */
    static final String APP_TOKEN_SALT = "APP_TOKEN_SALT_PLACEHOLDER";
    /** How long an SMS code can be used. */
    static final long SMS_MILLIS = 10 * 60 * 1000;
    static final long DAY_MILLIS = 24 * 60 * 60 * 1000;

    static void routes() {
        route("GET", "api.php/v1/system_initinfos", Account::initInfo);
        route("GET", "app_token.ys", Account::appToken);
        route("GET", "host_urls.txt", c -> BackendServer.Raw.text(200, "[\"" + c.base().substring(0, c.base().length() - 1) + "\"]"));
        route("GET", PROBE, c -> BackendServer.Raw.text(200, "1"));
        route("GET", "h5/article", Account::articlePage);
        route("POST", "api.php/v1/sms", Account::sms);
        route("POST", "api.php/v1/members/mobile", Account::login);
        route("GET", "api.php/v1/members/{memberId}", c -> c.store.json(member(c, c.pathInt("memberId")), c.member(), c.base()));
        route("PATCH", "api.php/v1/members/{memberId}", Account::changeMember);
        route("GET", "api.php/v1/member_tags", c -> c.store.list("member_tags"));
        route("DELETE", "api.php/v1/members/token", Account::logout);
        route("POST", "api.php/v1/teenager_password", Account::teenagerOn);
        route("DELETE", "api.php/v1/teenager_password", Account::teenagerOff);
        route("PUT", "upload/{folder}/{name}", Account::upload);
        route("GET", "upload/{folder}/{name}", Account::download);
    }

    static Member member(Call c, int idOrUid) {
        Member member = c.store.member(idOrUid);
        if (member == null) {
            throw Call.refuse(4004, "用户不存在");
        }
        return member;
    }

    /** The start-up settings; the article pages are served here, at h5/article?id=; advert pictures and web pages as full URLs. */
    static Object initInfo(Call c) {
        JsonObject info = c.store.catalogue.getAsJsonObject("init_info").deepCopy();
        info.getAsJsonObject("configure").addProperty("article_full_text_h5_url", c.base() + "h5/article?id=");
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> place : info.getAsJsonObject("advert").entrySet()) {
            for (com.google.gson.JsonElement e : place.getValue().getAsJsonArray()) {
                JsonObject ad = e.getAsJsonObject();
                ad.addProperty("image_url", Store.url(c.base(), ad.get("image_url").getAsString()));
                if ("WEB".equals(ad.get("ref_type").getAsString())) {
                    ad.addProperty("ref_value", Store.url(c.base(), ad.get("ref_value").getAsString()));
                }
            }
        }
        return info;
    }

    /** A fresh app token for a sign made from today's date (a device a day off still matches). */
    static Object appToken(Call c) {
        String sign = c.need("sign");
        long now = System.currentTimeMillis();
        for (long day = -1; day <= 1; day++) {
            String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(now + day * DAY_MILLIS));
            if (Store.md5(date + APP_TOKEN_SALT).equals(sign)) {
                return Json.obj("app_token", c.store.randomHex(16));
            }
        }
        throw new BackendServer.Refusal(403, 4003, "签名错误");
    }

    static Object articlePage(Call c) {
        JsonObject article = c.store.find("articles", c.intParam("id", 0));
        if (article == null) {
            return BackendServer.Raw.text(404, "no such article");
        }
        String title = article.get("title").getAsString();
        return BackendServer.Raw.html(title, "<h3>" + title + "</h3><p>" + article.get("content").getAsString() + "</p>");
    }

    static String mobile(Call c) {
        String mobile = c.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw Call.refuse(4000, "手机号码有误");
        }
        return mobile;
    }

    static Object sms(Call c) {
        String mobile = mobile(c);
        String code = String.format(Locale.ROOT, "%06d", c.store.random.nextInt(1000000));
        c.store.smsCodes.put(mobile, code);
        c.store.smsTimes.put(mobile, System.currentTimeMillis());
        System.out.println("backend SMS to " + mobile + " (" + c.param("scene") + "): code " + code);
        c.msg = "验证码已发送";
        return new JsonObject();
    }

    /** Signs in with the SMS code, creating the member on first sign-in; hands out a new token. */
    static Object login(Call c) {
        String mobile = mobile(c);
        String code = c.need("sms_code");
        Long issued = c.store.smsTimes.get(mobile);
        if (!code.equals(c.store.smsCodes.get(mobile)) || System.currentTimeMillis() - issued > SMS_MILLIS) {
            throw Call.refuse(4001, "验证码不正确");
        }
        c.store.smsCodes.remove(mobile);
        Member member = c.store.memberByMobile(mobile);
        if (member == null) {
            member = c.store.newMember(mobile);
        }
        String token = c.store.randomHex(16);
        c.store.tokens.put(token, member.id);
        c.msg = "登录成功";
        return Json.obj("token", token, "member", c.store.json(member, member, c.base()));
    }

    static Object logout(Call c) {
        c.member();
        c.store.tokens.remove(c.token);
        c.msg = "已退出登录";
        return null;
    }

    /** Youth mode on, with a 4-digit password that turning it off will need. */
    static Object teenagerOn(Call c) {
        Member m = c.member();
        String password = c.need("password");
        if (!password.matches("\\d{4}")) {
            throw Call.refuse(4000, "请输入4位数字密码");
        }
        if (m.teenagerMode == 1) {
            throw Call.refuse(4000, "青少年模式已开启");
        }
        m.teenagerMode = 1;
        m.teenagerPassword = password;
        c.msg = "青少年模式已开启";
        return null;
    }

    /** Youth mode off, only with the password it was turned on with. */
    static Object teenagerOff(Call c) {
        Member m = c.member();
        String password = c.need("password");
        if (m.teenagerMode != 1) {
            throw Call.refuse(4000, "青少年模式未开启");
        }
        if (!password.equals(m.teenagerPassword)) {
            throw Call.refuse(4001, "密码错误");
        }
        m.teenagerMode = 0;
        m.teenagerPassword = "";
        c.msg = "青少年模式已关闭";
        return null;
    }

    /**
     * Changes the fields sent, all or none: each is checked before any is kept.
     */
    static Object changeMember(Call c) {
        Member m = c.member();
        if (c.pathInt("memberId") != m.id) {
            throw Call.refuse(4030, "只能修改自己的资料");
        }
        String nickname = c.param("nickname");
        if (nickname != null && (nickname.trim().isEmpty() || nickname.trim().length() > 16)) {
            throw Call.refuse(4000, "昵称需为1到16个字");
        }
        int gender = c.intParam("gender", m.gender);
        if (c.param("gender") != null && gender != 1 && gender != 2) {
            throw Call.refuse(4000, "性别有误");
        }
        String birthday = m.birthday;
        if (c.param("birthday") != null) {
            try {
                String[] ymd = c.param("birthday").split("-");
                LocalDate date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
                if (!date.isBefore(LocalDate.now())) {
                    throw Call.refuse(4000, "生日有误");
                }
                birthday = date.toString();
            } catch (RuntimeException e) {
                throw e instanceof BackendServer.Refusal ? e : Call.refuse(4000, "生日有误");
            }
        }
        String avatar = c.param("avatar_path");
        if (avatar != null) {
            storedFile(c, avatar);
        }
        List<String> covers = null;
        if (c.param("member_cover_paths") != null) {
            covers = storedFiles(c, c.param("member_cover_paths"));
            if (covers.size() > 6) {
                throw Call.refuse(4000, "封面最多6张");
            }
        }
        List<Integer> tags = null;
        if (c.param("member_tag_ids") != null) {
            tags = new ArrayList<>();
            for (String id : c.param("member_tag_ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    int tagId = Integer.parseInt(id.trim());
                    if (c.store.find("member_tags", tagId) == null) {
                        throw Call.refuse(4000, "标签不存在");
                    }
                    tags.add(tagId);
                }
            }
        }
        long cityId = c.param("region_city_id") == null ? m.cityId : c.intParam("region_city_id", 0);
        long provinceId = c.param("region_province_id") == null ? m.provinceId : c.intParam("region_province_id", 0);
        if (c.param("region_city_id") != null || c.param("region_province_id") != null) {
            JsonObject city = c.store.find("cities", cityId);
            if (city == null || city.get("province_id").getAsLong() != provinceId) {
                throw Call.refuse(4000, "地区有误");
            }
        }
        if (nickname != null) {
            m.nickname = nickname.trim();
        }
        m.gender = gender;
        m.birthday = birthday;
        if (c.param("sign") != null) {
            m.sign = c.param("sign");
        }
        if (avatar != null) {
            m.avatarPath = avatar;
        }
        if (covers != null) {
            m.coverPaths.clear();
            m.coverPaths.addAll(covers);
        }
        if (tags != null) {
            m.tagIds.clear();
            m.tagIds.addAll(tags);
        }
        m.cityId = cityId;
        m.provinceId = provinceId;
        c.msg = "修改成功";
        return c.store.json(m, m, c.base());
    }

    /** A path the file store holds; refuses the call otherwise. */
    static String storedFile(Call c, String path) {
        if (!c.store.files.containsKey(path)) {
            throw Call.refuse(4000, "图片未上传: " + path);
        }
        return path;
    }

    /** The paths of a comma-joined list, each one the file store holds; refuses the call otherwise. */
    static List<String> storedFiles(Call c, String paths) {
        List<String> stored = new ArrayList<>();
        for (String path : paths.split(",")) {
            if (!path.trim().isEmpty()) {
                stored.add(storedFile(c, path.trim()));
            }
        }
        return stored;
    }

    /** Keeps the bytes at the path they were sent to; only a signed-in member may store. */
    static Object upload(Call c) {
        if (c.memberOrNull() == null) {
            throw new BackendServer.Refusal(401, 4010, "请先登录");
        }
        if (c.body.length == 0) {
            throw new BackendServer.Refusal(400, 4000, "文件为空");
        }
        c.store.files.put(c.path, c.body);
        c.store.fileTypes.put(c.path, c.contentType.isEmpty() ? "application/octet-stream" : c.contentType);
        return Json.obj("path", c.path, "url", c.base() + c.path);
    }

    static Object download(Call c) {
        byte[] bytes = c.store.files.get(c.path);
        if (bytes == null) {
            return BackendServer.Raw.text(404, "no such file");
        }
        return new BackendServer.Raw(200, c.store.fileTypes.get(c.path), bytes);
    }
}
