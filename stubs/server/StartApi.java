// Stand-in backend (tests only): start and login, the session's start page and the chat server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Random;

import static server.Backend.fail;
import static server.Backend.ok;

public final class StartApi {
    private StartApi() {}

    /** Where the codes that the stand-in sends go: by phone ("84 912345678") or email; the tests read them here. */
    public static String sentCode(String to) {
        JsonElement code = Backend.store().map("sent_codes").get(to);
        return code == null ? null : code.getAsString();
    }

    static void register() {
        // A device that has no account yet gets a new one, with no gender chosen.
        Backend.path("user/login-smei", r -> {
            Store s = Backend.store();
            JsonObject user = s.find("users", "smei_id", r.param("smei_id"));
            if (user == null) user = newUser("smei_id", r.param("smei_id"));
            return login(user);
        });
        Backend.path("user/login-password", r -> {
            JsonObject user = Backend.store().user(r.longParam("uid"));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(r.param("password"))) {
                return fail("password_error", "Wrong ID or password");
            }
            return login(user);
        });
        // Google's id token names an account that Google's stand-in signed in (google_accounts); its email finds the user.
        Backend.path("user/login-google", r -> {
            JsonObject account = Backend.store().find("google_accounts", "id_token", r.param("id_token"));
            if (account == null) return fail("google_error", "Google sign-in failed");
            String email = account.get("email").getAsString();
            JsonObject user = Backend.store().find("users", "google", email);
            return login(user != null ? user : newUser("google", email));
        });
        Backend.path("user/login-phone", r -> {
            String to = r.param("area") + " " + r.param("phone");
            if (!takeCode(to, r.param("code"))) return fail("code_error", "Wrong verification code");
            JsonObject user = findPhone(r.param("area"), r.param("phone"));
            if (user == null) {
                user = newUser("phone", r.param("phone"));
                user.addProperty("area", r.param("area"));
            }
            return login(user);
        });
        Backend.path("user/login-email", r -> {
            if (!takeCode(r.param("email"), r.param("code"))) return fail("code_error", "Wrong verification code");
            JsonObject user = Backend.store().find("users", "email", r.param("email"));
            return login(user != null ? user : newUser("email", r.param("email")));
        });
        // A code by SMS: to the number given, or for unbinding and checking to the user's own.
        Backend.path("user/sms", r -> {
            String area = r.param("area"), phone = r.param("phone");
            JsonObject user = Backend.store().user(r.uid());
            if (phone.isEmpty() && user != null && user.has("phone")) {
                phone = user.get("phone").getAsString();
                area = user.get("area").getAsString();
            }
            if (phone.isEmpty()) return fail("error", "Enter a phone number");
            if ("bind".equals(r.param("type")) && findPhone(area, phone) != null) return fail("phone_used", "This number is bound to another account");
            sendCode(area + " " + phone);
            return ok();
        });
        Backend.path("user/email", r -> {
            String email = r.param("email");
            if (!email.contains("@")) return fail("error", "Enter a correct email");
            if ("bind".equals(r.param("type")) && Backend.store().find("users", "email", email) != null) {
                return fail("email_used", "This email is bound to another account");
            }
            sendCode(email);
            return ok();
        });
        Backend.path("user/bind-phone", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (!takeCode(r.param("area") + " " + r.param("phone"), r.param("code"))) return fail("code_error", "Wrong verification code");
            user.addProperty("area", r.param("area"));
            user.addProperty("phone", r.param("phone"));
            return ok();
        });
        Backend.path("user/check-code", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (!user.has("phone") || !takeCode(user.get("area").getAsString() + " " + user.get("phone").getAsString(), r.param("code"))) {
                return fail("code_error", "Wrong verification code");
            }
            return ok();
        });
        Backend.path("user/del-phone", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (!user.has("phone") || !takeCode(user.get("area").getAsString() + " " + user.get("phone").getAsString(), r.param("code"))) {
                return fail("code_error", "Wrong verification code");
            }
            user.remove("area");
            user.remove("phone");
            return ok();
        });
        Backend.path("user/bind-email", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (!takeCode(r.param("email"), r.param("code"))) return fail("code_error", "Wrong verification code");
            user.addProperty("email", r.param("email"));
            return ok();
        });
        Backend.path("user/check-email-code", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (!user.has("email") || !takeCode(user.get("email").getAsString(), r.param("code"))) return fail("code_error", "Wrong verification code");
            return ok();
        });
        Backend.path("user/del-email", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (!user.has("email") || !takeCode(user.get("email").getAsString(), r.param("code"))) return fail("code_error", "Wrong verification code");
            user.remove("email");
            return ok();
        });
        Backend.path("user/set-password", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (r.param("password").length() < 8) return fail("error", "The password must be 8 to 16 characters");
            user.addProperty("password", r.param("password"));
            return ok();
        });
        // A new password answers as a login does (ModifyPwdData: all text).
        Backend.path("user/update-password", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (!user.has("password") || !user.get("password").getAsString().equals(r.param("last_password"))) {
                return fail("password_error", "Wrong old password");
            }
            user.addProperty("password", r.param("password"));
            JsonObject reply = ok();
            reply.addProperty("uid", user.get("uid").getAsString());
            reply.addProperty("public_key", Store.PUBLIC_KEY);
            reply.addProperty("gender", user.get("gender").getAsString());
            reply.addProperty("is_new", "0");
            return reply;
        });
        // Binds the account to the device that asks (the common query's smei_id); rebinding needs the password.
        Backend.path("user/set-smei", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (user.has("smei_id")) return fail("error", "A device is bound already");
            user.addProperty("smei_id", r.param("smei_id"));
            return ok();
        });
        Backend.path("user/update-smei", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (!user.has("password") || !user.get("password").getAsString().equals(r.param("password"))) {
                return fail("password_error", "Wrong password");
            }
            user.addProperty("smei_id", r.param("smei_id"));
            return ok();
        });
        // The state of saved accounts (the switch-account list) and of chat partners (the messages tab), as the server knows them (OnlineStateData).
        Backend.path("user/get-online-state", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.param("uid").split(",")) {
                JsonObject user = id.trim().isEmpty() ? null : Backend.store().user(Long.parseLong(id.trim()));
                if (user == null) continue;
                JsonObject row = new JsonObject();
                for (String field : new String[] {"uid", "nickname", "avatar", "gender"}) row.add(field, user.get(field));
                row.addProperty("state", 0);
                row.addProperty("in_room", SocialApi.inRoom(user.get("uid").getAsLong()));
                list.add(row);
            }
            JsonObject reply = ok();
            reply.add("list", list);
            return reply;
        });
        Backend.page("start", r -> start(r, Backend.store().user(r.uid())));
        Backend.key("chat_server_data", (r, reply) -> reply.add("chat_server_data", chatServer(r.uid())));
        Backend.key("domain", (r, reply) -> reply.addProperty("domain", Backend.store().url));
        Backend.key("file_domain", (r, reply) -> reply.addProperty("file_domain", Backend.store().url));
        // Before login: the notice to accept, and the countries for a phone number.
        Backend.key("app_notice", (r, reply) -> reply.add("app_notice", Backend.store().data.get("app_notice")));
        Backend.key("default_nation", (r, reply) -> reply.add("default_nation", Backend.store().list("nations").get(0)));
        Backend.key("nation_list", (r, reply) -> reply.add("nation_list", Backend.store().list("nations")));
        Backend.key("phone", (r, reply) -> reply.add("phone", field(r, "phone")));
        Backend.key("area", (r, reply) -> reply.add("area", field(r, "area")));
        Backend.key("email", (r, reply) -> reply.add("email", field(r, "email")));
        // A phone or email may go when another way in is left.
        Backend.key("is_del_phone", (r, reply) -> reply.addProperty("is_del_phone", otherWayIn(r, "phone") ? 1 : 0));
        Backend.key("is_del_email", (r, reply) -> reply.addProperty("is_del_email", otherWayIn(r, "email") ? 1 : 0));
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
            // A voice signature comes with its length in seconds.
            if (r.has("audio_duration")) user.addProperty("audio_duration", r.param("audio_duration"));
            return ok();
        });
    }

    private static final Random CODES = new Random();

    private static void sendCode(String to) {
        Backend.store().map("sent_codes").addProperty(to, String.format("%06d", CODES.nextInt(1000000)));
    }

    /** Whether the code is the one sent there; a right code is used up. */
    private static boolean takeCode(String to, String code) {
        JsonObject codes = Backend.store().map("sent_codes");
        if (code.isEmpty() || !codes.has(to) || !codes.get(to).getAsString().equals(code)) return false;
        codes.remove(to);
        return true;
    }

    private static JsonObject findPhone(String area, String phone) {
        for (JsonElement e : Backend.store().list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.has("phone") && user.get("phone").getAsString().equals(phone) && user.has("area") && user.get("area").getAsString().equals(area)) {
                return user;
            }
        }
        return null;
    }

    /** A new account that this way of login names, with no gender chosen. */
    private static JsonObject newUser(String field, String value) {
        Store s = Backend.store();
        JsonObject user = new JsonObject();
        long uid = s.nextId("users", "uid");
        user.addProperty("uid", uid);
        user.addProperty("nickname", "User" + uid);
        user.addProperty("avatar", "");
        user.addProperty("gender", 0);
        user.addProperty(field, value);
        user.addProperty("bean", 0);
        s.list("users").add(user);
        return user;
    }

    private static JsonElement field(Request r, String name) {
        JsonObject user = Backend.store().user(r.uid());
        return user != null && user.has(name) ? user.get(name) : new JsonPrimitive("");
    }

    private static boolean otherWayIn(Request r, String but) {
        JsonObject user = Backend.store().user(r.uid());
        if (user == null || !user.has(but)) return false;
        for (String way : new String[] {"phone", "email", "password", "smei_id", "google"}) {
            if (!way.equals(but) && user.has(way)) return true;
        }
        return false;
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
        for (String field : new String[] {"tls_app_id", "tls_biz_id", "tls_sdk_app_id"}) reply.addProperty(field, 0);
        reply.addProperty("show_event", user.has("show_event") ? user.get("show_event").getAsInt() : 0);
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
