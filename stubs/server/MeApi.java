// Stand-in backend (tests only): the me tab: profile, settings, account, wallet, withdrawal and agents (me jobs 1 to 34).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.jna.Library;
import com.sun.jna.Native;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static server.Backend.fail;
import static server.Backend.ok;

public final class MeApi {
    private MeApi() {}

    /**
     * The key pair the stand-in seals replies with, as the real backend does (crypto_box of the reply to the request's
     * _public key). The Retrofit requests (RepositoryViewModel) take sealed replies only; the Volley ones take both.
     * The store's seed key (Store.PUBLIC_KEY) has no secret half, so the replies of this file are sealed only while the
     * store holds "sealed_replies" and the app holds {@link #sealingKey()} as the server's key (see the me tests' MeTab).
     */
    private static final byte[] PUBLIC = new byte[32];
    private static final byte[] SECRET = new byte[32];

    interface Sodium extends Library {
        Sodium LIB = Native.load("sodium", Sodium.class);

        int crypto_box_keypair(byte[] pk, byte[] sk);

        int crypto_box_easy(byte[] c, byte[] m, long mlen, byte[] n, byte[] pk, byte[] sk);

        void randombytes_buf(byte[] buf, long size);
    }

    static {
        Sodium.LIB.crypto_box_keypair(PUBLIC, SECRET);
    }

    public static String sealingKey() { return Base64.getEncoder().encodeToString(PUBLIC); }

    /** The reply sealed to the request's key, or as it is while the store does not seal. */
    static JsonObject seal(Request r, JsonObject reply) {
        if (reply == null || !Backend.store().data.has("sealed_replies") || !r.has("_public")) return reply;
        byte[] message = reply.toString().getBytes(StandardCharsets.UTF_8);
        byte[] nonce = new byte[24];
        Sodium.LIB.randombytes_buf(nonce, nonce.length);
        byte[] sealed = new byte[message.length + 16];
        Sodium.LIB.crypto_box_easy(sealed, message, message.length, nonce, Base64.getMimeDecoder().decode(r.param("_public")), SECRET);
        JsonObject out = new JsonObject();
        out.addProperty("_random", Base64.getEncoder().encodeToString(nonce));
        out.addProperty("_sign", Base64.getEncoder().encodeToString(sealed));
        return out;
    }

    private static void path(String name, Backend.Api api) { Backend.path(name, r -> seal(r, api.call(r))); }

    private static void page(String name, Backend.Api api) { Backend.page(name, r -> seal(r, api.call(r))); }

    /** A user/info key; the whole reply is sealed after the request's last key, when that is one of these. */
    private static void key(String name, Backend.Key key) {
        Backend.key(name, (r, reply) -> {
            key.fill(r, reply);
            String[] keys = r.param("keys").split("\\|");
            if (!keys[keys.length - 1].equals(name)) return;
            JsonObject sealed = seal(r, reply.deepCopy());
            for (String field : new java.util.ArrayList<>(reply.keySet())) reply.remove(field);
            for (String field : sealed.keySet()) reply.add(field, sealed.get(field));
        });
    }

