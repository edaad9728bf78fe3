// Stand-in backend (tests only): the me tab: profile, settings, account, wallet, withdrawal and agents (me jobs 1 to 34).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Backend.fail;
import static server.Backend.ok;

final class MeApi {
    private MeApi() {}

    static void register() {
        // The me tab: the user's own fields, what they have bound, and the panel's switches (seed "me_panel").
        Backend.page("my", r -> {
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
            reply.addProperty("is_agent", Backend.store().find("agents", "uid", r.uid()) == null ? 0 : 1);
            return reply;
        });
        // The profile editor: the user's fields, as EditData reads them.
        Backend.page("edit", r -> {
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
        Backend.key("video_online", (r, reply) -> reply.addProperty("video_online", Integer.parseInt(text(Backend.store().user(r.uid()), "video_online", "1"))));
        for (String field : new String[] {"avatar", "nickname", "background"}) {
            Backend.key(field, (r, reply) -> reply.addProperty(field, text(Backend.store().user(r.has("uid") ? r.longParam("uid") : r.uid()), field, "")));
        }
        account();
        blacklist();
    }

    /** Account security: log out everywhere, forget the location, close the account. */
    private static void account() {
        // Every device's key stops working. The app takes only a sealed reply as done; the stand-in seals no replies,
        // so it gives the two fields of one.
        Backend.path("user/reset-key", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            user.addProperty("key_resets", Integer.parseInt(text(user, "key_resets", "0")) + 1);
            JsonObject reply = ok();
            reply.addProperty("_sign", "");
            reply.addProperty("_random", "");
            return reply;
        });
        Backend.path("user/del-xy", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            user.remove("x");
            user.remove("y");
            return ok();
        });
        Backend.path("user/close", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null || r.longParam("uid") != r.uid()) return fail("error", "ID error");
            user.addProperty("closed", 1);
            return ok();
        });
    }

    /** The blacklist (seed-less list "blacklist": uid, black_uid) and the user search that adds to it. */
    private static void blacklist() {
        Backend.key("black_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("blacklist")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("uid").getAsLong() == r.uid()) rows.add(userRow(Backend.store().user(b.get("black_uid").getAsLong())));
                }
            }
            reply.add("black_list", rows);
        });
        Backend.path("user-blacklist/create", r -> {
            if (Backend.store().user(r.longParam("uid")) == null) return fail("error", "No such user");
            if (blocked(r.uid(), r.longParam("uid")) == null) {
                JsonObject b = new JsonObject();
                b.addProperty("uid", r.uid());
                b.addProperty("black_uid", r.longParam("uid"));
                Backend.store().list("blacklist").add(b);
            }
            return ok();
        });
        Backend.path("user-blacklist/delete", r -> {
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

    /** A field of a store entry as text, or the fallback when it is missing. */
    static String text(JsonObject o, String field, String fallback) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }
}
