// Stand-in backend (tests only): the voice room's games, PK, club, tasks and shared dialogs.
// The room's game centre is "room_games" (RoomStateInfo.RoomGameList); the blind box is "wheel", whose boxes each
// give their prizes in turn, one a draw; every draw and monster prize is logged in "game_log".
// A room given a web game ("web_game", an id of "web_games") is in H5 game mode; a room that offers web games
// ("show_game") lets its owner start and close one (game/start, game/close), free for an owner who has opened them
// ("game_plus" on the user), else paid by one of "game_plus_config"'s plans from the balance that its plus_type names.
// PK invitations between anchors wait in "pk_applies" until they are answered.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Backend.fail;
import static server.Backend.ok;

public final class GamesApi {
    private GamesApi() {}

    static void register() {
        games();
        monster();
        pkInvites();
    }

    /** The room's game fields, added to room/in's RoomStateInfo (RoomApi.roomState). */
    static void roomState(JsonObject room, JsonObject state) {
        state.add("room_game_list", Backend.store().list("room_games"));
        // The room's game entry (show_game, show_web_game), RoomGameData and the link of the room's web game, which
        // the app opens with "&_uid=" added; a room that offers web games and has none carries a RoomGameData of id 0.
        JsonObject game = room.has("web_game") ? Backend.store().find("web_games", "id", room.get("web_game").getAsString()) : null;
        if (game == null && !room.has("show_game")) return;
        state.addProperty("show_game", true);
        state.addProperty("show_web_game", true);
        JsonObject data = new JsonObject();
        data.addProperty("id", 0);
        for (String field : new String[] {"name", "icon", "background", "game_name"}) data.addProperty(field, "");
        if (game != null) {
            state.addProperty("game_url", Backend.store().url + game.get("url").getAsString() + "?room_id=" + room.get("id").getAsString());
            data = game.deepCopy();
            data.remove("url");
        }
        state.add("game_data", data);
    }

    // ---- PK invitations

    private static void pkInvites() {
        // An anchor invites another (origin friend or skill): the invitee's room gets pk_apply or skill_pk_apply
        // (PkApplyData, SkillPkApplyData), which shows on the public screen as the skill invite's msg.
        Backend.path("pk/apply", r -> {
            Store s = Backend.store();
            JsonObject to = s.find("rooms", "id", r.param("to_uid"));
            if (to == null || s.find("rooms", "id", String.valueOf(r.uid())) == null) return fail("error", "Only anchors can PK");
            if (RoomMoreApi.pkOf(r.param("to_uid")) != null) return fail("error", "The anchor is in a PK");
            String origin = r.has("origin") ? r.param("origin") : "friend";
            JsonObject apply = new JsonObject();
            apply.addProperty("uid", String.valueOf(r.uid()));
            apply.addProperty("to_uid", r.param("to_uid"));
            apply.addProperty("origin", origin);
            s.list("pk_applies").add(apply);
            JsonObject data = new JsonObject();
            data.addProperty("room_id", r.param("to_uid"));
            data.addProperty("timeout", 10);
            data.add("user", RoomApi.seatUser(s.user(r.uid())));
            if (origin.equals("skill")) {
                JsonObject msg = new JsonObject();
                msg.addProperty("content", s.user(r.uid()).get("nickname").getAsString() + " invites you to a skill PK");
                data.add("msg", msg);
            }
            Backend.push(RoomApi.topic(to), RoomApi.message(to, origin.equals("skill") ? "skill_pk_apply" : "pk_apply", data));
            return ok();
        });
        // The invitee accepts (to_uid: the inviter): the two anchors' PK starts, in both rooms.
        Backend.path("pk/accept", r -> {
            JsonObject apply = apply(r);
            if (apply == null) return fail("error", "The invitation is over");
            Backend.store().list("pk_applies").remove(apply);
            JsonObject pk = new JsonObject();
            pk.addProperty("pk_id", String.valueOf(Backend.store().nextId("pks", "pk_id")));
            pk.add("pk_type", apply.get("origin"));
            pk.addProperty("pk_stage", 1);
            JsonObject scores = new JsonObject();
            scores.addProperty(apply.get("uid").getAsString(), 0);
            scores.addProperty(String.valueOf(r.uid()), 0);
            pk.add("scores", scores);
            Backend.store().list("pks").add(pk);
            RoomMoreApi.pushPk(pk);
            return ok();
        });
        // The invitee refuses: the inviter's room hears it (pk_refuse).
        Backend.path("pk/refuse", r -> {
            JsonObject apply = apply(r);
            if (apply == null) return ok();
            Backend.store().list("pk_applies").remove(apply);
            JsonObject from = Backend.store().find("rooms", "id", apply.get("uid").getAsString());
            Backend.push(RoomApi.topic(from), RoomApi.message(from, "pk_refuse", new JsonObject()));
            return ok();
        });
    }

