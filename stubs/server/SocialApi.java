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
        registerPayments();
        registerBackgrounds();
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

    // ---- Chat and room backgrounds: the default pictures ("default_chat_background_list", "default_room_background_list",
    // ten a page); a room's owner sets the room's picture, which is pushed to the room.

    private static void registerBackgrounds() {
        for (String list : new String[] {"default_chat_background_list", "default_room_background_list"}) {
            Backend.key(list, (r, reply) -> reply.add(list, page(Backend.store().list(list), r.intParam("page", 1), 10)));
        }
        Backend.path("room/set-room-background", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.param("id"));
            if (room == null) return fail("error", "No such room");
            if (room.get("uid").getAsLong() != r.uid()) return fail("error", "Only the room's owner can change its background");
            if (!r.has("value")) return fail("error", "Please pick a picture");
            room.addProperty("room_background", r.param("value"));
            if (room.has("room_chat_topic")) {
                JsonObject push = new JsonObject();
                push.addProperty("type", "room_background");
                push.addProperty("room_id", r.param("id"));
                JsonObject data = new JsonObject();
                data.addProperty("room_background", r.param("value"));
                push.add("data", data);
                Backend.push(room.get("room_chat_topic").getAsString(), push);
            }
            return ok();
        });
    }

    /** One page (from 1) of a list. */
    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray part = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < all.size() && part.size() < size; i++) part.add(all.get(i));
        return part;
    }

    // ---- Payments: the recharge panel's tiers ("plus_tiers") and channels ("plus_channels"); "plus_orders" holds each
    // order that plus/to opens, and a Google purchase reported to plus/google-notify pays its order's coins once.

    private static void registerPayments() {
        Backend.page("plus_panel", r -> {
            Store s = Backend.store();
            JsonObject user = s.user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            JsonObject reply = ok();
            reply.add("nickname", user.get("nickname"));
            reply.add("avatar", user.get("avatar"));
            reply.addProperty("bean", user.get("bean").getAsString());
            reply.addProperty("day_plus_text", "");
            reply.addProperty("agent_rate", 0);
            JsonObject tiers = new JsonObject();
            tiers.addProperty("first", 0);
            tiers.add("list", s.list("plus_tiers"));
            JsonObject channels = new JsonObject();
            channels.addProperty("first", 0);
            channels.add("list", s.list("plus_channels"));
            JsonObject config = new JsonObject();
            config.addProperty("agree", "1");
            config.add("bean", tiers);
            config.add("channel", channels);
            reply.add("plus_config", config);
            return reply;
        });
        Backend.key("plus_coin_list", (r, reply) -> reply.add("plus_coin_list", Backend.store().list("plus_tiers")));
        Backend.key("show_to_plus", (r, reply) -> reply.addProperty("show_to_plus", "0"));
        // Opens an order for a tier on a channel; the channel's type tells the app how to pay it.
        Backend.path("plus/to", r -> {
            Store s = Backend.store();
            if (s.user(r.uid()) == null) return fail("no_login", "Please log in");
            JsonObject channel = s.find("plus_channels", "type_channel", r.param("type_channel"));
            if (channel == null || !channel.get("type").getAsString().equals(r.param("type"))) return fail("error", "This way to pay is closed");
            JsonObject tier = s.find("plus_tiers", "u", r.param("u"));
            if (tier == null || !tier.get("bean").getAsString().equals(r.param("bean"))) return fail("error", "No such recharge");
            JsonObject order = new JsonObject();
            order.addProperty("id", s.nextId("plus_orders", "id"));
            order.addProperty("uid", r.uid());
            order.addProperty("to_uid", r.has("to_uid") ? r.longParam("to_uid") : r.uid());
            order.add("goods_id", tier.get("goods_id"));
            order.add("bean", tier.get("bean"));
            order.add("type", channel.get("type"));
            order.addProperty("state", "open");
            s.list("plus_orders").add(order);
            JsonObject reply = ok();
            reply.add("type", channel.get("type"));
            reply.add("order_id", order.get("id"));
            return reply;
        });
        // A Google purchase (its JSON as Play hands it over) pays the payer's latest open Google order of that product.
        Backend.path("plus/google-notify", r -> {
            Store s = Backend.store();
            JsonObject purchase;
            try {
                purchase = Backend.parse(r.param("order"));
            } catch (RuntimeException e) {
                return fail("error", "Bad order");
            }
            String token = purchase.has("purchaseToken") ? purchase.get("purchaseToken").getAsString() : "";
            if (token.isEmpty()) return fail("error", "Bad order");
            JsonObject paid = s.find("plus_orders", "purchase_token", token);
            if (paid != null) return ok();
            JsonArray orders = s.list("plus_orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (order.get("uid").getAsLong() == r.uid() && "open".equals(order.get("state").getAsString())
                        && "google_app".equals(order.get("type").getAsString())
                        && order.get("goods_id").getAsString().equals(purchase.get("productId").getAsString())) {
                    order.addProperty("state", "paid");
                    order.addProperty("purchase_token", token);
                    JsonObject to = s.user(order.get("to_uid").getAsLong());
                    to.addProperty("bean", to.get("bean").getAsLong() + order.get("bean").getAsLong());
                    return ok();
                }
            }
            return fail("error", "No open order for this purchase");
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