    static void register() {
        // The me tab: the user's own fields, what they have bound, and the panel's switches (seed "me_panel").
        page("my", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            JsonObject reply = ok();
            for (String field : user.keySet()) if (!field.equals("password")) reply.add(field, user.get(field));
            for (String field : Backend.store().map("me_panel").keySet()) reply.add(field, Backend.store().map("me_panel").get(field));
            reply.addProperty("view_diamond", text(user, "diamond", "0"));
            reply.addProperty("has_phone", text(user, "phone", "").isEmpty() ? 0 : 1);
            reply.addProperty("has_email", text(user, "email", "").isEmpty() ? 0 : 1);
            reply.addProperty("has_password", text(user, "password", "").isEmpty() ? 0 : 1);
            reply.addProperty("has_smei_id", text(user, "smei_id", "").isEmpty() ? 0 : 1);
            reply.addProperty("is_auth", text(user, "face_state", "0").equals("1") ? 1 : 0);
            reply.addProperty("is_agent", Backend.store().find("agents", "uid", r.uid()) == null ? 0 : 1);
            return reply;
        });
        // The profile editor: the user's fields, as EditData reads them.
        page("edit", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            JsonObject reply = ok();
            for (String field : new String[] {"nickname", "avatar", "background", "height", "weight", "job", "sign", "province", "city"}) {
                reply.addProperty(field, text(user, field, ""));
            }
            reply.addProperty("birthday", Long.parseLong(text(user, "birthday", "0")));
            reply.add("tag_list", new JsonArray());
            JsonObject detail = new JsonObject();
            detail.addProperty("sign_audio", text(user, "sign_audio", ""));
            detail.addProperty("audio_duration", text(user, "audio_duration", "0"));
            reply.add("detailData", detail);
            return reply;
        });
        // A setting of the user's, kept with the user.
        path("user-setting/create", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (!r.has("key")) return fail("error", "Nothing to set");
            user.addProperty(r.param("key"), r.param("value"));
            return ok();
        });
        key("video_online", (r, reply) -> reply.addProperty("video_online", Integer.parseInt(text(Backend.store().user(r.uid()), "video_online", "1"))));
        for (String field : new String[] {"avatar", "nickname", "background"}) {
            key(field, (r, reply) -> reply.addProperty(field, text(Backend.store().user(r.has("uid") ? r.longParam("uid") : r.uid()), field, "")));
        }
        account();
        blacklist();
        face();
        recharge();
        // The accounts saved on the device ("&uid=1,2,"), as rows of the account switcher.
        path("user/get-online-state", r -> {
            JsonArray list = new JsonArray();
            for (String uid : r.param("uid").split(",")) {
                JsonObject user = uid.isEmpty() ? null : Backend.store().user(Long.parseLong(uid));
                if (user == null) continue;
                JsonObject row = new JsonObject();
                for (String field : new String[] {"uid", "nickname", "avatar", "gender"}) row.add(field, user.get(field));
                row.addProperty("state", 0);
                list.add(row);
            }
            JsonObject reply = ok();
            reply.add("list", list);
            return reply;
        });
    }

    /** Account security: log out everywhere, forget the location, close the account. */
    private static void account() {
        // Every device's key stops working (the app takes only a sealed reply as done).
        path("user/reset-key", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            user.addProperty("key_resets", Integer.parseInt(text(user, "key_resets", "0")) + 1);
            return ok();
        });
        path("user/del-xy", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            user.remove("x");
            user.remove("y");
            return ok();
        });
        path("user/close", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null || r.longParam("uid") != r.uid()) return fail("error", "ID error");
            user.addProperty("closed", 1);
            return ok();
        });
    }

    /** The blacklist (seed-less list "blacklist": uid, black_uid) and the user search that adds to it. */
    private static void blacklist() {
        key("black_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("blacklist")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("uid").getAsLong() == r.uid()) rows.add(userRow(Backend.store().user(b.get("black_uid").getAsLong())));
                }
            }
            reply.add("black_list", rows);
        });
        // Users by ID or nickname (the search of the blacklist, and of users in general), other than oneself.
        key("near", (r, reply) -> {
            JsonArray rows = new JsonArray();
            String search = r.param("search");
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.get("uid").getAsLong() == r.uid()) continue;
                    if (search.isEmpty() || u.get("uid").getAsString().equals(search) || text(u, "nickname", "").contains(search)) rows.add(userRow(u));
                }
            }
            reply.add("near", rows);
        });
        path("user-blacklist/create", r -> {
            if (Backend.store().user(r.longParam("uid")) == null) return fail("error", "No such user");
            if (blocked(r.uid(), r.longParam("uid")) == null) {
                JsonObject b = new JsonObject();
                b.addProperty("uid", r.uid());
                b.addProperty("black_uid", r.longParam("uid"));
                Backend.store().list("blacklist").add(b);
            }
            return ok();
        });
        path("user-blacklist/delete", r -> {
            JsonObject b = blocked(r.uid(), r.longParam("uid"));
            if (b != null) Backend.store().list("blacklist").remove(b);
            return ok();
        });
    }

    static JsonObject blocked(long uid, long blackUid) {
        for (JsonElement e : Backend.store().list("blacklist")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("uid").getAsLong() == uid && b.get("black_uid").getAsLong() == blackUid) return b;
        }
        return null;
    }

    /** A user as the app's user lists show one. */
    static JsonObject userRow(JsonObject user) {
        JsonObject row = new JsonObject();
        for (String field : new String[] {"uid", "nickname", "avatar", "gender"}) row.add(field, user.get(field));
        for (String field : new String[] {"sign", "age", "in_room", "is_live", "in_club_level", "in_club_name", "last_online_at_text"}) {
            row.addProperty(field, text(user, field, ""));
        }
        for (String field : new String[] {"live_level", "wealth_level", "noble_level", "in_club_ward"}) row.addProperty(field, 0);
        return row;
    }

    /**
     * Real-name and face checks. The verification cloud's verdict on each user is the map "face_cloud" (uid: true when
     * the face matches); it is empty, so no check passes unless a test sets it.
     */
    private static void face() {
        for (String field : new String[] {"face_photo", "face_last_photo"}) {
            key(field, (r, reply) -> reply.addProperty(field, text(Backend.store().user(r.uid()), field, "")));
        }
        key("face_state", (r, reply) -> reply.addProperty("face_state", text(Backend.store().user(r.uid()), "face_state", "0")));
        for (String path : new String[] {"auth/face-start2", "auth/face-start3"}) {
            path(path, r -> {
                JsonObject user = Backend.store().user(r.uid());
                if (user == null) return fail("no_login", "Please log in");
                if (path.endsWith("2") && text(user, "face_photo", "").isEmpty()) return fail("error", "Please upload a photo of yourself");
                JsonObject order = new JsonObject();
                order.addProperty("order_id", "face-" + Backend.store().nextId("face_orders", "id"));
                order.addProperty("id", Backend.store().nextId("face_orders", "id"));
                order.addProperty("uid", r.uid());
                Backend.store().list("face_orders").add(order);
                JsonObject reply = ok();
                reply.add("order_id", order.get("order_id"));
                reply.addProperty("uid", String.valueOf(r.uid()));
                for (String field : new String[] {"face_id", "licence", "app_id", "nonce", "version", "sign"}) reply.addProperty(field, field);
                return reply;
            });
        }
        path("auth/true-face-auth2", r -> {
            JsonObject order = Backend.store().find("face_orders", "order_id", r.param("order_id"));
            JsonObject user = Backend.store().user(r.uid());
            if (order == null || user == null || order.get("uid").getAsLong() != r.uid()) return fail("error", "No such check");
            boolean pass = Backend.store().map("face_cloud").has(String.valueOf(r.uid()));
            user.addProperty("face_state", pass ? "1" : "2");
            if (pass) user.addProperty("face_last_photo", text(user, "face_photo", ""));
            JsonObject reply = ok();
            reply.addProperty("is_auth", pass ? "1" : "0");
            reply.addProperty("face_last_photo", text(user, "face_last_photo", ""));
            return reply;
        });
    }

    /**
     * Recharge: the panel's tiers ("plus_tiers") and ways to pay ("plus_channels"); plus/to opens an order in
     * "plus_orders" that stays open until a payment service pays it (the same store as the payments of SocialApi).
     * The panel's agreement tick and the recharge-for-others page follow "me_panel" (plus_agree, show_to_plus).
     */
    private static void recharge() {
        page("plus_panel", r -> {
            Store s = Backend.store();
            JsonObject user = s.user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            JsonObject reply = ok();
            for (String field : new String[] {"nickname", "avatar"}) reply.add(field, user.get(field));
            reply.addProperty("bean", text(user, "bean", "0"));
            reply.addProperty("day_plus_text", "");
            reply.addProperty("agent_rate", 0);
            JsonObject tiers = new JsonObject();
            tiers.addProperty("first", 0);
            tiers.add("list", s.list("plus_tiers"));
            JsonObject channels = new JsonObject();
            channels.addProperty("first", 0);
            channels.add("list", s.list("plus_channels"));
            JsonObject config = new JsonObject();
            config.addProperty("agree", text(s.map("me_panel"), "plus_agree", "1"));
            config.add("bean", tiers);
            config.add("channel", channels);
            reply.add("plus_config", config);
            return reply;
        });
        key("plus_coin_list", (r, reply) -> reply.add("plus_coin_list", Backend.store().list("plus_tiers")));
        key("show_to_plus", (r, reply) -> reply.addProperty("show_to_plus", text(Backend.store().map("me_panel"), "show_to_plus", "0")));
        path("user/confirm-uid", r -> Backend.store().user(r.longParam("uid")) == null ? fail("error", "No such user") : ok());
        path("plus/to", r -> {
            Store s = Backend.store();
            JsonObject channel = s.find("plus_channels", "type_channel", r.param("type_channel"));
            JsonObject tier = s.find("plus_tiers", "u", r.param("u"));
            if (channel == null || tier == null || !tier.get("bean").getAsString().equals(r.param("bean"))) return fail("error", "No such recharge");
            if (s.user(r.has("to_uid") ? r.longParam("to_uid") : r.uid()) == null) return fail("error", "No such user");
            JsonObject order = new JsonObject();
            order.addProperty("id", s.nextId("plus_orders", "id"));
            order.addProperty("uid", r.uid());
            order.addProperty("to_uid", r.has("to_uid") ? r.longParam("to_uid") : r.uid());
            order.add("goods_id", tier.get("goods_id"));
            order.add("bean", tier.get("bean"));
            order.add("type", channel.get("type"));
            order.addProperty("state", "open");
            s.list("plus_orders").add(order);
            JsonObject reply = ok();
            reply.add("type", channel.get("type"));
            reply.add("order_id", order.get("id"));
            return reply;
        });
    }

    /** A field of a store entry as text, or the fallback when it is missing. */
    static String text(JsonObject o, String field, String fallback) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }
}
