// Stand-in for the app's backend server: the calls of the dynamics jobs (posts, likes, comments and
// replies, follows of authors, complaints).
// Posts are shown at once (status 1: the stand-in has no review step). Lists run newest first, a
// page at a time (page from 1, page_size); an empty page is "{}", which the app reads as the end.
package backend;

import static backend.BackendServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Moments {
    static final int MAX_PICS = 9;
    static final int MAX_SCREENSHOTS = 6;
    /** ReportActivity's reasons are 1 to 9; ref_type 2 is a post. */
    static final int VIOLATION_TYPES = 9;
    static final int REF_MOMENT = 2;

    private Moments() {
    }

    /** One post. */
    static final class Post {
        final int id;
        final int memberId;
        final String content;
        final List<String> picPaths;
        final long addTime = System.currentTimeMillis() / 1000;
        final Set<Integer> likes = new LinkedHashSet<>();

        Post(int id, int memberId, String content, List<String> picPaths) {
            this.id = id;
            this.memberId = memberId;
            this.content = content;
            this.picPaths = picPaths;
        }
    }

    /** A comment on a post (parentId 0), or a reply under the comment parentId to toMemberId. */
    static final class Comment {
        final int id;
        final int momentId;
        final int memberId;
        final int parentId;
        final int toMemberId;
        final String content;
        final long addTime = System.currentTimeMillis() / 1000;

        Comment(int id, int momentId, int memberId, int parentId, int toMemberId, String content) {
            this.id = id;
            this.momentId = momentId;
            this.memberId = memberId;
            this.parentId = parentId;
            this.toMemberId = toMemberId;
            this.content = content;
        }
    }

    /** The state of this area, kept in the Store. */
    static final class Data {
        final Map<Integer, Post> posts = new LinkedHashMap<>();
        final Map<Integer, Comment> comments = new LinkedHashMap<>();
        final List<JsonObject> complaints = new ArrayList<>();
        int nextPostId = 1;
        int nextCommentId = 1;
    }

    static void routes() {
        route("GET", "api.php/v1/moments/recommend", c -> list(c, p -> true));
        route("GET", "api.php/v1/moments/follow", c -> list(c, p -> c.store.follows(c.member().id, p.memberId)));
        route("GET", "api.php/v1/moments/{momentId}", c -> json(c, post(c, c.pathInt("momentId"))));
        route("POST", "api.php/v1/moments", Moments::publish);
        route("DELETE", "api.php/v1/moments/{momentId}", Moments::delete);
        route("POST", "api.php/v1/moment_likes/{momentId}", c -> like(c, true));
        route("DELETE", "api.php/v1/moment_likes/{momentId}", c -> like(c, false));
        route("GET", "api.php/v1/moment_comments", Moments::comments);
        route("POST", "api.php/v1/moment_comments", Moments::comment);
        route("POST", "api.php/v1/member_follows", c -> follow(c, true));
        route("DELETE", "api.php/v1/member_follows", c -> follow(c, false));
        route("POST", "api.php/v1/complaints", Moments::complain);
    }

    static Post post(Call c, int id) {
        Post post = c.store.moments.posts.get(id);
        if (post == null) {
            throw Call.refuse(4004, "动态不存在");
        }
        return post;
    }

    /** The posts that pass the filter, newest first, as a page of DyncListBean. */
    static Object list(Call c, Predicate<Post> filter) {
        c.member();
        List<Post> posts = new ArrayList<>();
        for (Post post : c.store.moments.posts.values()) {
            if (filter.test(post)) {
                posts.add(0, post);
            }
        }
        JsonArray rows = new JsonArray();
        for (Post post : c.page(posts, "page_size", 10)) {
            rows.add(json(c, post));
        }
        return Json.rows(rows);
    }

    /** A post as DyncListBean reads it, seen by the calling member. */
    static JsonObject json(Call c, Post post) {
        Member viewer = c.member();
        Member author = c.store.members.get(post.memberId);
        JsonArray urls = new JsonArray();
        for (String path : post.picPaths) {
            urls.add(Store.url(c.base(), path));
        }
        int comments = 0;
        for (Comment comment : c.store.moments.comments.values()) {
            if (comment.momentId == post.id) {
                comments++;
            }
        }
        return Json.obj("id", post.id, "member_id", author.id, "member_nickname", author.nickname,
                "member_avatar_url", Store.url(c.base(), author.avatarPath), "content", post.content,
                "pic_urls", urls, "add_time", post.addTime, "comment_num", comments, "like_num", post.likes.size(),
                "is_like", post.likes.contains(viewer.id) ? 1 : 0,
                "is_follow", c.store.follows(viewer.id, author.id) ? 1 : 0, "status", 1);
    }

    /** A post of text and stored pictures (pic_path, comma-joined); both empty is refused. */
    static Object publish(Call c) {
        Member m = c.member();
        String content = c.param("content") == null ? "" : c.param("content");
        List<String> pics = Account.storedFiles(c, c.param("pic_path") == null ? "" : c.param("pic_path"));
        if (content.trim().isEmpty() && pics.isEmpty()) {
            throw Call.refuse(4000, "请输入内容");
        }
        if (pics.size() > MAX_PICS) {
            throw Call.refuse(4000, "图片最多" + MAX_PICS + "张");
        }
        Data data = c.store.moments;
        Post post = new Post(data.nextPostId++, m.id, content, pics);
        data.posts.put(post.id, post);
        c.msg = "发布成功";
        return json(c, post);
    }

    /** Only the author deletes a post; its comments go with it. */
    static Object delete(Call c) {
        Post post = post(c, c.pathInt("momentId"));
        if (post.memberId != c.member().id) {
            throw Call.refuse(4030, "只能删除自己的动态");
        }
        c.store.moments.posts.remove(post.id);
        c.store.moments.comments.values().removeIf(comment -> comment.momentId == post.id);
        c.msg = "删除成功";
        return null;
    }

    static Object like(Call c, boolean on) {
        Post post = post(c, c.pathInt("momentId"));
        int me = c.member().id;
        if (on ? !post.likes.add(me) : !post.likes.remove(me)) {
            throw Call.refuse(4000, on ? "已经赞过了" : "还没有点赞");
        }
        return Json.obj("moment_id", post.id, "like_num", post.likes.size(), "is_like", on ? 1 : 0);
    }

    /** The post's comments, newest first, each with its replies in the order they came. */
    static Object comments(Call c) {
        c.member();
        Post post = post(c, c.intParam("moment_id", 0));
        List<Comment> top = new ArrayList<>();
        for (Comment comment : c.store.moments.comments.values()) {
            if (comment.momentId == post.id && comment.parentId == 0) {
                top.add(0, comment);
            }
        }
        JsonArray rows = new JsonArray();
        for (Comment comment : c.page(top, "page_size", 10)) {
            JsonObject row = commentJson(c, comment);
            JsonArray replies = new JsonArray();
            for (Comment reply : c.store.moments.comments.values()) {
                if (reply.parentId == comment.id) {
                    JsonObject r = commentJson(c, reply);
                    r.addProperty("to_member_nickname", c.store.members.get(reply.toMemberId).nickname);
                    replies.add(r);
                }
            }
            row.add("reply_comment", replies);
            rows.add(row);
        }
        return Json.rows(rows);
    }

    static JsonObject commentJson(Call c, Comment comment) {
        Member m = c.store.members.get(comment.memberId);
        return Json.obj("id", comment.id, "member_id", m.id, "member_nickname", m.nickname,
                "member_avatar_url", Store.url(c.base(), m.avatarPath), "content", comment.content,
                "add_time", comment.addTime);
    }

    /**
     * A comment on the post, or with comment_id a reply to that comment or reply of the post: it
     * goes under the comment the thread starts from, addressed to the one replied to.
     */
    static Object comment(Call c) {
        Member m = c.member();
        Post post = post(c, c.intParam("moment_id", 0));
        String content = c.need("content");
        Data data = c.store.moments;
        int parent = 0;
        int to = 0;
        if (c.param("comment_id") != null) {
            Comment target = data.comments.get(c.intParam("comment_id", 0));
            if (target == null || target.momentId != post.id) {
                throw Call.refuse(4004, "评论不存在");
            }
            parent = target.parentId == 0 ? target.id : target.parentId;
            to = target.memberId;
        }
        Comment comment = new Comment(data.nextCommentId++, post.id, m.id, parent, to, content);
        data.comments.put(comment.id, comment);
        c.msg = "发布成功";
        return commentJson(c, comment);
    }

    static Object follow(Call c, boolean on) {
        Member m = c.member();
        int whom = c.intParam("follow_member_id", 0);
        if (on) {
            c.store.follow(m.id, whom);
        } else {
            c.store.unfollow(m.id, whom);
        }
        c.msg = on ? "关注成功" : "已取消关注";
        return null;
    }

    /** A report of someone else's post: a reason, stored screenshots and a description. */
    static Object complain(Call c) {
        Member m = c.member();
        if (c.intParam("ref_type", 0) != REF_MOMENT) {
            throw Call.refuse(4000, "举报对象有误");
        }
        Post post = post(c, c.intParam("ref_id", 0));
        if (post.memberId == m.id) {
            throw Call.refuse(4000, "不能举报自己的动态");
        }
        int type = c.intParam("violation_type", 0);
        if (type < 1 || type > VIOLATION_TYPES) {
            throw Call.refuse(4000, "请选择举报类型");
        }
        String description = c.need("description");
        List<String> pics = Account.storedFiles(c, c.need("pic_path"));
        if (pics.size() > MAX_SCREENSHOTS) {
            throw Call.refuse(4000, "截图最多" + MAX_SCREENSHOTS + "张");
        }
        c.store.moments.complaints.add(Json.obj("member_id", m.id, "ref_type", REF_MOMENT, "ref_id", post.id,
                "violation_type", type, "pic_paths", pics, "description", description,
                "add_time", System.currentTimeMillis() / 1000));
        c.msg = "举报成功";
        return null;
    }
}
