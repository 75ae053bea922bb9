// Part of the API server stand-in: the tasks of mods and atomizers. Brands and their colours are the
// server's catalogue, which starts from mods.json and keeps the ones the app adds and edits. A colour's
// description and review links are its brand's until the colour is edited.
package apistub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ModTasks {

    /** The details a colour shows: its brand's, or its own once edited. */
    private static final String[] DETAILS = {"description", "blog_review_1", "blog_review_2", "video_review_1",
            "video_review_2", "blog_review_1_text", "blog_review_2_text", "video_review_1_text", "video_review_2_text"};

    /** One catalogue (mods or atomizers): its brands and colours, and the parameter names its tasks use. */
    private static final class Catalogue {
        final JSONArray brands, colors;
        final String typeKey, descriptionKey, colorKey;

        Catalogue(JSONObject seed, String brandsKey, String colorsKey, String typeKey, String descriptionKey,
                String colorKey) {
            brands = seed.optJSONArray(brandsKey);
            colors = seed.optJSONArray(colorsKey);
            this.typeKey = typeKey;
            this.descriptionKey = descriptionKey;
            this.colorKey = colorKey;
        }

        /** The brands of a type, as LoadBrandsTask and LoadAtomizerTypesTask read them. */
        JSONArray brandsOf(ApiServer server, String type) throws Exception {
            JSONArray answer = new JSONArray();
            for (int i = 0; i < brands.length(); i++) {
                JSONObject brand = brands.getJSONObject(i);
                if (!brand.optString("type").equalsIgnoreCase(type)) continue;
                JSONObject row = ApiServer.json("user_id", brand.optString("user_id", "1"),
                        "brand_id", brand.getString("brand_id"), "brand_name", brand.getString("brand_name"),
                        typeKey, brand.optString("type"), "image_url", server.imageUrl(brand.optString("image")),
                        descriptionKey, brand.optString("description"));
                for (int d = 1; d <= 4; d++) row.put(DETAILS[d], brand.optString(DETAILS[d]));
                answer.put(row);
            }
            return answer;
        }

        /** The colours of a brand, as LoadColorsTask and LoadAtomizersTask read them. */
        JSONArray colorsOf(ApiServer server, String brandId) throws Exception {
            JSONArray answer = new JSONArray();
            for (int i = 0; i < colors.length(); i++) {
                JSONObject color = colors.getJSONObject(i);
                if (!color.optString("brand_id").equals(brandId)) continue;
                answer.put(ApiServer.json("type_id", color.getString("type_id"), "brand_id", brandId,
                        "type_name", color.getString("name"), "price", color.optString("price"),
                        "image_url", server.imageUrl(color.optString("image"))));
            }
            return answer;
        }

        /** One colour with its brand, as the description screens' refresh reads it. */
        JSONObject detail(ApiServer server, String brandId, String typeId) throws Exception {
            JSONObject brand = ApiServer.find(brands, "brand_id", brandId);
            JSONObject color = ApiServer.find(colors, "type_id", typeId);
            if (brand == null || color == null) return ApiServer.json("status", "false", "message", "No record found");
            JSONObject answer = ApiServer.json("status", "true", "brand_id", brandId,
                    "brand_name", brand.getString("brand_name"), "type_id", typeId, "type_name", color.getString("name"),
                    "price", color.optString("price"), "image_url", server.imageUrl(color.optString("image")));
            for (String field : DETAILS) {
                answer.put(field, color.has(field) ? color.getString(field) : brand.optString(field));
            }
            return answer;
        }

        /** A new brand from AddModBrandTask's or AddAtomizerBrandTask's form fields. */
        JSONObject addBrand(ApiServer server, Map<String, String> p, String message) throws Exception {
            JSONObject brand = ApiServer.json("brand_id", server.newId(), "brand_name", p.getOrDefault("brand_name", ""),
                    "type", p.getOrDefault(typeKey, ""), "image", server.saveImage(p.get("image")),
                    "user_id", p.getOrDefault("user_id", ""), "description", p.getOrDefault(descriptionKey, ""));
            for (int i = 1; i <= 4; i++) {
                brand.put(DETAILS[i], p.getOrDefault(DETAILS[i], ""));
                brand.put(DETAILS[i + 4], p.getOrDefault(DETAILS[i].replace("review", "name"), ""));
            }
            brands.put(brand);
            return ApiServer.json("status", "true", "message", message, "brand_id", brand.getString("brand_id"),
                    "brand_name", brand.getString("brand_name"));
        }

        /** A new colour of a brand from AddModColorTask's or AddAtomizerTypeTask's form fields. */
        JSONObject addColor(ApiServer server, Map<String, String> p, String message) throws Exception {
            if (ApiServer.find(brands, "brand_id", p.get("brand_id")) == null) {
                return ApiServer.json("status", "false", "message", "No record found");
            }
            JSONObject color = ApiServer.json("type_id", server.newId(), "brand_id", p.get("brand_id"),
                    "name", p.getOrDefault(colorKey, ""), "price", p.getOrDefault("price", ""),
                    "image", server.saveImage(p.get("image")), "user_id", p.getOrDefault("user_id", ""));
            colors.put(color);
            return ApiServer.json("status", "true", "message", message, "type_id", color.getString("type_id"));
        }

        /** A colour's edited description and review links, sent by UpdateModTask or UpdateAtomizerTask. */
        JSONObject update(Map<String, String> p, String descriptionParam) throws Exception {
            JSONObject color = ApiServer.find(colors, "type_id", p.get("type_id"));
            if (color == null) {
                return ApiServer.json("status", "false", "message", "No record found");
            }
            color.put("description", p.getOrDefault(descriptionParam, ""));
            for (int i = 1; i < DETAILS.length; i++) color.put(DETAILS[i], p.getOrDefault(DETAILS[i], ""));
            return ApiServer.json("status", "true", "message", "Successfully Updated atomizer");
        }
    }

    static void register(ApiServer server) {
        JSONObject seed = server.mods;
        Catalogue mods = new Catalogue(seed, "mod_brands", "mod_colors", "mod_type", "mod_description", "mod_color");
        Catalogue atomizers = new Catalogue(seed, "atomizer_brands", "atomizer_colors", "atom_type", "atom_description",
                "atom_color");

        // ModTypes and AtomizerTypes: the brands of a type ("Mechanical", "Regulated"; "RDA", "RBA",
        // "Genesis-Style"), whatever the case; the app sorts them.
        server.on("getmodsbytype", p -> mods.brandsOf(server, p.getOrDefault("mod_type", "")));
        server.on("getatomizersbytype", p -> atomizers.brandsOf(server, p.getOrDefault("atom_type", "")));

        // ModColors and AtomizerColors: the colours of a brand.
        server.on("getmodstype", p -> mods.colorsOf(server, p.get("brand_id")));
        server.on("getatomtype", p -> atomizers.colorsOf(server, p.get("brand_id")));

        // ModColorDescription and AtomizerColorDescription: one colour's details.
        server.on("getmodsdetail", p -> mods.detail(server, p.get("brand_id"), p.get("type_id")));
        server.on("getatomdetail", p -> atomizers.detail(server, p.get("brand_id"), p.get("type_id")));

        // AddModBrand and AddAtomizerBrand; the app then opens the colour form for the brand_id.
        server.on("addmodsbrand", p -> mods.addBrand(server, p, "Successfully add mod brand"));
        server.on("addatombrand", p -> atomizers.addBrand(server, p, "Successfully add atomizer brand"));

        // AddmodColorDetail and AddAtomizerColorDetail: a colour with its price and Base64 photo.
        server.on("addmodstype", p -> mods.addColor(server, p, "Successfully add mod type"));
        server.on("addatomtype", p -> atomizers.addColor(server, p, "Successfully add atomizer type"));

        // EditModDescription and EditAtomizerDescription. Both tasks' senders look for the same
        // success message; the mods edit sends its description as atom_desc, the atomizers edit as
        // mod_desc.
        server.on("updatemods", p -> mods.update(p, "atom_desc"));
        server.on("updateatom", p -> atomizers.update(p, "mod_desc"));
    }
}
