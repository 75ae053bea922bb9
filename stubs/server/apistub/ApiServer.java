// Stand-in for the app's web API server: answers each "task=" request, from the query string
// and form fields, with the JSON that the app's code parses, computed from what it keeps in
// memory and from the admin-side content in the data files beside it. It also serves uploaded
// images under images/. Started in-process on 127.0.0.1 at a free port by the start and by tests.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiServer {

    /** Answers one task from its parameters: a JSONObject, a JSONArray or text. */
    public interface Task {
        Object answer(Map<String, String> params) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Task> tasks = new HashMap<String, Task>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private int nextId = 1000;
    /** Registered users by user id, shared by every part: user_id, first_name, last_name, email, image. */
    public final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
    /** The catalogue, shared by every part: juice brands and flavours start from juices.json, mod and
     *  atomizer brands and colours from mods.json, and the ones the app adds join them. */
    final JSONObject juices = data("juices.json"), mods = data("mods.json");

    public ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        UserTasks.register(this);
        SocialTasks.register(this);
        JuiceTasks.register(this);
        ModTasks.register(this);
        ReviewTasks.register(this);
        ShopTasks.register(this);
        http.start();
    }

    /** The base URL that the app's requests append "task=..." to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/index.php?";
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String task, Task answer) {
        tasks.put(task, answer);
    }

    /** A new id, unique across every kind of record. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Keeps an uploaded Base64 image and returns the name it is served under, or "" for none. */
    public synchronized String saveImage(String base64) {
        if (base64 == null || base64.trim().isEmpty()) return "";
        String name = "img" + newId() + ".jpg";
        images.put(name, Base64.getMimeDecoder().decode(base64.trim()));
        return name;
    }

    /** The URL of an image that saveImage kept. */
    public String imageUrl(String name) {
        return name.isEmpty() ? "" : baseUrl().replace("index.php?", "images/" + name);
    }

    /** A data file beside this class, as JSON. */
    public static JSONObject data(String file) {
        try (InputStream in = ApiServer.class.getResourceAsStream(file)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("data file " + file, e);
        }
    }

    private static Map<String, String> parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return into;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                into.put(key, value);
            }
        }
        return into;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        String type = "application/json";
        if (path.contains("/images/")) {
            synchronized (this) {
                body = images.get(path.substring(path.lastIndexOf('/') + 1));
            }
            type = "image/jpeg";
            if (body == null) {
                status = 404;
                body = new byte[0];
            }
        } else {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery(), new LinkedHashMap<String, String>());
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(form);
            parse(form.toString("UTF-8"), params);
            Task task = tasks.get(params.get("task"));
            Object answer;
            try {
                synchronized (this) {
                    answer = task == null ? json("status", "false", "message", "Unknown task") : task.answer(params);
                }
            } catch (Exception e) {
                status = 500;
                answer = json("status", "false", "message", String.valueOf(e));
            }
            body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The catalogue's brands (brands true), or its flavours or colours, of a kind: juice, mods or atomizers. */
    JSONArray products(String kind, boolean brands) throws Exception {
        kind = kind.toLowerCase();
        if (kind.equals("juice")) return juices.getJSONArray(brands ? "brands" : "flavors");
        if (kind.equals("mods")) return mods.getJSONArray(brands ? "mod_brands" : "mod_colors");
        if (kind.equals("atomizers")) return mods.getJSONArray(brands ? "atomizer_brands" : "atomizer_colors");
        return new JSONArray();
    }

    /** The entry of a list whose key holds id, or null. */
    static JSONObject find(JSONArray list, String key, String id) {
        for (int i = 0; i < list.length(); i++) {
            if (list.optJSONObject(i).optString(key).equals(id)) return list.optJSONObject(i);
        }
        return null;
    }

    /** A JSON object of the given keys and values, in order. */
    public static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    /** A JSON array of the given values. */
    public static JSONArray array(Iterable<?> values) {
        JSONArray array = new JSONArray();
        for (Object value : values) array.put(value);
        return array;
    }
}
