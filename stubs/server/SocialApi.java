// Stand-in backend (tests only): private messages, guild, gift records, payments, teenager mode and receivers (shell jobs 38 to 58).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Backend.fail;
import static server.Backend.ok;

final class SocialApi {
    private SocialApi() {}

    static void register() {
        registerMessages();
        // Teenager mode's locked page (TeenagersModelActivity): a page of this server.
        Backend.key("child_pattern", (r, reply) -> {
            JsonObject page = new JsonObject();
            page.addProperty("link", Backend.store().url + "h5/child-pattern");
            reply.add("child_pattern", page);
        });
    }

    // ---- Private messages: "messages" holds each one as the app parses it (ChatMessageData), plus who read or hid it.

    private static void registerMessages() {
        Backend.path("msg/text", r -> {
            if (!r.has("content") && !r.has("gift_id")) return fail("error", "Please type a message");
            JsonObject data = new JsonObject();
            data.addProperty("data_type", r.has("gift_id") ? "gift_msg" : "text");
            data.addProperty("content", r.param("content"));
            if (r.has("gift_id")) {
                JsonObject gift = Backend.store().find("msg_gift_menu", "id", r.param("gift_id"));
                if (gift == null) return fail("error", "No such gift");
                int number = Math.max(1, r.intParam("number", 1));
                JsonObject sender = Backend.store().user(r.uid());
                long cost = gift.get("bean_need").getAsLong() * number;
                if (sender == null || sender.get("bean").getAsLong() < cost) return fail("no_bean", "Not enough coins");
                sender.addProperty("bean", sender.get("bean").getAsLong() - cost);
                JsonObject sent = gift.deepCopy();
                sent.addProperty("number", number);
                sent.addProperty("state", 0);
                data.add("gift", sent);
            }
            return send(r, data);
        });
        Backend.path("user/send-audio", r -> {
            if (!r.has("url")) return fail("error", "No voice message");
            JsonObject data = new JsonObject();
            data.addProperty("data_type", "audio");
            data.addProperty("url", r.param("url"));
            data.addProperty("duration", r.longParam("length"));
            return send(r, data);
        });
        Backend.path("user/send-pic", r -> {
            if (!r.has("url")) return fail("error", "No picture");
            JsonObject data = new JsonObject();
            data.addProperty("data_type", "picture");
            data.addProperty("url", r.param("url"));
            data.addProperty("filename", r.param("url"));
            return send(r, data);
        });
        // Typing: only pushed to the other user, not stored.
        Backend.path("user/send", r -> {
            JsonObject sender = Backend.store().user(r.uid());
            if (sender == null) return fail("no_login", "Please log in");
            JsonObject push = new JsonObject();
            push.addProperty("type", r.param("type"));
            push.addProperty("uid", r.uid());
            push.addProperty("to_uid", r.longParam("to_uid"));
            Backend.push("user/" + r.longParam("to_uid"), push);
            return ok();
        });
    }

    /** Stores a message from the signed-in user to to_uid, pushes it to the receiver's topic and answers as ChatSendSuccessData. */
    private static JsonObject send(Request r, JsonObject data) {
        Store s = Backend.store();
        JsonObject sender = s.user(r.uid());
        if (sender == null) return fail("no_login", "Please log in");
        JsonObject receiver = s.user(r.longParam("to_uid"));
        if (receiver == null) return fail("error", "No such user");
        if (isIn(receiver, "blacklist", r.uid())) return fail("error", "You can't message this user");
        long id = s.nextId("messages", "chat_text_id");
        JsonObject message = new JsonObject();
        message.addProperty("msg_id", java.util.UUID.randomUUID().toString());
        message.addProperty("chat_text_id", String.valueOf(id));
        message.addProperty("uid", r.uid());
        message.addProperty("to_uid", r.longParam("to_uid"));
        message.addProperty("created_at_ms", System.currentTimeMillis());
        message.add("data", data);
        message.add("read", new JsonArray());
        message.add("hidden", new JsonArray());
        s.list("messages").add(message);

        JsonObject push = message.deepCopy();
        push.remove("read");
        push.remove("hidden");
        push.addProperty("type", "text");
        push.add("nickname", sender.get("nickname"));
        push.add("avatar", sender.get("avatar"));
        Backend.push("user/" + r.longParam("to_uid"), push);

        JsonObject msg = message.deepCopy();
        msg.remove("read");
        msg.remove("hidden");
        msg.remove("uid");
        msg.remove("to_uid");
        JsonObject reply = ok();
        reply.add("content", data.get("content"));
        if (data.has("gift")) {
            JsonArray gifts = new JsonArray();
            gifts.add(data.get("gift"));
            reply.add("gift_arr", gifts);
        }
        reply.add("msg", msg);
        return reply;
    }

    /** Whether a user's list field (e.g. blacklist) holds this uid. */
    static boolean isIn(JsonObject user, String field, long uid) {
        if (!user.has(field)) return false;
        for (JsonElement e : user.getAsJsonArray(field)) if (e.getAsLong() == uid) return true;
        return false;
    }
}