    /** The invitation that to_uid sent to the caller, or null. */
    private static JsonObject apply(Request r) {
        for (JsonElement e : Backend.store().list("pk_applies")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("uid").getAsString().equals(r.param("to_uid")) && a.get("to_uid").getAsString().equals(String.valueOf(r.uid()))) return a;
        }
        return null;
    }

    // ---- Games

    private static void games() {
        // The owner's game picker: the web games (GameAddListData.ListBean) and whether she must open them first.
        Backend.key("game", (r, reply) -> {
            JsonArray games = new JsonArray();
            for (JsonElement e : Backend.store().list("web_games")) {
                JsonObject game = new JsonObject();
                for (String field : new String[] {"id", "name", "icon"}) game.add(field, e.getAsJsonObject().get(field));
                games.add(game);
            }
            reply.add("game", games);
        });
        Backend.key("show_game_plus_config", (r, reply) ->
                reply.addProperty("show_game_plus_config", Backend.store().user(r.uid()).has("game_plus") ? 0 : 1));
        Backend.key("game_plus_config", (r, reply) -> reply.add("game_plus_config", Backend.store().map("game_plus_config")));
        // The owner starts a web game in her room (with plus_type: paying for one of the plans first); the room hears
        // it (game_update), and its later state carries it.
        Backend.path("game/start", r -> {
            Store s = Backend.store();
            JsonObject room = s.find("rooms", "id", r.param("room_id"));
            JsonObject game = s.find("web_games", "id", r.param("game_id"));
            if (room == null || game == null) return fail("error", "No such game");
            if (r.has("plus_type")) {
                JsonObject plan = null;
                for (JsonElement e : s.map("game_plus_config").getAsJsonArray("plus_config")) {
                    if (e.getAsJsonObject().get("plus_type").getAsString().equals(r.param("plus_type"))) plan = e.getAsJsonObject();
                }
                if (plan == null) return fail("error", "Pick a plan");
                JsonObject user = s.user(r.uid());
                String kind = r.param("plus_type");
                long price = plan.get("number").getAsLong();
                if (user.get(kind).getAsLong() < price) return fail("no_" + kind, "Not enough " + kind + "s");
                user.addProperty(kind, user.get(kind).getAsLong() - price);
                user.addProperty("game_plus", 1);
            }
            room.addProperty("web_game", game.get("id").getAsInt());
            JsonObject state = new JsonObject();
            roomState(room, state);
            JsonObject data = new JsonObject();
            data.addProperty("data_type", "game_start");
            data.add("game_url", state.get("game_url"));
            data.add("game_data", state.get("game_data"));
            Backend.push(RoomApi.topic(room), RoomApi.message(room, "game_update", data));
            JsonObject reply = ok();
            reply.add("game_url", state.get("game_url"));
            reply.add("game_data", state.get("game_data"));
            return reply;
        });
        // The owner closes her room's web game: the room hears game_close.
        Backend.path("game/close", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("room_id"));
            if (room == null) return fail("error", "No such room");
            room.remove("web_game");
            JsonObject data = new JsonObject();
            data.addProperty("data_type", "game_close");
            Backend.push(RoomApi.topic(room), RoomApi.message(room, "game_update", data));
            return ok();
        });
        // BlindBoxData: the user's beans, the three boxes and the pool's prizes.
        Backend.path("game/wheel", r -> {
            JsonObject wheel = Backend.store().map("wheel");
            JsonObject reply = ok();
            reply.add("rule", wheel.get("rule"));
            reply.addProperty("bean", Backend.store().user(r.uid()).get("bean").getAsString());
            reply.add("open_at", wheel.get("open_at"));
            JsonArray boxes = new JsonArray();
            for (JsonElement e : wheel.getAsJsonArray("boxes")) {
                JsonObject box = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String field : new String[] {"level", "bean_need", "times_txt", "times_prize"}) item.add(field, box.get(field));
                JsonArray today = new JsonArray();
                for (JsonElement p : box.getAsJsonArray("prizes")) {
                    JsonObject prize = p.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("pic", prize.get("pic"));
                    row.add("name", prize.get("name"));
                    row.add("bean_need", prize.get("bean_need"));
                    row.addProperty("is_end", 0);
                    today.add(row);
                }
                item.add("item", today);
                boxes.add(item);
            }
            reply.add("data", boxes);
            reply.add("pool_gift_list", wheel.get("pool"));
            return reply;
        });
        Backend.path("game/wheel-result", r -> draw(r, 1));
        Backend.path("game/times-wheel-result", r -> {
            JsonObject box = box(r);
            return draw(r, box == null ? 0 : box.get("times").getAsInt());
        });
        // WheelHistroyData: the user's own prizes (all=0), or everyone's (all=1), newest first.
        Backend.path("game/wheel-history", r -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                JsonArray log = Backend.store().list("game_log");
                for (int i = log.size() - 1; i >= 0; i--) {
                    JsonObject entry = log.get(i).getAsJsonObject();
                    if (r.intParam("all", 0) == 0 && entry.get("uid").getAsLong() != r.uid()) continue;
                    JsonObject row = new JsonObject();
                    for (String field : new String[] {"name", "pic", "text", "bean_need"}) row.add(field, entry.get(field));
                    row.add("user", RoomApi.seatUser(Backend.store().user(entry.get("uid").getAsLong())));
                    rows.add(row);
                }
            }
            JsonObject reply = ok();
            reply.add("list", rows);
            return reply;
        });
    }

    // ---- The monster game

    private static void monster() {
        // MonsterDataData: the round, and the user's own fires and unopened chests on the eight seats.
        Backend.page("monster_panel", r -> {
            JsonObject reply = ok();
            reply.add("monster_data", monsterData());
            reply.add("monster_place_data", seats(r.uid(), "fires"));
            reply.add("monster_place_bag", seats(r.uid(), "chests"));
            reply.addProperty("bean", Backend.store().user(r.uid()).get("bean").getAsString());
            return reply;
        });
        Backend.key("monster_intro", (r, reply) -> reply.add("monster_intro", Backend.store().map("monster").get("intro")));
        // Fires [number] shots of the round's gift at a seat while the round takes them.
        Backend.path("monster/select", r -> {
            JsonObject round = Backend.store().map("monster");
            if (!round.get("id").getAsString().equals(r.param("monster_id"))) return fail("error", "This round is over");
            if (round.get("place").getAsFloat() != 0) return fail("error", "The monster is on its way");
            int place = r.intParam("place", 0);
            long number = r.longParam("number");
            if (place < 1 || place > 8 || number < 1) return fail("error", "Pick a seat and a number");
            JsonObject user = Backend.store().user(r.uid());
            long cost = number * round.get("price").getAsLong();
            if (user.get("bean").getAsLong() < cost) return fail("no_bean", "Not enough beans");
            user.addProperty("bean", user.get("bean").getAsLong() - cost);
            JsonObject fire = new JsonObject();
            fire.addProperty("uid", r.uid());
            fire.add("monster_id", round.get("id"));
            fire.addProperty("place", place);
            fire.addProperty("number", number);
            Backend.store().list("fires").add(fire);
            JsonObject reply = ok();
            reply.addProperty("combo_number", String.valueOf(number));
            reply.addProperty("bean", user.get("bean").getAsString());
            reply.add("monster_place_data", seats(r.uid(), "fires"));
            reply.add("monster_data", monsterData());
            return reply;
        });
        // The monster has come to a seat: one who fired on it there gets a chest.
        Backend.path("monster/result", r -> {
            JsonObject round = Backend.store().map("monster");
            int place = r.intParam("place", 0);
            JsonObject reply = ok();
            if (!round.get("id").getAsString().equals(r.param("monster_id")) || place > round.get("place").getAsFloat()
                    || fired(r.uid(), r.param("monster_id"), place) == 0) return reply;
            JsonObject chest = new JsonObject();
            chest.addProperty("uid", r.uid());
            chest.addProperty("monster_id", r.param("monster_id"));
            chest.addProperty("place", place);
            Backend.store().list("chests").add(chest);
            reply.addProperty("place", place);
            reply.add("bag_pic", round.get("chest_pic"));
            reply.addProperty("bag_audio", "");
            return reply;
        });
        // User_Vip_Gift: the chest's prize, one of the round's gift a shot fired on the seat.
        Backend.path("monster/open", r -> {
            JsonArray chests = Backend.store().list("chests");
            JsonObject chest = null;
            for (JsonElement e : chests) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("uid").getAsLong() == r.uid() && c.get("monster_id").getAsString().equals(r.param("monster_id"))
                        && c.get("place").getAsInt() == r.intParam("place", 0)) chest = c;
            }
            if (chest == null) return fail("error", "No chest here");
            chests.remove(chest);
            JsonObject gift = Backend.store().map("monster").getAsJsonObject("gift");
            JsonObject prize = new JsonObject();
            prize.add("name", gift.get("name"));
            prize.add("pic", gift.get("pic"));
            prize.addProperty("number", String.valueOf(fired(r.uid(), r.param("monster_id"), chest.get("place").getAsInt())));
            prize.add("bean_need", gift.get("bean_need"));
            prize.addProperty("bag_notice", "1");
            JsonObject entry = new JsonObject();
            entry.addProperty("uid", r.uid());
            entry.add("name", gift.get("name"));
            entry.add("pic", gift.get("pic"));
            entry.add("bean_need", gift.get("bean_need"));
            entry.addProperty("text", "Monster x" + prize.get("number").getAsString());
            Backend.store().list("game_log").add(entry);
            JsonArray prizes = new JsonArray();
            prizes.add(prize);
            JsonObject reply = ok();
            reply.add("prize", prizes);
            reply.addProperty("bean", Backend.store().user(r.uid()).get("bean").getAsString());
            return reply;
        });
    }

    /**
     * The round's timer runs out: the monster walks to [place], as the backend tells the players on the round's topic
     * (MqttHelper: "monster_data").
     */
    public static void monsterWalk(float place) {
        JsonObject round = Backend.store().map("monster");
        round.addProperty("place", place);
        round.addProperty("ready_time", 0);
        JsonObject message = new JsonObject();
        message.addProperty("type", "monster_data");
        message.addProperty("room_id", "monster");
        message.add("data", monsterData());
        Backend.push(round.getAsJsonArray("topic").get(0).getAsString(), message);
    }

    /** MonsterData: the round, with everyone's fires on each seat. */
    private static JsonObject monsterData() {
        JsonObject round = Backend.store().map("monster");
        JsonObject data = new JsonObject();
        data.add("monster_id", round.get("id"));
        data.add("monster_background", round.get("background"));
        data.add("monster_max_select", round.get("max_select"));
        data.add("monster_place", round.get("place"));
        data.add("monster_ready_time", round.get("ready_time"));
        data.add("monster_result", round.get("result"));
        data.add("monster_result_list", round.get("result_list"));
        data.add("monster_select_number", round.get("select_number"));
        data.add("monster_topic", round.get("topic"));
        data.add("monster_config", round.get("config"));
        data.add("monster_place_list", seats(0, "fires"));
        return data;
    }

    /** MonsterSeat for the eight seats: the user's shots of this round, or (uid 0) everyone's; or the chests. */
    private static JsonArray seats(long uid, String list) {
        String round = Backend.store().map("monster").get("id").getAsString();
        JsonArray seats = new JsonArray();
        for (int place = 1; place <= 8; place++) {
            JsonObject seat = new JsonObject();
            seat.addProperty("place", place);
            if (list.equals("fires")) {
                seat.addProperty("number", uid == 0 ? fired(0, round, place) : fired(uid, round, place));
            } else {
                seat.addProperty("number", 0);
                seat.addProperty("bag_pic", "");
                for (JsonElement e : Backend.store().list("chests")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("uid").getAsLong() != uid || c.get("place").getAsInt() != place) continue;
                    seat.add("bag_pic", Backend.store().map("monster").get("chest_pic"));
                    seat.add("bag_monster_id", c.get("monster_id"));
                }
            }
            seats.add(seat);
        }
        return seats;
    }

    /** The shots that a user (0: everyone) fired on a seat in a round. */
    private static int fired(long uid, String round, int place) {
        int number = 0;
        for (JsonElement e : Backend.store().list("fires")) {
            JsonObject f = e.getAsJsonObject();
            if ((uid == 0 || f.get("uid").getAsLong() == uid) && f.get("monster_id").getAsString().equals(round)
                    && f.get("place").getAsInt() == place) number += f.get("number").getAsInt();
        }
        return number;
    }

    private static JsonObject box(Request r) {
        for (JsonElement e : Backend.store().map("wheel").getAsJsonArray("boxes")) {
            if (e.getAsJsonObject().get("level").getAsString().equals(r.param("level"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** GameWheelResultData: [times] prizes of the box, paid for from the user's beans and logged. */
    private static JsonObject draw(Request r, int times) {
        JsonObject box = box(r);
        if (box == null || times == 0) return fail("error", "No such box");
        JsonObject wheel = Backend.store().map("wheel");
        if (!wheel.get("open_at").getAsString().equals(r.param("open_at"))) return fail("error", "This round is over");
        JsonObject user = Backend.store().user(r.uid());
        long cost = times == 1 ? box.get("bean_need").getAsLong() : box.get("times_prize").getAsLong();
        if (user.get("bean").getAsLong() < cost) return fail("no_bean", "Not enough beans");
        user.addProperty("bean", user.get("bean").getAsLong() - cost);
        JsonArray prizes = box.getAsJsonArray("prizes");
        JsonArray won = new JsonArray();
        JsonArray log = Backend.store().list("game_log");
        for (int i = 0; i < times; i++) {
            int drawn = box.has("drawn") ? box.get("drawn").getAsInt() : 0;
            box.addProperty("drawn", drawn + 1);
            JsonObject prize = prizes.get(drawn % prizes.size()).getAsJsonObject().deepCopy();
            prize.addProperty("number", "1");
            prize.addProperty("bag_notice", "1");
            won.add(prize);
            JsonObject entry = new JsonObject();
            entry.addProperty("uid", r.uid());
            entry.add("name", prize.get("name"));
            entry.add("pic", prize.get("pic"));
            entry.add("bean_need", prize.get("bean_need"));
            entry.addProperty("text", "Blind box " + box.get("level").getAsString());
            log.add(entry);
        }
        JsonObject reply = ok();
        reply.add("prize", won);
        reply.addProperty("bean", user.get("bean").getAsString());
        reply.add("pool_gift_list", wheel.get("pool"));
        return reply;
    }
}
