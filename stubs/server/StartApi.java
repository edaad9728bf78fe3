// Stand-in backend (tests only): start and login, the session's start page and the chat server (shell jobs 1 to 19).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.Backend.fail;
import static server.Backend.ok;

final class StartApi {
    private StartApi() {}

    static void register() {
        // A device that has no account yet gets a new one, with no gender chosen.
        Backend.path("user/login-smei", r -> {
            Store s = Backend.store();
            JsonObject user = s.find("users", "smei_id", r.param("smei_id"));
            if (user == null) {
                user = new JsonObject();
                long uid = s.nextId("users", "uid");
                user.addProperty("uid", uid);
                user.addProperty("nickname", "User" + uid);
                user.addProperty("avatar", "");
                user.addProperty("gender", 0);
                user.addProperty("smei_id", r.param("smei_id"));
                user.addProperty("bean", 0);
                s.list("users").add(user);
            }
            return login(user);
        });
        Backend.path("user/login-password", r -> {
            JsonObject user = Backend.store().user(r.longParam("uid"));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(r.param("password"))) {
                return fail("password_error", "Wrong ID or password");
            }
            return login(user);
        });
        Backend.page("start", r -> start(r, Backend.store().user(r.uid())));
        Backend.key("chat_server_data", (r, reply) -> reply.add("chat_server_data", chatServer(r.uid())));
        Backend.key("domain", (r, reply) -> reply.addProperty("domain", Backend.store().url));
        Backend.key("file_domain", (r, reply) -> reply.addProperty("file_domain", Backend.store().url));
        // The language pack: no newer one than the app holds.
        Backend.path("i18n/data", r -> ok());
        // The asset host's reachability check.
        Backend.path("test.json", r -> ok());
        Backend.path("user/set", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            String key = r.param("key");
            if (key.isEmpty()) return fail("error", "Nothing to set");
            user.addProperty(key, r.param("value"));
            return ok();
        });
    }

    /** A login's reply: the user, the key to sign requests to this server, and the gender (0: not chosen). */
    private static JsonObject login(JsonObject user) {
        JsonObject reply = ok();
        reply.add("uid", user.get("uid"));
        reply.addProperty("public_key", Store.PUBLIC_KEY);
        reply.add("gender", user.get("gender"));
        return reply;
    }

    /** user/page?name=start: what UserHelper stores as the session (UserStartData). */
    private static JsonObject start(Request r, JsonObject user) {
        if (user == null) return fail("no_login", "Please log in");
        Store s = Backend.store();
        JsonObject reply = ok();
        for (String field : new String[] {"uid", "nickname", "avatar", "gender"}) reply.add(field, user.get(field));
        reply.addProperty("domain", s.url);
        reply.addProperty("file_domain", s.url);
        reply.addProperty("noble_server_domain", "");
        reply.addProperty("user_lang", user.has("user_lang") ? user.get("user_lang").getAsString() : r.param("user_lang"));
        reply.addProperty("show_start_live", 1);
        reply.addProperty("is_cn", 0);
        reply.addProperty("tls_sign", "");
        for (String field : new String[] {"tls_app_id", "tls_biz_id", "tls_sdk_app_id", "show_event"}) reply.addProperty(field, 0);
        reply.addProperty("live_bitrate", 1200);
        reply.addProperty("min_live_bitrate", 800);
        reply.addProperty("live_resolution", 720);
        reply.addProperty("live_fps", 15);
        if (s.data.has("menu_config")) reply.add("menu_config", s.data.get("menu_config"));
        return reply;
    }

    /** Where the broker is, how to sign in to it and open its messages, and the user's own topic. */
    private static JsonObject chatServer(long uid) {
        Store s = Backend.store();
        JsonObject data = new JsonObject();
        data.addProperty("client_id", "app-" + uid + "-" + System.nanoTime());
        data.addProperty("username", String.valueOf(uid));
        data.addProperty("password", "");
        data.addProperty("random", Store.CIPHER_KEY);
        data.addProperty("iv", Store.CIPHER_IV);
        JsonArray topics = new JsonArray();
        topics.add("user/" + uid);
        data.add("topic", topics);
        JsonObject server = new JsonObject();
        server.addProperty("type", "tcp");
        server.addProperty("address", "127.0.0.1:" + s.brokerPort);
        JsonArray servers = new JsonArray();
        servers.add(server);
        data.add("server", servers);
        return data;
    }
}
