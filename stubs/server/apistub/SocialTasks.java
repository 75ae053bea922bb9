// Part of the API server stand-in: the tasks of the social feed, posts, comments, likes, follows, profiles.
// Posts, likes, comments, follows, flags and the activity they cause are kept in memory; the users
// are the shared users map; the first posts and follows, and the picture shown for a user without
// one, come from social.json.
package apistub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SocialTasks {

    private static final int FEED_PAGE = 10;
    private static final int LATEST_PAGE = 15;
    private static final Pattern HASHTAG = Pattern.compile("#[a-zA-Z0-9_-]+");

    private final ApiServer server;
    private final String defaultImage;
    /** Posts, oldest first: post_id, user_id, type ("image" or "video"), image, thumbnail (saved names), caption, date. */
    private final List<JSONObject> posts = new ArrayList<JSONObject>();
    /** Per post id: the ids of the users who like it. */
    private final Map<String, Set<String>> likes = new HashMap<String, Set<String>>();
    /** Per post id: its comments, oldest first: user_id, comment, date. */
    private final Map<String, List<JSONObject>> comments = new HashMap<String, List<JSONObject>>();
    /** Per user id: the ids of the users they follow. */
    private final Map<String, Set<String>> follows = new HashMap<String, Set<String>>();
    /** What a user did to another, oldest first: to, from, message, post_id, date. */
    private final List<JSONObject> activity = new ArrayList<JSONObject>();
    /** "post_id:user_id" of each report. */
    private final Set<String> flags = new LinkedHashSet<String>();

    private SocialTasks(ApiServer server, JSONObject seed) throws Exception {
        this.server = server;
        defaultImage = server.saveImage(seed.getString("default_user_image"));
        JSONArray seedPosts = seed.getJSONArray("posts");
        for (int i = 0; i < seedPosts.length(); i++) {
            JSONObject post = seedPosts.getJSONObject(i);
            posts.add(ApiServer.json("post_id", server.newId(), "user_id", post.getString("user_id"),
                    "type", post.getString("type"), "image", server.saveImage(post.getString("image")),
                    "thumbnail", "", "caption", post.getString("caption"), "date", post.getString("date")));
        }
        JSONArray seedFollows = seed.getJSONArray("follows");
        for (int i = 0; i < seedFollows.length(); i++) {
            following(seedFollows.getJSONObject(i).getString("user_id")).add(seedFollows.getJSONObject(i).getString("follow_user_id"));
        }
        JSONArray seedLikes = seed.getJSONArray("likes");
        for (int i = 0; i < seedLikes.length(); i++) {
            JSONObject like = seedLikes.getJSONObject(i);
            likers(posts.get(like.getInt("post")).getString("post_id")).add(like.getString("user_id"));
        }
        JSONArray seedComments = seed.getJSONArray("comments");
        for (int i = 0; i < seedComments.length(); i++) {
            JSONObject comment = seedComments.getJSONObject(i);
            commentsOf(posts.get(comment.getInt("post")).getString("post_id")).add(ApiServer.json(
                    "user_id", comment.getString("user_id"), "comment", comment.getString("comment"),
                    "date", comment.getString("date")));
        }
    }

    static void register(ApiServer server) {
        SocialTasks social;
        try {
            social = new SocialTasks(server, ApiServer.data("social.json"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        social.on();
    }

    private void on() {
        // PasswordService.loadFeeds: one page of the posts of the user and of those they follow,
        // newest first, each with its comments.
        server.on("getsocialfeeds", p -> {
            String viewer = str(p.get("user_id"));
            if (!server.users.containsKey(viewer)) return fail("Please log in.");
            List<JSONObject> feed = new ArrayList<JSONObject>();
            for (int i = posts.size() - 1; i >= 0; i--) {
                String author = posts.get(i).getString("user_id");
                if (author.equals(viewer) || following(viewer).contains(author)) feed.add(posts.get(i));
            }
            return page(feed, p.get("page"), FEED_PAGE, post -> post(post, viewer));
        });

        // LoadPostTask: one post, in a list of one.
        server.on("postdetail", p -> {
            JSONObject post = find(p.get("post_id"));
            if (post == null) return fail("This post is no longer available.");
            return ok("data", new JSONArray().put(post(post, str(p.get("user_id")))));
        });

        // LoadFeedTask and LoadSearchTask: one page of everybody's posts, newest first, or of those
        // whose caption carries the #tag of "search".
        server.on("getlatestposts", p -> {
            String search = str(p.get("search")).trim();
            List<JSONObject> latest = new ArrayList<JSONObject>();
            for (int i = posts.size() - 1; i >= 0; i--) {
                if (search.isEmpty() || hashtags(posts.get(i).getString("caption")).contains(search.toLowerCase())) {
                    latest.add(posts.get(i));
                }
            }
            return page(latest, p.get("page"), LATEST_PAGE, post -> ApiServer.json("post_id", post.getString("post_id"),
                    "type", post.getString("type"), "post_thumbnail", thumbnail(post)));
        });

        // SearchUserTask: the users whose name holds the search text.
        server.on("searchuser", p -> {
            String search = str(p.get("search")).trim().toLowerCase();
            JSONArray data = new JSONArray();
            for (JSONObject user : server.users.values()) {
                String id = user.getString("user_id");
                String names = (userName(id) + " " + user.optString("first_name") + " " + user.optString("last_name")).toLowerCase();
                if (!search.isEmpty() && names.contains(search)) data.put(user(id, "user_id"));
            }
            return ok("data", data);
        });

        // CommentsLoader: a post's comments, oldest first.
        server.on("getpostcomments", p -> {
            if (find(p.get("post_id")) == null) return fail("This post is no longer available.");
            JSONArray data = new JSONArray();
            for (JSONObject comment : commentsOf(p.get("post_id"))) data.put(comment(comment));
            return ok("data", data);
        });

        // CommentPoster: tells the post's owner and the users tagged in the comment.
        server.on("addcommentpost", p -> {
            String userId = str(p.get("user_id"));
            JSONObject post = find(p.get("post_id"));
            if (!server.users.containsKey(userId)) return fail("Please log in.");
            if (post == null) return fail("This post is no longer available.");
            if (str(p.get("comment")).trim().isEmpty()) return fail("Please Enter a Comment");
            commentsOf(post.getString("post_id")).add(ApiServer.json("user_id", userId, "comment", p.get("comment"), "date", now()));
            tell(post.getString("user_id"), userId, "commented on your post: " + p.get("comment"), post);
            for (String tagged : ids(p.get("tag_user_ids"))) {
                tell(tagged, userId, "mentioned you in a comment: " + p.get("comment"), post);
            }
            return ok("message", "Comment added.");
        });

        // FollowingLoader: the users that user_id follows, and the followers of user_id.
        server.on("getmyfollowing", p -> users(following(str(p.get("user_id")))));
        server.on("getfollowers", p -> users(followers(str(p.get("user_id")))));

        // LikesLoadTask: who likes a post, and whether user_id follows each of them.
        server.on("checklikes", p -> {
            if (find(p.get("post_id")) == null) return fail("This post is no longer available.");
            JSONArray data = new JSONArray();
            for (String liker : likers(p.get("post_id"))) {
                data.put(user(liker, "user_id").put("is_following",
                        following(str(p.get("user_id"))).contains(liker) ? "1" : "0"));
            }
            return ok("data", data);
        });

        // ApiClient.followUser and unfollowUser.
        server.on("followuser", p -> {
            String userId = str(p.get("user_id")), other = str(p.get("follow_user_id"));
            if (!server.users.containsKey(userId) || !server.users.containsKey(other) || userId.equals(other)) {
                return fail("This user can not be followed.");
            }
            if (following(userId).add(other)) tell(other, userId, "started following you.", null);
            return ok("message", "You are now following " + userName(other) + ".");
        });
        server.on("unfollow", p -> {
            following(str(p.get("user_id"))).remove(str(p.get("follow_user_id")));
            return ok("message", "You no longer follow " + userName(str(p.get("follow_user_id"))) + ".");
        });

        // ProfileLoadTask: another user's profile as current_user_id sees it, and one's own.
        server.on("getprofile", p -> profile(str(p.get("user_id")), str(p.get("current_user_id"))));
        server.on("getmyprofile", p -> profile(str(p.get("user_id")), str(p.get("user_id"))));

        // FetchActivityTask: what others did to user_id, newest first.
        server.on("myactivity", p -> {
            String userId = str(p.get("user_id"));
            if (!server.users.containsKey(userId)) return fail("Please log in.");
            JSONArray data = new JSONArray();
            for (int i = activity.size() - 1; i >= 0; i--) {
                JSONObject done = activity.get(i);
                if (!done.getString("to").equals(userId)) continue;
                data.put(user(done.getString("from"), "user_id").put("message", done.getString("message"))
                        .put("post_id", done.getString("post_id")).put("date", done.getString("date")));
            }
            return ok("data", data);
        });

        // PasswordService.updatePassword
        server.on("updatepassword", p -> {
            JSONObject user = server.users.get(str(p.get("user_id")));
            if (user == null) return fail("Please log in.");
            if (!user.optString("password").equals(str(p.get("current_password")))) {
                return fail("Current password is incorrect.");
            }
            if (str(p.get("new_password")).trim().isEmpty()) return fail("Please Enter New Password");
            user.put("password", p.get("new_password"));
            return ok("message", "Password updated successfully.");
        });

        // AddPostTask: a photo, or a video with its thumbnail, Base64-encoded; tells the tagged users.
        // A video sent without a thumbnail (none could be made from it) is shown by the placeholder.
        server.on("addpost", p -> {
            String userId = str(p.get("user_id"));
            if (!server.users.containsKey(userId)) return fail("Please log in.");
            if (str(p.get("image")).trim().isEmpty()) return fail("Please choose a photo or a video.");
            String caption = str(p.get("caption")).isEmpty() ? str(p.get("post_comment")) : str(p.get("caption"));
            JSONObject post = ApiServer.json("post_id", server.newId(), "user_id", userId,
                    "type", "video".equalsIgnoreCase(p.get("type")) ? "video" : "image",
                    "image", server.saveImage(p.get("image")),
                    "thumbnail", str(p.get("thumbnail")).trim().isEmpty() ? defaultImage : server.saveImage(p.get("thumbnail")),
                    "caption", caption, "date", now());
            posts.add(post);
            for (String tagged : ids(p.get("tag_user_ids"))) tell(tagged, userId, "tagged you in a post: " + caption, post);
            return ok("message", "Posted successfully.");
        });

        // PasswordService.likePost: likes the post, or takes the like back.
        server.on("addlikepost", p -> {
            String userId = str(p.get("user_id"));
            JSONObject post = find(p.get("post_id"));
            if (!server.users.containsKey(userId)) return fail("Please log in.");
            if (post == null) return fail("This post is no longer available.");
            if (likers(post.getString("post_id")).remove(userId)) return ok("message", "Unliked.");
            likers(post.getString("post_id")).add(userId);
            tell(post.getString("user_id"), userId, "liked your post.", post);
            return ok("message", "Liked.");
        });

        // FlagPostTask
        server.on("addflagpost", p -> {
            JSONObject post = find(p.get("post_id"));
            if (post == null) return fail("This post is no longer available.");
            flags.add(post.getString("post_id") + ":" + str(p.get("user_id")));
            return ok("message", "Thank you. The post has been reported.");
        });

        // DeletePostTask: only the owner's own post.
        server.on("deletephotos", p -> {
            JSONObject post = find(p.get("post_id"));
            if (post == null) return fail("This post is no longer available.");
            if (!post.getString("user_id").equals(str(p.get("user_id")))) return fail("Only your own posts can be deleted.");
            posts.remove(post);
            likes.remove(post.getString("post_id"));
            comments.remove(post.getString("post_id"));
            return ok("message", "Post deleted.");
        });
    }

    private interface Row {
        JSONObject of(JSONObject post) throws Exception;
    }

    /** One page (from 1) of the list: "true" with its rows, or "false" past the last page. */
    private static JSONObject page(List<JSONObject> list, String page, int size, Row row) throws Exception {
        int number = Math.max(1, Integer.parseInt(str(page).isEmpty() ? "1" : page));
        int from = (number - 1) * size;
        if (number > 1 && from >= list.size()) return fail("No more posts.");
        JSONArray data = new JSONArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) data.put(row.of(list.get(i)));
        return ok("data", data);
    }

    /** A post as the feed and PostDetail read it, with its comments, for the viewer. */
    private JSONObject post(JSONObject post, String viewer) throws Exception {
        String id = post.getString("post_id");
        boolean video = post.getString("type").equals("video");
        JSONArray list = new JSONArray();
        for (JSONObject comment : commentsOf(id)) list.put(comment(comment));
        return user(post.getString("user_id"), "user_id").put("post_id", id).put("type", post.getString("type"))
                .put("image", server.imageUrl(post.getString("image")))
                .put("post_image", thumbnail(post))
                .put("post_thumbnail", thumbnail(post))
                .put("post_flv", video ? server.imageUrl(post.getString("image")) : "")
                .put("post_comment", post.getString("caption"))
                .put("date", post.getString("date"))
                .put("total_likes", String.valueOf(likers(id).size()))
                .put("like_Postflag", likers(id).contains(viewer) ? "1" : "0")
                .put("commentcount", String.valueOf(commentsOf(id).size()))
                .put("comments", list);
    }

    private JSONObject comment(JSONObject comment) throws Exception {
        return user(comment.getString("user_id"), "user_id").put("comment", comment.getString("comment"))
                .put("date", comment.getString("date"));
    }

    private JSONObject profile(String userId, String viewer) throws Exception {
        JSONObject user = server.users.get(userId);
        if (user == null) return fail("This user is not available.");
        JSONArray list = new JSONArray();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JSONObject post = posts.get(i);
            if (!post.getString("user_id").equals(userId)) continue;
            list.put(ApiServer.json("post_id", post.getString("post_id"), "type", post.getString("type"),
                    "post_thumbnail", thumbnail(post)));
        }
        return ok("data", user(userId, "user_id").put("bio", user.optString("bio"))
                .put("website_link", user.optString("website"))
                .put("total_followers", String.valueOf(followers(userId).size()))
                .put("total_following", String.valueOf(following(userId).size()))
                .put("total_posts", String.valueOf(list.length()))
                .put("is_following", following(viewer).contains(userId) ? "1" : "0")
                .put("posts", list));
    }

    /** The users of the ids, as the follow lists read them. */
    private JSONObject users(Set<String> ids) throws Exception {
        JSONArray data = new JSONArray();
        for (String id : ids) {
            if (server.users.containsKey(id)) data.put(user(id, "follow_user_id"));
        }
        return ok("data", data);
    }

    /** A user's id (under idKey), name and picture. */
    private JSONObject user(String id, String idKey) {
        JSONObject user = server.users.get(id);
        String image = user == null ? "" : user.optString("image");
        if (image.isEmpty()) image = defaultImage;
        return ApiServer.json(idKey, id, "user_name", userName(id),
                "user_image", image.startsWith("http") ? image : server.imageUrl(image));
    }

    /** The name that @mentions use: first and last name without spaces or signs. */
    private String userName(String id) {
        JSONObject user = server.users.get(id);
        String name = user == null ? "" : (user.optString("first_name") + user.optString("last_name")).replaceAll("[^A-Za-z0-9_]", "");
        return name.isEmpty() ? "user" + id : name;
    }

    private String thumbnail(JSONObject post) throws Exception {
        String thumbnail = post.getString("type").equals("video") ? post.getString("thumbnail") : post.getString("image");
        return server.imageUrl(thumbnail);
    }

    private void tell(String to, String from, String message, JSONObject post) throws Exception {
        if (to.equals(from) || !server.users.containsKey(to)) return;
        activity.add(ApiServer.json("to", to, "from", from, "message", "@" + userName(from) + " " + message,
                "post_id", post == null ? "" : post.getString("post_id"), "date", now()));
    }

    private JSONObject find(String postId) throws Exception {
        for (JSONObject post : posts) {
            if (post.getString("post_id").equals(postId)) return post;
        }
        return null;
    }

    private Set<String> following(String userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<String>());
    }

    private Set<String> followers(String userId) {
        Set<String> ids = new LinkedHashSet<String>();
        for (Map.Entry<String, Set<String>> entry : follows.entrySet()) {
            if (entry.getValue().contains(userId)) ids.add(entry.getKey());
        }
        return ids;
    }

    private Set<String> likers(String postId) {
        return likes.computeIfAbsent(postId, k -> new LinkedHashSet<String>());
    }

    private List<JSONObject> commentsOf(String postId) {
        return comments.computeIfAbsent(postId, k -> new ArrayList<JSONObject>());
    }

    private static Set<String> hashtags(String text) {
        Set<String> tags = new LinkedHashSet<String>();
        Matcher m = HASHTAG.matcher(text);
        while (m.find()) tags.add(m.group().toLowerCase());
        return tags;
    }

    private static Set<String> ids(String list) {
        Set<String> ids = new LinkedHashSet<String>();
        for (String id : str(list).split(",")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String str(String value) {
        return value == null ? "" : value;
    }

    private static JSONObject ok(String key, Object value) {
        return ApiServer.json("status", "true", key, value);
    }

    private static JSONObject fail(String message) {
        return ApiServer.json("status", "false", "message", message);
    }
}
