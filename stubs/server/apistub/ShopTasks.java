// Part of the API server stand-in: the tasks of local shops, store detail, directions, wish list, new and featured products.
// Stores, their positions and what they carry, new and featured products come from shops.json;
// product names from the server's catalogue; wish lists are kept in memory.
package apistub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the shop tasks from shops.json and the server's product catalogue: stores near a point
 * ranked by great-circle miles, store detail and lists, featured and new products, a wish list
 * held only in memory, and a made-up directions route.
 */
final class ShopTasks {

    private static final double EARTH_RADIUS_MILES = 3958.8;

    static void register(ApiServer server) {
        JSONObject shops = ApiServer.data("shops.json");
        JSONArray stores = shops.optJSONArray("stores");
        List<JSONObject> wishes = new ArrayList<JSONObject>();

        // FetchStoresTask (the task of BookingAvailablity): the stores within "distance" miles of
        // latitude/longitude, nearest first, each with its distance; a brandid and type ("juice",
        // "mods", "atomizers") keep only the stores that carry that brand.
        server.on("findnearme", p -> {
            double lat = Double.parseDouble(p.get("latitude"));
            double lng = Double.parseDouble(p.get("longitude"));
            double radius = Double.parseDouble(p.getOrDefault("distance", "50"));
            String brandId = p.getOrDefault("brandid", "");
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (int i = 0; i < stores.length(); i++) {
                JSONObject store = stores.getJSONObject(i);
                double miles = miles(lat, lng, store.getDouble("latitude"), store.getDouble("longitude"));
                if (miles > radius) continue;
                if (!brandId.isEmpty() && !brandId.equals("null")) {
                    JSONArray carried = store.getJSONObject("carries").optJSONArray(p.getOrDefault("type", ""));
                    boolean carries = false;
                    for (int j = 0; carried != null && j < carried.length(); j++) carries |= carried.getString(j).equals(brandId);
                    if (!carries) continue;
                }
                JSONObject row = storeJson(store);
                row.put("distance", String.format(java.util.Locale.US, "%.1f", miles));
                row.put("miles", miles);
                found.add(row);
            }
            found.sort((a, b) -> Double.compare(a.optDouble("miles"), b.optDouble("miles")));
            for (JSONObject row : found) row.remove("miles");
            return ApiServer.array(found);
        });

        // PreferredShopsItemsDescription: one store, in the keys of the findnearme rows.
        server.on("getstoredetail", p -> {
            for (int i = 0; i < stores.length(); i++) {
                if (stores.getJSONObject(i).getString("id").equals(p.get("store_id"))) {
                    return storeJson(stores.getJSONObject(i));
                }
            }
            return ApiServer.json("status", "false", "message", "No store found");
        });

        // PrefferedShopsItems: the stores of the shop that user_id names.
        server.on("getpreferredshops", p -> {
            JSONArray answer = new JSONArray();
            for (int i = 0; i < stores.length(); i++) {
                JSONObject store = stores.getJSONObject(i);
                if (store.getString("user_id").equals(p.get("user_id"))) answer.put(storeJson(store));
            }
            return answer;
        });

        // FeaturedProductsTypes: the shop's featured products, each with its kind as "type" and the
        // ids that its detail screen takes.
        server.on("getfeaturedproducts", p -> {
            JSONArray answer = new JSONArray();
            JSONArray featured = shops.getJSONArray("featured_products");
            for (int i = 0; i < featured.length(); i++) {
                JSONObject entry = featured.getJSONObject(i);
                if (!entry.getString("user_id").equals(p.get("user_id"))) continue;
                String kind = entry.getString("type");
                JSONObject item = ApiServer.find(server.products(kind, false), "type_id", entry.getString("type_id"));
                if (item == null) continue;
                JSONObject brand = ApiServer.find(server.products(kind, true), "brand_id", item.getString("brand_id"));
                String itemName = item.optString("type_name", item.optString("name"));
                answer.put(ApiServer.json("type", kind, "brand_id", item.getString("brand_id"),
                        "type_id", entry.getString("type_id"), "type_name", itemName,
                        "name", brand == null ? itemName : brand.getString("brand_name") + " " + itemName,
                        "image_url", item.optString("image")));
            }
            return answer;
        });

        // FetchProductsTask: the shop's new products of one type, in the keys it reads for that type.
        server.on("getCustNewDetails", p -> {
            JSONArray answer = new JSONArray();
            String kind = p.getOrDefault("type", "");
            JSONArray newProducts = shops.getJSONArray("new_products");
            for (int i = 0; i < newProducts.length(); i++) {
                JSONObject entry = newProducts.getJSONObject(i);
                if (!entry.getString("user_id").equals(p.get("user_id")) || !entry.getString("type").equals(kind)) continue;
                JSONObject item = ApiServer.find(server.products(kind, false), "type_id", entry.getString("type_id"));
                if (item == null) continue;
                JSONObject brand = ApiServer.find(server.products(kind, true), "brand_id", item.getString("brand_id"));
                String brandName = brand == null ? "" : brand.getString("brand_name");
                JSONObject row;
                if (kind.equals("juice")) {
                    row = ApiServer.json("juice_id", item.getString("brand_id"), "flavour_id", item.getString("type_id"),
                            "juice name", brandName, "flavour_name", item.getString("type_name"),
                            "staff_favorites", item.optString("staff_favorites"),
                            "staff_favorites_contents", item.optString("staff_favorites_contents"),
                            "top_10_juice", item.optString("top_10_juice"));
                } else if (kind.equals("mods")) {
                    row = ApiServer.json("mod_id", item.getString("brand_id"), "mod_color_id", item.getString("type_id"),
                            "mod name", brandName, "mod_color_name", item.getString("name"),
                            "specials", item.optString("specials"), "specials_contents", item.optString("specials_contents"));
                } else {
                    row = ApiServer.json("atom_id", item.getString("brand_id"), "atom_color_id", item.getString("type_id"),
                            "atom_name", brandName, "atom_color_name", item.getString("name"));
                }
                row.put("user_id", entry.getString("user_id"));
                row.put("image_url", item.optString("image"));
                answer.put(row);
            }
            return answer;
        });

        // The detail screens of juices, mods and atomizers: one product on a user's wish list; the
        // app checks the message text.
        server.on("addwishlist", p -> {
            String typeId = p.getOrDefault("typeid", p.getOrDefault("type_id", ""));
            for (JSONObject wish : wishes) {
                if (wish.getString("user_id").equals(p.get("user_id")) && wish.getString("type").equals(p.get("type"))
                        && wish.getString("type_id").equals(typeId)) {
                    return ApiServer.json("status", "false", "message", "Product already in wish list");
                }
            }
            wishes.add(ApiServer.json("user_id", p.getOrDefault("user_id", ""), "type", p.getOrDefault("type", ""),
                    "brand_id", p.getOrDefault("brand_id", ""), "type_id", typeId, "date", p.getOrDefault("date", "")));
            return ApiServer.json("status", "true", "message", "Successfully add product in wish list");
        });

        // LoadWishTask: a user's wish list of one type, in the order added.
        server.on("viewwishlist", p -> {
            JSONArray answer = new JSONArray();
            String kind = p.getOrDefault("type", "");
            for (JSONObject wish : wishes) {
                if (!wish.getString("user_id").equals(p.get("user_id")) || !wish.getString("type").equals(kind)) continue;
                JSONObject item = ApiServer.find(server.products(kind, false), "type_id", wish.getString("type_id"));
                JSONObject brand = ApiServer.find(server.products(kind, true), "brand_id", wish.getString("brand_id"));
                String itemName = item == null ? "" : item.optString("type_name", item.optString("name"));
                answer.put(ApiServer.json("user_id", wish.getString("user_id"), "brand_id", wish.getString("brand_id"),
                        "type_id", wish.getString("type_id"), "brand_name", brand == null ? "" : brand.getString("brand_name"),
                        kind.equals("juice") ? "flavor_name" : kind.equals("mods") ? "mod_color" : "atomizer_color", itemName,
                        "image_url", item == null ? "" : item.optString("image"), "date", wish.getString("date")));
            }
            return answer;
        });

        // DeleteWishTask: takes one product off a user's wish list; the app only shows a toast.
        server.on("deletewishlist", p -> {
            wishes.removeIf(wish -> wish.optString("user_id").equals(p.get("user_id"))
                    && wish.optString("type").equals(p.get("type")) && wish.optString("brand_id").equals(p.get("brand_id"))
                    && wish.optString("type_id").equals(p.get("type_id")));
            return ApiServer.json("status", "true", "message", "Successfully deleted");
        });

        // DirectionsTask, with DirectionsTask.directionsUrl set to baseUrl() + "task=directions&output=":
        // a route in the Directions format from "origin" to "destination" (each "lat,lng"),
        // going along the start's latitude, then the end's longitude.
        server.on("directions", p -> {
            StringBuilder all = new StringBuilder();
            for (Map.Entry<String, String> entry : p.entrySet()) all.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            List<double[]> points = new ArrayList<double[]>();
            for (String end : new String[] {"origin", "destination"}) {
                Matcher point = Pattern.compile(end + "=([-0-9.]+),([-0-9.]+)").matcher(all);
                if (point.find()) points.add(new double[] {Double.parseDouble(point.group(1)), Double.parseDouble(point.group(2))});
            }
            // An origin or destination sent as a place name rather than "lat,lng" gives NOT_FOUND
            // here, whereas a real directions service geocodes place names.
            if (points.size() < 2) return ApiServer.json("status", "NOT_FOUND", "routes", new JSONArray());
            double[] start = points.get(0), end = points.get(points.size() - 1), corner = {start[0], end[1]};
            double miles = miles(start[0], start[1], corner[0], corner[1]) + miles(corner[0], corner[1], end[0], end[1]);
            // There are only two straight steps, along the start's latitude and then the end's
            // longitude, with no distance, duration, instructions or polyline; a real directions
            // service follows roads and gives each step these.
            JSONArray steps = new JSONArray()
                    .put(ApiServer.json("start_location", location(start), "end_location", location(corner)))
                    .put(ApiServer.json("start_location", location(corner), "end_location", location(end)));
            // The leg carries a distance but no duration, unlike a real directions leg, which has
            // both; its metre value is the summed great-circle miles times 1609.344.
            JSONObject leg = ApiServer.json("start_location", location(start), "end_location", location(end),
                    "distance", ApiServer.json("text", String.format(java.util.Locale.US, "%.1f mi", miles), "value", Math.round(miles * 1609.344)),
                    "steps", steps);
            return ApiServer.json("status", "OK", "routes", new JSONArray().put(ApiServer.json("legs", new JSONArray().put(leg))));
        });
    }

    /** A store in the keys that FetchStoresTask reads; its photos as photos, photos2 ... photos4. */
    private static JSONObject storeJson(JSONObject store) throws Exception {
        JSONObject row = new JSONObject();
        for (String key : new String[] {"id", "name", "address", "city", "state", "state_abr", "zipcode", "phone",
                "email", "store_hours", "description", "logo", "latitude", "longitude", "website"}) {
            row.put(key, store.optString(key));
        }
        JSONArray photos = store.getJSONArray("photos");
        for (int i = 0; i < 4; i++) row.put(i == 0 ? "photos" : "photos" + (i + 1), photos.optString(i, ""));
        return row;
    }

    /** The great-circle distance in miles. */
    private static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(a));
    }

    private static JSONObject location(double[] point) {
        return ApiServer.json("lat", point[0], "lng", point[1]);
    }
}
