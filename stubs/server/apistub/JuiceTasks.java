// Part of the API server stand-in: the tasks of juice brands and flavours, favourites, juice box, juice finder, top ten.
// Brands and flavours start from the server's catalogue and are kept in memory with the ones the app adds,
// under the keys the app reads, and the added ones join the catalogue; favourites are kept in memory; the
// members' juice boxes start from juices.json ("juicebox"); a store's carried brands come from shops.json
// ("carries"). The names of favourite mods and atomizers come from the catalogue.
package apistub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class JuiceTasks {

    /** A flavour's review links; each has its text under the same key with "_text". */
    private static final String[] REVIEW_LINKS = {"blog_review_1", "blog_review_2", "video_review_1", "video_review_2"};

    static void register(ApiServer server) {
        JSONObject seed = server.juices;
        Map<String, JSONObject> brands = new LinkedHashMap<String, JSONObject>();
        Map<String, JSONObject> flavors = new LinkedHashMap<String, JSONObject>();
        List<JSONObject> favourites = new ArrayList<JSONObject>();
        List<JSONObject> juicebox = new ArrayList<JSONObject>();

        JSONArray seedBrands = seed.optJSONArray("brands");
        for (int i = 0; i < seedBrands.length(); i++) {
            JSONObject b = seedBrands.optJSONObject(i);
            brands.put(b.optString("brand_id"), brand(b.optString("brand_id"), b.optString("brand_name"), b.optString("image"),
                    "1", "", "", "", ""));
        }
        JSONArray seedFlavors = seed.optJSONArray("flavors");
        for (int i = 0; i < seedFlavors.length(); i++) {
            JSONObject f = seedFlavors.optJSONObject(i);
            JSONObject flavor = ApiServer.json("type_id", f.optString("type_id"), "brand_id", f.optString("brand_id"),
                    "user_id", "1", "type_name", f.optString("type_name"), "image_url", f.optString("image"),
                    "juice_description", f.optString("description"), "pg_vg", f.optString("pgvg"),
                    "nic_levels", f.optString("nicotine"), "flavor_profile_1", f.optString("flavor_profile"),
                    "flavor_profile_2", "", "flavor_profile_3", "", "top_10_juice", f.optString("top_10_juice"),
                    "blog_review_1", "", "blog_review_2", "", "video_review_1", "", "video_review_2", "",
                    "blog_review_1_text", "", "blog_review_2_text", "", "video_review_1_text", "", "video_review_2_text", "");
            flavors.put(f.optString("type_id"), flavor);
        }
        JSONArray seedBox = seed.optJSONArray("juicebox");
        for (int i = 0; i < seedBox.length(); i++) juicebox.add(seedBox.optJSONObject(i));

        // JuiceBrandsFetchTask: every brand of the catalogue (the app sorts them).
        server.on("getjuice", p -> ApiServer.array(brands.values()));

        // JuiceTypesFetchTask: the flavours of one brand.
        server.on("getjuiceflavor", p -> {
            List<JSONObject> answer = new ArrayList<JSONObject>();
            for (JSONObject flavor : flavors.values()) {
                if (flavor.optString("brand_id").equals(p.get("brand_id"))) answer.add(flavor);
            }
            return ApiServer.array(answer);
        });

        // FavouriteRefreshTask: one flavour with its brand's name and whether the user holds it as a favourite.
        server.on("getjuicedetail", p -> {
            JSONObject flavor = flavors.get(p.get("type_id"));
            if (flavor == null) return ApiServer.json("message", "No juice found");
            JSONObject answer = new JSONObject(flavor.toString());
            answer.put("brand_name", brandName(brands, flavor.optString("brand_id")));
            answer.put("favourite", find(favourites, p.get("user_id"), "juice", flavor.optString("type_id")) == null ? "no" : "yes");
            return answer;
        });

        // AddBrandTask: a new brand; its id and name open AddDetails for the first flavour.
        server.on("addjuicebrand", p -> {
            String id = server.newId();
            brands.put(id, brand(id, str(p.get("brand_name")), server.saveImage(p.get("image")), str(p.get("user_id")),
                    str(p.get("PG_VG")), str(p.get("nic_levels")), str(p.get("ml15_price")), str(p.get("ml30_price"))));
            seed.getJSONArray("brands").put(ApiServer.json("brand_id", id, "brand_name", str(p.get("brand_name")),
                    "image", brands.get(id).optString("image_url")));
            return ApiServer.json("message", "Successfully add juice brand", "brand_id", id, "brand_name", str(p.get("brand_name")));
        });

        // AddJuiceTypeTask (form fields): a new flavour of a brand, with its photo; PG/VG and nicotine are the brand's.
        server.on("addjuicetype", p -> {
            JSONObject brand = brands.get(p.get("brand_id"));
            if (brand == null) return ApiServer.json("message", "No juice brand found");
            String id = server.newId();
            JSONObject flavor = ApiServer.json("type_id", id, "brand_id", brand.optString("brand_id"),
                    "user_id", str(p.get("user_id")), "type_name", str(p.get("flavor")),
                    "image_url", server.saveImage(p.get("image")), "juice_description", str(p.get("juice_description")),
                    "pg_vg", brand.optString("pg_vg"), "nic_levels", brand.optString("nic_levels"),
                    "flavor_profile_1", str(p.get("flavor_profile_1")), "flavor_profile_2", str(p.get("flavor_profile_2")),
                    "flavor_profile_3", str(p.get("flavor_profile_3")), "top_10_juice", "0");
            for (int i = 0; i < REVIEW_LINKS.length; i++) {
                flavor.put(REVIEW_LINKS[i], str(p.get(REVIEW_LINKS[i])));
                // AddDetails names the links' texts blog_name_1, blog_name_2, video_name_1, video_name_2.
                flavor.put(REVIEW_LINKS[i] + "_text", str(p.get(REVIEW_LINKS[i].replace("_review", "_name"))));
            }
            flavors.put(id, flavor);
            seed.getJSONArray("flavors").put(ApiServer.json("type_id", id, "brand_id", brand.optString("brand_id"),
                    "type_name", str(p.get("flavor")), "image", flavor.optString("image_url")));
            return ApiServer.json("message", "Successfully add juice type", "type_id", id);
        });

        // JuiceUpdateTask: replaces a flavour's editable fields.
        server.on("updatejuice", p -> {
            JSONObject flavor = flavors.get(p.get("type_id"));
            if (flavor == null) return ApiServer.json("message", "No juice found");
            flavor.put("pg_vg", str(p.get("PG_VG")));
            flavor.put("nic_levels", str(p.get("nic_levels")));
            flavor.put("juice_description", str(p.get("juice_description")));
            for (int i = 1; i <= 3; i++) flavor.put("flavor_profile_" + i, str(p.get("flavor_profile_" + i)));
            for (String link : REVIEW_LINKS) {
                flavor.put(link, str(p.get(link)));
                flavor.put(link + "_text", str(p.get(link + "_text")));
            }
            return ApiServer.json("message", "Successfully Updated Juice");
        });

        // AddFavouriteTask of juice, mods and atomizers: one favourite per user and item.
        server.on("addfavourite", p -> {
            if (find(favourites, p.get("user_id"), str(p.get("type")), p.get("typeid")) != null) {
                return ApiServer.json("message", "Already in your favourites");
            }
            favourites.add(ApiServer.json("user_id", str(p.get("user_id")), "type", str(p.get("type")),
                    "brand_id", str(p.get("brand_id")), "type_id", str(p.get("typeid")),
                    "rating", str(p.get("rating")), "date", str(p.get("date"))));
            return ApiServer.json("message", "Successfully add favourite");
        });

        // FavouriteLoader: the user's favourites of one type, named for the row they fill.
        server.on("getfavourites", p -> {
            String type = str(p.get("type"));
            List<JSONObject> answer = new ArrayList<JSONObject>();
            for (JSONObject favourite : favourites) {
                if (!favourite.optString("user_id").equals(p.get("user_id")) || !favourite.optString("type").equals(type)) continue;
                JSONObject row = ApiServer.json("user_id", favourite.optString("user_id"), "brand_id", favourite.optString("brand_id"),
                        "type_id", favourite.optString("type_id"), "date", favourite.optString("date"));
                if (type.equals("juice")) {
                    JSONObject flavor = flavors.get(favourite.optString("type_id"));
                    row.put("brand_name", brandName(brands, favourite.optString("brand_id")));
                    row.put("flavor_name", flavor == null ? "" : flavor.optString("type_name"));
                    row.put("image_url", flavor == null ? "" : flavor.optString("image_url"));
                } else {
                    JSONObject brand = ApiServer.find(server.products(type, true), "brand_id", favourite.optString("brand_id"));
                    JSONObject color = ApiServer.find(server.products(type, false), "type_id", favourite.optString("type_id"));
                    row.put("brand_name", brand == null ? "" : brand.optString("brand_name"));
                    row.put(type.equals("mods") ? "mod_color" : "atomizer_color", color == null ? "" : color.optString("name"));
                    row.put("image_url", color == null ? "" : color.optString("image"));
                }
                answer.add(row);
            }
            return ApiServer.array(answer);
        });

        // DeleteFavouriteTask.
        server.on("deletefavourite", p -> {
            favourites.remove(find(favourites, p.get("user_id"), str(p.get("type")), p.get("type_id")));
            return ApiServer.json("message", "Successfully Deleted");
        });

        // JuiceBoxLoader: the member's juice box, or a message when it is empty.
        server.on("getjuicebox", p -> {
            List<JSONObject> answer = new ArrayList<JSONObject>();
            for (JSONObject entry : juicebox) {
                if (!entry.optString("user_id").equals(p.get("user_id"))) continue;
                JSONObject flavor = flavors.get(entry.optString("type_id"));
                JSONObject row = new JSONObject(entry.toString());
                row.put("brand_name", brandName(brands, entry.optString("brand_id")));
                row.put("flavor_name", flavor == null ? "" : flavor.optString("type_name"));
                row.put("image_url", flavor == null ? "" : flavor.optString("image_url"));
                answer.add(row);
            }
            if (answer.isEmpty()) return ApiServer.json("message", "No juicebox found");
            return ApiServer.json("juicebox", ApiServer.array(answer));
        });

        // DeleteJuiceBoxTask.
        server.on("deletejuicebox", p -> {
            juicebox.removeIf(entry -> entry.optString("user_id").equals(p.get("user_id"))
                    && entry.optString("brand_id").equals(p.get("brand_id")) && entry.optString("type_id").equals(p.get("type_id")));
            return ApiServer.json("message", "Successfully Deleted");
        });

        // LoadBrandsTask: the juice brands that one store (its id) carries.
        server.on("getbrandscarry", p -> {
            JSONObject store = ApiServer.find(ApiServer.data("shops.json").optJSONArray("stores"), "id", str(p.get("id")));
            List<JSONObject> answer = new ArrayList<JSONObject>();
            JSONArray carried = store == null ? new JSONArray() : store.optJSONObject("carries").optJSONArray("juice");
            for (int i = 0; i < carried.length(); i++) {
                JSONObject brand = brands.get(carried.optString(i));
                if (brand != null) {
                    answer.add(ApiServer.json("brand_id", brand.optString("brand_id"), "brand_name", brand.optString("brand_name"),
                            "image_url", brand.optString("image_url"), "custom_id", store.optString("user_id")));
                }
            }
            return ApiServer.json("juice_brand_name", ApiServer.array(answer));
        });

        // JuiceFinderTask: the PG/VG ratios, nicotine levels and flavour profiles that the flavours have.
        server.on("getjuicefinder", p -> {
            Set<String> pgvg = new LinkedHashSet<String>(), nicotine = new LinkedHashSet<String>(), profiles = new LinkedHashSet<String>();
            for (JSONObject flavor : flavors.values()) {
                pgvg.add(flavor.optString("pg_vg"));
                nicotine.add(flavor.optString("nic_levels"));
                for (int i = 1; i <= 3; i++) profiles.add(flavor.optString("flavor_profile_" + i));
            }
            pgvg.remove("");
            nicotine.remove("");
            profiles.remove("");
            return ApiServer.json("pgvg_option", ApiServer.array(pgvg), "nicotine_level", ApiServer.array(nicotine),
                    "flavor_profile", ApiServer.array(profiles));
        });

        // JuiceFinderResult: the flavours of the picked PG/VG ratios, sent quoted: pgvg='70/30','50/50'.
        server.on("findjuice", p -> {
            Set<String> picked = new LinkedHashSet<String>();
            for (String ratio : str(p.get("pgvg")).split(",")) picked.add(ratio.replace("'", "").trim());
            List<JSONObject> answer = new ArrayList<JSONObject>();
            for (JSONObject flavor : flavors.values()) {
                if (picked.contains(flavor.optString("pg_vg"))) answer.add(flavor);
            }
            return ApiServer.array(answer);
        });

        // TopTenJuiceItems: the flavours flagged top_10_juice, at most ten.
        server.on("gettoptenjuice", p -> {
            List<JSONObject> answer = new ArrayList<JSONObject>();
            for (JSONObject flavor : flavors.values()) {
                if (flavor.optString("top_10_juice").equals("1") && answer.size() < 10) answer.add(flavor);
            }
            return ApiServer.array(answer);
        });
    }

    private static JSONObject brand(String id, String name, String image, String userId, String pgVg, String nicLevels,
            String ml15Price, String ml30Price) {
        return ApiServer.json("brand_id", id, "brand_name", name, "image_url", image, "user_id", userId, "pg_vg", pgVg,
                "nic_levels", nicLevels, "Fifteenml_price", ml15Price, "Thirtyml_price", ml30Price);
    }

    private static String brandName(Map<String, JSONObject> brands, String id) {
        JSONObject brand = brands.get(id);
        return brand == null ? "" : brand.optString("brand_name");
    }

    /** The user's favourite of that type and item, or null. */
    private static JSONObject find(List<JSONObject> favourites, String userId, String type, String typeId) {
        for (JSONObject favourite : favourites) {
            if (favourite.optString("user_id").equals(userId) && favourite.optString("type").equals(type)
                    && favourite.optString("type_id").equals(typeId)) return favourite;
        }
        return null;
    }

    private static String str(String value) {
        return value == null ? "" : value;
    }
}
