// Stand-in backend (tests only): rooms: PK, gifts, music, calls and links.
// Gifts on sale are in "gifts" (bean_need each), the panel's tabs in "gift_menu", what users hold in "bags"; a sent
// gift is logged in "gift_logs", moves beans from the sender to the receiver's flowers and goes out on the room's
// topic as the gift message that GiftChatEntity reads, without the sender (who shows it from the reply's "msg").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Backend.fail;
import static server.Backend.ok;

public final class RoomMoreApi {
    private RoomMoreApi() {}

    static void register() {
        gifts();
        wishes();
        pk();
        music();
        links();
        calls();
        clubs();
        rates();
        skills();
        checkIns();
    }

    // ---- Calls and random dating: a video call ("calls": id, uid the caller, to_uid, type, state calling,
    // established or ended) goes from msg/chat-to (chat_to to the callee's topic) through the callee's msg/chat-start
    // (chat_start to the caller, whose own msg/chat-start then opens the call's topics) to msg/chat-end (chat_end to
    // the other side); msg/chat-cancel and msg/chat-refuse end it before it is answered. Dating (dating/start,
    // dating/find) offers the other users who are not in a call ("dating": the uids looking for a match).

    private static JsonObject call(long a, long b) {
        JsonArray calls = Backend.store().list("calls");
        for (int i = calls.size() - 1; i >= 0; i--) {
            JsonObject c = calls.get(i).getAsJsonObject();
            if ("ended".equals(c.get("state").getAsString())) continue;
            long from = c.get("uid").getAsLong(), to = c.get("to_uid").getAsLong();
            if ((from == a && to == b) || (from == b && to == a)) return c;
        }
        return null;
    }

    /** The call that [uid] is in, the latest first, or null. */
    private static JsonObject activeCall(long uid) {
        JsonArray calls = Backend.store().list("calls");
        for (int i = calls.size() - 1; i >= 0; i--) {
            JsonObject c = calls.get(i).getAsJsonObject();
            if ("established".equals(c.get("state").getAsString()) && (c.get("uid").getAsLong() == uid || c.get("to_uid").getAsLong() == uid)) return c;
        }
        return null;
    }

    private static boolean inCall(long uid) {
        for (JsonElement e : Backend.store().list("calls")) {
            JsonObject c = e.getAsJsonObject();
            if (!"ended".equals(c.get("state").getAsString()) && (c.get("uid").getAsLong() == uid || c.get("to_uid").getAsLong() == uid)) return true;
        }
        return false;
    }

    /** A call message to [to]'s topic, from [from]; data is the JSON text that the app's Msg reads. */
    private static void callPush(long to, String type, long from, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("uid", String.valueOf(from));
        message.addProperty("data", data.toString());
        Backend.push("user/" + to, message);
    }

    private static void calls() {
        Backend.path("dating/start", r -> {
            if (!Backend.store().list("dating").contains(new com.google.gson.JsonPrimitive(r.uid()))) Backend.store().list("dating").add(r.uid());
            return ok();
        });
        Backend.path("dating/end", r -> {
            Backend.store().list("dating").remove(new com.google.gson.JsonPrimitive(r.uid()));
            return ok();
        });
        Backend.path("dating/find", r -> {
            JsonArray found = new JsonArray();
            int limit = r.intParam("limit", 3);
            for (JsonElement e : Backend.store().list("users")) {
                JsonObject u = e.getAsJsonObject();
                long uid = u.get("uid").getAsLong();
                if (uid == r.uid() || inCall(uid) || found.size() >= limit) continue;
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.add("avatar", u.get("avatar"));
                found.add(row);
            }
            JsonObject reply = ok();
            reply.add("to_user_list", found);
            return reply;
        });
        Backend.page("chat_to", r -> {
            JsonObject user = Backend.store().user(r.longParam("uid"));
            if (user == null) return fail("error", "No such user");
            JsonObject reply = ok();
            reply.add("uid", user.get("uid"));
            reply.add("nickname", user.get("nickname"));
            reply.add("avatar", user.get("avatar"));
            reply.add("gender", user.get("gender"));
            reply.addProperty("city", "");
            reply.addProperty("distance_text", "");
            reply.addProperty("chat_background", "");
            reply.addProperty("chat_to_tips", "");
            reply.addProperty("is_fav", Backend.store().link("user_fav", r.uid(), r.longParam("uid")) == null ? 0 : 1);
            return reply;
        });
        Backend.path("msg/chat-to", r -> {
            long to = r.longParam("to_uid");
            JsonObject callee = Backend.store().user(to);
            if (callee == null) return fail("error", "No such user");
            JsonObject c = call(r.uid(), to);
            if (c == null) {
                if (inCall(to)) return fail("busy", "The user is in another call");
                c = new JsonObject();
                c.addProperty("id", Backend.store().nextId("calls", "id"));
                c.addProperty("uid", r.uid());
                c.addProperty("to_uid", to);
                c.addProperty("type", r.param("type"));
                c.addProperty("chat_to_id", r.param("chat_to_id"));
                c.addProperty("state", "calling");
                Backend.store().list("calls").add(c);
                JsonObject caller = Backend.store().user(r.uid());
                JsonObject data = new JsonObject();
                data.add("avatar", caller.get("avatar"));
                data.add("nickname", caller.get("nickname"));
                data.addProperty("sign", caller.has("sign") ? caller.get("sign").getAsString() : "");
                data.add("gender", caller.get("gender"));
                data.addProperty("display_mtime", 60000);
                JsonObject message = new JsonObject();
                message.addProperty("type", "chat_to");
                message.add("uid", caller.get("uid"));
                message.add("data", data);
                Backend.push("user/" + to, message);
            }
            JsonObject reply = ok();
            reply.addProperty("stream_id", "call-" + c.get("id").getAsString());
            reply.addProperty("time_relate_text", "");
            reply.addProperty("live_push_prefix", "");
            reply.addProperty("live_push_suffix", "");
            reply.addProperty("display_mtime", "60000");
            reply.addProperty("retry_mtime", 0);
            return reply;
        });
        // The callee answers (answer=1): the caller hears chat_start; the caller's own call then opens the call.
        Backend.path("msg/chat-start", r -> {
            // A matched dating call names the user themself (to_uid is their own uid): their call is meant.
            long other = r.longParam("to_uid");
            JsonObject c = other == r.uid() ? activeCall(r.uid()) : call(r.uid(), other);
            if (c == null) return fail("chat_end", "The call has ended");
            if ("calling".equals(c.get("state").getAsString()) && c.get("to_uid").getAsLong() == r.uid()) {
                c.addProperty("state", "established");
                JsonObject data = new JsonObject();
                data.addProperty("uid", r.uid());
                JsonObject message = new JsonObject();
                message.addProperty("type", "chat_start");
                message.addProperty("uid", r.uid());
                message.add("data", data);
                Backend.push("user/" + c.get("uid").getAsString(), message);
            }
            JsonArray topics = new JsonArray();
            topics.add("call/" + c.get("id").getAsString());
            JsonObject reply = ok();
            reply.add("dating_chat_topic", topics);
            reply.addProperty("stream_id", "call-" + c.get("id").getAsString());
            return reply;
        });
        Backend.path("msg/chat-in", r -> {
            JsonObject c = call(r.uid(), r.longParam("to_uid"));
            if (c == null) return fail("chat_end", "The call has ended");
            c.addProperty("reports", (c.has("reports") ? c.get("reports").getAsInt() : 0) + 1);
            return ok();
        });
        Backend.path("msg/chat-end", r -> {
            long other = r.longParam("to_uid");
            JsonObject c = call(r.uid(), other);
            if (c != null) {
                c.addProperty("state", "ended");
                c.addProperty("ended_by", r.uid());
                callPush(other, "chat_end", r.uid(), new JsonObject());
            }
            return ok();
        });
        Backend.path("msg/chat-cancel", r -> {
            long other = r.longParam("to_uid");
            JsonObject c = call(r.uid(), other);
            if (c != null) {
                c.addProperty("state", "ended");
                c.addProperty("ended_by", r.uid());
                callPush(other, "chat_cancel", r.uid(), new JsonObject());
            }
            return ok();
        });
        Backend.path("msg/chat-refuse", r -> {
            long other = r.longParam("to_uid");
            JsonObject c = call(r.uid(), other);
            if (c != null) {
                c.addProperty("state", "ended");
                c.addProperty("ended_by", r.uid());
                JsonObject data = new JsonObject();
                data.addProperty("text", "busy".equals(r.param("action")) ? "The user is busy" : "The call was declined");
                callPush(other, "chat_refuse", r.uid(), data);
            }
            return ok();
        });
    }

