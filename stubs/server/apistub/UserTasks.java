// Part of the API server stand-in: the tasks of sign-up and login, the menu, news, notifications
// and notes. The users of users.json are loaded into the shared users map; the menu's links, the
// notifications, the news feed and the first notes come from user.json.
package apistub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UserTasks {

    static void register(ApiServer server) {
        JSONObject data = ApiServer.data("user.json");
        // Notes by type, user, brand and product, in the order they were written.
        Map<String, JSONObject> notes = new LinkedHashMap<String, JSONObject>();
        try {
            JSONArray seed = ApiServer.data("users.json").getJSONArray("users");
            for (int i = 0; i < seed.length(); i++) {
                JSONObject user = new JSONObject(seed.getJSONObject(i).toString());
                server.users.put(user.getString("user_id"), user);
            }
            JSONArray seedNotes = data.getJSONArray("notes");
            for (int i = 0; i < seedNotes.length(); i++) {
                JSONObject note = new JSONObject(seedNotes.getJSONObject(i).toString());
                note.put("id", server.newId());
                notes.put(noteKey(note.getString("type"), note.getString("user_id"), note.getString("brand_id"),
                        note.getString("type_id")), note);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        server.on("login", p -> {
            JSONObject user = byEmail(server, p.get("email"));
            if (user == null || !user.optString("password").equals(p.get("password"))) {
                return ApiServer.json("status", "false", "message", "Invalid email or password.");
            }
            user.put("device_id", str(p.get("device_id")));
            return ApiServer.json("status", "true", "message", "Login successful.", "user_id", user.getString("user_id"));
        });

        server.on("register", p -> {
            if (byEmail(server, p.get("email")) != null) {
                return ApiServer.json("status", "false", "message", "This email is already registered.");
            }
            String id = server.newId();
            server.users.put(id, ApiServer.json("user_id", id, "first_name", str(p.get("first_name")),
                    "last_name", str(p.get("last_name")), "email", str(p.get("email")).trim(),
                    "password", str(p.get("password")), "image", server.saveImage(p.get("image")),
                    "bio", "", "website", "", "device_id", str(p.get("device_id"))));
            return ApiServer.json("status", "true", "message", "Registration successful.", "user_id", id);
        });

        // A Facebook profile that matches a user (by Facebook id, else by email) logs that user in.
        server.on("facebooklogin", p -> {
            JSONObject user = null;
            for (JSONObject u : server.users.values()) {
                if (!str(p.get("fb_id")).isEmpty() && u.optString("fb_id").equals(p.get("fb_id"))) user = u;
            }
            if (user == null) user = byEmail(server, p.get("email"));
            if (user == null) {
                return ApiServer.json("status", "false", "message", "Not registered yet.");
            }
            user.put("fb_id", str(p.get("fb_id")));
            if (user.optString("image").isEmpty()) user.put("image", server.saveImage(p.get("image")));
            return ApiServer.json("status", "true", "message", "Login successful.", "user_id", user.getString("user_id"));
        });

        server.on("forgotpassword", p -> {
            if (byEmail(server, p.get("email")) == null) {
                return ApiServer.json("status", "false", "message", "This email is not registered.");
            }
            return ApiServer.json("status", "true", "message",
                    "A link to reset your password has been sent to " + p.get("email").trim() + ".");
        });

        server.on("logout", p -> {
            JSONObject user = server.users.get(p.get("user_id"));
            if (user != null) user.remove("device_id");
            return ApiServer.json("status", "true", "message", "Logged out.");
        });

        // The shop's links for the menu, and its profile id when the shop is a user.
        server.on("menu", p -> {
            List<JSONObject> answer = new ArrayList<JSONObject>();
            JSONArray menu = data.getJSONArray("menu");
            for (int i = 0; i < menu.length(); i++) {
                JSONObject links = menu.getJSONObject(i);
                if (links.getString("user_id").equals(p.get("user_id"))) {
                    answer.add(ApiServer.json("facebook_url", links.getString("facebook_url"),
                            "twitter_url", links.getString("twitter_url"),
                            "instgram_url", links.getString("instgram_url"),
                            "website_url", links.getString("website_url"),
                            "user_id", server.users.containsKey(p.get("user_id")) ? p.get("user_id") : ""));
                }
            }
            return ApiServer.array(answer);
        });

        server.on("newsfeed", p -> {
            JSONObject news = data.getJSONObject("news");
            StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>");
            rss.append("<title>").append(xml(news.getString("title"))).append("</title>");
            rss.append("<link>").append(xml(news.getString("link"))).append("</link>");
            JSONArray items = news.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                rss.append("\n<item>");
                for (String key : new String[] { "title", "link", "description", "pubDate" }) {
                    rss.append('<').append(key).append('>').append(xml(item.getString(key))).append("</").append(key).append('>');
                }
                rss.append("</item>");
            }
            return rss.append("\n</channel></rss>\n").toString();
        });

        server.on("getnotifications", p -> {
            List<JSONObject> answer = new ArrayList<JSONObject>();
            JSONArray all = data.getJSONArray("notifications");
            for (int i = 0; i < all.length(); i++) {
                JSONObject n = all.getJSONObject(i);
                if (n.getString("user_id").equals(p.get("user_id"))) {
                    answer.add(ApiServer.json("message", n.getString("message"), "event_id", n.getString("event_id"),
                            "notify_type", n.getString("notify_type"), "sent_dtime", n.getString("sent_dtime")));
                }
            }
            return ApiServer.array(answer);
        });

        server.on("viewnote", p -> {
            List<JSONObject> answer = new ArrayList<JSONObject>();
            for (JSONObject note : notes.values()) {
                if (note.getString("type").equalsIgnoreCase(str(p.get("type"))) && note.getString("user_id").equals(p.get("user_id"))) {
                    JSONObject brand = ApiServer.find(server.products(note.getString("type"), true), "brand_id", note.getString("brand_id"));
                    JSONObject product = ApiServer.find(server.products(note.getString("type"), false), "type_id", note.getString("type_id"));
                    answer.add(ApiServer.json("id", note.getString("id"), "user_id", note.getString("user_id"),
                            "brand_id", note.getString("brand_id"), "type_id", note.getString("type_id"),
                            "brand_name", brand == null ? "" : brand.getString("brand_name"),
                            "type_name", product == null ? "" : product.optString("type_name", product.optString("name")),
                            "note", note.getString("note"), "date", note.getString("date"),
                            "type_image", product == null ? "" : product.getString("image")));
                }
            }
            return ApiServer.array(answer);
        });

        // A note is kept per user and product: writing one again replaces it.
        server.on("addnote", p -> {
            String key = noteKey(str(p.get("type")), str(p.get("user_id")), str(p.get("brand_id")), str(p.get("type_id")));
            JSONObject note = notes.get(key);
            if (note == null) {
                note = ApiServer.json("id", server.newId(), "type", str(p.get("type")), "user_id", str(p.get("user_id")),
                        "brand_id", str(p.get("brand_id")), "type_id", str(p.get("type_id")));
                notes.put(key, note);
            }
            note.put("note", str(p.get("note")));
            note.put("date", str(p.get("date")));
            return ApiServer.json("status", "true", "message", "Note saved.");
        });

        server.on("deletenote", p -> {
            JSONObject removed = notes.remove(noteKey(str(p.get("type")), str(p.get("user_id")), str(p.get("brand_id")),
                    str(p.get("type_id"))));
            return removed == null ? ApiServer.json("status", "false", "message", "No such note.")
                    : ApiServer.json("status", "true", "message", "Note deleted.");
        });
    }

    private static String str(String value) {
        return value == null ? "" : value;
    }

    private static String noteKey(String type, String userId, String brandId, String typeId) {
        return type.toLowerCase() + "|" + userId + "|" + brandId + "|" + typeId;
    }

    private static JSONObject byEmail(ApiServer server, String email) {
        for (JSONObject user : server.users.values()) {
            if (user.optString("email").equalsIgnoreCase(str(email).trim())) return user;
        }
        return null;
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
