// Stand-in backend (tests only): the voice room's games, PK, club, tasks and shared dialogs (chatroom jobs 43 to 71).
// The room's game centre is "room_games" (RoomStateInfo.RoomGameList); the blind box is "wheel", whose boxes each
// give their prizes in turn, one a draw; every draw and monster prize is logged in "game_log".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Backend.fail;
import static server.Backend.ok;

final class GamesApi {
    private GamesApi() {}

    static void register() {
        games();
    }

    /** The room's game fields, added to room/in's RoomStateInfo (RoomApi.roomState). */
    static void roomState(JsonObject room, JsonObject state) {
        state.add("room_game_list", Backend.store().list("room_games"));
    }

    // ---- Games (jobs 43 to 50)

    private static void games() {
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