    // ---- Links and ads: a Sud game started from a banner or tile (game/sud-start) puts the user in its
    // match queue ("sud_matching": uid, game_id), which the app shows as a floating bubble until it quits the queue.

    private static void links() {
        Backend.path("game/sud-start", r -> {
            JsonObject game = Backend.store().find("sud_games", "game_id", r.param("id"));
            if (game == null) return fail("error", "No such game");
            JsonObject match = new JsonObject();
            match.addProperty("uid", r.uid());
            match.add("game_id", game.get("game_id"));
            Backend.store().list("sud_matching").add(match);
            JsonObject params = new JsonObject();
            params.addProperty("match_icon", game.has("icon") ? game.get("icon").getAsString() : "");
            JsonObject reply = ok();
            reply.addProperty("action", "sud_match");
            reply.add("params", params);
            return reply;
        });
        Backend.path("game/sud-quit-match", r -> {
            JsonArray matching = Backend.store().list("sud_matching");
            for (int i = matching.size() - 1; i >= 0; i--) {
                if (matching.get(i).getAsJsonObject().get("uid").getAsLong() == r.uid()) matching.remove(i);
            }
            return ok();
        });
    }

    // ---- Music: the songs of the music service ("songs", as KTVMusicInfoSet names them), each user's
    // favourites ("music_collects": uid, music_id), what anchors played ("music_plays") and the songs that listeners
    // paid for with a gift ("music_history"), which go to the room's anchor as music_pay.

