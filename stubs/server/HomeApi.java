// Stand-in backend (tests only): home and discovery, profiles and posts (shell jobs 20 to 37).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Backend.fail;
import static server.Backend.ok;

final class HomeApi {
    private HomeApi() {}

    /** Rows per page of every list. */
    static final int PAGE = 20;

    /** The room lists of the start page's live, room and party menus: each menu type is a user/info key. */
    static final String[] ZONES = {"live_hot", "room_chat", "room_game", "room_party"};

    static void register() {
        for (String zone : ZONES) Backend.key(zone, (r, reply) -> reply.add(zone, zone(r, zone)));
        Backend.key("ann_list", (r, reply) -> reply.add("ann_list", Backend.store().list("ann_list").deepCopy()));

        // The game page: its games, adverts, whether the games show, and the user's beans.
        Backend.key("home_game_list", (r, reply) -> reply.add("home_game_list", Backend.store().list("home_games").deepCopy()));
        Backend.key("game_list_ad", (r, reply) -> reply.add("game_list_ad", new JsonArray()));
        Backend.key("open_home_game", (r, reply) -> reply.addProperty("open_home_game", Backend.store().list("home_games").size() > 0 ? 1 : 0));
        Backend.key("bean", (r, reply) -> reply.addProperty("bean", text(Backend.store().user(r.uid()), "bean")));

        // A Sud game's start data: a fresh code for the user in that game (id, or game_id when the code is asked anew).
        Backend.path("game/sud-data", r -> {
            long id = r.has("id") ? r.longParam("id") : r.longParam("game_id");
            JsonObject game = Backend.store().find("sud_games", "game_id", id);
            if (game == null) return fail("error", "No such game");
            JsonObject reply = ok();
            for (String f : new String[] {"game_id", "app_id", "app_key", "lang"}) reply.add(f, game.get(f));
            reply.addProperty("room_id", r.param("room_id"));
            reply.addProperty("code", "sud-" + id + "-" + r.uid() + "-" + System.nanoTime());
            reply.addProperty("background", "");
            return reply;
        });

        // Following: user_fav holds who follows whom.
        Backend.key("fav_count", (r, reply) -> reply.addProperty("fav_count", String.valueOf(follows(r.uid()).size())));
        Backend.key("fav_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : follows(r.uid())) rows.add(card(Backend.store().user(e.getAsLong())));
            reply.add("fav_list", page(r, rows));
        });
        Backend.key("fav_ad", (r, reply) -> reply.add("fav_ad", new JsonArray()));
        Backend.key("is_follow", (r, reply) -> reply.addProperty("is_follow", isFav(r.uid(), r.longParam("uid")) ? 1 : 0));
        Backend.key("is_fav", (r, reply) -> reply.addProperty("is_fav", isFav(r.uid(), r.longParam("uid")) ? 1 : 0));
        // Nearby: user/locate stores where the user is (the app sends latitude as x, longitude as y).
        Backend.path("user/locate", r -> {
            if (!r.has("x") || !r.has("y")) return fail("error", "No location");
            JsonObject at = place(r.uid());
            if (at == null) {
                at = new JsonObject();
                at.addProperty("uid", r.uid());
                Backend.store().list("places").add(at);
            }
            at.addProperty("x", Double.parseDouble(r.param("x")));
            at.addProperty("y", Double.parseDouble(r.param("y")));
            at.addProperty("city", r.param("city"));
            return ok();
        });
        Backend.key("near", (r, reply) -> reply.add("near", near(r)));
        // The rooms that the user has been in (room_history: uid, room_id), latest first, as their hosts.
        Backend.key("room_history", (r, reply) -> {
            JsonArray rows = new JsonArray();
            JsonArray seen = Backend.store().list("room_history");
            for (int i = seen.size() - 1; i >= 0; i--) {
                JsonObject v = seen.get(i).getAsJsonObject();
                JsonObject host = v.get("uid").getAsLong() == r.uid() ? Backend.store().user(v.get("room_id").getAsLong()) : null;
                if (host != null) rows.add(card(host));
            }
            reply.add("room_history", page(r, rows));
        });
        Backend.path("user-fav/create", r -> {
            long to = r.longParam("to_uid");
            if (Backend.store().user(to) == null || to == r.uid()) return fail("error", "No such user");
            if (!isFav(r.uid(), to)) {
                JsonObject fav = new JsonObject();
                fav.addProperty("uid", r.uid());
                fav.addProperty("to_uid", to);
                Backend.store().list("user_fav").add(fav);
            }
            return ok();
        });
        Backend.path("user-fav/delete", r -> {
            JsonArray favs = Backend.store().list("user_fav");
            for (int i = favs.size() - 1; i >= 0; i--) {
                JsonObject f = favs.get(i).getAsJsonObject();
                if (f.get("uid").getAsLong() == r.uid() && f.get("to_uid").getAsLong() == r.longParam("to_uid")) favs.remove(i);
            }
            return ok();
        });
    }

    /** Where a user was last located (places: uid, x as latitude, y as longitude), or null. */
    static JsonObject place(long uid) {
        return Backend.store().find("places", "uid", uid);
    }

    /** Kilometres between two points, on a sphere. */
    static double km(double x1, double y1, double x2, double y2) {
        double a = Math.pow(Math.sin(Math.toRadians(x2 - x1) / 2), 2)
                + Math.cos(Math.toRadians(x1)) * Math.cos(Math.toRadians(x2)) * Math.pow(Math.sin(Math.toRadians(y2 - y1) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /**
     * near: with search, the users whose uid is the text or whose nickname holds it; else the other located users,
     * nearest to x,y first; each with its distance when both points are known.
     */
    private static JsonArray near(Request r) {
        Store s = Backend.store();
        String search = r.param("search").trim();
        boolean here = r.has("x") && r.has("y");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : s.list("users")) {
            JsonObject user = e.getAsJsonObject();
            long uid = user.get("uid").getAsLong();
            if (!search.isEmpty()) {
                if (!String.valueOf(uid).equals(search) && !text(user, "nickname").toLowerCase().contains(search.toLowerCase())) continue;
            } else if (uid == r.uid() || place(uid) == null) {
                continue;
            }
            JsonObject c = card(user);
            JsonObject at = place(uid);
            if (here && at != null) {
                double d = km(Double.parseDouble(r.param("x")), Double.parseDouble(r.param("y")), at.get("x").getAsDouble(), at.get("y").getAsDouble());
                c.addProperty("km", d);
                c.addProperty("distance_text", String.format(java.util.Locale.US, "%.1fkm", d));
            }
            c.addProperty("is_fav", isFav(r.uid(), uid) ? 1 : 0);
            found.add(c);
        }
        if (here && search.isEmpty()) found.sort(java.util.Comparator.comparingDouble(c -> c.has("km") ? c.get("km").getAsDouble() : Double.MAX_VALUE));
        JsonArray rows = new JsonArray();
        for (JsonObject c : found) {
            c.remove("km");
            rows.add(c);
        }
        return page(r, rows);
    }

    /** The uids that a user follows, oldest first. */
    static JsonArray follows(long uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Backend.store().list("user_fav")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("uid").getAsLong() == uid) out.add(f.get("to_uid"));
        }
        return out;
    }

    static boolean isFav(long uid, long to) {
        return follows(uid).contains(new com.google.gson.JsonPrimitive(to));
    }

    /** The page of a list that the request asks for (page=1 first). */
    static JsonArray page(Request r, JsonArray all) {
        int from = (r.intParam("page", 1) - 1) * PAGE;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + PAGE; i++) out.add(all.get(i));
        return out;
    }

    /** A user as the lists show them: uid, name, avatar, gender and the room they are in. */
    static JsonObject card(JsonObject user) {
        JsonObject c = new JsonObject();
        for (String f : new String[] {"uid", "nickname", "avatar", "gender"}) c.add(f, user.get(f));
        c.addProperty("sign", text(user, "sign"));
        c.addProperty("age", text(user, "age"));
        c.addProperty("in_room", "0");
        c.addProperty("is_live", "0");
        return c;
    }

    /** The rooms of one zone (room_zones: zone to room ids), each with its host's name and avatar; a room's id is its host's uid. */
    private static JsonArray zone(Request r, String zone) {
        Store s = Backend.store();
        JsonArray all = new JsonArray();
        JsonObject zones = s.map("room_zones");
        if (zones.has(zone)) for (JsonElement id : zones.getAsJsonArray(zone)) {
            JsonObject room = s.find("rooms", "id", id.getAsString());
            if (room == null) continue;
            JsonObject row = new JsonObject();
            JsonObject host = s.user(room.get("id").getAsLong());
            row.addProperty("uid", room.get("id").getAsLong());
            for (String f : new String[] {"nickname", "avatar", "gender"}) row.add(f, host.get(f));
            for (String f : new String[] {"room_title", "room_cover", "room_notice"}) row.addProperty(f, text(room, f));
            row.addProperty("room_lock", "1".equals(text(room, "room_lock")) ? 1 : 0);
            row.addProperty("online_count", String.valueOf(room.has("online") ? room.getAsJsonArray("online").size() : 0));
            all.add(row);
        }
        return page(r, all);
    }

    static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
