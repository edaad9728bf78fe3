// Stand-in backend (tests only): private messages, guild, gift records, payments, teenager mode and receivers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Backend.fail;
import static server.Backend.ok;

final class SocialApi {
    private SocialApi() {}

    static void register() {
        registerMessages();
        registerConversations();
        registerChatGifts();
        registerPayments();
        registerBackgrounds();
        registerGiftRecords();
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
                JsonObject gift = Backend.store().find("msg_gifts", "id", r.param("gift_id"));
                if (gift == null) return fail("error", "No such gift");
                int number = Math.max(1, r.intParam("number", 1));
                JsonObject sender = Backend.store().user(r.uid());
                long cost = gift.get("bean_need").getAsLong() * number;
                if (sender == null || sender.get("bean").getAsLong() < cost) return fail("no_bean", "Not enough coins");
                if (Backend.store().user(r.longParam("to_uid")) == null) return fail("error", "No such user");
                sender.addProperty("bean", sender.get("bean").getAsLong() - cost);
                // The gift as the bubble shows it (ChatSendSuccessData.GiftArrData): state 0 until the receiver opens it.
                JsonObject sent = new JsonObject();
                sent.addProperty("id", gift.get("id").getAsLong());
                for (String field : new String[] {"name", "pic", "bean_need"}) sent.add(field, gift.get(field));
                sent.addProperty("number", number);
                sent.addProperty("state", 0);
                sent.addProperty("text", gift.get("name").getAsString() + " x" + number);
                data.add("gift", sent);
            }
            JsonObject reply = send(r, data);
            if (data.has("gift") && "ok".equals(reply.get("status").getAsString())) logGift(r.uid(), r.longParam("to_uid"), data.getAsJsonObject("gift"), "msg");
            return reply;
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
            config.addProperty("agree", MeApi.text(s.map("me_panel"), "plus_agree", "1"));
            config.add("bean", tiers);
            config.add("channel", channels);
            reply.add("plus_config", config);
            return reply;
        });
        Backend.key("plus_coin_list", (r, reply) -> reply.add("plus_coin_list", Backend.store().list("plus_tiers")));
        Backend.key("show_to_plus", (r, reply) -> reply.addProperty("show_to_plus", MeApi.text(Backend.store().map("me_panel"), "show_to_plus", "0")));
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
        if (MeApi.blocked(receiver.get("uid").getAsLong(), r.uid()) != null) return fail("error", "You can't message this user");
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

    // ---- Conversations: a user's rows are their messages with each other user, less those they hid (chat/del,
    // chat/del-all, chat/del-all-text); "chat_pins" holds the pinned ones (uid, to_uid, sort, updated_at).

    private static void registerConversations() {
        // The rows that changed after last_time (ms), as ChatListFirstData; one page holds them all.
        Backend.key("chat_list", (r, reply) -> {
            long me = r.uid(), since = r.longParam("last_time"), newest = since;
            Map<Long, JsonObject> last = new LinkedHashMap<>();
            Map<Long, Integer> unread = new HashMap<>();
            for (JsonObject m : messagesOf(me)) {
                long other = other(m, me);
                last.put(other, m);
                if (m.get("to_uid").getAsLong() == me && !has(m, "read", me)) unread.merge(other, 1, Integer::sum);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Long, JsonObject> e : last.entrySet()) {
                JsonObject user = Backend.store().user(e.getKey());
                JsonObject pin = pin(me, e.getKey());
                long time = e.getValue().get("created_at_ms").getAsLong();
                long updated = pin == null ? time : Math.max(time, pin.get("updated_at").getAsLong());
                if (user == null || updated <= since) continue;
                JsonObject row = new JsonObject();
                row.addProperty("uid", e.getKey());
                row.add("nickname", user.get("nickname"));
                row.add("avatar", user.get("avatar"));
                row.addProperty("sort", pin == null ? 0 : pin.get("sort").getAsInt());
                row.addProperty("unreads", unread.getOrDefault(e.getKey(), 0));
                row.addProperty("chat_type", "user");
                row.addProperty("can_sort", true);
                row.addProperty("last_time", time);
                row.addProperty("updated_at", updated);
                JsonObject data = e.getValue().getAsJsonObject("data");
                JsonObject lastMsg = new JsonObject();
                lastMsg.add("content", data.get("content"));
                lastMsg.add("data_type", data.get("data_type"));
                row.add("last_msg", lastMsg);
                rows.add(row);
                newest = Math.max(newest, updated);
            }
            rows.sort((a, b) -> Long.compare(b.get("last_time").getAsLong(), a.get("last_time").getAsLong()));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            JsonObject chatList = new JsonObject();
            chatList.add("list", list);
            chatList.addProperty("last_time", newest);
            chatList.addProperty("over", "1");
            reply.add("chat_list", chatList);
        });
        // A conversation's messages as ChatMessageData, oldest first: all=0 those not read yet (after chat_text_id),
        // all=1 the history before chat_text_id, twenty at a time.
        Backend.key("msg_list", (r, reply) -> {
            long me = r.uid(), other = r.longParam("uid"), before = r.has("chat_text_id") ? r.longParam("chat_text_id") : Long.MAX_VALUE;
            boolean all = "1".equals(r.param("all"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : messagesOf(me)) {
                if (other(m, me) != other) continue;
                long id = m.get("chat_text_id").getAsLong();
                if (all ? id < before : m.get("to_uid").getAsLong() == me && !has(m, "read", me) && (!r.has("chat_text_id") || id > r.longParam("chat_text_id"))) found.add(m);
            }
            List<JsonObject> shown = all ? found.subList(Math.max(0, found.size() - 20), found.size()) : found;
            JsonArray list = new JsonArray();
            for (JsonObject m : shown) {
                JsonObject row = m.deepCopy();
                row.remove("read");
                row.remove("hidden");
                row.addProperty("msg_uid", other);
                row.addProperty("state", 1);
                list.add(row);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("over", !all || shown.size() == found.size() ? 1 : 0);
            reply.add("msg_list", page);
        });
        // The chat screen's card of the other user (ChatViewData).
        Backend.page("msg", r -> {
            JsonObject user = Backend.store().user(r.longParam("uid"));
            if (user == null) return fail("error", "No such user");
            JsonObject reply = ok();
            reply.add("uid", user.get("uid"));
            for (String field : new String[] {"nickname", "avatar", "gender"}) reply.add(field, user.get(field));
            reply.addProperty("state", 1);
            reply.addProperty("in_room", inRoom(user.get("uid").getAsLong()));
            reply.addProperty("is_live", "0");
            reply.addProperty("sign", user.has("sign") ? user.get("sign").getAsString() : "");
            reply.addProperty("star_sign", "");
            reply.add("dynamic_pics", new JsonArray());
            return reply;
        });
        Backend.path("chat/read", r -> {
            for (JsonObject m : messagesOf(r.uid())) {
                if (m.get("uid").getAsLong() != r.longParam("to_uid") || m.get("to_uid").getAsLong() != r.uid()) continue;
                if (r.has("text_id") && !m.get("chat_text_id").getAsString().equals(r.param("text_id"))) continue;
                if (!has(m, "read", r.uid())) m.getAsJsonArray("read").add(r.uid());
            }
            return ok();
        });
        Backend.path("chat/sort", r -> {
            if (Backend.store().user(r.longParam("to_uid")) == null) return fail("error", "No such user");
            JsonObject pin = pin(r.uid(), r.longParam("to_uid"));
            if (pin == null) {
                pin = new JsonObject();
                pin.addProperty("uid", r.uid());
                pin.addProperty("to_uid", r.longParam("to_uid"));
                Backend.store().list("chat_pins").add(pin);
            }
            pin.addProperty("sort", "1".equals(r.param("is_top")) ? 1 : 0);
            pin.addProperty("updated_at", System.currentTimeMillis());
            JsonObject reply = ok();
            reply.add("sort", pin.get("sort"));
            reply.add("updated_at", pin.get("updated_at"));
            return reply;
        });
        // Deleting a conversation or clearing its history hides its messages from this user alone.
        for (String path : new String[] {"chat/del", "chat/del-all-text"}) {
            Backend.path(path, r -> {
                if (!r.has("to_uid")) return fail("error", "No conversation");
                for (JsonObject m : messagesOf(r.uid())) if (other(m, r.uid()) == r.longParam("to_uid")) m.getAsJsonArray("hidden").add(r.uid());
                return ok();
            });
        }
        Backend.path("chat/del-all", r -> {
            for (JsonObject m : messagesOf(r.uid())) m.getAsJsonArray("hidden").add(r.uid());
            return ok();
        });
        // The messages tab's notice and its banner of ads (seed: "msg_top_ann", "msg_list_ad").
        Backend.key("msg_top_ann", (r, reply) -> reply.add("msg_top_ann", Backend.store().data.get("msg_top_ann")));
        Backend.key("msg_list_ad", (r, reply) -> reply.add("msg_list_ad", Backend.store().list("msg_list_ad")));
    }

    /** The messages that this user sent or got and has not hidden, oldest first. */
    private static List<JsonObject> messagesOf(long uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Backend.store().list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if ((m.get("uid").getAsLong() == uid || m.get("to_uid").getAsLong() == uid) && !has(m, "hidden", uid)) mine.add(m);
        }
        return mine;
    }

    private static long other(JsonObject message, long me) {
        long from = message.get("uid").getAsLong();
        return from == me ? message.get("to_uid").getAsLong() : from;
    }

    /** Whether a message's list of uids (read, hidden) holds this one. */
    private static boolean has(JsonObject message, String field, long uid) {
        for (JsonElement e : message.getAsJsonArray(field)) if (e.getAsLong() == uid) return true;
        return false;
    }

    private static JsonObject pin(long uid, long toUid) {
        return Backend.store().link("chat_pins", uid, toUid);
    }

    /** The room that a user is in (RoomApi keeps each room's "online"), or "". */
    static String inRoom(long uid) {
        for (JsonElement e : Backend.store().list("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (room.has("online")) for (JsonElement u : room.getAsJsonArray("online")) if (u.getAsLong() == uid) return room.get("id").getAsString();
        }
        return "";
    }

    // ---- Gifts in private chat: the menu of the gift dialog ("msg_gift_menu", one page per type) and the gifts
    // ("msg_gifts"); each gift sent is logged in "gift_logs" (uid, to_uid, gift, number, from: msg or a room id).

    private static void registerChatGifts() {
        Backend.key("msg_gift_menu", (r, reply) -> reply.add("msg_gift_menu", Backend.store().data.get("msg_gift_menu")));
        Backend.key("msg_gift_list", (r, reply) -> reply.add("msg_gift_list", Backend.store().list("msg_gifts")));
        Backend.key("wealth_level", (r, reply) -> reply.addProperty("wealth_level", Integer.parseInt(userField(r, "wealth_level", "0"))));
        Backend.key("next_wealth_level_percent", (r, reply) -> {
            double part = Double.parseDouble(userField(r, "wealth_level_percent", "0"));
            reply.addProperty("next_wealth_level_percent", String.valueOf(part * 100));
        });
        // The gifts of chat messages, as their bubbles show them (ChatGiftMessageListData).
        Backend.key("msg_gift_data", (r, reply) -> {
            JsonArray list = new JsonArray();
            for (String id : r.param("chat_text_ids").split(",")) {
                JsonObject m = Backend.store().find("messages", "chat_text_id", id.trim());
                if (m == null || !m.getAsJsonObject("data").has("gift")) continue;
                JsonObject gift = m.getAsJsonObject("data").getAsJsonObject("gift");
                JsonObject row = new JsonObject();
                row.add("chat_text_id", m.get("chat_text_id"));
                for (String field : new String[] {"id", "pic", "number", "state", "text"}) row.add(field, gift.get(field));
                list.add(row);
            }
            reply.add("msg_gift_data", list);
        });
    }

    private static String userField(Request r, String field, String fallback) {
        JsonObject user = Backend.store().user(r.uid());
        return user != null && user.has(field) ? user.get(field).getAsString() : fallback;
    }

    // ---- Gift records: a user's gifts sent ("user_gift_log_list") and received ("to_user_gift_log_list"), as
    // GiftRecordFragment parses them (UserGiftRecordBean), and a room's gifts ("room_gift_log_list", the type of the
    // start page's room_gift_log_menu, uid = the room id), as RoomGiftRecordFragment parses them (RoomGiftRecordBean).
    // All read "gift_logs", written in two shapes: the room's gift-log/create (gift_id, created_in_id) and logGift
    // below (gift_name, from); newest first, 20 a page.

    private static void registerGiftRecords() {
        Backend.key("user_gift_log_list", (r, reply) -> reply.add("user_gift_log_list", userGiftLogs(r, true)));
        Backend.key("to_user_gift_log_list", (r, reply) -> reply.add("to_user_gift_log_list", userGiftLogs(r, false)));
        Backend.key("room_gift_log_list", (r, reply) -> {
            String roomId = r.param("uid");
            JsonArray rows = new JsonArray();
            for (JsonObject log : newestGiftLogs()) {
                String in = log.has("created_in_id") ? log.get("created_in_id").getAsString()
                        : log.has("from") ? log.get("from").getAsString() : "";
                if (!in.equals(roomId)) continue;
                JsonObject from = Backend.store().user(log.get("uid").getAsLong());
                JsonObject to = Backend.store().user(log.get("to_uid").getAsLong());
                JsonObject row = new JsonObject();
                row.addProperty("created_at_text", createdAt(log));
                row.addProperty("gift_text", "to " + name(to) + ": " + giftName(log) + " x" + log.get("number").getAsString());
                row.add("created_by_data", createdBy(from, log.get("uid").getAsLong()));
                rows.add(row);
            }
            reply.add("room_gift_log_list", page(rows, r.intParam("page", 1), 20));
        });
    }

    private static JsonArray userGiftLogs(Request r, boolean sent) {
        long uid = r.longParam("uid");
        JsonArray rows = new JsonArray();
        for (JsonObject log : newestGiftLogs()) {
            if (log.get(sent ? "uid" : "to_uid").getAsLong() != uid) continue;
            long other = log.get(sent ? "to_uid" : "uid").getAsLong();
            JsonObject params = new JsonObject();
            params.addProperty("id", String.valueOf(other));
            JsonObject custom = new JsonObject();
            custom.addProperty("action", "user");
            custom.add("params", params);
            custom.addProperty("title", name(Backend.store().user(other)));
            JsonObject row = new JsonObject();
            row.add("id", log.get("id"));
            row.addProperty("content", (sent ? "Sent to [##]: " : "From [##]: "));
            row.add("custom", custom);
            row.addProperty("change_text", "x" + log.get("number").getAsString());
            row.addProperty("created_at_text", createdAt(log));
            row.addProperty("gift_text", giftName(log));
            rows.add(row);
        }
        return page(rows, r.intParam("page", 1), 20);
    }

    private static List<JsonObject> newestGiftLogs() {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement e : Backend.store().list("gift_logs")) logs.add(0, e.getAsJsonObject());
        return logs;
    }

    private static String giftName(JsonObject log) {
        if (log.has("gift_name")) return log.get("gift_name").getAsString();
        JsonObject gift = Backend.store().find("gifts", "id", log.get("gift_id").getAsString());
        if (gift == null) gift = Backend.store().find("msg_gifts", "id", log.get("gift_id").getAsString());
        return gift == null ? "" : gift.get("name").getAsString();
    }

    private static String createdAt(JsonObject log) {
        if (!log.has("created_at")) return "";
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(log.get("created_at").getAsLong() * 1000));
    }

    private static String name(JsonObject user) {
        return user != null && user.has("nickname") ? user.get("nickname").getAsString() : "";
    }

    /** CreatedByData: the sender as a room gift record row shows it. */
    private static JsonObject createdBy(JsonObject user, long uid) {
        JsonObject by = new JsonObject();
        for (String field : new String[] {"nickname", "avatar", "sign", "age", "avatar_frame", "avatar_frame_pro", "in_club_name",
                "in_club_ward", "in_room", "is_live", "wealth_level"}) {
            by.addProperty(field, user != null && user.has(field) ? user.get(field).getAsString() : "");
        }
        by.addProperty("in_club_level", "0");
        by.addProperty("gender", user != null && user.has("gender") ? user.get("gender").getAsInt() : 0);
        by.addProperty("live_level", 0);
        by.addProperty("noble_level", 0);
        by.addProperty("uid", uid);
        return by;
    }

    /** Logs a gift sent, for the gift records (GiftRecordDialog, RoomGiftRecordDialog). */
    static void logGift(long uid, long toUid, JsonObject gift, String from) {
        JsonObject log = new JsonObject();
        log.addProperty("id", Backend.store().nextId("gift_logs", "id"));
        log.addProperty("uid", uid);
        log.addProperty("to_uid", toUid);
        log.add("gift_id", gift.get("id"));
        log.add("gift_name", gift.get("name"));
        log.add("gift_pic", gift.get("pic"));
        log.add("number", gift.get("number"));
        log.addProperty("from", from);
        log.addProperty("created_at", System.currentTimeMillis() / 1000);
        Backend.store().list("gift_logs").add(log);
    }
}