    private static void music() {
        Backend.page("start_music", r -> {
            JsonObject reply = ok();
            reply.add("music_menu", Backend.store().list("music_menu"));
            reply.addProperty("first", 0);
            return reply;
        });
        Backend.path("music/list", r -> {
            JsonArray list = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("songs")) {
                    JsonObject song = e.getAsJsonObject();
                    boolean collected = collected(r.uid(), song.get("MusicId").getAsString());
                    if ("collect".equals(r.param("type")) && !collected) continue;
                    list.add(song(song, r.uid()));
                }
            }
            JsonObject reply = ok();
            reply.add("list", list);
            return reply;
        });
        // A song's play token and where the music service keeps its lyrics (MusicService) (by music_qid, or any song of
        // a type); the play is logged.
        Backend.path("music/play", r -> {
            JsonArray songs = Backend.store().list("songs");
            JsonObject song = r.has("music_qid") ? Backend.store().find("songs", "MusicId", r.param("music_qid"))
                    : songs.size() == 0 ? null : songs.get(0).getAsJsonObject();
            if (song == null) return fail("music_stop", "This song can no longer be played");
            JsonObject play = new JsonObject();
            play.addProperty("uid", r.uid());
            play.add("music_id", song.get("MusicId"));
            play.addProperty("created_in_type", r.param("created_in_type"));
            Backend.store().list("music_plays").add(play);
            JsonObject reply = ok();
            reply.add("KTVMusicBaseInfo", song(song, r.uid()));
            reply.addProperty("LyricsUrl", MusicService.lyricsUrl(song.get("MusicId").getAsString()));
            reply.addProperty("PlayToken", "token-" + song.get("MusicId").getAsString());
            reply.addProperty("RequestId", java.util.UUID.randomUUID().toString());
            return reply;
        });
        Backend.path("music/add-collect", r -> {
            if (Backend.store().find("songs", "MusicId", r.param("MusicId")) == null) return fail("error", "No such song");
            if (!collected(r.uid(), r.param("MusicId"))) {
                JsonObject c = new JsonObject();
                c.addProperty("uid", r.uid());
                c.addProperty("music_id", r.param("MusicId"));
                Backend.store().list("music_collects").add(c);
            }
            return ok();
        });
        Backend.path("music/del-collect", r -> {
            JsonArray collects = Backend.store().list("music_collects");
            for (int i = collects.size() - 1; i >= 0; i--) {
                JsonObject c = collects.get(i).getAsJsonObject();
                if (c.get("uid").getAsLong() == r.uid() && c.get("music_id").getAsString().equals(r.param("music_qid"))) collects.remove(i);
            }
            return ok();
        });
        // My cloud music: songs uploaded to the object storage, then listed here ("cloud_music": uid, name, url,
        // size, time).
        Backend.path("music/create", r -> {
            com.google.gson.JsonArray songs;
            try {
                songs = com.google.gson.JsonParser.parseString(r.param("data")).getAsJsonArray();
            } catch (RuntimeException e) {
                return fail("error", "No songs");
            }
            if (songs.size() == 0) return fail("error", "No songs");
            for (JsonElement e : songs) {
                JsonObject in = e.getAsJsonObject();
                if (!in.has("url") || in.get("url").isJsonNull()) return fail("error", "A song was not uploaded");
                JsonObject song = new JsonObject();
                song.addProperty("id", Backend.store().nextId("cloud_music", "id"));
                song.addProperty("uid", r.uid());
                for (String field : new String[] {"name", "url", "size", "time"}) song.add(field, in.get(field));
                Backend.store().list("cloud_music").add(song);
            }
            return ok();
        });
        Backend.key("music_pay_gift", (r, reply) -> reply.add("music_pay_gift",
                giftRow(Backend.store().find("gifts", "id", Backend.store().data.get("music_pay_gift").getAsString()))));
        // The songs paid for in a room (type room) or by the user (type me), newest first.
        Backend.path("music/history", r -> {
            JsonArray list = new JsonArray();
            JsonArray all = Backend.store().list("music_history");
            for (int i = all.size() - 1; i >= 0 && r.intParam("page", 1) == 1; i--) {
                JsonObject h = all.get(i).getAsJsonObject();
                if ("me".equals(r.param("type")) ? h.get("uid").getAsLong() != r.uid() : !h.get("room_id").getAsString().equals(r.param("room_id"))) continue;
                JsonObject row = new JsonObject();
                row.add("id", h.get("id"));
                row.add("content", h.get("content"));
                row.add("created_at_text", h.get("created_at_text"));
                row.addProperty("is_content", h.get("content").getAsString().isEmpty() ? 0 : 1);
                row.add("music_data", song(Backend.store().find("songs", "MusicId", h.get("music_id").getAsString()), r.uid()));
                row.add("created_by_arr", MeMoreApi.userRow(Backend.store().user(h.get("uid").getAsLong())));
                row.add("room_user", MeMoreApi.userRow(Backend.store().user(Long.parseLong(h.get("room_id").getAsString()))));
                list.add(row);
            }
            JsonObject reply = ok();
            reply.add("list", list);
            return reply;
        });
    }

    private static boolean collected(long uid, String musicId) {
        for (JsonElement e : Backend.store().list("music_collects")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").getAsLong() == uid && c.get("music_id").getAsString().equals(musicId)) return true;
        }
        return false;
    }

    /** KTVMusicInfoSet, with whether the user collected it (is_collect 1 or 0). */
    private static JsonObject song(JsonObject song, long uid) {
        JsonObject s = song.deepCopy();
        s.addProperty("is_collect", collected(uid, song.get("MusicId").getAsString()) ? 1 : 0);
        return s;
    }

    /** A song paid for with a gift (gift-log/create &music=KTVMusicInfoSet): kept, and to the anchor as music_pay. */
    private static void musicPaid(Request r, JsonObject room) {
        if (!r.has("music") || room == null) return;
        JsonObject music = Backend.parse(r.param("music"));
        JsonObject paid = new JsonObject();
        paid.addProperty("id", Backend.store().nextId("music_history", "id"));
        paid.addProperty("uid", r.uid());
        paid.addProperty("room_id", RoomApi.str(room, "id"));
        paid.add("music_id", music.get("MusicId"));
        paid.addProperty("content", r.param("content"));
        paid.addProperty("created_at_text", java.time.LocalDate.now().toString());
        Backend.store().list("music_history").add(paid);
        JsonObject user = Backend.store().user(r.uid());
        JsonObject by = new JsonObject();
        by.add("id", user.get("uid"));
        by.add("nickname", user.get("nickname"));
        by.add("avatar", user.get("avatar"));
        JsonObject data = new JsonObject();
        data.addProperty("content", r.param("content"));
        data.add("created_at_text", paid.get("created_at_text"));
        data.add("music", song(Backend.store().find("songs", "MusicId", music.get("MusicId").getAsString()), r.uid()));
        data.add("user", by);
        Backend.push(RoomApi.topic(room), RoomApi.message(room, "music_pay", data));
    }

    // ---- Wishes: a wish gift ("gifts" with "wish": its place) sent in the round "wish" (its wish_id) puts the
    // sender into that place; the backend's draw (drawWish) names one place, whose senders each get a bag there
    // ("wish_bags"), shown in the wish tab until opened (wish/open): it pays twice the gift's worth in beans.

    private static void wishes() {
        Backend.key("wish_gift_list", (r, reply) -> reply.add("wish_gift_list", wishGifts()));
        Backend.key("wish_place_bag", (r, reply) -> {
            JsonObject round = Backend.store().map("wish");
            JsonArray places = new JsonArray();
            for (JsonElement e : wishGifts()) {
                int place = Backend.store().find("gifts", "id", e.getAsJsonObject().get("id").getAsString()).get("wish").getAsInt();
                JsonObject bag = wishBag(r.uid(), r.param("wish_id"), place);
                JsonObject slot = new JsonObject();
                slot.addProperty("place", place);
                slot.addProperty("bag_wish_id", bag == null ? "" : bag.get("wish_id").getAsString());
                slot.addProperty("bag_pic", bag == null ? "" : RoomApi.str(round, "bag_pic"));
                slot.addProperty("bag_audio", "");
                places.add(slot);
            }
            reply.add("wish_place_bag", places);
        });
        Backend.path("wish/open", r -> {
            JsonObject bag = wishBag(r.uid(), r.param("wish_id"), r.intParam("place", 0));
            if (bag == null) return fail("error", "Nothing to open here");
            bag.addProperty("opened", true);
            JsonObject user = Backend.store().user(r.uid());
            long beans = bag.get("worth").getAsLong() * 2;
            user.addProperty("bean", user.get("bean").getAsLong() + beans);
            JsonObject prize = new JsonObject();
            prize.addProperty("name", "Beans");
            prize.addProperty("pic", "");
            prize.addProperty("number", String.valueOf(beans));
            prize.addProperty("bean_need", String.valueOf(beans));
            prize.addProperty("bag_notice", "0");
            JsonObject reply = ok();
            JsonArray prizes = new JsonArray();
            prizes.add(prize);
            reply.add("prize", prizes);
            reply.addProperty("bean", user.get("bean").getAsString());
            return reply;
        });
    }

    private static JsonArray wishGifts() {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Backend.store().list("gifts")) if (e.getAsJsonObject().has("wish")) rows.add(giftRow(e.getAsJsonObject()));
        return rows;
    }

    /** The user's unopened bag at a place (of that wish, when one is named). */
    private static JsonObject wishBag(long uid, String wishId, int place) {
        for (JsonElement e : Backend.store().list("wish_bags")) {
            JsonObject bag = e.getAsJsonObject();
            if (bag.get("uid").getAsLong() == uid && bag.get("place").getAsInt() == place && !bag.get("opened").getAsBoolean()
                    && (wishId.isEmpty() || bag.get("wish_id").getAsString().equals(wishId))) return bag;
        }
        return null;
    }

    /**
     * The backend's wish draw (on its clock; tests call it): the round's place, a bag for each who sent to it, the
     * result to every room as a broadcast wish_data, and the next round.
     */
    public static void drawWish(int place) {
        synchronized (Store.class) {
            Store s = Backend.store();
            JsonObject round = s.map("wish");
            String wishId = round.get("wish_id").getAsString();
            for (JsonElement e : s.list("wish_entries")) {
                JsonObject entry = e.getAsJsonObject();
                if (!entry.get("wish_id").getAsString().equals(wishId) || entry.get("place").getAsInt() != place) continue;
                JsonObject bag = entry.deepCopy();
                bag.addProperty("opened", false);
                s.list("wish_bags").add(bag);
            }
            JsonObject data = new JsonObject();
            data.addProperty("wish_id", wishId);
            data.addProperty("wish_result", place);
            data.addProperty("wish_result_pic", RoomApi.str(round, "result_pic"));
            data.addProperty("wish_ready_time", 0);
            s.list("wish_results").add(place);
            round.addProperty("wish_id", round.get("wish_id").getAsLong() + 1);
            for (JsonElement e : s.list("rooms")) {
                JsonObject room = e.getAsJsonObject();
                JsonObject push = RoomApi.message(room, "wish_data", data);
                push.addProperty("room_id", "broadcast");
                Backend.push(RoomApi.topic(room), push);
            }
        }
    }

    // ---- PK: anchors wait in "pk_pool" by pool (skill, season); two in one pool are matched into a PK in
    // "pks" (stage 1), which goes to both rooms as pk_data; gifts sent in it (created_in_event=pk) add to the score of
    // the side named by room_id. A season PK's bonus box gives each user "pk_bonus_prize" once.

    private static void pk() {
        Backend.path("pk/join-skill", r -> joinPk(r, "skill"));
        Backend.path("pk/join-season", r -> joinPk(r, "season"));
        Backend.path("pk/cancel", r -> {
            JsonArray pool = Backend.store().list("pk_pool");
            for (int i = pool.size() - 1; i >= 0; i--) {
                if (pool.get(i).getAsJsonObject().get("uid").getAsLong() == r.uid()) pool.remove(i);
            }
            return ok();
        });
        Backend.key("pk_bonus_intro", (r, reply) -> reply.add("pk_bonus_intro", Backend.store().data.get("pk_bonus_intro")));
        Backend.path("pk/get-bonus", r -> {
            JsonObject room = roomOf(r.uid());
            JsonObject pk = room == null ? null : pkOf(RoomApi.str(room, "id"));
            JsonObject reply = ok();
            JsonArray prize = new JsonArray();
            reply.add("prize", prize);
            if (pk == null || !pk.get("pk_type").getAsString().startsWith("season")) return reply;
            if (!pk.has("claimed")) pk.add("claimed", new JsonArray());
            if (pk.getAsJsonArray("claimed").contains(new com.google.gson.JsonPrimitive(r.uid()))) return reply;
            pk.getAsJsonArray("claimed").add(r.uid());
            JsonObject bonus = Backend.store().data.getAsJsonObject("pk_bonus_prize");
            JsonObject gift = Backend.store().find("gifts", "id", bonus.get("gift_id").getAsString());
            addToBag(r.uid(), gift.get("id").getAsString(), bonus.get("number").getAsLong());
            JsonObject p = new JsonObject();
            p.add("name", gift.get("name"));
            p.add("pic", gift.get("pic"));
            p.addProperty("number", bonus.get("number").getAsString());
            p.addProperty("bean_need", gift.get("bean_need").getAsString());
            p.addProperty("bag_notice", "1");
            prize.add(p);
            return reply;
        });
    }

    /** An anchor joins a pool with their room; with another anchor waiting there, the two are matched. */
    private static JsonObject joinPk(Request r, String pool) {
        Store s = Backend.store();
        JsonObject room = s.find("rooms", "id", String.valueOf(r.uid()));
        if (room == null) return fail("error", "Only an anchor in their own room can PK");
        if (pkOf(String.valueOf(r.uid())) != null) return fail("error", "You are already in a PK");
        JsonObject waiting = null;
        for (JsonElement e : s.list("pk_pool")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("pool").getAsString().equals(pool) && w.get("uid").getAsLong() != r.uid()) waiting = w;
        }
        if (waiting == null) {
            JsonObject me = new JsonObject();
            me.addProperty("uid", r.uid());
            me.addProperty("pool", pool);
            me.addProperty("text", r.param("skill_pk_text"));
            s.list("pk_pool").add(me);
            return ok();
        }
        s.list("pk_pool").remove(waiting);
        JsonObject pk = new JsonObject();
        pk.addProperty("pk_id", String.valueOf(s.nextId("pks", "pk_id")));
        pk.addProperty("pk_type", pool);
        pk.addProperty("pk_stage", 1);
        JsonObject scores = new JsonObject();
        scores.addProperty(waiting.get("uid").getAsString(), 0);
        scores.addProperty(String.valueOf(r.uid()), 0);
        pk.add("scores", scores);
        s.list("pks").add(pk);
        pushPk(pk);
        return ok();
    }

    /** The PK that the room (its anchor's uid) is in, or null. */
    static JsonObject pkOf(String roomId) {
        for (JsonElement e : Backend.store().list("pks")) {
            JsonObject pk = e.getAsJsonObject();
            if (pk.get("pk_stage").getAsInt() != 0 && pk.getAsJsonObject("scores").has(roomId)) return pk;
        }
        return null;
    }

    /** PkInfoData: the PK and each side, with its room's topic. */
    private static JsonObject pkData(JsonObject pk) {
        Store s = Backend.store();
        JsonObject data = new JsonObject();
        data.add("pk_id", pk.get("pk_id"));
        data.add("pk_type", pk.get("pk_type"));
        data.add("pk_stage", pk.get("pk_stage"));
        data.addProperty("pk_time", 300);
        data.addProperty("pk_punish_time", 120);
        data.addProperty("pk_win_uid", RoomApi.str(pk, "pk_win_uid"));
        boolean season = pk.get("pk_type").getAsString().startsWith("season");
        data.addProperty("pk_bonus_state", season ? 1 : 0);
        data.addProperty("pk_bonus_pic", season ? "pk/bonus.png" : "");
        data.addProperty("pk_bonus_text", season ? "Open the box" : "");
        JsonArray sides = new JsonArray();
        for (String uid : pk.getAsJsonObject("scores").keySet()) {
            JsonObject user = s.user(Long.parseLong(uid));
            JsonObject room = s.find("rooms", "id", uid);
            JsonObject side = new JsonObject();
            side.addProperty("uid", uid);
            side.add("nickname", user.get("nickname"));
            side.add("avatar", user.get("avatar"));
            side.addProperty("live_code", uid);
            side.addProperty("pk_view_score", pk.getAsJsonObject("scores").get(uid).getAsString());
            side.addProperty("pk_heart", "0");
            side.addProperty("pk_add_heart", "0");
            side.addProperty("ball_percent", "0");
            side.addProperty("ball_pic", "");
            side.addProperty("pk_event_pic", "");
            side.addProperty("pk_punish_sticker", RoomApi.str(pk, "pk_punish_sticker"));
            side.add("pk_topic", room.get("room_chat_topic"));
            side.add("pk_room_user_list", new JsonArray());
            sides.add(side);
        }
        data.add("pk_user_list", sides);
        return data;
    }

    /** The PK's state to both rooms. */
    static void pushPk(JsonObject pk) {
        JsonObject data = pkData(pk);
        for (String uid : pk.getAsJsonObject("scores").keySet()) {
            JsonObject room = Backend.store().find("rooms", "id", uid);
            Backend.push(RoomApi.topic(room), RoomApi.message(room, "pk_data", data));
        }
    }

    /** PkScoreData after a PK gift: its worth added to the side of room_id. */
    private static JsonObject pkScore(Request r, long worth) {
        if (!"pk".equals(r.param("created_in_event"))) return null;
        JsonObject pk = pkOf(r.param("room_id"));
        if (pk == null) return null;
        JsonObject scores = pk.getAsJsonObject("scores");
        scores.addProperty(r.param("room_id"), scores.get(r.param("room_id")).getAsLong() + worth);
        JsonArray sides = new JsonArray();
        for (String uid : scores.keySet()) {
            JsonObject side = new JsonObject();
            side.addProperty("uid", uid);
            side.addProperty("pk_view_score", scores.get(uid).getAsString());
            sides.add(side);
        }
        JsonObject score = new JsonObject();
        score.add("pk_user_list", sides);
        return score;
    }

    // ---- Gifts

    private static void gifts() {
        Backend.key("gift_menu", (r, reply) -> {
            JsonObject menu = new JsonObject();
            // The panel opens on the tab of the type asked for (&type=wish_gift_list), else on the first.
            JsonArray tabs = Backend.store().list("gift_menu");
            int first = 0;
            for (int i = 0; i < tabs.size(); i++) if (RoomApi.str(tabs.get(i).getAsJsonObject(), "type").equals(r.param("type"))) first = i;
            menu.addProperty("first", first);
            menu.add("menu", tabs);
            reply.add("gift_menu", menu);
        });
        // The red dot of each tab asked for (&value=gift_list,bag_item_list,...): the bag's after a prize landed there.
        Backend.key("gift_menu_red", (r, reply) -> {
            JsonObject red = new JsonObject();
            for (String type : r.param("value").split(",")) if (!type.isEmpty()) red.addProperty(type, "0");
            reply.add("gift_menu_red", red);
        });
        Backend.key("gift_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Backend.store().list("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (!gift.has("wish") && !gift.has("series")) rows.add(giftRow(gift));
            }
            reply.add("gift_list", rows);
        });
        Backend.key("bag_item_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Backend.store().list("bags")) {
                JsonObject held = e.getAsJsonObject();
                if (held.get("uid").getAsLong() != r.uid() || held.get("number").getAsLong() <= 0) continue;
                JsonObject gift = Backend.store().find("gifts", "id", held.get("gift_id").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("type", "gift");
                row.add("type_id", gift.get("id"));
                row.addProperty("number", held.get("number").getAsString());
                row.addProperty("bean_need", gift.get("bean_need").getAsString());
                JsonObject item = giftRow(gift);
                // BagItemList.ItemBean.combo is a boolean.
                item.addProperty("combo", false);
                row.add("item", item);
                rows.add(row);
            }
            reply.add("bag_item_list", rows);
        });
        // The rule of the energy ball that gifts to the anchor fill (gift-log/create).
        Backend.key("ball_rule", (r, reply) -> reply.addProperty("ball_rule", "Gifts to the anchor fill the room's energy ball: 1% for each 10 beans."));
        Backend.path("gift-log/create", r -> {
            Store s = Backend.store();
            JsonObject user = s.user(r.uid());
            JsonObject to = s.user(r.longParam("to_uid"));
            JsonObject gift = s.find("gifts", "id", r.param("gift_id"));
            if (user == null) return fail("no_login", "Please log in");
            if (to == null || gift == null) return fail("error", "No such gift or user");
            long number = Math.max(1, r.longParam("number"));
            JsonObject refused = "bag".equals(r.param("created_from")) ? takeFromBag(r.uid(), gift, number)
                    : pay(user, gift.get("bean_need").getAsLong() * number);
            if (refused != null) return refused;
            JsonObject room = s.find("rooms", "id", r.param("created_in_id"));
            JsonObject log = logGift(r, gift, to, number);
            // Gifts to the room's owner fill its energy ball, 1% for each 10 beans, up to full.
            if (room != null && RoomApi.str(room, "id").equals(to.get("uid").getAsString())) {
                int ball = room.has("ball_percent") ? room.get("ball_percent").getAsInt() : 0;
                room.addProperty("ball_percent", String.valueOf(Math.min(100, ball + log.get("bean").getAsLong() / 10)));
            }
            if (gift.has("wish")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("uid", r.uid());
                entry.add("wish_id", s.map("wish").get("wish_id"));
                entry.add("place", gift.get("wish"));
                entry.add("worth", log.get("bean"));
                s.list("wish_entries").add(entry);
            }
            JsonObject data = new JsonObject();
            data.add("gift_log", giftLog(gift, log));
            data.add("user", sender(user));
            data.add("to_user", receiver(to));
            if (room != null) data.add("room", roomBall(room));
            JsonObject score = pkScore(r, log.get("bean").getAsLong());
            if (score != null) data.add("pk_score_data", score);
            JsonObject message = giftMessage("gift_log", r.param("created_in_id"), data);
            publish(room, message, r.uid());
            musicPaid(r, room);
            JsonObject reply = ok();
            reply.add("msg", message);
            return reply;
        });
        // To everyone on the mics of the room the sender is in (to_uid: their uids, comma separated).
        Backend.path("gift-log/group", r -> {
            Store s = Backend.store();
            JsonObject user = s.user(r.uid());
            JsonObject gift = s.find("gifts", "id", r.param("gift_id"));
            if (user == null) return fail("no_login", "Please log in");
            if (gift == null || r.param("to_uid").isEmpty()) return fail("error", "No gift or nobody on the mics");
            JsonObject room = roomOf(r.uid());
            long number = Math.max(1, r.longParam("number"));
            String[] uids = r.param("to_uid").split(",");
            JsonObject refused = "bag".equals(r.param("created_from")) ? takeFromBag(r.uid(), gift, number * uids.length)
                    : pay(user, gift.get("bean_need").getAsLong() * number * uids.length);
            if (refused != null) return refused;
            JsonArray logs = new JsonArray();
            JsonArray group = new JsonArray();
            for (String uid : uids) {
                JsonObject to = s.user(Long.parseLong(uid.trim()));
                JsonObject log = logGift(r, gift, to, number);
                if (room != null) log.addProperty("created_in_id", RoomApi.str(room, "id"));
                JsonObject one = new JsonObject();
                one.add("gift_log", giftLog(gift, log));
                one.add("to_user", receiver(to));
                one.add("user", sender(user));
                logs.add(one);
                JsonObject member = new JsonObject();
                member.add("uid", to.get("uid"));
                member.add("nickname", to.get("nickname"));
                group.add(member);
            }
            JsonObject data = new JsonObject();
            data.add("gift_log", logs.get(0).getAsJsonObject().get("gift_log"));
            data.add("gift_logs", logs);
            data.add("group", group);
            data.add("user", sender(user));
            if (room != null) data.add("room", roomBall(room));
            JsonObject message = giftMessage("group_gift_log", room == null ? "" : RoomApi.str(room, "id"), data);
            publish(room, message, r.uid());
            JsonObject reply = ok();
            reply.add("msg", message);
            return reply;
        });
    }

    /**
     * A frame bought in a room's gift panel (mall/buy-avatar-frame, MeMoreApi) is a gift there too: the reply's "msg"
     * and the room's message name it, as a gift of one.
     */
    static JsonObject frameInRoom(Request r, JsonObject reply) {
        if (!"room".equals(r.param("created_in")) || !"ok".equals(RoomApi.str(reply, "status"))) return reply;
        Store s = Backend.store();
        JsonObject frame = s.find("frames", "id", r.param("avatar_frame_id"));
        JsonObject to = s.user(r.has("to_uid") ? r.longParam("to_uid") : r.uid());
        JsonObject room = s.find("rooms", "id", r.param("created_in_id"));
        JsonObject gift = new JsonObject();
        gift.add("id", frame.get("id"));
        gift.add("name", frame.get("name"));
        gift.add("pic", frame.get("pic"));
        gift.addProperty("bean_need", 0);
        JsonObject log = new JsonObject();
        log.addProperty("id", s.nextId("gift_logs", "id"));
        log.addProperty("number", 1);
        log.add("to_uid", to.get("uid"));
        JsonObject data = new JsonObject();
        data.add("gift_log", giftLog(gift, log));
        data.add("user", sender(s.user(r.uid())));
        data.add("to_user", receiver(to));
        if (room != null) data.add("room", roomBall(room));
        JsonObject message = giftMessage("gift_log", r.param("created_in_id"), data);
        publish(room, message, r.uid());
        reply.add("msg", message);
        return reply;
    }

    /** GiftListBean: a gift as the panel's grids show it. */
    private static JsonObject giftRow(JsonObject gift) {
        JsonObject row = new JsonObject();
        for (String field : new String[] {"id", "name", "pic", "intro", "bean_need"}) {
            row.addProperty(field, gift.has(field) ? gift.get(field).getAsString() : "");
        }
        row.addProperty("type", "gift");
        row.addProperty("combo", 0);
        row.addProperty("to_myself", 1);
        row.add("send_number", gift.has("send_number") ? gift.get("send_number") : new JsonArray());
        // A gift that may be painted (doodle gift): how many copies at most.
        if (gift.has("paint")) row.add("paint", gift.get("paint"));
        return row;
    }

    private static JsonObject pay(JsonObject user, long beans) {
        long has = user.get("bean").getAsLong();
        if (has < beans) return fail("no_bean", "Not enough beans");
        user.addProperty("bean", has - beans);
        return null;
    }

    static void addToBag(long uid, String giftId, long number) {
        for (JsonElement e : Backend.store().list("bags")) {
            JsonObject held = e.getAsJsonObject();
            if (held.get("uid").getAsLong() == uid && held.get("gift_id").getAsString().equals(giftId)) {
                held.addProperty("number", held.get("number").getAsLong() + number);
                return;
            }
        }
        JsonObject held = new JsonObject();
        held.addProperty("uid", uid);
        held.addProperty("gift_id", giftId);
        held.addProperty("number", number);
        Backend.store().list("bags").add(held);
    }

    private static JsonObject takeFromBag(long uid, JsonObject gift, long number) {
        for (JsonElement e : Backend.store().list("bags")) {
            JsonObject held = e.getAsJsonObject();
            if (held.get("uid").getAsLong() == uid && held.get("gift_id").getAsString().equals(gift.get("id").getAsString())) {
                if (held.get("number").getAsLong() < number) break;
                held.addProperty("number", held.get("number").getAsLong() - number);
                return null;
            }
        }
        return fail("error", "Not enough of this gift in your bag");
    }

    /** The gift logged, and its worth in flowers to the receiver. */
    private static JsonObject logGift(Request r, JsonObject gift, JsonObject to, long number) {
        Store s = Backend.store();
        long worth = gift.get("bean_need").getAsLong() * number;
        to.addProperty("flower", (to.has("flower") ? to.get("flower").getAsLong() : 0) + worth);
        JsonObject log = new JsonObject();
        log.addProperty("id", s.nextId("gift_logs", "id"));
        log.addProperty("uid", r.uid());
        log.add("to_uid", to.get("uid"));
        log.add("gift_id", gift.get("id"));
        log.addProperty("number", number);
        log.addProperty("bean", worth);
        log.addProperty("created_in", r.param("created_in"));
        log.addProperty("created_in_id", r.param("created_in_id"));
        log.addProperty("created_from", r.has("created_from") ? r.param("created_from") : "store");
        // A doodle gift's strokes (the form's JSON), which the room replays.
        if (r.has("doodle")) log.add("doodle", com.google.gson.JsonParser.parseString(r.param("doodle")));
        s.list("gift_logs").add(log);
        return log;
    }

    /** GiftLogData.Data.GiftLog. */
    private static JsonObject giftLog(JsonObject gift, JsonObject log) {
        JsonObject g = new JsonObject();
        g.add("id", log.get("id"));
        g.add("gift_id", gift.get("id"));
        g.add("name", gift.get("name"));
        g.add("pic", gift.get("pic"));
        g.add("number", log.get("number"));
        g.add("to_uid", log.get("to_uid"));
        g.add("bean_need", gift.get("bean_need"));
        g.addProperty("type", "1");
        g.addProperty("combo", 0);
        // How many the sender's effect shows (RoomGiftsManager.getGiftComboNumber, which reads it as never null).
        g.add("combo_number", log.get("number"));
        g.addProperty("combo_new", "1");
        g.addProperty("msg_show", "show");
        if (gift.has("sticker_file")) g.add("sticker_file", gift.get("sticker_file"));
        // A luxury gift's full-screen video with its sound's volume (percent), and a doodle gift's strokes.
        if (gift.has("video")) g.add("video", gift.get("video"));
        if (gift.has("video")) g.addProperty("volume", gift.has("volume") ? gift.get("volume").getAsInt() : 100);
        if (log.has("doodle")) g.add("doodle", log.get("doodle"));
        return g;
    }

    /** GiftLogData.Data.User: the sender, with the balance left. */
    private static JsonObject sender(JsonObject user) {
        JsonObject u = RoomApi.seatUser(user);
        u.add("gender", user.get("gender"));
        u.addProperty("bean", user.get("bean").getAsString());
        u.addProperty("wealth_level", user.has("wealth_level") ? user.get("wealth_level").getAsInt() : 0);
        u.addProperty("next_wealth_level_percent", user.has("wealth_level_percent") ? user.get("wealth_level_percent").getAsString() : "0");
        return u;
    }

    /** GiftLogData.Data.ToUser. */
    private static JsonObject receiver(JsonObject user) {
        JsonObject u = RoomApi.seatUser(user);
        u.add("gender", user.get("gender"));
        u.addProperty("live_level", user.has("live_level") ? user.get("live_level").getAsInt() : 0);
        u.addProperty("next_live_level_percent", user.has("live_level_percent") ? user.get("live_level_percent").getAsString() : "0");
        return u;
    }

    private static JsonObject roomBall(JsonObject room) {
        JsonObject b = new JsonObject();
        b.addProperty("room_id", room.get("id").getAsLong());
        b.addProperty("ball_percent", room.has("ball_percent") ? room.get("ball_percent").getAsString() : "0");
        b.addProperty("ball_pic", "");
        return b;
    }

    private static JsonObject giftMessage(String type, String roomId, JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("room_id", roomId);
        m.addProperty("msg_id", java.util.UUID.randomUUID().toString());
        m.addProperty("created_at_ms", System.currentTimeMillis());
        m.add("data", data);
        return m;
    }

    /** A gift message to the room's other users: the sender shows it from the reply. */
    private static void publish(JsonObject room, JsonObject message, long sender) {
        if (room == null) return;
        JsonObject push = message.deepCopy();
        push.addProperty("hide_uid", String.valueOf(sender));
        Backend.push(RoomApi.topic(room), push);
    }

    // ---- Fan clubs and guards in the room: an anchor's club is named by the user's
    // "club_name" (as MeMoreApi's join_club_list reads it); its members are MeMoreApi's "club_members", its guards
    // "wards" (bought through ward/buy, which ward_level_data names as its button action).

    private static int ward(long uid, long anchor) {
        JsonObject w = Backend.store().link("wards", uid, anchor);
        return w == null ? 0 : w.get("level").getAsInt();
    }

    private static String clubName(JsonObject anchor) {
        return MeMoreApi.text(anchor, "club_name", anchor.get("nickname").getAsString() + "'s club");
    }

    private static JsonArray members(long anchor) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Backend.store().list("club_members")) {
            if (e.getAsJsonObject().get("to_uid").getAsLong() == anchor) rows.add(e);
        }
        return rows;
    }

    /** A user with the fields the club panels show about them. */
    private static JsonObject person(JsonObject user) {
        JsonObject row = MeMoreApi.userRow(user);
        row.addProperty("age", "20");
        return row;
    }

    /** A guard's seat (seat_role ward_N) refuses who guards the room's owner below level N; RoomApi's start-talk asks. */
    static JsonObject guardSeat(JsonObject room, JsonObject seat, long uid) {
        String role = seat.has("seat_role") ? seat.get("seat_role").getAsString() : "";
        if (!role.startsWith("ward_")) return null;
        int need = Integer.parseInt(role.substring("ward_".length()));
        if (ward(uid, room.get("id").getAsLong()) >= need) return null;
        return fail("need_ward_" + need, "Only the anchor's guards of level " + need + " and up sit here");
    }

    private static void clubs() {
        Backend.key("club_panel", (r, reply) -> {
            JsonObject anchor = Backend.store().user(r.longParam("uid"));
            if (anchor == null) return;
            JsonObject panel = person(anchor);
            int count = members(r.longParam("uid")).size();
            panel.addProperty("club_name", clubName(anchor));
            panel.addProperty("club_intro", "Join to wear the club's badge and get its tasks.");
            panel.addProperty("club_level", String.valueOf(1 + count / 10));
            panel.addProperty("club_member_count", String.valueOf(count));
            panel.addProperty("next_club_level_percent", String.valueOf(count % 10 * 10));
            panel.addProperty("is_join_club", MeMoreApi.clubMember(r.uid(), r.longParam("uid")) == null ? 0 : 1);
            panel.addProperty("is_new_join_club", MeMoreApi.clubMember(r.uid(), r.longParam("uid")) == null ? 1 : 0);
            panel.addProperty("club_state", 0);
            panel.addProperty("in_club_ward", ward(r.uid(), r.longParam("uid")));
            panel.addProperty("club_bean", "100");
            panel.addProperty("first_club_bean", "100");
            panel.addProperty("club_bean_txt", "100 beans / 30 days");
            panel.addProperty("first_club_bean_txt", "Join: 100 beans / 30 days");
            panel.addProperty("club_rename_bean", "500");
            panel.addProperty("club_rename_bean_txt", "Renaming costs 500 beans");
            reply.add("club_panel", panel);
        });
        Backend.key("is_join_club", (r, reply) -> reply.addProperty("is_join_club", MeMoreApi.clubMember(r.uid(), r.longParam("uid")) == null ? 0 : 1));
        Backend.key("to_user_club_panel", (r, reply) -> {
            JsonObject m = MeMoreApi.clubMember(r.uid(), r.longParam("uid"));
            JsonObject anchor = Backend.store().user(r.longParam("uid"));
            if (m == null || anchor == null) return;
            JsonObject panel = person(Backend.store().user(r.uid()));
            panel.addProperty("to_user_club_name", clubName(anchor));
            panel.addProperty("to_user_club_level", m.get("level").getAsString());
            panel.addProperty("to_user_club_exp_text", m.get("exp").getAsString() + " exp");
            panel.addProperty("to_user_club_end_at_text", "Until " + m.get("end").getAsString());
            panel.addProperty("to_user_club_next_level_percent", String.valueOf(m.get("exp").getAsInt() % 100));
            panel.add("to_user_club_badge", m.get("badge"));
            panel.add("to_user_club_notify", m.get("notify"));
            panel.addProperty("to_user_club_ward", ward(r.uid(), r.longParam("uid")));
            reply.add("to_user_club_panel", panel);
        });
        Backend.key("club_user_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            JsonObject anchor = Backend.store().user(r.longParam("uid"));
            if (anchor != null && r.intParam("page", 1) == 1) {
                for (JsonElement e : members(r.longParam("uid"))) {
                    JsonObject m = e.getAsJsonObject();
                    JsonObject row = person(Backend.store().user(m.get("uid").getAsLong()));
                    row.addProperty("rank", String.valueOf(rows.size() + 1));
                    row.addProperty("to_user_club_name", clubName(anchor));
                    row.addProperty("to_user_club_level", m.get("level").getAsString());
                    row.addProperty("to_user_club_exp_text", m.get("exp").getAsString() + " exp");
                    row.addProperty("to_user_club_end_at_text", "Until " + m.get("end").getAsString());
                    row.addProperty("to_user_club_ward", ward(m.get("uid").getAsLong(), r.longParam("uid")));
                    rows.add(row);
                }
            }
            reply.add("club_user_list", rows);
        });
        // A member's tasks: the exp that their gifts and days in the room bring (ClubTaskListData).
        Backend.key("club_task_list", (r, reply) -> {
            JsonObject m = MeMoreApi.clubMember(r.uid(), r.longParam("uid"));
            int exp = m == null ? 0 : m.get("exp").getAsInt();
            JsonArray rows = new JsonArray();
            String[][] tasks = {{"Send gifts in the room", "100"}, {"Stay 30 minutes in the room", "10"}};
            for (String[] t : tasks) {
                JsonObject row = new JsonObject();
                row.addProperty("title", t[0]);
                row.addProperty("percent", String.valueOf(Math.min(100, exp * 100 / Integer.parseInt(t[1]))));
                row.addProperty("rate_text", "+" + t[1] + " exp");
                rows.add(row);
            }
            reply.add("club_task_list", rows);
        });
        Backend.path("club/create", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (!r.has("name")) return fail("error", "Name the club");
            if (user.has("club_name")) return fail("error", "You have a club already");
            user.addProperty("club_name", r.param("name"));
            return ok();
        });
        Backend.path("club/rename", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (!r.has("name")) return fail("error", "Name the club");
            JsonObject refused = MeMoreApi.pay(user, 500);
            if (refused != null) return refused;
            user.addProperty("club_name", r.param("name"));
            return ok();
        });
        // A guard of the user (uid) as RoomProtectDialog offers it: four levels, the chosen (or held) one shown.
        Backend.key("ward_level_data", (r, reply) -> {
            JsonObject anchor = Backend.store().user(r.longParam("uid"));
            if (anchor == null) return;
            int held = ward(r.uid(), r.longParam("uid"));
            // The level asked for, else the one that a guard's seat needs (first), else the one held.
            int level = r.intParam("level", r.intParam("first", 0) > 0 ? r.intParam("first", 0) : held == 0 ? 1 : held);
            JsonObject data = new JsonObject();
            data.addProperty("is", held == 0 ? 0 : 1);
            data.addProperty("level", level);
            data.addProperty("intro", "Guard level " + level + ": " + level * 1000 + " beans for 30 days");
            data.addProperty("start_text", held == 0 ? "" : "Level " + held);
            data.addProperty("end_text", "");
            data.addProperty("rule_detail", "A guard keeps a seat beside the anchor.");
            data.addProperty("button_text", held == 0 ? "Open" : "Renew");
            data.addProperty("button_click", "1");
            data.addProperty("button_action", "ward/buy");
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 4; i++) list.add("Level " + i);
            data.add("list", list);
            JsonObject user = person(anchor);
            JsonObject m = MeMoreApi.clubMember(r.uid(), r.longParam("uid"));
            user.addProperty("to_user_club_name", m == null ? "" : clubName(anchor));
            user.addProperty("to_user_club_level", m == null ? "0" : m.get("level").getAsString());
            user.addProperty("to_user_club_ward", held);
            data.add("user", user);
            reply.add("ward_level_data", data);
        });
    }

    // ---- The anchor's income rate: the rate tab beside the tasks (for users that MeMoreApi's
    // show_rate_panel marks); the rate grows with the live level, and with the day's rate tasks.

    private static int liveLevel(JsonObject user) {
        return user.has("live_level") ? user.get("live_level").getAsInt() : 0;
    }

    private static JsonArray rateTasks() {
        JsonArray rows = new JsonArray();
        String[][] tasks = {{"Live for 2 hours", "+2%"}, {"Get 10 gifts", "+3%"}};
        for (String[] t : tasks) {
            JsonObject row = new JsonObject();
            row.addProperty("title", t[0]);
            row.addProperty("rate_text", t[1]);
            row.addProperty("percent", "0");
            rows.add(row);
        }
        return rows;
    }

    private static void rates() {
        Backend.key("today_rate_task_list", (r, reply) -> reply.add("today_rate_task_list", rateTasks()));
        Backend.key("next_day_rate_task_list", (r, reply) -> reply.add("next_day_rate_task_list", rateTasks()));
        // RateToday: the level's rate and the way to the next level.
        Backend.page("rate_panel", r -> {
            JsonObject user = Backend.store().user(r.uid());
            int level = liveLevel(user);
            JsonObject reply = ok();
            reply.addProperty("live_level", level);
            reply.addProperty("live_level_rate", String.valueOf(level * 5));
            reply.addProperty("live_level_rate_tips", "Each live level adds 5%");
            double percent = Double.parseDouble(MeMoreApi.text(user, "live_level_percent", "0")) * 100;
            reply.addProperty("next_live_level_percent", String.valueOf((int) percent));
            reply.addProperty("task_rate", "0");
            reply.addProperty("rate_tips", "Your rate today: " + level * 5 + "%");
            reply.addProperty("rate_intro", "The rate is the share of gifts that becomes your income.");
            reply.add("today_rate_task_list", rateTasks());
            return reply;
        });
    }

    // ---- Performances: an anchor's skills ("skills": skill_id, uid, content and the gift that
    // asks for it), which the room's state lists for its owner (skill_list) and the viewers' panel reads (skill_list).

    /** What the room's state holds beside RoomApi's fields: its owner's skills and its event. */
    static void roomState(JsonObject room, JsonObject state) {
        JsonArray skills = new JsonArray();
        for (JsonElement e : Backend.store().list("skills")) {
            JsonObject skill = e.getAsJsonObject();
            if (skill.get("uid").getAsString().equals(room.get("id").getAsString())) skills.add(skill);
        }
        state.add("skill_list", skills);
        // The ranking event that the room takes part in ("match": its rooms), whose icon the live room shows.
        JsonObject match = Backend.store().map("match");
        if (match.has("rooms") && match.getAsJsonArray("rooms").contains(room.get("id"))) {
            JsonObject event = new JsonObject();
            event.addProperty("id", match.get("id").getAsString());
            event.add("icon", match.get("icon"));
            state.add("rank_match_data", event);
        }
    }

    private static void skills() {
        Backend.key("skill_gift_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Backend.store().list("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String field : new String[] {"id", "name", "pic", "intro", "bean_need"}) row.add(field, gift.get(field));
                rows.add(row);
            }
            reply.add("skill_gift_list", rows);
        });
        Backend.key("default_skill_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            for (String text : new String[] {"Sing a song", "Tell a joke", "Dance"}) rows.add(text);
            reply.add("default_skill_list", rows);
        });
        Backend.path("user/create-skill", r -> {
            if (!r.has("content")) return fail("error", "Say what you will perform");
            JsonObject gift = Backend.store().find("gifts", "id", r.param("gift_id"));
            if (gift == null) return fail("error", "No such gift");
            JsonObject skill = new JsonObject();
            skill.addProperty("skill_id", String.valueOf(Backend.store().nextId("skills", "skill_id")));
            skill.addProperty("uid", r.uid());
            skill.addProperty("content", r.param("content"));
            skill.add("gift_id", gift.get("id"));
            skill.add("gift_name", gift.get("name"));
            skill.add("gift_pic", gift.get("pic"));
            skill.addProperty("gift_bean_need", gift.get("bean_need").getAsString());
            skill.addProperty("count", "1");
            Backend.store().list("skills").add(skill);
            return ok();
        });
    }

    // ---- The user's own check-in records: the rooms whose RoomApi "checked_in" holds the user today,
    // and the extra check-in that they may buy once a day (the user's "made_check_in").

    private static final int MAKE_CHECK_IN_BEAN = 50;

    private static void checkIns() {
        Backend.path("room/check-in-list", r -> {
            JsonObject user = Backend.store().user(r.uid());
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("rooms")) {
                    JsonObject room = e.getAsJsonObject();
                    if (!RoomApi.contains(room, "checked_in", r.uid())) continue;
                    JsonObject owner = Backend.store().user(room.get("id").getAsLong());
                    JsonObject data = person(owner);
                    data.addProperty("in_club_name", "");
                    data.addProperty("in_club_level", "0");
                    data.addProperty("in_club_ward", 0);
                    data.addProperty("is_live", room.get("is_live").getAsString());
                    data.addProperty("status", "ok");
                    JsonObject row = new JsonObject();
                    row.addProperty("date", "Today, ");
                    row.add("room_data", data);
                    row.add("room_id", room.get("id"));
                    row.addProperty("ticket", String.valueOf(room.getAsJsonArray("checked_in").size()));
                    row.addProperty("combo", 1);
                    row.addProperty("can_pay", 0);
                    rows.add(row);
                }
            }
            JsonObject reply = ok();
            reply.addProperty("is_make_check_in", user.has("made_check_in") ? 0 : 1);
            reply.addProperty("make_check_in_bean", MAKE_CHECK_IN_BEAN);
            reply.add("list", rows);
            return reply;
        });
        Backend.key("make_check_in_intro", (r, reply) -> reply.addProperty("make_check_in_intro", "Buy one more check-in a day for " + MAKE_CHECK_IN_BEAN + " beans."));
        Backend.path("room/make-check-in", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user.has("made_check_in")) return fail("error", "You bought today's extra check-in");
            JsonObject refused = MeMoreApi.pay(user, MAKE_CHECK_IN_BEAN);
            if (refused != null) return refused;
            user.addProperty("made_check_in", true);
            return ok();
        });
    }

    // ---- Agents' regions: the countries an agent serves (the agent's "region", with names from
    // "nations", and its "regions" codes), which AgentRegionDialog saves through MeApi's agent/set (key=region).

    static JsonObject agentRegion(JsonObject agent, String codes) {
        JsonArray region = new JsonArray();
        JsonArray regions = new JsonArray();
        for (String code : codes.split(",")) {
            JsonObject nation = Backend.store().find("nations", "short", code.trim());
            if (nation == null) return fail("error", "No such country or region");
            JsonObject row = new JsonObject();
            row.add("name", nation.get("name"));
            row.add("region", nation.get("short"));
            region.add(row);
            regions.add(nation.get("short"));
        }
        agent.add("region", region);
        agent.add("regions", regions);
        return ok();
    }

    /** The room that the user is in. */
    static JsonObject roomOf(long uid) {
        for (JsonElement e : Backend.store().list("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (RoomApi.contains(room, "online", uid)) return room;
        }
        return null;
    }
}
