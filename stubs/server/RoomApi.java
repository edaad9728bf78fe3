// Stand-in backend (tests only): rooms: entering, going live, mic seats and room messages.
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
            // Every user has a room of their own, made on its first use.
            JsonObject room = r.param("id").equals(String.valueOf(r.uid())) ? ownRoom(r.uid()) : s.find("rooms", "id", r.param("id"));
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
            // What to open once in the room (UserBean.in_action), as the entry asked.
            if (r.has("in_action")) {
                JsonObject inAction = new JsonObject();
                inAction.addProperty("action", r.param("in_action"));
                reply.getAsJsonObject("user").add("in_action", inAction);
            }
            reply.addProperty("room_show_check_in", owner || contains(room, "checked_in", r.uid()) ? "0" : "1");
            reply.addProperty("check_in_tips", "");
            reply.addProperty("my_stream_id", "stream-" + r.uid());
            // What the room's chat input sends (RoomStateInfo.inputType, the send= of room/send): the room's chat.
            reply.addProperty("input_type", "room");
            reply.addProperty("is_fav", HomeApi.isFav(r.uid(), room.get("id").getAsLong()));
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
        // The start-live page (StartLiveData): the anchor's cover, the host agreement to accept, the extra stickers
        // ("start_live_stickers": name, file on the asset host).
        Backend.page("start_live", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            JsonObject reply = ok();
            reply.addProperty("uid", String.valueOf(r.uid()));
            reply.addProperty("room_cover", str(user, "room_cover"));
            reply.addProperty("show_rate_panel", 0);
            reply.addProperty("start_live_ann", "");
            // The anchor's daily start hour (user/set day_live_start_at), as the start page shows it.
            reply.addProperty("day_live_start_at_str", ChatroomApi.liveHour(user));
            reply.addProperty("day_live_start_at_text", ChatroomApi.liveTime(user));
            JsonObject notice = new JsonObject();
            notice.addProperty("title", "Host agreement");
            notice.addProperty("content", "Streams must follow the host agreement.");
            reply.add("live_notice", notice);
            reply.add("action_sticker_list", Backend.store().list("start_live_stickers").deepCopy());
            return reply;
        });
        // The anchor's own room goes live with the cover set on the start page; its viewers get start_live.
        Backend.path("room/start-live", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            JsonObject room = ownRoom(r.uid());
            room.addProperty("is_live", 1);
            if (!str(user, "room_cover").isEmpty()) room.addProperty("room_cover", str(user, "room_cover"));
            JsonObject reply = ok();
            reply.add("msg", anchorMsg(room));
            Backend.push(topic(room), message(room, "start_live", anchorMsg(room)));
            return reply;
        });
        // Back to a voice room (the reply's msg) or closed; the viewers get room_end_live.
        Backend.path("room/end-live", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            if (!str(room, "id").equals(String.valueOf(r.uid()))) return fail("no_auth", "Only the anchor can end the live");
            room.addProperty("is_live", 0);
            JsonObject reply = ok();
            reply.add("msg", anchorMsg(room));
            Backend.push(topic(room), message(room, "room_end_live", anchorMsg(room)));
            return reply;
        });
        // Mic seats (TalkUserList in each reply; the room gets seat_list_data). start-talk seats the caller (uid), on
        // the given seat or the first free one; the anchor's approval (created_from=agree) tells the applicant to
        // take a seat (room_mic_agree) instead.
        Backend.path("room/start-talk", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            long uid = r.has("uid") ? r.longParam("uid") : r.uid();
            if ("agree".equals(r.param("created_from"))) {
                JsonObject data = new JsonObject();
                data.addProperty("uid", uid);
                data.addProperty("seat", wantedSeat(room, uid));
                if (room.has("want_talk")) remove(room.getAsJsonArray("want_talk"), uid);
                Backend.push(topic(room), message(room, "room_mic_agree", data));
                return ok();
            }
            JsonObject seat = r.intParam("seat", 0) > 0 ? seat(room, r.intParam("seat", 0)) : null;
            if (seat == null) {
                for (JsonElement e : room.getAsJsonArray("seats")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("uid").getAsLong() == 0 && !isSet(o, "close")) { seat = o; break; }
                }
            }
            if (seat == null || isSet(seat, "close")) return fail("seat_close", "This seat is closed");
            if (seat.get("uid").getAsLong() != 0 && seat.get("uid").getAsLong() != uid) return fail("seat_used", "This seat is taken");
            JsonObject guard = RoomMoreApi.guardSeat(room, seat, uid);
            if (guard != null) return guard;
            leaveSeat(room, uid);
            seat.addProperty("uid", uid);
            seat.addProperty("stream_id", "stream-" + uid);
            if (room.has("want_talk")) remove(room.getAsJsonArray("want_talk"), uid);
            return seatsChanged(room, uid);
        });
        Backend.path("room/end-talk", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            leaveSeat(room, r.has("uid") ? r.longParam("uid") : r.uid());
            return seatsChanged(room, r.uid());
        });
        // A moderated room (auto_start_talk "0"): the request waits for the anchor's approval.
        Backend.path("room/want-talk", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            long uid = r.has("uid") ? r.longParam("uid") : r.uid();
            for (JsonElement e : room.getAsJsonArray("seats")) {
                if (e.getAsJsonObject().get("uid").getAsLong() == uid) return fail("in_talk", "You are on the mic");
            }
            if (contains(room, "want_talk", uid)) return fail("wait", "Your request is waiting for the anchor");
            if (!room.has("want_talk")) room.add("want_talk", new JsonArray());
            room.getAsJsonArray("want_talk").add(uid);
            if (!room.has("want_talk_seat")) room.add("want_talk_seat", new JsonObject());
            room.getAsJsonObject("want_talk_seat").addProperty(String.valueOf(uid), r.intParam("seat", 0));
            seatsChanged(room, uid);
            return ok();
        });
        Backend.path("room/end-want-talk", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            if (room.has("want_talk")) remove(room.getAsJsonArray("want_talk"), r.has("uid") ? r.longParam("uid") : r.uid());
            return seatsChanged(room, r.uid());
        });
        // The anchor invites a listener: the invitee gets room_invite_mic and takes the seat with start-talk.
        Backend.path("room/invite-talk", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            JsonObject data = new JsonObject();
            data.addProperty("uid", r.longParam("uid"));
            data.addProperty("seat", r.intParam("seat", 0));
            Backend.push(topic(room), message(room, "room_invite_mic", data));
            return ok();
        });
        for (String[] change : new String[][] {{"close-seat", "close", "1"}, {"open-seat", "close", "0"},
                {"close-mic", "mute", "1"}, {"open-mic", "mute", "0"}}) {
            Backend.path("room/" + change[0], r -> {
                JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
                if (room == null) return fail("room_404", "The room does not exist");
                if (!isManager(room, r.uid())) return fail("no_auth", "Only the room's managers can do this");
                JsonObject seat = seat(room, r.intParam("seat", 0));
                if (seat == null) return fail("error", "No such seat");
                seat.addProperty(change[1], Integer.parseInt(change[2]));
                return seatsChanged(room, r.uid());
            });
        }
        // Free mic on (auto_start_talk "1") or off ("0", the anchor approves each request).
        Backend.path("room/open-free-talk", r -> freeTalk(r, "1"));
        Backend.path("room/close-free-talk", r -> freeTalk(r, "0"));
        // The heartbeat while in a room: where the user is and what they do there. A room that the platform has
        // stopped ("stopped") answers chat_stop, with the status "err" that BaseRoomHelper.requestHeart reads.
        Backend.page("heart_beat", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            JsonObject room = Backend.store().find("rooms", "id", r.param("created_in_id"));
            if (room != null && room.has("stopped") && room.get("stopped").getAsBoolean()) {
                JsonObject stop = fail("chat_stop", "This room has been closed");
                stop.addProperty("status", "err");
                return stop;
            }
            JsonObject beat = new JsonObject();
            for (String field : new String[] {"created_in", "created_in_id", "created_in_action", "seat", "video"}) {
                if (r.has(field)) beat.addProperty(field, r.param(field));
            }
            user.add("heartbeat", beat);
            JsonObject reply = ok();
            reply.addProperty("created_at_ms", System.currentTimeMillis());
            return reply;
        });
        // A joy-room join request (to_join_room) answered by the one asked: the requester (to_uid) joins the room.
        Backend.path("room/agree-join", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            if (!room.has("joined")) room.add("joined", new JsonArray());
            if (!contains(room, "joined", r.longParam("to_uid"))) room.getAsJsonArray("joined").add(r.longParam("to_uid"));
            return ok();
        });
        Backend.path("room/refuse-join", r -> Backend.store().find("rooms", "id", r.param("id")) == null
                ? fail("room_404", "The room does not exist") : ok());
        // An apprentice invitation (make_downline_task) accepted: the inviter (to_uid) becomes the user's master.
        Backend.path("room/agree-downline-task", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            user.addProperty("upline", r.longParam("to_uid"));
            return ok();
        });
        // A seated user's camera on or off: the seat's video flag, seen by the room through seat_list_data.
        Backend.path("room/start-video", r -> video(r, 1));
        Backend.path("room/end-video", r -> video(r, 0));
        // The daily check-in to another's room (SignSuccessBean); room/in offers it once a day (room_show_check_in).
        Backend.path("room/check-in", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            if (contains(room, "checked_in", r.uid())) return fail("checked_in", "You have checked in today");
            if (!room.has("checked_in")) room.add("checked_in", new JsonArray());
            room.getAsJsonArray("checked_in").add(r.uid());
            JsonObject reply = ok();
            reply.addProperty("msg", "Checked in");
            reply.addProperty("tips", "");
            reply.addProperty("day_text", "Day " + room.getAsJsonArray("checked_in").size());
            reply.add("prize", new JsonArray());
            return reply;
        });
        // The owner closes the voice room's Sud game: the room hears sud_clear.
        Backend.path("game/sud-clear", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("room_id"));
            if (room == null) return fail("room_404", "The room does not exist");
            if (!isManager(room, r.uid())) return fail("no_auth", "Only the room's managers can do this");
            room.addProperty("room_sud_game_id", 0);
            Backend.push(topic(room), message(room, "sud_clear", new JsonObject()));
            return ok();
        });
        // The password prompt's check before entering a locked room.
        Backend.path("room/voice-check-pwd", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            if (!r.param("password").equals(str(room, "room_password"))) return fail("password_error", "Wrong room password");
            return ok();
        });
        // The room after this one of the same kind (room_type live or voice), in the list's order, for the swipe.
        Backend.path("room/next", r -> {
            JsonArray rooms = Backend.store().list("rooms");
            int at = -1;
            for (int i = 0; i < rooms.size(); i++) if (str(rooms.get(i).getAsJsonObject(), "id").equals(r.param("id"))) at = i;
            for (int step = 1; step < rooms.size(); step++) {
                JsonObject room = rooms.get(Math.floorMod(at + step, rooms.size())).getAsJsonObject();
                if (room.get("is_live").getAsInt() == 1 == "live".equals(r.param("room_type")) && !str(room, "id").equals(r.param("id"))) {
                    JsonObject reply = ok();
                    reply.add("id", room.get("id"));
                    reply.add("room_cover", room.get("room_cover"));
                    return reply;
                }
            }
            return fail("no_room", "No more rooms");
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
        // What the user may do in the room (created_in_id) whose empty seat they long-press (Room_User_Info).
        Backend.key("is_admin", (r, reply) -> reply.addProperty("is_admin", manages(r) ? 1 : 0));
        for (String right : new String[] {"can_close_seat", "can_mute_seat", "can_kick", "can_shut_up"}) {
            Backend.key(right, (r, reply) -> reply.addProperty(right, manages(r)));
        }
        Backend.key("shut_up_state", (r, reply) -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("created_in_id"));
            reply.addProperty("shut_up_state", room != null && contains(room, "shut_up", r.uid()) ? 1 : 0);
        });
        // Match-3 (show_match3 rooms): the game page and the player's code on it, made on first play.
        Backend.key("match3_url", (r, reply) -> reply.addProperty("match3_url", Backend.store().url + "match3/index.html"));
        Backend.key("match3_user_code", (r, reply) -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return;
            if (!user.has("match3_user_code")) user.addProperty("match3_user_code", "m3-" + r.uid() + "-" + Long.toHexString(System.nanoTime()));
            reply.add("match3_user_code", user.get("match3_user_code"));
        });
        // A guild boss answers an application to join or to sign (broker/apply-join, broker/apply-sign): id names the
        // applicant; the application goes, and an accepted one makes the applicant a member, or a signed one.
        Backend.path("broker/join", r -> answerGuild(r, "join", true));
        Backend.path("broker/refuse-join", r -> answerGuild(r, "join", false));
        Backend.path("broker/sign", r -> answerGuild(r, "sign", true));
        Backend.path("broker/refuse-sign", r -> answerGuild(r, "sign", false));
        // A friend taken off one of the user's intimate seats (user-intimate/create put them there).
        Backend.path("user-intimate/remove", r -> {
            JsonArray all = Backend.store().list("intimates");
            int held = all.size();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (o.get("uid").getAsLong() == r.uid() && o.get("to_uid").getAsLong() == r.longParam("to_uid")) all.remove(i);
            }
            return all.size() == held ? fail("error", "Not on your intimate seats") : ok();
        });
        Backend.key("room_lock", (r, reply) -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("uid"));
            reply.addProperty("room_lock", room == null ? "0" : str(room, "room_lock"));
        });
        mixingAndWishes();
    }

    static boolean manages(Request r) {
        JsonObject room = Backend.store().find("rooms", "id", r.param("created_in_id"));
        return room != null && isManager(room, r.uid());
    }

    static JsonObject answerGuild(Request r, String type, boolean accept) {
        Store s = Backend.store();
        JsonObject guild = HomeApi.guildOf(r.uid());
        if (guild == null) return fail("error", "You have no guild");
        long applicant = r.longParam("id");
        JsonArray applies = s.list("broker_applies");
        JsonObject apply = null;
        for (JsonElement e : applies) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("uid").getAsLong() == applicant && type.equals(str(a, "type")) && a.get("broker_id").equals(guild.get("broker_id"))) apply = a;
        }
        if (apply == null) return fail("error", "No such application");
        applies.remove(apply);
        if (!accept) return ok();
        JsonObject member = null;
        for (JsonElement e : s.list("broker_members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("uid").getAsLong() == applicant && m.get("broker_id").equals(guild.get("broker_id"))) member = m;
        }
        if (member == null) {
            member = new JsonObject();
            member.add("broker_id", guild.get("broker_id"));
            member.addProperty("uid", applicant);
            member.addProperty("admin", 0);
            member.addProperty("sign", 0);
            member.addProperty("fee", 0);
            s.list("broker_members").add(member);
        }
        if ("sign".equals(type)) member.addProperty("sign", 1);
        return ok();
    }

    static JsonObject video(Request r, int on) {
        JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
        if (room == null) return fail("room_404", "The room does not exist");
        long uid = r.has("uid") ? r.longParam("uid") : r.uid();
        for (JsonElement e : room.getAsJsonArray("seats")) {
            if (e.getAsJsonObject().get("uid").getAsLong() == uid) e.getAsJsonObject().addProperty("video", on);
        }
        return seatsChanged(room, uid);
    }

    static JsonObject freeTalk(Request r, String state) {
        JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
        if (room == null) return fail("room_404", "The room does not exist");
        if (!isManager(room, r.uid())) return fail("no_auth", "Only the room's managers can do this");
        room.addProperty("auto_start_talk", state);
        JsonObject data = new JsonObject();
        data.addProperty("auto_start_talk", state);
        Backend.push(topic(room), message(room, "auto_start_talk", data));
        return ok();
    }

    static boolean isManager(JsonObject room, long uid) {
        return str(room, "id").equals(String.valueOf(uid)) || contains(room, "admins", uid);
    }

    static boolean isSet(JsonObject o, String field) { return o.has(field) && o.get(field).getAsInt() == 1; }

    static JsonObject seat(JsonObject room, int number) {
        for (JsonElement e : room.getAsJsonArray("seats")) {
            if (e.getAsJsonObject().get("seat").getAsInt() == number) return e.getAsJsonObject();
        }
        return null;
    }

    /** The seat that an applicant asked for, else the first free one. */
    static int wantedSeat(JsonObject room, long uid) {
        JsonObject seats = room.has("want_talk_seat") ? room.getAsJsonObject("want_talk_seat") : new JsonObject();
        int asked = seats.has(String.valueOf(uid)) ? seats.get(String.valueOf(uid)).getAsInt() : 0;
        JsonObject seat = asked > 0 ? seat(room, asked) : null;
        if (seat != null && seat.get("uid").getAsLong() == 0 && !isSet(seat, "close")) return asked;
        for (JsonElement e : room.getAsJsonArray("seats")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsLong() == 0 && !isSet(o, "close")) return o.get("seat").getAsInt();
        }
        return 0;
    }

    static void leaveSeat(JsonObject room, long uid) {
        for (JsonElement e : room.getAsJsonArray("seats")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsLong() == uid) {
                o.addProperty("uid", 0);
                o.remove("stream_id");
                o.remove("video");
            }
        }
    }

    /** The seats as the caller gets them (their own stream id), and seat_list_data to the room. */
    static JsonObject seatsChanged(JsonObject room, long caller) {
        Backend.push(topic(room), message(room, "seat_list_data", talkUserList(room)));
        JsonObject reply = talkUserList(room);
        reply.addProperty("stream_id", "stream-" + caller);
        reply.addProperty("status", "ok");
        return reply;
    }

    /** A user's own room (its id is their uid), made with empty seats on first use. */
    static JsonObject ownRoom(long uid) {
        Store s = Backend.store();
        JsonObject room = s.find("rooms", "id", uid);
        JsonObject user = s.user(uid);
        if (room != null || user == null) return room;
        room = new JsonObject();
        room.addProperty("id", String.valueOf(uid));
        room.addProperty("is_live", 0);
        room.addProperty("room_title", str(user, "nickname") + "'s room");
        room.addProperty("room_cover", str(user, "room_cover"));
        for (String field : new String[] {"room_notice", "room_background", "room_password"}) room.addProperty(field, "");
        room.addProperty("room_lock", "0");
        room.addProperty("room_stream_id", "stream-" + uid);
        JsonArray topics = new JsonArray();
        topics.add("room/" + uid);
        room.add("room_chat_topic", topics);
        room.add("online", new JsonArray());
        JsonArray seats = new JsonArray();
        for (int i = 1; i <= 8; i++) {
            JsonObject seat = new JsonObject();
            seat.addProperty("seat", i);
            seat.addProperty("uid", 0);
            seats.add(seat);
        }
        room.add("seats", seats);
        s.list("rooms").add(room);
        return room;
    }

    /** Msg: the anchor and the room's topics, as start-live and end-live answer and their messages carry. */
    static JsonObject anchorMsg(JsonObject room) {
        JsonObject anchor = Backend.store().user(room.get("id").getAsLong());
        JsonObject user = new JsonObject();
        user.addProperty("uid", str(room, "id"));
        user.add("nickname", anchor.get("nickname"));
        user.add("room_chat_topic", room.get("room_chat_topic").deepCopy());
        JsonObject msg = new JsonObject();
        msg.add("user", user);
        return msg;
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
        state.addProperty("room_sud_game_id", room.has("room_sud_game_id") ? room.get("room_sud_game_id").getAsLong() : 0);
        state.addProperty("show_match3", room.has("show_match3") ? room.get("show_match3").getAsInt() : 0);
        // Rooms that offer gift mixing (in the panel's bag) and show the wish round's result.
        for (String field : new String[] {"show_gift_up", "show_wish"}) state.addProperty(field, room.has(field) ? room.get(field).getAsInt() : 0);
        state.addProperty("auto_start_talk", room.has("auto_start_talk") ? str(room, "auto_start_talk") : "1");
        state.addProperty("live_play_prefix", s.url + "live");
        state.addProperty("live_play_suffix", ".flv");
        state.addProperty("like_count", "0");
        // The room's energy ball, a whole percent.
        state.addProperty("ball_percent", room.has("ball_percent") ? room.get("ball_percent").getAsString() : "0");
        state.addProperty("ball_pic", "");
        // The room's level is its owner's live level, with the percent of the way to the next one.
        state.addProperty("live_level", owner.has("live_level") ? owner.get("live_level").getAsInt() : 0);
        state.addProperty("next_live_level_percent", owner.has("live_level_percent") ? str(owner, "live_level_percent") : "0");
        // Listeners may pay for songs in rooms that allow it (RoomMoreApi's music).
        state.addProperty("show_music_pay", s.list("music_pay_rooms").contains(room.get("id")));
        state.add("talkUserList", talkUserList(room));
        GamesApi.roomState(room, state);
        RoomMoreApi.roomState(room, state);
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
            // A plain seat's role is "" (a guard's seat names its kind, e.g. "ward_1").
            if (!seat.has("seat_role")) seat.addProperty("seat_role", "");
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
        // Gifts and entries broadcast unless the user set low-key mode (user-setting/create msg_broadcast=0).
        u.addProperty("msg_broadcast", !"0".equals(str(user, "msg_broadcast")));
        // The owner plays music in the room.
        u.addProperty("show_music", room.get("id").getAsString().equals(user.get("uid").getAsString()) ? 1 : 0);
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

    // ---- Gift mixing and wishes. Mixing: one of each bag gift picked (select_gift_ids) goes in, the mix costs
    // the beans they are worth, and gives the cheapest gift on sale that is worth more (none: the gifts are lost,
    // unless is_safe kept them); each mix is logged in "gift_up_log". Wishes: the round's intro, the places that the
    // draws named ("wish_results", RoomMoreApi.drawWish), the newest first, and the wish gifts.

    private static void mixingAndWishes() {
        // GiftUpData.
        Backend.path("gift-up/data", r -> {
            JsonObject reply = ok();
            reply.addProperty("bean", str(Backend.store().user(r.uid()), "bean"));
            reply.addProperty("max_select", 5);
            reply.addProperty("rule", "Mix up to 5 gifts of your bag into a dearer one.");
            reply.addProperty("tips", "With protection on, a mix that fails keeps your gifts.");
            return reply;
        });
        // GiftUpComputeData.
        Backend.path("gift-up/compute", r -> {
            JsonArray picked = new JsonArray();
            long worth = 0;
            for (JsonObject gift : mixed(r)) {
                JsonObject one = new JsonObject();
                for (String field : new String[] {"id", "name", "pic"}) one.add(field, gift.get(field));
                picked.add(one);
                worth += gift.get("bean_need").getAsLong();
            }
            JsonObject reply = ok();
            reply.addProperty("bean_need", String.valueOf(worth));
            reply.addProperty("select_bean_need", String.valueOf(worth));
            reply.add("select_gift", picked);
            return reply;
        });
        // GiftUpResultData.
        Backend.path("gift-up/result", r -> {
            Store s = Backend.store();
            JsonObject user = s.user(r.uid());
            java.util.List<JsonObject> gifts = mixed(r);
            long worth = 0;
            for (JsonObject gift : gifts) {
                boolean held = false;
                for (JsonElement e : s.list("bags")) {
                    JsonObject o = e.getAsJsonObject();
                    held |= o.get("uid").getAsLong() == r.uid() && str(o, "gift_id").equals(str(gift, "id")) && o.get("number").getAsLong() > 0;
                }
                if (!held) return fail("error", "Not in your bag");
                worth += gift.get("bean_need").getAsLong();
            }
            if (gifts.isEmpty()) return fail("error", "Pick the gifts to mix");
            if (user.get("bean").getAsLong() < worth) return fail("no_bean", "Not enough beans");
            user.addProperty("bean", user.get("bean").getAsLong() - worth);
            JsonObject up = null;
            for (JsonElement e : s.list("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                long need = gift.get("bean_need").getAsLong();
                if (!gift.has("wish") && need > worth && (up == null || need < up.get("bean_need").getAsLong())) up = gift;
            }
            JsonArray select = new JsonArray();
            for (JsonObject gift : gifts) {
                if (up != null || r.longParam("is_safe") != 1) RoomMoreApi.addToBag(r.uid(), gift.get("id").getAsString(), -1);
                select.add(logged(gift));
            }
            JsonArray prize = new JsonArray();
            JsonArray upLog = new JsonArray();
            if (up != null) {
                RoomMoreApi.addToBag(r.uid(), up.get("id").getAsString(), 1);
                JsonObject p = logged(up);
                upLog.add(p.deepCopy());
                p.add("name", up.get("name"));
                p.addProperty("number", "1");
                p.addProperty("bag_notice", "1");
                prize.add(p);
            }
            JsonObject log = new JsonObject();
            log.addProperty("id", String.valueOf(s.nextId("gift_up_log", "id")));
            log.addProperty("uid", r.uid());
            log.addProperty("at", java.time.LocalDate.now().toString());
            log.addProperty("text", up == null ? "No luck this time" : "Got a " + str(up, "name"));
            log.add("select", select);
            log.add("up", upLog);
            s.list("gift_up_log").add(log);
            JsonObject reply = ok();
            reply.addProperty("bean", user.get("bean").getAsString());
            reply.addProperty("is_up", up == null ? 0 : 1);
            reply.add("prize", prize);
            reply.add("text", log.get("text"));
            return reply;
        });
        Backend.key("wish_intro", (r, reply) -> reply.add("wish_intro", Backend.store().map("wish").get("intro")));
        Backend.key("wish_result_list", (r, reply) -> {
            JsonArray newest = new JsonArray();
            JsonArray all = Backend.store().list("wish_results");
            for (int i = all.size() - 1; i >= 0; i--) newest.add(all.get(i));
            reply.add("wish_result_list", newest);
        });
        // Wish: the wish gifts by their place.
        Backend.key("wish_list", (r, reply) -> {
            JsonArray wishes = new JsonArray();
            for (JsonElement e : Backend.store().list("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (!gift.has("wish")) continue;
                JsonObject wish = new JsonObject();
                wish.addProperty("gift_id", gift.get("id").getAsInt());
                wish.add("pic", gift.get("pic"));
                wishes.add(wish);
            }
            reply.add("wish_list", wishes);
        });
    }

    /** The gifts that a mix names (select_gift_ids). */
    private static java.util.List<JsonObject> mixed(Request r) {
        java.util.List<JsonObject> gifts = new java.util.ArrayList<>();
        for (String id : r.param("select_gift_ids").split(",")) {
            JsonObject gift = Backend.store().find("gifts", "id", id.trim());
            if (gift != null) gifts.add(gift);
        }
        return gifts;
    }

    /** A gift as gift_up_log keeps it: one of it. */
    private static JsonObject logged(JsonObject gift) {
        JsonObject one = new JsonObject();
        one.add("id", gift.get("id"));
        one.addProperty("num", 1);
        one.add("pic", gift.get("pic"));
        return one;
    }
}
