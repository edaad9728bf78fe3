// Stand-in backend (tests only): rooms: entering, going live, mic seats and room messages (jobs-room.md A to D).
// A room is stored under "rooms" by its id, which is its owner's uid; "online" holds the uids in it, "seats" its mic
// seats. Its messages go out on its room_chat_topic, as {type, room_id, data}, the form MqttHelper hands MsgHelper.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static server.Backend.fail;
import static server.Backend.ok;

final class RoomApi {
    private RoomApi() {}

    static void register() {
        // RoomStateInfo: the room, its seats (TalkUserList) and what the entering user may do in it (UserBean).
        Backend.path("room/in", r -> {
            Store s = Backend.store();
            JsonObject room = s.find("rooms", "id", r.param("id"));
            JsonObject user = s.user(r.uid());
            if (room == null) return fail("room_404", "The room does not exist");
            if (user == null) return fail("no_login", "Please log in");
            if (contains(room, "kicked", r.uid())) return fail("kicked", "You were kicked out of this room");
            if (contains(room, "blacklist", r.uid())) return fail("in_blacklist", "You are on this room's blacklist");
            boolean owner = room.get("id").getAsString().equals(String.valueOf(r.uid()));
            if (!owner && "1".equals(str(room, "room_lock")) && !contains(room, "online", r.uid())) {
                if (!r.has("password")) return fail("need_password", "This room needs a password");
                if (!r.param("password").equals(str(room, "room_password"))) return fail("password_error", "Wrong room password");
            }
            if (!contains(room, "online", r.uid())) room.getAsJsonArray("online").add(r.uid());
            JsonObject reply = roomState(room);
            reply.add("user", roomUser(room, user));
            reply.addProperty("my_stream_id", "stream-" + r.uid());
            // The others in the room see the entry; the one who entered shows it locally (RoomHelper.showLocalRoomIn).
            JsonObject data = new JsonObject();
            JsonObject who = roomUser(room, user);
            who.addProperty("uid", r.uid());
            data.add("user", who);
            data.addProperty("msg_type", "room");
            JsonObject push = message(room, "room_in", data);
            push.addProperty("hide_uid", String.valueOf(r.uid()));
            Backend.push(topic(room), push);
            Backend.push(topic(room), message(room, "user_list_data", userList(room)));
            return reply;
        });
        Backend.path("room/user-list-data", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            JsonObject reply = userList(room);
            reply.addProperty("status", "ok");
            return reply;
        });
        Backend.path("room/out", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            remove(room.getAsJsonArray("online"), r.uid());
            return ok();
        });
        Backend.path("room/seat-list-data", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            JsonObject reply = talkUserList(room);
            reply.addProperty("status", "ok");
            return reply;
        });
        // The owner's lock, read by the room's lock icon (BaseRoomHelper.requestRoomPassword: &uid= names the room).
        Backend.key("room_password", (r, reply) -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("uid"));
            reply.addProperty("room_password", room == null ? "" : str(room, "room_password"));
        });
        Backend.key("room_lock", (r, reply) -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("uid"));
            reply.addProperty("room_lock", room == null ? "0" : str(room, "room_lock"));
        });
    }

    /** The room's fields as RoomStateInfo names them, with its seats; the owner's name and avatar. */
    static JsonObject roomState(JsonObject room) {
        Store s = Backend.store();
        JsonObject state = ok();
        JsonObject owner = s.user(room.get("id").getAsLong());
        state.add("id", room.get("id"));
        state.add("is_live", room.get("is_live"));
        state.add("nickname", owner.get("nickname"));
        state.add("avatar", owner.get("avatar"));
        for (String field : new String[] {"room_title", "room_cover", "room_notice", "room_background", "room_lock",
                "room_stream_id", "room_chat_topic"}) {
            state.add(field, room.get(field));
        }
        state.addProperty("live_play_prefix", s.url + "live");
        state.addProperty("live_play_suffix", ".flv");
        state.addProperty("like_count", "0");
        // The room's energy ball, a whole percent.
        state.addProperty("ball_percent", room.has("ball_percent") ? room.get("ball_percent").getAsString() : "0");
        state.addProperty("ball_pic", "");
        state.add("talkUserList", talkUserList(room));
        GamesApi.roomState(room, state);
        return state;
    }

    /** TalkUserList: the owner's seat and the mic seats, each with its user. */
    static JsonObject talkUserList(JsonObject room) {
        Store s = Backend.store();
        JsonObject list = new JsonObject();
        list.addProperty("stream_id", str(room, "room_stream_id"));
        list.addProperty("want_talk_count", room.has("want_talk") ? room.getAsJsonArray("want_talk").size() : 0);
        long ownerUid = room.get("id").getAsLong();
        JsonObject master = new JsonObject();
        master.addProperty("seat", 0);
        master.addProperty("uid", ownerUid);
        master.add("user", seatUser(s.user(ownerUid)));
        master.addProperty("stream_id", str(room, "room_stream_id"));
        master.addProperty("online", contains(room, "online", ownerUid) ? 1 : 0);
        list.add("master_seat_data", master);
        JsonArray seats = new JsonArray();
        for (JsonElement e : room.getAsJsonArray("seats")) {
            JsonObject seat = e.getAsJsonObject().deepCopy();
            long uid = seat.get("uid").getAsLong();
            if (uid != 0) {
                seat.add("user", seatUser(s.user(uid)));
                if (!seat.has("stream_id")) seat.addProperty("stream_id", "stream-" + uid);
            }
            seats.add(seat);
        }
        list.add("seat_list", seats);
        return list;
    }

    /** UserListData: who is in the room, its owner first. */
    static JsonObject userList(JsonObject room) {
        Store s = Backend.store();
        JsonObject list = new JsonObject();
        JsonArray users = new JsonArray();
        String ownerId = room.get("id").getAsString();
        for (JsonElement e : room.getAsJsonArray("online")) {
            JsonObject u = seatUser(s.user(e.getAsLong()));
            if (e.getAsString().equals(ownerId)) {
                JsonArray first = new JsonArray();
                first.add(u);
                first.addAll(users);
                users = first;
            } else {
                users.add(u);
            }
        }
        list.addProperty("online_count", users.size());
        list.addProperty("stealth_count", 0);
        list.add("user_list", users);
        return list;
    }

    /** SeatData.User. */
    static JsonObject seatUser(JsonObject user) {
        JsonObject u = new JsonObject();
        if (user == null) return u;
        u.add("uid", user.get("uid"));
        u.add("nickname", user.get("nickname"));
        u.add("avatar", user.get("avatar"));
        return u;
    }

    /** RoomStateInfo.UserBean: who the user is in this room. */
    static JsonObject roomUser(JsonObject room, JsonObject user) {
        JsonObject u = new JsonObject();
        u.add("nickname", user.get("nickname"));
        u.add("avatar", user.get("avatar"));
        u.add("gender", user.get("gender"));
        boolean admin = contains(room, "admins", user.get("uid").getAsLong());
        // Badges beside the name in the room's chat: "room_admin", "super_admin".
        JsonArray role = new JsonArray();
        if (admin) role.add("room_admin");
        u.add("role", role);
        u.addProperty("is_admin", admin ? 1 : 0);
        u.addProperty("is_stealth", "0");
        return u;
    }

    /** A room message, as the backend pushes it on the room's topic. */
    static JsonObject message(JsonObject room, String type, JsonElement data) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("room_id", room.get("id").getAsString());
        m.add("data", data);
        return m;
    }

    static String topic(JsonObject room) { return room.getAsJsonArray("room_chat_topic").get(0).getAsString(); }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static boolean contains(JsonObject room, String list, long uid) {
        return room.has(list) && room.getAsJsonArray(list).contains(new JsonPrimitive(uid));
    }

    static void remove(JsonArray list, long uid) {
        list.remove(new JsonPrimitive(uid));
    }
}
