// Stand-in backend (tests only): home and discovery, profiles and posts.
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

        // The agents who sell coins (agents: uid, regions), by region, or by the searched uid or nickname.
        Backend.key("agent_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            String search = r.param("search").trim().toLowerCase();
            for (JsonElement e : Backend.store().list("agents")) {
                JsonObject agent = e.getAsJsonObject();
                JsonObject user = Backend.store().user(agent.get("uid").getAsLong());
                if (r.has("region") && !agent.getAsJsonArray("regions").toString().contains("\"" + r.param("region") + "\"")) continue;
                if (!search.isEmpty() && !user.get("uid").getAsString().equals(search) && !text(user, "nickname").toLowerCase().contains(search)) continue;
                JsonObject row = new JsonObject();
                row.add("uid", user.get("uid"));
                JsonObject info = card(user);
                info.addProperty("last_online_at_text", "");
                row.add("agent_info", info);
                JsonArray regions = new JsonArray();
                for (JsonElement region : agent.getAsJsonArray("regions")) {
                    JsonObject item = new JsonObject();
                    item.add("region", region);
                    item.add("name", region);
                    regions.add(item);
                }
                row.add("agent_region", regions);
                row.add("agent_contact", new JsonArray());
                row.addProperty("agent_can_plus", text(agent, "can_plus"));
                row.addProperty("agent_can_tx", text(agent, "can_tx"));
                row.addProperty("agent_tips", text(agent, "tips"));
                rows.add(row);
            }
            reply.add("agent_list", page(r, rows));
        });
        Backend.key("agent_ann_list", (r, reply) -> reply.add("agent_ann_list", new JsonArray()));

        // Profiles: the page, the name and avatar of a uid, the block state, and what "like" costs.
        Backend.page("homepage", HomeApi::homepage);
        Backend.key("is_black", (r, reply) -> {
            JsonObject black = null;
            for (JsonElement e : Backend.store().list("black_list")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("uid").getAsLong() == r.uid() && b.get("to_uid").getAsLong() == r.longParam("uid")) black = b;
            }
            reply.addProperty("is_black", black == null ? 0 : 1);
        });
        // The recommended covers and avatars (filenames) that user/set saves as background or avatar.
        Backend.key("default_background_list", (r, reply) -> reply.add("default_background_list", page(r, Backend.store().list("default_backgrounds"))));
        Backend.key("default_avatar_list", (r, reply) -> reply.add("default_avatar_list", page(r, Backend.store().list("default_avatars"))));

        // Guilds: asking a boss to join their guild, or a member to sign with it; the boss hears of it on their topic.
        Backend.key("broker_join_intro", (r, reply) -> {
            JsonObject guild = guildOf(r.longParam("id"));
            reply.addProperty("broker_join_intro", guild == null ? "" : "Join " + text(guild, "name") + ": " + text(guild, "intro"));
        });
        Backend.key("broker_sign_intro", (r, reply) -> {
            JsonObject guild = guildOf(r.longParam("id"));
            reply.addProperty("broker_sign_intro", guild == null ? "" : "Sign with " + text(guild, "name"));
        });
        Backend.key("broker_sign_time", (r, reply) -> reply.add("broker_sign_time", Backend.store().list("broker_sign_days").deepCopy()));
        Backend.path("broker/apply-join", r -> applyToGuild(r, "join"));
        Backend.path("broker/apply-sign", r -> applyToGuild(r, "sign"));

        // Intimate seats: a label for a friend on one of the user's four seats.
        Backend.path("user-intimate/create", r -> {
            long to = r.longParam("to_uid");
            int seat = r.intParam("seat", 0);
            if (Backend.store().user(to) == null || seat < 1 || seat > 4) return fail("error", "No such seat");
            if (r.param("comment").trim().isEmpty()) return fail("error", "Edit your label");
            if (!isFav(to, r.uid())) return fail("error", "They do not follow you");
            JsonArray all = Backend.store().list("intimates");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (o.get("uid").getAsLong() == r.uid() && o.get("seat").getAsInt() == seat) all.remove(i);
            }
            JsonObject held = new JsonObject();
            held.addProperty("uid", r.uid());
            held.addProperty("seat", seat);
            held.addProperty("to_uid", to);
            held.addProperty("comment", r.param("comment").trim());
            all.add(held);
            return ok();
        });

        // Posts (dynamics): the feed, a user's posts, likes, comments, deleting, publishing.
        Backend.key("dynamic_list", (r, reply) -> reply.add("dynamic_list", postPage(r, 0)));
        Backend.key("user_dynamic_list", (r, reply) -> reply.add("user_dynamic_list", postPage(r, r.longParam("uid"))));
        Backend.path("dynamic/like", r -> {
            JsonObject p = Backend.store().find("dynamics", "id", r.longParam("id"));
            if (p == null) return fail("error", "No such post");
            JsonArray likes = p.getAsJsonArray("likes");
            com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(r.uid());
            if (!likes.remove(me)) likes.add(me);
            JsonObject reply = post(p, r.uid());
            reply.addProperty("status", "ok");
            return reply;
        });
        Backend.path("comment/create", r -> {
            JsonObject p = "dynamic".equals(r.param("created_in")) ? Backend.store().find("dynamics", "id", r.longParam("created_in_id")) : null;
            if (p == null) return fail("error", "No such post");
            if (r.param("content").trim().isEmpty()) return fail("error", "Write something");
            JsonObject c = new JsonObject();
            long id = 0;
            for (JsonElement e : Backend.store().list("dynamics"))
                for (JsonElement o : e.getAsJsonObject().getAsJsonArray("comments")) id = Math.max(id, o.getAsJsonObject().get("id").getAsLong());
            c.addProperty("id", id + 1);
            c.addProperty("uid", r.uid());
            c.addProperty("content", r.param("content"));
            if (r.has("to_uid")) c.addProperty("to_uid", r.longParam("to_uid"));
            p.getAsJsonArray("comments").add(c);
            JsonObject reply = comment(c);
            reply.addProperty("status", "ok");
            return reply;
        });
        Backend.path("dynamic/delete", r -> {
            JsonArray all = Backend.store().list("dynamics");
            for (int i = 0; i < all.size(); i++) {
                JsonObject p = all.get(i).getAsJsonObject();
                if (p.get("id").getAsLong() != r.longParam("id")) continue;
                if (p.get("uid").getAsLong() != r.uid()) return fail("error", "Not your post");
                all.remove(i);
                return ok();
            }
            return fail("error", "No such post");
        });
        // A post: its text and the pictures uploaded for it (the storage keys, comma-separated).
        Backend.path("dynamic/create", r -> {
            JsonArray pics = new JsonArray();
            for (String photo : r.param("photos").split(",")) if (!photo.trim().isEmpty()) pics.add(photo.trim());
            if (pics.size() == 0 && r.param("video").isEmpty() && r.param("content").trim().isEmpty()) return fail("error", "Write or pick something");
            JsonObject p = new JsonObject();
            p.addProperty("id", Backend.store().nextId("dynamics", "id"));
            p.addProperty("uid", r.uid());
            p.addProperty("content", r.param("content"));
            p.add("pics", pics);
            p.add("likes", new JsonArray());
            p.add("comments", new JsonArray());
            Backend.store().list("dynamics").add(p);
            return ok();
        });
        Backend.key("msg_gift_text", (r, reply) -> reply.addProperty("msg_gift_text", "Send " + text(Backend.store().user(r.longParam("to_uid")), "nickname") + " a gift to say you like them"));

        // Following: user_fav holds who follows whom.
        Backend.key("fav_count", (r, reply) -> reply.addProperty("fav_count", String.valueOf(follows(r.uid()).size())));
        Backend.key("fav_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : follows(r.uid())) rows.add(card(Backend.store().user(e.getAsLong())));
            // In the user's own room, each row offers to invite them in (RoomFavAdapter).
            if ("room".equals(r.param("created_in")) && r.param("created_in_id").equals(String.valueOf(r.uid()))) {
                for (JsonElement row : rows) {
                    row.getAsJsonObject().addProperty("button_text", "Invite");
                    row.getAsJsonObject().addProperty("button_link", "room/invite-fans");
                }
            }
            reply.add("fav_list", page(r, rows));
        });
        // The following page's banner cards ("fav_ads": cards, each a list of ads), none unless set.
        Backend.key("fav_ad", (r, reply) -> reply.add("fav_ad", Backend.store().list("fav_ads").deepCopy()));
        // is_follow: whether that user follows this one.
        Backend.key("is_follow", (r, reply) -> reply.addProperty("is_follow", isFav(r.longParam("uid"), r.uid()) ? 1 : 0));
        Backend.key("is_fav", (r, reply) -> reply.addProperty("is_fav", isFav(r.uid(), r.longParam("uid")) ? 1 : 0));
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

    /** A user's profile (user/page?name=homepage) as the viewer sees it (HomepageData). */
    private static JsonObject homepage(Request r) {
        Store s = Backend.store();
        long uid = r.longParam("uid"), viewer = r.uid();
        JsonObject user = s.user(uid);
        if (user == null) return fail("back", "No such user");
        JsonObject reply = ok();
        reply.add("uid", user.get("uid"));
        for (String f : new String[] {"nickname", "avatar", "gender"}) reply.add(f, user.get(f));
        for (String f : new String[] {"sign", "age", "background", "star_sign", "height", "weight", "job"}) reply.addProperty(f, text(user, f));
        JsonObject at = place(uid);
        reply.addProperty("city", at == null ? "" : text(at, "city"));
        if (at != null && r.has("x") && r.has("y")) {
            double d = km(Double.parseDouble(r.param("x")), Double.parseDouble(r.param("y")), at.get("x").getAsDouble(), at.get("y").getAsDouble());
            reply.addProperty("distance_text", String.format(java.util.Locale.US, "%.1fkm", d));
        }
        reply.addProperty("last_online_at_text", "");
        reply.addProperty("in_room", "0");
        reply.addProperty("room_show_check_in", "0");
        reply.addProperty("fav_count", String.valueOf(follows(uid).size()));
        int fans = 0;
        for (JsonElement e : s.list("user_fav")) if (e.getAsJsonObject().get("to_uid").getAsLong() == uid) fans++;
        reply.addProperty("follow_count", String.valueOf(fans));
        reply.addProperty("is_fav", isFav(viewer, uid) ? 1 : 0);
        // The guild: the profile's own, and what the viewer may ask of it when the profile is its boss.
        JsonObject member = s.find("broker_members", "uid", uid);
        JsonObject broker = member == null ? null : s.find("brokers", "broker_id", member.get("broker_id").getAsLong());
        if (broker != null) reply.addProperty("broker_name", text(broker, "name"));
        JsonObject own = s.find("brokers", "boss", uid);
        JsonObject viewerIn = s.find("broker_members", "uid", viewer);
        boolean sameGuild = own != null && viewerIn != null && viewerIn.get("broker_id").getAsLong() == own.get("broker_id").getAsLong();
        reply.addProperty("can_join_broker", own != null && viewer != uid && viewerIn == null ? 1 : 0);
        reply.addProperty("can_sign_broker", sameGuild && viewer != uid && viewerIn.get("sign").getAsInt() == 0 ? 1 : 0);
        reply.addProperty("can_renew_broker", sameGuild && viewer != uid && viewerIn.get("sign").getAsInt() == 1 ? 1 : 0);
        // Four intimate seats, an empty one with uid 0.
        JsonArray seats = new JsonArray();
        for (int seat = 1; seat <= 4; seat++) {
            JsonObject held = new JsonObject();
            held.addProperty("uid", 0);
            for (JsonElement e : s.list("intimates")) {
                JsonObject i = e.getAsJsonObject();
                if (i.get("uid").getAsLong() != uid || i.get("seat").getAsInt() != seat) continue;
                JsonObject friend = s.user(i.get("to_uid").getAsLong());
                held.add("uid", friend.get("uid"));
                held.add("avatar", friend.get("avatar"));
                held.add("nickname", friend.get("nickname"));
                held.add("comment", i.get("comment"));
            }
            seats.add(held);
        }
        reply.add("user_intimate_list", seats);
        JsonArray gifts = new JsonArray();
        for (JsonElement e : s.list("gift_wall")) if (e.getAsJsonObject().get("uid").getAsLong() == uid) gifts.add(e);
        reply.add("gift_wall", gifts);
        JsonArray pics = new JsonArray();
        for (JsonObject post : posts(uid)) for (JsonElement pic : post.getAsJsonArray("pics")) if (pics.size() < 4) {
            JsonObject p = new JsonObject();
            p.add("photo", pic);
            pics.add(p);
        }
        reply.add("dynamic_pics", pics);
        JsonObject detail = new JsonObject();
        detail.addProperty("sign_audio", text(user, "sign_audio"));
        detail.addProperty("audio_duration", text(user, "audio_duration"));
        reply.add("detailData", detail);
        reply.add("music_pay_log", new JsonArray());
        return reply;
    }

    /** A user's posts (dynamics: id, uid, content, pics, likes, comments), latest first. */
    static java.util.List<JsonObject> posts(long uid) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        JsonArray all = Backend.store().list("dynamics");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject post = all.get(i).getAsJsonObject();
            if (uid == 0 || post.get("uid").getAsLong() == uid) out.add(post);
        }
        return out;
    }

    /** A guild application (join, or sign for a number of days) to the boss named by id, pushed to them. */
    private static JsonObject applyToGuild(Request r, String type) {
        long boss = r.longParam("id");
        JsonObject guild = guildOf(boss);
        if (guild == null) return fail("error", "No such guild");
        if ("sign".equals(type) && r.param("day").isEmpty()) return fail("error", "Choose the days");
        JsonObject apply = new JsonObject();
        apply.addProperty("uid", r.uid());
        apply.add("broker_id", guild.get("broker_id"));
        apply.addProperty("type", type);
        apply.addProperty("day", r.param("day"));
        apply.addProperty("apply_time", System.currentTimeMillis() / 1000);
        Backend.store().list("broker_applies").add(apply);
        JsonObject user = Backend.store().user(r.uid());
        JsonObject data = new JsonObject();
        data.addProperty("intro", text(user, "nickname") + ("join".equals(type) ? " asks to join your guild" : " asks to sign with your guild"));
        data.addProperty("day", r.param("day"));
        data.addProperty("apply_time", apply.get("apply_time").getAsLong());
        data.addProperty("timeout", 600);
        data.add("to_user", card(user));
        JsonObject push = new JsonObject();
        push.addProperty("type", "join".equals(type) ? "broker_join_apply" : "broker_sign_apply");
        push.add("data", data);
        Backend.push("user/" + boss, push);
        return ok();
    }

    /** A post as the app reads it (Dynamic) for the viewer: its writer, photos, likes and comments, latest first. */
    static JsonObject post(JsonObject p, long viewer) {
        Store s = Backend.store();
        JsonObject d = new JsonObject();
        d.add("id", p.get("id"));
        d.add("uid", p.get("uid"));
        d.addProperty("content", text(p, "content"));
        d.addProperty("pos", "");
        d.addProperty("created_at_text", "");
        d.addProperty("height", 0);
        JsonObject writer = card(s.user(p.get("uid").getAsLong()));
        d.add("created_by_user", writer);
        JsonArray photos = new JsonArray();
        for (JsonElement pic : p.getAsJsonArray("pics")) {
            JsonObject photo = new JsonObject();
            photo.add("url", pic);
            photos.add(photo);
        }
        d.add("photo_list", photos);
        d.add("video_list", new JsonArray());
        JsonArray likes = new JsonArray();
        boolean liked = false;
        for (JsonElement uid : p.getAsJsonArray("likes")) {
            JsonObject who = card(s.user(uid.getAsLong()));
            who.addProperty("is_fav", isFav(viewer, uid.getAsLong()) ? 1 : 0);
            likes.add(who);
            liked |= uid.getAsLong() == viewer;
        }
        d.add("likes", likes);
        d.addProperty("like_count", likes.size());
        d.addProperty("like_at", liked ? 1 : 0);
        JsonArray comments = new JsonArray();
        JsonArray all = p.getAsJsonArray("comments");
        for (int i = all.size() - 1; i >= 0; i--) comments.add(comment(all.get(i).getAsJsonObject()));
        d.add("comment_list", comments);
        d.addProperty("comment_count", comments.size());
        return d;
    }

    /** A comment as the app reads it (Comment): its writer, and whom it answers. */
    static JsonObject comment(JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.addProperty("content", text(c, "content"));
        out.addProperty("created_at_text", "");
        out.addProperty("like_at", 0);
        out.addProperty("like_count", 0);
        out.add("likes", new JsonArray());
        out.add("created_by_user", card(Backend.store().user(c.get("uid").getAsLong())));
        if (c.has("to_uid")) out.add("to_user", card(Backend.store().user(c.get("to_uid").getAsLong())));
        return out;
    }

    /** The page of posts (all, or one user's) for the viewer. */
    private static JsonArray postPage(Request r, long uid) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : posts(uid)) rows.add(post(p, r.uid()));
        return page(r, rows);
    }

    /** The guild whose boss this user is, or null. */
    static JsonObject guildOf(long boss) {
        return Backend.store().find("brokers", "boss", boss);
    }

    /** Where a user was last located (their location, else the seed's places: x as latitude, y as longitude), or null. */
    static JsonObject place(long uid) {
        JsonObject user = Backend.store().user(uid);
        if (user != null && user.has("location")) return user.getAsJsonObject("location");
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
            if (uid == r.uid()) continue;
            if (!search.isEmpty()) {
                if (!String.valueOf(uid).equals(search) && !text(user, "nickname").toLowerCase().contains(search.toLowerCase())) continue;
            } else if (place(uid) == null) {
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
