// Stand-in backend (tests only): the voice-room screen: entering, seats, users, chat, gifts and the more panel.
// Rooms are RoomApi's ("rooms" by id, the owner's uid); a change that the room's others see goes out on its topic.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.Backend.fail;
import static server.Backend.ok;
import static server.RoomApi.contains;
import static server.RoomApi.isManager;
import static server.RoomApi.message;
import static server.RoomApi.str;
import static server.RoomApi.topic;

final class ChatroomApi {
    private ChatroomApi() {}

    static void register() {
        // The room's title and password, set by its managers (RoomVoiceEditDialog); the title goes to the room.
        Backend.path("room/set-title", r -> {
            JsonObject room = managed(r);
            if (room == null) return fail("no_auth", "Only the room's managers can do this");
            room.addProperty("room_title", r.param("value"));
            JsonObject data = new JsonObject();
            data.addProperty("room_title", r.param("value"));
            Backend.push(topic(room), message(room, "room_title", data));
            return ok();
        });
        Backend.path("room/set-password", r -> {
            JsonObject room = managed(r);
            if (room == null) return fail("no_auth", "Only the room's managers can do this");
            if (!r.param("password").matches("\\d{4}")) return fail("error", "The password is 4 digits");
            room.addProperty("room_lock", "1");
            room.addProperty("room_password", r.param("password"));
            JsonObject reply = ok();
            reply.addProperty("msg", "Password set");
            return reply;
        });
        Backend.path("room/remove-password", r -> {
            JsonObject room = managed(r);
            if (room == null) return fail("no_auth", "Only the room's managers can do this");
            room.addProperty("room_lock", "0");
            room.addProperty("room_password", "");
            JsonObject reply = ok();
            reply.addProperty("msg", "Password removed");
            return reply;
        });
        // A user's card in the room (UserCardData): who they are, and what the viewer may do to them there.
        Backend.page("card", r -> {
            Store s = Backend.store();
            JsonObject user = s.user(r.longParam("uid"));
            if (user == null) return fail("error", "No such user");
            JsonObject room = s.find("rooms", "id", r.param("created_in_id"));
            long uid = r.longParam("uid");
            boolean manager = room != null && isManager(room, r.uid()) && uid != r.uid();
            JsonObject reply = ok();
            reply.addProperty("uid", uid);
            for (String field : new String[] {"nickname", "avatar", "gender", "wealth_level", "live_level"}) {
                if (user.has(field)) reply.add(field, user.get(field));
            }
            reply.addProperty("age", "20");
            reply.addProperty("is_fav", HomeApi.isFav(r.uid(), uid));
            reply.addProperty("can_kick", manager);
            reply.addProperty("can_shut_up", manager);
            reply.addProperty("is_admin", room != null && contains(room, "admins", uid) ? 1 : 0);
            reply.addProperty("shut_up_state", room != null && contains(room, "shut_up", uid) ? 1 : 0);
            reply.addProperty("room_show_check_in", "0");
            // The guild (as on the homepage): a boss's card lets a viewer in no guild apply to join it.
            JsonObject own = s.find("brokers", "boss", uid);
            reply.addProperty("can_join_broker", own != null && uid != r.uid() && s.find("broker_members", "uid", r.uid()) == null);
            JsonObject member = s.find("broker_members", "uid", uid);
            JsonObject broker = member == null ? null : s.find("brokers", "broker_id", member.get("broker_id").getAsLong());
            if (broker != null) reply.addProperty("broker_name", str(broker, "name"));
            // Four intimate seats, an empty one with uid 0.
            JsonArray seats = new JsonArray();
            for (int seat = 1; seat <= 4; seat++) {
                JsonObject held = new JsonObject();
                held.addProperty("uid", 0);
                for (com.google.gson.JsonElement e : s.list("intimates")) {
                    JsonObject i = e.getAsJsonObject();
                    if (i.get("uid").getAsLong() != uid || i.get("seat").getAsInt() != seat) continue;
                    JsonObject friend = s.user(i.get("to_uid").getAsLong());
                    held.add("uid", friend.get("uid"));
                    held.add("avatar", friend.get("avatar"));
                    held.add("comment", i.get("comment"));
                }
                seats.add(held);
            }
            reply.add("user_intimate_list", seats);
            return reply;
        });
        // The room's mic applicants, for its managers (WantTalkUserListData).
        Backend.path("room/want-talk-user-list", r -> {
            JsonObject room = managed(r);
            if (room == null) return fail("no_auth", "Only the room's managers can do this");
            JsonArray list = new JsonArray();
            for (com.google.gson.JsonElement e : array(room, "want_talk")) {
                JsonObject user = Backend.store().user(e.getAsLong());
                JsonObject u = new JsonObject();
                for (String field : new String[] {"uid", "nickname", "avatar", "gender", "wealth_level"}) {
                    if (user.has(field)) u.add(field, user.get(field));
                }
                list.add(u);
            }
            JsonObject reply = ok();
            reply.add("want_talk_user_list", list);
            return reply;
        });
        // The room's notice: its title (room_notice, which the room gets) and its text (room_notice_content).
        for (String field : new String[] {"room_notice", "room_notice_content"}) {
            Backend.path(field.equals("room_notice") ? "room/set-notice" : "room/set-notice-content", r -> {
                JsonObject room = managed(r);
                if (room == null) return fail("no_auth", "Only the room's managers can do this");
                // RoomNoticeSettingDialog sends the value URL-encoded once more (in the query and the form alike).
                String value = java.net.URLDecoder.decode(r.param("value"), java.nio.charset.StandardCharsets.UTF_8);
                room.addProperty(field, value);
                JsonObject data = new JsonObject();
                data.addProperty(field, value);
                if (field.equals("room_notice")) Backend.push(topic(room), message(room, "room_notice", data));
                return ok();
            });
            Backend.key(field, (r, reply) -> {
                JsonObject room = Backend.store().find("rooms", "id", r.param("uid"));
                reply.addProperty(field, room == null ? "" : str(room, field));
            });
        }
        // A room's share card (ShareInfo): the link that opens it, which RoomShareDialog also draws as a QR code.
        Backend.key("share_info", (r, reply) -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("uid"));
            if (room == null) return;
            JsonObject share = new JsonObject();
            share.addProperty("title", str(room, "room_title"));
            share.addProperty("content", str(room, "room_notice"));
            share.addProperty("link", Backend.store().url + "share/room?id=" + str(room, "id"));
            share.addProperty("image", "");
            reply.add("share_info", share);
        });
        // A manager sends a user out of the room (and off their seat); they may not come back, and the room hears it.
        Backend.path("room/kick", r -> {
            JsonObject room = managed(r);
            if (room == null) return fail("no_auth", "Only the room's managers can do this");
            long uid = r.longParam("uid");
            JsonObject user = Backend.store().user(uid);
            if (user == null) return fail("error", "No such user");
            RoomApi.remove(room.getAsJsonArray("online"), uid);
            RoomApi.leaveSeat(room, uid);
            array(room, "kicked").add(uid);
            JsonObject data = new JsonObject();
            JsonObject who = new JsonObject();
            who.addProperty("uid", uid);
            who.add("nickname", user.get("nickname"));
            data.add("user", who);
            data.addProperty("text", str(user, "nickname") + " was asked to leave the room");
            Backend.push(topic(room), message(room, "room_kick", data));
            Backend.push(topic(room), message(room, "seat_list_data", RoomApi.talkUserList(room)));
            return ok();
        });
        // A chat line to the room (send=room): the room's public screen gets it as room_text, the sender's too.
        Backend.path("room/send", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            JsonObject user = Backend.store().user(r.uid());
            if (room == null) return fail("room_404", "The room does not exist");
            if (contains(room, "shut_up", r.uid())) return fail("shut_up", "You are muted in this room");
            JsonObject line = new JsonObject();
            line.addProperty("uid", r.uid());
            line.addProperty("content", r.param("content"));
            line.addProperty("send", r.param("send"));
            array(room, "messages").add(line);
            JsonObject data = new JsonObject();
            JsonObject who = new JsonObject();
            who.addProperty("uid", r.uid());
            for (String field : new String[] {"nickname", "avatar", "gender"}) who.add(field, user.get(field));
            data.add("user", who);
            data.addProperty("content", r.param("content"));
            data.addProperty("raw_content", r.param("content"));
            Backend.push(topic(room), message(room, "room_text", data));
            return ok();
        });
        // The user's badges in rooms (the more panel's switches): the rich level shown unless set to 0, the stage hidden unless set to 1.
        Backend.key("show_rich_level", (r, reply) -> {
            JsonObject user = Backend.store().user(r.uid());
            reply.addProperty("show_rich_level", user != null && user.has("show_rich_level") ? user.get("show_rich_level").getAsInt() : 1);
        });
        Backend.key("show_stage", (r, reply) -> {
            JsonObject user = Backend.store().user(r.uid());
            reply.addProperty("show_stage", user != null && user.has("show_stage") ? user.get("show_stage").getAsInt() : 0);
        });
        // The anchor invites someone they follow into their room: the invitee gets it on their own topic.
        Backend.path("room/invite-fans", r -> {
            JsonObject room = Backend.store().find("rooms", "id", String.valueOf(r.uid()));
            JsonObject to = Backend.store().user(r.longParam("to_uid"));
            if (room == null || to == null) return fail("error", "No such room or user");
            JsonObject invite = new JsonObject();
            invite.addProperty("room_id", str(room, "id"));
            invite.addProperty("to_uid", r.longParam("to_uid"));
            array(room, "invited").add(invite);
            return ok();
        });
        // Who is in the room (RankListBean.RankBean.user_list), paged: the room's online list, its invite list.
        Backend.path("room/user-list", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            JsonArray users = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (com.google.gson.JsonElement e : room.getAsJsonArray("online")) {
                    JsonObject user = Backend.store().user(e.getAsLong());
                    JsonObject u = new JsonObject();
                    for (String field : new String[] {"uid", "nickname", "avatar", "gender", "wealth_level", "live_level"}) {
                        if (user.has(field)) u.add(field, user.get(field));
                    }
                    u.addProperty("is_fav", HomeApi.isFav(r.uid(), e.getAsLong()) ? 1 : 0);
                    users.add(u);
                }
            }
            JsonObject reply = ok();
            reply.add("user_list", users);
            return reply;
        });
        // The admins of the user's own room (RoomAdmin.room_admin); its owner sets or unsets one (a toggle).
        Backend.key("room_admin", (r, reply) -> {
            JsonObject room = Backend.store().find("rooms", "id", String.valueOf(r.uid()));
            JsonArray admins = new JsonArray();
            if (room != null) for (com.google.gson.JsonElement e : array(room, "admins")) {
                JsonObject user = Backend.store().user(e.getAsLong());
                JsonObject u = new JsonObject();
                for (String field : new String[] {"uid", "nickname", "avatar", "gender", "wealth_level"}) {
                    if (user.has(field)) u.add(field, user.get(field));
                }
                admins.add(u);
            }
            reply.add("room_admin", admins);
        });
        Backend.path("room/set-admin", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("room_404", "The room does not exist");
            if (!str(room, "id").equals(String.valueOf(r.uid()))) return fail("no_auth", "Only the room's owner can do this");
            long uid = r.longParam("uid");
            if (contains(room, "admins", uid)) RoomApi.remove(array(room, "admins"), uid);
            else array(room, "admins").add(uid);
            return ok();
        });
        // The anchor's daily start hour and its two hours, as the start page reloads them after RoomStartLiveTimeDialog saves one.
        Backend.key("day_live_start_at_str", (r, reply) -> reply.addProperty("day_live_start_at_str", liveHour(Backend.store().user(r.uid()))));
        Backend.key("day_live_start_at_text", (r, reply) -> reply.addProperty("day_live_start_at_text", liveTime(Backend.store().user(r.uid()))));
        // A bullet (send-bullet, type=room) flies across the room for 10 beans: the room gets it as "bullet".
        Backend.path("room/send-bullet", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            JsonObject user = Backend.store().user(r.uid());
            if (room == null) return fail("room_404", "The room does not exist");
            if (user.get("bean").getAsLong() < 10) return fail("no_bean", "Not enough beans");
            user.addProperty("bean", user.get("bean").getAsLong() - 10);
            JsonObject data = new JsonObject();
            JsonObject who = new JsonObject();
            who.addProperty("uid", r.uid());
            for (String field : new String[] {"nickname", "avatar", "gender", "wealth_level"}) if (user.has(field)) who.add(field, user.get(field));
            data.add("user", who);
            JsonObject msg = new JsonObject();
            msg.addProperty("content", r.param("content"));
            data.add("msg", msg);
            data.addProperty("type", r.param("type"));
            Backend.push(topic(room), message(room, "bullet", data));
            JsonObject reply = ok();
            reply.addProperty("has_bean", user.get("bean").getAsString());
            return reply;
        });
        // A custom recharge paid in diamonds, before it is made (CustomRechargeInfoBean): who gets the beans, and what they cost.
        Backend.path("plus/diamond-confirm", r -> {
            JsonObject to = Backend.store().user(r.longParam("to_uid"));
            long bean = r.longParam("bean");
            if (to == null) return fail("error", "No such user");
            if (bean <= 0) return fail("error", "Enter the number of beans");
            JsonObject user = new JsonObject();
            user.addProperty("id", to.get("uid").getAsString());
            user.add("avatar", to.get("avatar"));
            user.add("nickname", to.get("nickname"));
            JsonObject reply = ok();
            reply.addProperty("bean", String.valueOf(bean));
            reply.addProperty("bean_tips", bean + " beans");
            reply.addProperty("tips", String.format("%.2f diamonds", bean / 100.0));
            reply.add("user", user);
            return reply;
        });
        // A listener pulls a seated user's video (room/open-video): allowed while that user shows it on their seat.
        Backend.path("room/open-video", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("room_id"));
            if (room == null) return fail("room_404", "The room does not exist");
            for (com.google.gson.JsonElement e : room.getAsJsonArray("seats")) {
                JsonObject seat = e.getAsJsonObject();
                if (seat.get("uid").getAsLong() == r.longParam("to_uid") && RoomApi.isSet(seat, "video")) return ok();
            }
            return fail("no_video", "They show no video");
        });
    }

    /** The hour (0 to 23) that [user] goes live each day, 0 if they set none. */
    static int liveHour(JsonObject user) {
        return user != null && user.has("day_live_start_at") ? user.get("day_live_start_at").getAsInt() : 0;
    }

    /** The daily live time, from the start hour to two hours later ("20:00-22:00"), or "" if none is set. */
    static String liveTime(JsonObject user) {
        if (user == null || !user.has("day_live_start_at")) return "";
        int start = liveHour(user);
        return String.format("%02d:00-%02d:00", start, (start + 2) % 24);
    }

    /** The room of the request's id, if the caller is one of its managers. */
    static JsonObject managed(Request r) {
        JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
        return room != null && isManager(room, r.uid()) ? room : null;
    }

    static JsonArray array(JsonObject o, String field) {
        if (!o.has(field)) o.add(field, new JsonArray());
        return o.getAsJsonArray(field);
    }
}
