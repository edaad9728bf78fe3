// Stand-in backend (tests only): rooms: PK, gifts, music, calls and links (jobs-room.md E to I).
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
    }

    // ---- Wishes (F4): a wish gift ("gifts" with "wish": its place) sent in the round "wish" (its wish_id) puts the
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
            round.addProperty("wish_id", round.get("wish_id").getAsLong() + 1);
            for (JsonElement e : s.list("rooms")) {
                JsonObject room = e.getAsJsonObject();
                JsonObject push = RoomApi.message(room, "wish_data", data);
                push.addProperty("room_id", "broadcast");
                Backend.push(RoomApi.topic(room), push);
            }
        }
    }

    // ---- PK (E1, E2): anchors wait in "pk_pool" by pool (skill, season); two in one pool are matched into a PK in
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
        data.addProperty("pk_win_uid", "");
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
            side.addProperty("pk_punish_sticker", "");
            side.add("pk_topic", room.get("room_chat_topic"));
            side.add("pk_room_user_list", new JsonArray());
            sides.add(side);
        }
        data.add("pk_user_list", sides);
        return data;
    }

    /** The PK's state to both rooms. */
    private static void pushPk(JsonObject pk) {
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

    // ---- Gifts (F1 to F5)

    private static void gifts() {
        Backend.key("gift_menu", (r, reply) -> {
            JsonObject menu = new JsonObject();
            menu.addProperty("first", 0);
            menu.add("menu", Backend.store().list("gift_menu"));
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
                row.add("item", giftRow(gift));
                rows.add(row);
            }
            reply.add("bag_item_list", rows);
        });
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
        g.addProperty("combo_new", "1");
        g.addProperty("msg_show", "show");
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

    /** The room that the user is in. */
    static JsonObject roomOf(long uid) {
        for (JsonElement e : Backend.store().list("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (RoomApi.contains(room, "online", uid)) return room;
        }
        return null;
    }
}
