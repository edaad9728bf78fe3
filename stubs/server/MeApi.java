// Stand-in backend (tests only): the me tab: profile, settings, account, wallet, withdrawal and agents.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Backend.fail;
import static server.Backend.ok;

final class MeApi {
    private MeApi() {}

    static void register() {
        // The me tab: the user's own fields, what they have bound, and the panel's switches (seed "me_panel").
        Backend.page("my", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            JsonObject reply = ok();
            for (String field : user.keySet()) if (!field.equals("password")) reply.add(field, user.get(field));
            for (String field : Backend.store().map("me_panel").keySet()) reply.add(field, Backend.store().map("me_panel").get(field));
            reply.addProperty("view_diamond", text(user, "diamond", "0"));
            reply.addProperty("has_phone", text(user, "phone", "").isEmpty() ? 0 : 1);
            reply.addProperty("has_email", text(user, "email", "").isEmpty() ? 0 : 1);
            reply.addProperty("has_password", text(user, "password", "").isEmpty() ? 0 : 1);
            reply.addProperty("has_smei_id", text(user, "smei_id", "").isEmpty() ? 0 : 1);
            reply.addProperty("is_auth", text(user, "face_state", "0").equals("1") ? 1 : 0);
            reply.addProperty("is_agent", Backend.store().find("agents", "uid", r.uid()) == null ? 0 : 1);
            return reply;
        });
        // The profile editor: the user's fields, as EditData reads them.
        Backend.page("edit", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            JsonObject reply = ok();
            for (String field : new String[] {"nickname", "avatar", "background", "height", "weight", "job", "sign", "province", "city"}) {
                reply.addProperty(field, text(user, field, ""));
            }
            reply.addProperty("birthday", Long.parseLong(text(user, "birthday", "0")));
            reply.add("tag_list", new JsonArray());
            JsonObject detail = new JsonObject();
            detail.addProperty("sign_audio", text(user, "sign_audio", ""));
            detail.addProperty("audio_duration", text(user, "audio_duration", "0"));
            reply.add("detailData", detail);
            return reply;
        });
        Backend.key("video_online", (r, reply) -> reply.addProperty("video_online", Integer.parseInt(text(Backend.store().user(r.uid()), "video_online", "1"))));
        for (String field : new String[] {"avatar", "nickname", "background"}) {
            Backend.key(field, (r, reply) -> reply.addProperty(field, text(Backend.store().user(r.has("uid") ? r.longParam("uid") : r.uid()), field, "")));
        }
        voiceSign();
        account();
        blacklist();
        face();
        recharge();
        wallet();
        withdrawal();
        agents();
    }

    /** The voice signature: texts to read out (seed "sign_audio_texts", one after another) and deleting it. */
    private static void voiceSign() {
        Backend.key("sign_audio_text", (r, reply) -> {
            JsonArray texts = Backend.store().list("sign_audio_texts");
            JsonObject user = Backend.store().user(r.uid());
            int next = Integer.parseInt(text(user, "sign_audio_text_next", "0"));
            user.addProperty("sign_audio_text_next", next + 1);
            reply.add("sign_audio_text", texts.get(next % texts.size()));
        });
        Backend.path("user/del-sign-audio", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            user.remove("sign_audio");
            user.remove("audio_duration");
            return ok();
        });
    }

    /** Account security: log out everywhere, forget the location, close the account. */
    private static void account() {
        // Every device's key stops working (the app takes only a sealed reply as done; Backend seals it).
        Backend.path("user/reset-key", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            user.addProperty("key_resets", Integer.parseInt(text(user, "key_resets", "0")) + 1);
            return ok();
        });
        Backend.path("user/del-xy", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            user.remove("x");
            user.remove("y");
            return ok();
        });
        Backend.path("user/close", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null || r.longParam("uid") != r.uid()) return fail("error", "ID error");
            user.addProperty("closed", 1);
            return ok();
        });
    }

    /** The blacklist (seed-less list "blacklist": uid, black_uid) and the user search that adds to it. */
    private static void blacklist() {
        Backend.key("black_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("blacklist")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("uid").getAsLong() == r.uid()) rows.add(userRow(Backend.store().user(b.get("black_uid").getAsLong())));
                }
            }
            reply.add("black_list", rows);
        });
        Backend.path("user-blacklist/create", r -> {
            if (Backend.store().user(r.longParam("uid")) == null) return fail("error", "No such user");
            if (blocked(r.uid(), r.longParam("uid")) == null) {
                JsonObject b = new JsonObject();
                b.addProperty("uid", r.uid());
                b.addProperty("black_uid", r.longParam("uid"));
                Backend.store().list("blacklist").add(b);
            }
            return ok();
        });
        Backend.path("user-blacklist/delete", r -> {
            JsonObject b = blocked(r.uid(), r.longParam("uid"));
            if (b != null) Backend.store().list("blacklist").remove(b);
            return ok();
        });
    }

    static JsonObject blocked(long uid, long blackUid) {
        for (JsonElement e : Backend.store().list("blacklist")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("uid").getAsLong() == uid && b.get("black_uid").getAsLong() == blackUid) return b;
        }
        return null;
    }

    /** A user as the app's user lists show one. */
    static JsonObject userRow(JsonObject user) {
        JsonObject row = new JsonObject();
        for (String field : new String[] {"uid", "nickname", "avatar", "gender"}) row.add(field, user.get(field));
        for (String field : new String[] {"sign", "age", "in_room", "is_live", "in_club_level", "in_club_name", "last_online_at_text"}) {
            row.addProperty(field, text(user, field, ""));
        }
        for (String field : new String[] {"live_level", "wealth_level", "noble_level", "in_club_ward"}) row.addProperty(field, 0);
        return row;
    }

    /**
     * Real-name and face checks. The verification cloud's verdict on each user is the map "face_cloud" (uid: true when
     * the face matches); it is empty, so no check passes unless a test sets it.
     */
    private static void face() {
        for (String field : new String[] {"face_photo", "face_last_photo"}) {
            Backend.key(field, (r, reply) -> reply.addProperty(field, text(Backend.store().user(r.uid()), field, "")));
        }
        Backend.key("face_state", (r, reply) -> reply.addProperty("face_state", text(Backend.store().user(r.uid()), "face_state", "0")));
        for (String path : new String[] {"auth/face-start2", "auth/face-start3"}) {
            Backend.path(path, r -> {
                JsonObject user = Backend.store().user(r.uid());
                if (user == null) return fail("no_login", "Please log in");
                if (path.endsWith("2") && text(user, "face_photo", "").isEmpty()) return fail("error", "Please upload a photo of yourself");
                JsonObject order = new JsonObject();
                order.addProperty("order_id", "face-" + Backend.store().nextId("face_orders", "id"));
                order.addProperty("id", Backend.store().nextId("face_orders", "id"));
                order.addProperty("uid", r.uid());
                Backend.store().list("face_orders").add(order);
                JsonObject reply = ok();
                reply.add("order_id", order.get("order_id"));
                reply.addProperty("uid", String.valueOf(r.uid()));
                for (String field : new String[] {"face_id", "licence", "app_id", "nonce", "version", "sign"}) reply.addProperty(field, field);
                return reply;
            });
        }
        Backend.path("auth/true-face-auth2", r -> {
            JsonObject order = Backend.store().find("face_orders", "order_id", r.param("order_id"));
            JsonObject user = Backend.store().user(r.uid());
            if (order == null || user == null || order.get("uid").getAsLong() != r.uid()) return fail("error", "No such check");
            boolean pass = Backend.store().map("face_cloud").has(String.valueOf(r.uid()));
            user.addProperty("face_state", pass ? "1" : "2");
            if (pass) {
                user.addProperty("face_last_photo", text(user, "face_photo", ""));
                user.remove("face_recheck");
            }
            JsonObject reply = ok();
            reply.addProperty("is_auth", pass ? "1" : "0");
            reply.addProperty("face_last_photo", text(user, "face_last_photo", ""));
            return reply;
        });
    }

    /**
     * Recharge: the panel, its tiers and plus/to are SocialApi's; its agreement tick and the recharge-for-others page
     * follow "me_panel" (plus_agree, show_to_plus). Here: the check of the ID to recharge for.
     */
    private static void recharge() {
        Backend.path("user/confirm-uid", r -> Backend.store().user(r.longParam("uid")) == null ? fail("error", "No such user") : ok());
    }

    /**
     * The wallet: coins (bean), income flowers (flower) and diamonds (diamond, shown in U) live on the user; each move is
     * logged in "wallet_log" for the records. Tiers: "diamond_tiers" (diamonds bought or exchanged for flowers by U) and
     * "change_tiers" (flowers for coins or diamonds). Stage conversion follows "stages" (uid: type: stage, is_stage).
     */
    private static void wallet() {
        Backend.key("flower", (r, reply) -> reply.addProperty("flower", text(user(r), "flower", "0")));
        Backend.key("view_diamond", (r, reply) -> reply.addProperty("view_diamond", text(user(r), "diamond", "0")));
        for (String kind : new String[] {"bean", "flower", "diamond"}) {
            Backend.key(kind + "_list", (r, reply) -> reply.add(kind + "_list", log(r, kind)));
        }
        // One way of a balance's log: flow "in" (what came in) or "out", of the balance that type names.
        Backend.key("bean_log_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : log(r, r.param("type"))) {
                long num = e.getAsJsonObject().get("num").getAsLong();
                if ("in".equals(r.param("flow")) ? num > 0 : num < 0) rows.add(e);
            }
            reply.add(r.param("type") + "_list", rows);
        });
        Backend.key("diamond_plus_config", (r, reply) -> {
            JsonObject config = new JsonObject();
            config.addProperty("audio", "");
            config.add("bean", firstOf(Backend.store().list("diamond_tiers")));
            config.add("channel", firstOf(Backend.store().list("plus_channels")));
            reply.add("diamond_plus_config", config);
        });
        Backend.key("diamond_to_flower_rule", (r, reply) -> reply.addProperty("diamond_to_flower_rule", "1U = " + FLOWERS_PER_U + " flowers"));
        Backend.key("day_plus_diamond_text", (r, reply) -> reply.addProperty("day_plus_diamond_text", ""));
        // Diamonds for flowers, by U.
        Backend.path("plus/flower", r -> {
            JsonObject user = user(r);
            JsonObject tier = Backend.store().find("diamond_tiers", "u", r.param("u"));
            if (user == null || tier == null) return fail("error", "No such exchange");
            long u = tier.get("bean").getAsLong();
            if (number(user, "diamond") < u) return fail("error", "Not enough diamonds");
            move(user, "diamond", -u, "Exchanged for flowers");
            move(user, "flower", u * FLOWERS_PER_U, "Exchanged from diamonds");
            return ok();
        });
        for (String name : new String[] {"change_config", "flower_to_diamond_config"}) {
            Backend.key(name, (r, reply) -> {
                JsonObject config = new JsonObject();
                config.addProperty("intro", "");
                config.addProperty("audio", "");
                config.addProperty("agree", "");
                config.add("bean", firstOf(Backend.store().list("change_tiers")));
                reply.add(name, config);
            });
        }
        Backend.key("flower_to_diamond_rule", (r, reply) -> reply.addProperty("flower_to_diamond_rule", FLOWERS_PER_U + " flowers = 1U"));
        Backend.key("show_to_change", (r, reply) -> reply.addProperty("show_to_change", text(Backend.store().map("me_panel"), "show_to_change", "0")));
        // Flowers for coins, for oneself or another user (to_uid).
        Backend.path("plus/change", r -> {
            JsonObject user = user(r);
            JsonObject tier = Backend.store().find("change_tiers", "flower", r.param("flower"));
            JsonObject to = r.has("to_uid") ? Backend.store().user(r.longParam("to_uid")) : user;
            if (user == null || tier == null || to == null) return fail("error", "No such exchange");
            long flower = tier.get("flower").getAsLong();
            if (number(user, "flower") < flower) return fail("error", "Not enough flowers");
            move(user, "flower", -flower, "Exchanged for coins");
            move(to, "bean", tier.get("bean").getAsLong(), "Exchanged from flowers");
            return ok();
        });
        // Flowers for diamonds.
        Backend.path("plus/diamond", r -> {
            JsonObject user = user(r);
            JsonObject tier = Backend.store().find("change_tiers", "flower", r.param("flower"));
            if (user == null || tier == null) return fail("error", "No such exchange");
            long flower = tier.get("flower").getAsLong();
            if (number(user, "flower") < flower) return fail("error", "Not enough flowers");
            move(user, "flower", -flower, "Exchanged for diamonds");
            move(user, "diamond", tier.get("diamond").getAsLong(), "Exchanged from flowers");
            return ok();
        });
        Backend.key("stage_level_data", (r, reply) -> reply.add("stage_level_data", stage(r.uid(), r.param("type"))));
        // A stage that is due (is_stage) converts to the next one.
        Backend.path("user/reborn", r -> {
            JsonObject stage = Backend.store().map("stages").has(String.valueOf(r.uid()))
                    ? Backend.store().map("stages").getAsJsonObject(String.valueOf(r.uid())).getAsJsonObject(r.param("type")) : null;
            if (stage == null || stage.get("is_stage").getAsInt() != 1) return fail("error", "Not yet");
            stage.addProperty("stage", stage.get("stage").getAsInt() + 1);
            stage.addProperty("is_stage", 0);
            JsonObject reply = ok();
            reply.add("stage_level_data", stage(r.uid(), r.param("type")));
            reply.addProperty("pic", "stage/" + stage.get("stage").getAsInt() + ".png");
            return reply;
        });
    }

    static final long FLOWERS_PER_U = 100;

    static JsonObject user(Request r) { return Backend.store().user(r.uid()); }

    static long number(JsonObject o, String field) { return Long.parseLong(text(o, field, "0")); }

    /** A list as its first-and-list form. */
    static JsonObject firstOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("first", 0);
        o.add("list", list);
        return o;
    }

    /** Moves a balance of the user and logs it. */
    static void move(JsonObject user, String kind, long change, String reason) {
        long now = number(user, kind) + change;
        user.addProperty(kind, now);
        JsonObject entry = new JsonObject();
        entry.add("uid", user.get("uid"));
        entry.addProperty("kind", kind);
        entry.addProperty("change_text", (change > 0 ? "+" : "") + change);
        entry.addProperty("num", String.valueOf(change));
        entry.addProperty("has_text", String.valueOf(now));
        entry.addProperty("created_at_text", "now");
        JsonObject custom = new JsonObject();
        custom.addProperty("text", reason);
        custom.add("custom", new JsonArray());
        entry.add("custom_text", custom);
        Backend.store().list("wallet_log").add(entry);
    }

    /** The user's log of one balance, newest first (one page). */
    static JsonArray log(Request r, String kind) {
        JsonArray rows = new JsonArray();
        if (r.intParam("page", 1) != 1) return rows;
        JsonArray all = Backend.store().list("wallet_log");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject e = all.get(i).getAsJsonObject();
            if (e.get("uid").getAsLong() == r.uid() && e.get("kind").getAsString().equals(kind)) rows.add(e);
        }
        return rows;
    }

    static JsonObject stage(long uid, String type) {
        JsonObject stages = Backend.store().map("stages");
        JsonObject mine = stages.has(String.valueOf(uid)) ? stages.getAsJsonObject(String.valueOf(uid)) : new JsonObject();
        JsonObject now = mine.has(type) ? mine.getAsJsonObject(type) : new JsonObject();
        int stage = now.has("stage") ? now.get("stage").getAsInt() : 0;
        JsonObject data = new JsonObject();
        data.addProperty("intro", "");
        data.addProperty("is_stage", now.has("is_stage") ? now.get("is_stage").getAsInt() : 0);
        data.addProperty("stage_name", "Stage " + stage);
        data.addProperty("stage_pic", "stage/" + stage + ".png");
        data.add("list", new JsonArray());
        return data;
    }

    /**
     * Withdrawal: the amounts ("tx_amounts", U for flowers) and ways ("tx_channels"); what a user has bound is
     * "tx_info" (uid: fields, flat). tx/create takes the flowers and opens an order in "tx_orders" (state "0"), through
     * an agent when agent_id is given; the agent's paying it sets show_finish, and tx/finish closes it (state "1").
     * A user marked face_recheck is asked for a face check first (auth_face).
     */
    private static void withdrawal() {
        Backend.page("tx_panel", r -> {
            JsonObject user = user(r);
            if (user == null) return fail("no_login", "Please log in");
            JsonObject reply = ok();
            reply.addProperty("flower", text(user, "flower", "0"));
            reply.addProperty("u", String.format("%.2f", number(user, "flower") / (double) FLOWERS_PER_U));
            reply.addProperty("tx_intro", FLOWERS_PER_U + " flowers = 1U");
            reply.addProperty("is_agent", Backend.store().find("agents", "uid", r.uid()) == null ? 0 : 1);
            reply.addProperty("show_plus_change", 1);
            JsonObject config = new JsonObject();
            config.addProperty("audio", "");
            config.add("u", firstOf(Backend.store().list("tx_amounts")));
            config.add("channel", firstOf(channels(r.uid())));
            reply.add("tx_config", config);
            return reply;
        });
        Backend.key("tx_channel_list", (r, reply) -> reply.add("tx_channel_list", channels(r.uid())));
        for (String field : new String[] {"card_id", "card_name", "card_front"}) {
            Backend.key(field, (r, reply) -> reply.addProperty(field, text(txInfo(r.uid()), field, "")));
        }
        Backend.key("auth_card_tips", (r, reply) -> reply.addProperty("auth_card_tips", "Upload the front of your ID card; withdrawals are paid to this name."));
        // The ID card for withdrawals: its name, number and the uploaded photo (an object the user put in storage).
        Backend.path("auth/card", r -> {
            if (r.param("card_name").isEmpty() || r.param("card_id").isEmpty()) return fail("error", "Please fill in your card");
            JsonObject photo = Backend.store().find("oss_objects", "path", r.param("card_front"));
            if (photo == null || photo.get("uid").getAsLong() != r.uid()) return fail("error", "Please upload your card");
            for (String field : new String[] {"card_name", "card_id", "card_front"}) txInfo(r.uid()).addProperty(field, r.param(field));
            return ok();
        });
        Backend.key("tx_info", (r, reply) -> reply.add("tx_info", txInfo(r.uid())));
        Backend.path("tx-info/set", r -> {
            JsonObject data;
            try {
                data = Backend.parse(r.param("data"));
            } catch (RuntimeException e) {
                return fail("error", "Nothing to save");
            }
            for (String field : data.keySet()) txInfo(r.uid()).add(field, data.get(field));
            return ok();
        });
        Backend.path("tx/create", r -> {
            JsonObject user = user(r);
            JsonObject amount = Backend.store().find("tx_amounts", "u", r.param("u"));
            if (user == null || amount == null) return fail("error", "No such amount");
            if (user.has("face_recheck")) return fail("auth_face", "Please verify your face first");
            JsonObject channel = Backend.store().find("tx_channels", "type", r.param("tx_channel"));
            if (channel == null) return fail("no_tx_channel", "Please choose a way to withdraw");
            if (!isSet(r.uid(), channel)) return fail("no_tx_info", "Please bind " + text(channel, "name", "") + " first");
            long flower = amount.get("flower").getAsLong();
            if (number(user, "flower") < flower) return fail("error", "Not enough flowers to withdraw");
            long agent = r.longParam("agent_id");
            if (agent != 0 && Backend.store().find("agents", "uid", agent) == null) return fail("error", "No such agent");
            move(user, "flower", -flower, "Withdrawal");
            JsonObject order = new JsonObject();
            long id = Backend.store().nextId("tx_orders", "id");
            order.addProperty("id", id);
            order.addProperty("oid", String.format("TX%04d", id));
            order.addProperty("uid", r.uid());
            order.add("u", amount.get("u"));
            order.addProperty("flower", flower);
            order.add("tx_channel", channel.get("type"));
            order.addProperty("agent_id", agent);
            order.addProperty("state", "0");
            order.addProperty("show_finish", "0");
            Backend.store().list("tx_orders").add(order);
            JsonObject reply = agent == 0 ? ok() : card(r.uid(), agent, "Withdrawal " + amount.get("text").getAsString() + " by " + text(channel, "name", ""));
            reply.addProperty("ok_msg", "Submitted");
            return reply;
        });
        Backend.key("tx_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) for (JsonElement e : Backend.store().list("tx_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("uid").getAsLong() == r.uid()) rows.add(txRow(o, o.get("agent_id").getAsLong()));
            }
            reply.add("tx_list", rows);
        });
        Backend.path("tx/finish", r -> {
            JsonObject order = Backend.store().find("tx_orders", "id", r.param("id"));
            if (order == null || order.get("uid").getAsLong() != r.uid() || !"1".equals(text(order, "show_finish", "0"))) return fail("error", "Not paid yet");
            order.addProperty("state", "1");
            order.addProperty("show_finish", "0");
            return ok();
        });
    }

    /** The user's bound withdrawal fields, made empty on first use. */
    static JsonObject txInfo(long uid) {
        JsonObject all = Backend.store().map("tx_info");
        if (!all.has(String.valueOf(uid))) all.add(String.valueOf(uid), new JsonObject());
        return all.getAsJsonObject(String.valueOf(uid));
    }

    /** Whether the user has bound a way to withdraw: a bank by its account, any other by its own field. */
    static boolean isSet(long uid, JsonObject channel) {
        String type = channel.get("type").getAsString();
        return !text(txInfo(uid), type.equals("bank") ? "bank_id" : type, "").isEmpty();
    }

    /** The ways to withdraw, as the user has bound them. */
    static JsonArray channels(long uid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Backend.store().list("tx_channels")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String type = c.get("type").getAsString();
            c.addProperty("is_set", isSet(uid, c) ? "1" : "0");
            c.addProperty("account", text(txInfo(uid), type.equals("bank") ? "bank_id" : type, ""));
            list.add(c);
        }
        return list;
    }

    /** An order as the records show it, with the other side (the agent, or the user for the agent). */
    static JsonObject txRow(JsonObject o, long other) {
        JsonObject row = new JsonObject();
        for (String field : new String[] {"id", "oid", "state", "show_finish", "state_pic", "mark"}) row.addProperty(field, text(o, field, ""));
        row.addProperty("u_text", o.get("u").getAsString() + "U");
        row.addProperty("to_currency_num_text", o.get("flower").getAsString() + " flowers");
        row.addProperty("account_channel_text", o.get("tx_channel").getAsString());
        row.addProperty("created_at_text", "now");
        row.addProperty("state_text", "1".equals(text(o, "state", "")) ? "Done" : "1".equals(text(o, "show_finish", "")) ? "Paid" : "Pending");
        row.addProperty("show_sent", "0".equals(text(o, "state", "")) && !"1".equals(text(o, "show_finish", "")) ? "1" : "0");
        JsonObject who = Backend.store().user(other);
        if (who != null) {
            JsonObject by = new JsonObject();
            by.addProperty("uid", String.valueOf(other));
            by.add("nickname", who.get("nickname"));
            by.add("avatar", who.get("avatar"));
            row.add("confirm_by_data", by);
            row.add("created_by_data", by);
        }
        // What the agent pays to: the way the user chose and the account bound to it.
        JsonObject channel = Backend.store().find("tx_channels", "type", o.get("tx_channel").getAsString());
        JsonObject account = new JsonObject();
        account.addProperty("title", channel == null ? "" : text(channel, "name", ""));
        account.addProperty("content", channel == null ? "" : text(txInfo(o.get("uid").getAsLong()), channel.get("type").getAsString().equals("bank") ? "bank_id" : channel.get("type").getAsString(), ""));
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        row.add("account_info_data", accounts);
        return row;
    }

    /**
     * A card message from one user to another, stored and pushed as a private message (the store of SocialApi's
     * messages), and the reply that hands it to the sender's chat.
     */
    static JsonObject card(long from, long to, String content) {
        Store s = Backend.store();
        JsonObject data = new JsonObject();
        data.addProperty("data_type", "custom");
        data.addProperty("content", content);
        JsonObject message = new JsonObject();
        message.addProperty("msg_id", java.util.UUID.randomUUID().toString());
        message.addProperty("chat_text_id", String.valueOf(s.nextId("messages", "chat_text_id")));
        message.addProperty("uid", from);
        message.addProperty("to_uid", to);
        message.addProperty("created_at_ms", System.currentTimeMillis());
        message.add("data", data);
        JsonObject stored = message.deepCopy();
        stored.add("read", new JsonArray());
        stored.add("hidden", new JsonArray());
        s.list("messages").add(stored);
        JsonObject push = message.deepCopy();
        push.addProperty("type", "text");
        push.add("nickname", s.user(from).get("nickname"));
        push.add("avatar", s.user(from).get("avatar"));
        Backend.push("user/" + to, push);
        JsonObject reply = ok();
        for (String field : message.keySet()) reply.add(field, message.get(field));
        return reply;
    }

    /**
     * Agents ("agents": uid, level, order, intro, region, contact, can_plus, can_tx, parent) who sell coins and pay
     * withdrawals; "contact_types" are the ways they can be reached.
     */
    private static void agents() {
        // Coins bought from an agent: the order goes to the agent as a card in the chat.
        Backend.path("agent/plus-msg", r -> {
            JsonObject agent = Backend.store().find("agents", "uid", r.longParam("to_uid"));
            if (agent == null || !"1".equals(text(agent, "can_plus", "0"))) return fail("error", "This agent sells no coins");
            if (!r.has("bean")) return fail("error", "Please choose an amount");
            JsonObject order = new JsonObject();
            order.addProperty("id", Backend.store().nextId("agent_plus_orders", "id"));
            order.addProperty("uid", r.uid());
            order.add("agent_id", agent.get("uid"));
            order.addProperty("bean", r.longParam("bean"));
            order.addProperty("u", r.param("u"));
            order.addProperty("state", "open");
            Backend.store().list("agent_plus_orders").add(order);
            return card(r.uid(), agent.get("uid").getAsLong(), "Recharge " + r.param("bean") + " coins");
        });
        Backend.page("agent_panel", r -> {
            JsonObject agent = Backend.store().find("agents", "uid", r.uid());
            JsonObject user = user(r);
            if (agent == null || user == null) return fail("error", "You are not an agent");
            JsonObject reply = ok();
            reply.add("agent_level", agent.get("level"));
            reply.addProperty("agent_intro", text(agent, "intro", ""));
            reply.addProperty("agent_tx_tips", "");
            reply.addProperty("agent_view_plus_diamond", "0");
            reply.addProperty("view_diamond", text(user, "diamond", "0"));
            reply.addProperty("agent_order", text(agent, "order", "0"));
            reply.addProperty("agent_show_order", "1");
            reply.add("agent_region", agent.get("region"));
            reply.add("agent_contact", agent.get("contact"));
            reply.addProperty("show_agent_downline", Backend.store().find("agents", "parent", r.uid()) == null ? 0 : 1);
            return reply;
        });
        Backend.key("contact_list", (r, reply) -> reply.add("contact_list", Backend.store().list("contact_types")));
        // The receive-orders switch (key=order) or a way to be reached (key=<contact type>).
        Backend.path("agent/set", r -> {
            JsonObject agent = Backend.store().find("agents", "uid", r.uid());
            if (agent == null) return fail("error", "You are not an agent");
            if (r.param("key").equals("order")) {
                agent.addProperty("order", r.param("value"));
                return ok();
            }
            if (r.param("key").equals("region")) return RoomMoreApi.agentRegion(agent, r.param("value"));
            JsonObject type = Backend.store().find("contact_types", "type", r.param("key"));
            if (type == null || !r.has("value")) return fail("error", "Please type it in");
            JsonArray contact = agent.getAsJsonArray("contact");
            removeContact(contact, r.param("key"));
            JsonObject way = type.deepCopy();
            way.addProperty("value", r.param("value"));
            contact.add(way);
            return ok();
        });
        Backend.path("agent/remove-contact", r -> {
            JsonObject agent = Backend.store().find("agents", "uid", r.uid());
            if (agent == null) return fail("error", "You are not an agent");
            removeContact(agent.getAsJsonArray("contact"), r.param("type"));
            return ok();
        });
        Backend.key("agent_tx_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) for (JsonElement e : Backend.store().list("tx_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("agent_id").getAsLong() == r.uid()) rows.add(txRow(o, o.get("uid").getAsLong()));
            }
            reply.add("agent_tx_list", rows);
        });
        Backend.key("agent_downline_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) for (JsonElement e : Backend.store().list("agents")) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("parent") && a.get("parent").getAsLong() == r.uid()) rows.add(userRow(Backend.store().user(a.get("uid").getAsLong())));
            }
            reply.add("agent_downline_list", rows);
        });
        // Diamonds from an agent to one of its sub-agents.
        Backend.path("agent/change", r -> {
            JsonObject child = Backend.store().find("agents", "uid", r.longParam("to_uid"));
            JsonObject user = user(r);
            long diamond = r.longParam("diamond");
            if (user == null || child == null || !child.has("parent") || child.get("parent").getAsLong() != r.uid()) return fail("error", "Not your sub-agent");
            if (diamond <= 0 || number(user, "diamond") < diamond) return fail("error", "Not enough diamonds");
            move(user, "diamond", -diamond, "Sent to sub-agent " + r.longParam("to_uid"));
            move(Backend.store().user(r.longParam("to_uid")), "diamond", diamond, "From agent " + r.uid());
            return ok();
        });
    }

    static void removeContact(JsonArray contact, String type) {
        for (int i = contact.size() - 1; i >= 0; i--) {
            if (contact.get(i).getAsJsonObject().get("type").getAsString().equals(type)) contact.remove(i);
        }
    }

    /** A field of a store entry as text, or the fallback when it is missing. */
    static String text(JsonObject o, String field, String fallback) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }
}
