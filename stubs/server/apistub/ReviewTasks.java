// Part of the API server stand-in: the tasks of reviews, latest reviews, staff specials and favourites, store info.
// Reviews are kept in memory; the products they name come from the server's catalogue, the shop's
// stores from shops.json.
package apistub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ReviewTasks {

    /** The form fields of "addrating" that a review keeps as sent; "image" is kept as a saved image name. */
    private static final String[] REVIEW_FIELDS = {"type", "user_id", "brand_id", "type_id", "rating", "strength",
            "vapor_production", "flavor", "throat_hit", "value", "note", "date", "steeptime"};

    static void register(ApiServer server) {
        JSONArray stores = ApiServer.data("shops.json").optJSONArray("stores");
        List<JSONObject> reviews = new ArrayList<JSONObject>();

        // LeaveReviewTask and ModsAtomizerReviewTask post the review as form fields; they only log the answer.
        server.on("addrating", p -> {
            JSONObject review = new JSONObject();
            for (String field : REVIEW_FIELDS) review.put(field, p.getOrDefault(field, ""));
            review.put("image", server.saveImage(p.get("image")));
            reviews.add(review);
            return ApiServer.json("status", "true", "message", "Successfully Added");
        });

        // The reviews of one type ("juice", "mods", "atomizers"), newest first, in the keys that
        // ReviewLoadTask reads; brand_id and type_id, when sent, narrow them to one product.
        server.on("getrating", p -> {
            String type = p.getOrDefault("type", "");
            JSONArray answer = new JSONArray();
            for (int i = reviews.size() - 1; i >= 0; i--) {
                JSONObject review = reviews.get(i);
                if (!review.getString("type").equalsIgnoreCase(type)
                        || p.containsKey("brand_id") && !p.get("brand_id").equals(review.getString("brand_id"))
                        || p.containsKey("type_id") && !p.get("type_id").equals(review.getString("type_id"))) continue;
                String kind = type.toLowerCase();
                JSONObject brand = ApiServer.find(server.products(kind, true), "brand_id", review.getString("brand_id"));
                JSONObject item = ApiServer.find(server.products(kind, false), "type_id", review.getString("type_id"));
                JSONObject row = ApiServer.json("user_id", review.getString("user_id"),
                        "user_name", userName(server, review.getString("user_id")),
                        kind.equals("juice") ? "juice_id" : kind.equals("mods") ? "mods_id" : "atom_id", review.getString("brand_id"),
                        "brand_name", brand == null ? "" : brand.getString("brand_name"),
                        "type_id", review.getString("type_id"),
                        "type_name", item == null ? "" : item.optString("type_name", item.optString("name")),
                        "image_url", server.imageUrl(review.getString("image")));
                for (String field : REVIEW_FIELDS) {
                    if (!row.has(field)) row.put(field, review.getString(field));
                }
                row.put("image", review.getString("image"));
                answer.put(row);
            }
            return answer;
        });

        // StaffSpecialLoader: the shop's products of one type flagged as specials, or (the task that
        // StaffFavouritesTypes names) as staff favourites; the list shows "specials_contents", so for
        // the favourites that column carries the staff's note.
        server.on("getCustStaffSpecials", p -> flagged(server, stores, p, "specials"));
        server.on("getCustStaffFavorites", p -> flagged(server, stores, p, "staff_favorites"));

        // StoreInfoTask: the stores of the shop that user_id names; "photos" is read as a string
        // holding a JSON array.
        server.on("getstoreinfo", p -> {
            JSONArray answer = new JSONArray();
            for (int i = 0; i < stores.length(); i++) {
                JSONObject store = stores.getJSONObject(i);
                if (!store.getString("user_id").equals(p.get("user_id"))) continue;
                answer.put(ApiServer.json("id", store.getString("id"), "store_name", store.getString("name"),
                        "store_logo", store.getString("logo"), "hours", store.getString("store_hours"),
                        "address", store.getString("address") + ", " + store.getString("city") + ", "
                                + store.getString("state_abr") + " " + store.getString("zipcode"),
                        "phone_number", store.getString("phone"),
                        "email", store.getString("email"), "description", store.getString("description"),
                        "latitude", store.getString("latitude"), "longitude", store.getString("longitude"),
                        "photos", store.getJSONArray("photos").toString()));
            }
            return answer;
        });
    }

    private static String userName(ApiServer server, String userId) throws Exception {
        JSONObject user = server.users.get(userId);
        JSONArray seeds = ApiServer.data("users.json").getJSONArray("users");
        for (int i = 0; user == null && i < seeds.length(); i++) {
            if (seeds.getJSONObject(i).getString("user_id").equals(userId)) user = seeds.getJSONObject(i);
        }
        return user == null ? "" : (user.optString("first_name") + " " + user.optString("last_name")).trim();
    }

    private static JSONArray flagged(ApiServer server, JSONArray stores, Map<String, String> p, String flag)
            throws Exception {
        JSONArray answer = new JSONArray();
        boolean shop = false;
        for (int i = 0; i < stores.length(); i++) {
            shop |= stores.getJSONObject(i).getString("user_id").equals(p.get("user_id"));
        }
        String kind = p.getOrDefault("type", "");
        JSONArray items = shop ? server.products(kind, false) : new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (!item.optString(flag).equals("1")) continue;
            JSONObject brand = ApiServer.find(server.products(kind, true), "brand_id", item.getString("brand_id"));
            String brandName = brand == null ? "" : brand.getString("brand_name");
            JSONObject row;
            if (kind.equals("juice")) {
                row = ApiServer.json("juice_id", item.getString("brand_id"), "flavour_id", item.getString("type_id"),
                        "juice name", brandName, "flavour_name", item.getString("type_name"),
                        "top_10_juice", item.optString("top_10_juice"));
            } else if (kind.equals("mods")) {
                row = ApiServer.json("mod_id", item.getString("brand_id"), "mod_color_id", item.getString("type_id"),
                        "mod name", brandName, "mod_color_name", item.getString("name"));
            } else {
                row = ApiServer.json("atom_id", item.getString("brand_id"), "atom_color_id", item.getString("type_id"),
                        "atom_name", brandName, "atom_color_name", item.getString("name"));
            }
            row.put("user_id", p.get("user_id"));
            row.put("image_url", item.optString("image"));
            row.put("staff_favorites", item.optString("staff_favorites"));
            row.put("staff_favorites_contents", item.optString("staff_favorites_contents"));
            row.put("specials", item.optString("specials"));
            row.put("specials_contents", item.optString(flag + "_contents"));
            answer.put(row);
        }
        return answer;
    }
}
