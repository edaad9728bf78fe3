// Stand-in backend (tests only): the me tab: brokers, levels, noble, dress-up, invites, fans, tasks, ranks and support.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

import static server.Backend.fail;
import static server.Backend.ok;

final class MeMoreApi {
    private MeMoreApi() {}

    static void register() {
        brokers();
        levels();
        noble();
        dressUp();
        invites();
        social();
        tasks();
        ranks();
        support();
        roomPieces();
    }

    // ---- Brokers: "brokers" (one guild each, its boss and what it has earned) and
    // "broker_members" (who is in which guild: admin, signed, the fee waiting for the broker).

    private static void brokers() {
        Backend.page("broker_panel", r -> {
            JsonObject broker = brokerOf(r.uid());
            if (broker == null) return fail("error", "You are not a broker");
            JsonObject reply = ok();
            reply.add("broker_level", broker.get("level"));
            reply.add("next_broker_level_percent", broker.get("level_percent"));
            reply.add("broker_rate_tips", broker.get("rate_tips"));
            reply.add("broker_intro", broker.get("title"));
            reply.addProperty("broker_flower", broker.get("flower").getAsString());
            reply.add("broker_month", broker.get("month"));
            reply.add("broker_month_flower", broker.get("month_flower"));
            reply.add("average_month", broker.get("average_month"));
            reply.add("broker_income", broker.get("income"));
            reply.add("broker_day_flower", broker.get("day_flower"));
            reply.addProperty("broker_sign_host_count", String.valueOf(members(broker, true).size()));
            reply.addProperty("broker_host_count", String.valueOf(members(broker, false).size()));
            return reply;
        });
        // The guild's flowers go to the broker's own balance.
        Backend.path("user/get-broker-flower", r -> {
            JsonObject broker = brokerOf(r.uid());
            if (broker == null) return fail("error", "You are not a broker");
            long flower = broker.get("flower").getAsLong();
            if (flower <= 0) return fail("error", "No flowers to collect");
            broker.addProperty("flower", 0);
            addFlower(r.uid(), flower);
            return prizeReply("Flowers", flower);
        });
        Backend.key("broker_sign_host_list", (r, reply) -> {
            JsonArray list = new JsonArray();
            JsonObject broker = brokerOf(r.uid());
            if (broker != null && r.intParam("page", 1) == 1) {
                for (JsonObject m : members(broker, true)) {
                    JsonObject row = memberRow(m);
                    row.addProperty("broker_fee_flower_sum", m.get("fee").getAsString());
                    row.addProperty("broker_fee_flower_text", m.get("fee").getAsLong() > 0 ? "To collect" : "Collected");
                    list.add(row);
                }
            }
            reply.add("broker_sign_host_list", list);
        });
        Backend.key("broker_sign_host_count", (r, reply) -> {
            JsonObject broker = brokerOf(r.uid());
            reply.addProperty("broker_sign_host_count", String.valueOf(broker == null ? 0 : members(broker, true).size()));
        });
        Backend.key("broker_fee_flower_day_sum", (r, reply) -> {
            long sum = 0;
            JsonObject broker = brokerOf(r.uid());
            if (broker != null) for (JsonObject m : members(broker, true)) sum += m.get("fee").getAsLong();
            reply.addProperty("broker_fee_flower_day_sum", String.valueOf(sum));
        });
        Backend.key("borker_sign_user_day_talk_count", (r, reply) -> reply.addProperty("borker_sign_user_day_talk_count", "0"));
        // The fee that a signed anchor has earned the broker goes to the broker's balance.
        Backend.path("user/get-broker-fee", r -> {
            JsonObject broker = brokerOf(r.uid());
            JsonObject member = broker == null ? null : member(broker, r.longParam("to_uid"));
            if (member == null) return fail("error", "Not your anchor");
            long fee = member.get("fee").getAsLong();
            if (fee <= 0) return fail("error", "No fee to collect");
            member.addProperty("fee", 0);
            addFlower(r.uid(), fee);
            return prizeReply("Flowers", fee);
        });
        // An anchor's signed term, and the days of a month they were live ("live_logs": uid and day).
        Backend.key("live_log_block", (r, reply) -> {
            long uid = r.has("uid") ? r.longParam("uid") : r.uid();
            JsonObject member = Backend.store().find("broker_members", "uid", uid);
            if (member == null || !member.has("sign_start")) return;
            JsonObject block = new JsonObject();
            block.addProperty("start_time", epoch(LocalDate.parse(member.get("sign_start").getAsString())));
            block.addProperty("end_time", epoch(LocalDate.parse(member.get("sign_end").getAsString())));
            reply.add("live_log_block", block);
        });
        Backend.key("live_log", (r, reply) -> {
            long uid = r.longParam("uid");
            JsonArray days = new JsonArray();
            LocalDate first = LocalDate.of(r.intParam("year", 0), r.intParam("month", 1), 1);
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                JsonObject log = liveLog(uid, d);
                JsonObject day = new JsonObject();
                day.addProperty("date", epoch(d));
                day.addProperty("length", log == null ? "" : log.get("length").getAsString());
                day.addProperty("state", log == null ? 0 : 1);
                day.addProperty("text", log == null ? "" : log.get("length").getAsString());
                days.add(day);
            }
            reply.add("live_log", days);
        });
        Backend.key("live_log_valid_day_text", (r, reply) -> {
            int valid = 0;
            LocalDate first = LocalDate.of(r.intParam("year", 0), r.intParam("month", 1), 1);
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                if (liveLog(r.longParam("uid"), d) != null) valid++;
            }
            reply.addProperty("live_log_valid_day_text", valid + " valid days");
        });
        Backend.key("user_talk_count", (r, reply) -> {
            JsonArray days = new JsonArray();
            LocalDate first = LocalDate.of(r.intParam("year", 0), r.intParam("month", 1), 1);
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                JsonObject day = new JsonObject();
                day.addProperty("date", epoch(d));
                day.addProperty("text", "");
                days.add(day);
            }
            reply.add("user_talk_count", days);
        });
        Backend.key("broker_all_host_list", (r, reply) -> {
            JsonArray list = new JsonArray();
            JsonObject broker = brokerOf(r.uid());
            if (broker != null && r.intParam("page", 1) == 1) for (JsonObject m : members(broker, false)) list.add(memberRow(m));
            reply.add("broker_all_host_list", list);
        });
        Backend.key("broker_host_count", (r, reply) -> {
            JsonObject broker = brokerOf(r.uid());
            reply.addProperty("broker_host_count", String.valueOf(broker == null ? 0 : members(broker, false).size()));
        });
        Backend.path("broker/set-admin", r -> memberChange(r, m -> m.addProperty("admin", 1)));
        Backend.path("broker/remove-admin", r -> memberChange(r, m -> m.addProperty("admin", 0)));
        Backend.path("broker/remove-sign", r -> memberChange(r, m -> m.addProperty("sign", 0)));
        Backend.path("broker/remove-user", r -> memberChange(r, m -> Backend.store().list("broker_members").remove(m)));
        Backend.page("my_broker_panel", r -> {
            JsonObject broker = Backend.store().find("brokers", "broker_id", r.longParam("uid"));
            if (broker == null) return fail("error", "No such guild");
            JsonObject me = member(broker, r.uid());
            JsonObject reply = ok();
            reply.add("my_broker_name", broker.get("name"));
            reply.add("my_broker_avatar", broker.get("avatar"));
            reply.add("my_broker_background", broker.get("background"));
            reply.add("my_broker_intro", broker.get("intro"));
            reply.add("my_broker_notice", broker.get("notice"));
            reply.addProperty("broker_host_count", String.valueOf(members(broker, false).size()));
            reply.addProperty("is_broker_admin", me != null && me.get("admin").getAsInt() == 1 ? 1 : 0);
            reply.addProperty("is_broker_boss", broker.get("boss").getAsLong() == r.uid() ? 1 : 0);
            JsonObject menu = new JsonObject();
            menu.addProperty("first", 0);
            JsonArray items = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("name", "Members");
            all.addProperty("type", "|broker_all_host_list|broker_host_count");
            all.addProperty("list_type", "1");
            items.add(all);
            menu.add("menu", items);
            reply.add("broker_menu", menu);
            return reply;
        });
        Backend.path("broker/set-avatar", r -> {
            JsonObject broker = Backend.store().find("brokers", "broker_id", r.longParam("id"));
            JsonObject me = broker == null ? null : member(broker, r.uid());
            if (me == null || me.get("admin").getAsInt() != 1) return fail("error", "Only an admin can change it");
            broker.addProperty("avatar", r.param("value"));
            return ok();
        });
        Backend.key("broker_level_list_data", (r, reply) -> {
            JsonObject broker = brokerOf(r.uid());
            JsonObject user = Backend.store().user(r.uid());
            JsonObject data = new JsonObject();
            int level = broker == null ? 0 : broker.get("level").getAsInt();
            data.addProperty("avatar", user.get("avatar").getAsString());
            data.addProperty("broker_level", level);
            data.addProperty("broker_level_tips", "LV." + level + " broker");
            data.addProperty("next_broker_level", level + 1);
            data.addProperty("next_broker_level_tips", "Up to LV." + (level + 1));
            data.addProperty("next_broker_level_percent", broker == null ? "0" : String.valueOf(Double.parseDouble(broker.get("level_percent").getAsString()) / 100));
            data.addProperty("intro_title", "Level rights");
            data.addProperty("intro", "A higher level earns a higher fee");
            data.addProperty("list_title", "Levels");
            data.add("rights_list", Backend.store().data.get("broker_rights"));
            data.add("list", Backend.store().data.get("broker_levels"));
            reply.add("broker_level_list_data", data);
        });
    }

    /** The guild that this user runs or helps run. */
    private static JsonObject brokerOf(long uid) {
        JsonObject broker = Backend.store().find("brokers", "boss", uid);
        if (broker != null) return broker;
        for (JsonElement e : Backend.store().list("broker_members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("uid").getAsLong() == uid && m.get("admin").getAsInt() == 1) {
                return Backend.store().find("brokers", "broker_id", m.get("broker_id").getAsLong());
            }
        }
        return null;
    }

    private static java.util.List<JsonObject> members(JsonObject broker, boolean signedOnly) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : Backend.store().list("broker_members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("broker_id").getAsLong() != broker.get("broker_id").getAsLong()) continue;
            if (signedOnly && m.get("sign").getAsInt() != 1) continue;
            list.add(m);
        }
        return list;
    }

    private static JsonObject member(JsonObject broker, long uid) {
        for (JsonObject m : members(broker, false)) if (m.get("uid").getAsLong() == uid) return m;
        return null;
    }

    /** A member as the lists show them (BrokerHostListData.BrokerHostListBean). */
    private static JsonObject memberRow(JsonObject m) {
        JsonObject user = Backend.store().user(m.get("uid").getAsLong());
        JsonObject row = userRow(user);
        row.add("broker_id", m.get("broker_id"));
        row.addProperty("is_broker_admin", m.get("admin").getAsInt());
        row.addProperty("is_broker_sign", m.get("sign").getAsInt());
        JsonObject broker = Backend.store().find("brokers", "broker_id", m.get("broker_id").getAsLong());
        row.addProperty("is_broker_boss", broker.get("boss").getAsLong() == m.get("uid").getAsLong() ? 1 : 0);
        row.addProperty("broker_sign_end_at_txt", m.has("sign_end") ? "Signed until " + m.get("sign_end").getAsString() : "");
        row.addProperty("day_live_length_text", "Live log");
        return row;
    }

    private interface Change { void apply(JsonObject member); }

    /** A change to a guild member that the guild's boss or an admin makes. */
    private static JsonObject memberChange(Request r, Change change) {
        JsonObject broker = Backend.store().find("brokers", "broker_id", r.longParam("broker_id"));
        if (broker == null || brokerOf(r.uid()) != broker) return fail("error", "Only the guild's boss or an admin can do this");
        JsonObject member = member(broker, r.longParam("uid"));
        if (member == null) return fail("error", "Not a member");
        change.apply(member);
        return ok();
    }

    private static JsonObject liveLog(long uid, LocalDate day) {
        for (JsonElement e : Backend.store().list("live_logs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("uid").getAsLong() == uid && log.get("day").getAsString().equals(day.toString())) return log;
        }
        return null;
    }

    // ---- Levels: the user's wealth, live and partner (contribution) levels, the progress to the next one as a
    // fraction ("<kind>_level_percent"), and each kind's rights and level table ("level_rights", "level_tables").

    private static void levels() {
        for (String kind : new String[] {"wealth", "live", "partner"}) {
            Backend.key(kind + "_level_list_data", (r, reply) -> {
                JsonObject user = Backend.store().user(r.uid());
                int level = user.has(kind + "_level") ? user.get(kind + "_level").getAsInt() : 0;
                JsonObject data = new JsonObject();
                data.addProperty("avatar", user.get("avatar").getAsString());
                data.addProperty(kind + "_level", level);
                data.addProperty(kind + "_level_tips", "LV." + level);
                data.addProperty("next_" + kind + "_level", level + 1);
                data.addProperty("next_" + kind + "_level_tips", "Up to LV." + (level + 1));
                data.addProperty("next_" + kind + "_level_percent", user.has(kind + "_level_percent") ? user.get(kind + "_level_percent").getAsString() : "0");
                data.addProperty("intro_title", "Level rights");
                data.addProperty("intro", "Rights grow with the level");
                data.addProperty("list_title", "Levels");
                data.add("rights_list", Backend.store().map("level_rights").get(kind));
                data.add("list", Backend.store().map("level_tables").get(kind));
                reply.add(kind + "_level_list_data", data);
            });
        }
    }

    // ---- Noble: seven tiers ("nobles", by level), bought for 30 days; the user keeps noble_level,
    // noble_end, stealth and the day of the last daily prize (noble_prize_day).

    private static void noble() {
        Backend.key("noble_level_data", (r, reply) -> {
            JsonObject user = Backend.store().user(r.uid());
            int own = user.has("noble_level") ? user.get("noble_level").getAsInt() : 0;
            int level = r.has("level") ? r.intParam("level", 1) : Math.max(own, 1);
            JsonObject tier = Backend.store().find("nobles", "level", level);
            if (tier == null) return;
            boolean holds = own == level;
            JsonObject data = new JsonObject();
            data.addProperty("level", level);
            data.addProperty("name", tier.get("name").getAsString());
            data.addProperty("icon", "");
            data.addProperty("is", holds ? "1" : "0");
            data.addProperty("be", own > 0 ? "1" : "0");
            data.addProperty("is_stealth", holds ? (user.has("stealth") ? user.get("stealth").getAsString() : "0") : "-1");
            data.addProperty("buy_button_action", "noble/create");
            data.addProperty("buy_button_click", 1);
            data.addProperty("buy_button_text", "Open");
            data.addProperty("buy_text", (holds ? tier.get("renew") : tier.get("price")).getAsString() + " beans for 30 days");
            boolean prizeToday = LocalDate.now().toString().equals(user.has("noble_prize_day") ? user.get("noble_prize_day").getAsString() : "");
            data.addProperty("prize_button_click", holds && !prizeToday ? 1 : 0);
            data.addProperty("prize_button_text", prizeToday ? "Collected" : "Collect");
            data.addProperty("prize_text", "Daily " + tier.get("daily").getAsString() + " beans");
            data.addProperty("end_at_text", holds ? "Ends " + user.get("noble_end").getAsString() : "");
            data.add("intro_list", tier.get("intro_list"));
            reply.add("noble_level_data", data);
        });
        Backend.path("noble/create", r -> {
            JsonObject user = Backend.store().user(r.uid());
            JsonObject tier = Backend.store().find("nobles", "level", r.intParam("level", 0));
            if (tier == null) return fail("error", "No such noble");
            JsonObject refused = pay(user, tier.get("price").getAsLong());
            if (refused != null) return refused;
            user.addProperty("noble_level", tier.get("level").getAsInt());
            user.addProperty("noble_end", LocalDate.now().plusDays(30).toString());
            return ok();
        });
        Backend.path("noble/renew", r -> {
            JsonObject user = Backend.store().user(r.uid());
            JsonObject tier = Backend.store().find("nobles", "level", r.intParam("level", 0));
            if (tier == null || !user.has("noble_level") || user.get("noble_level").getAsInt() != tier.get("level").getAsInt()) {
                return fail("error", "You do not hold this noble");
            }
            JsonObject refused = pay(user, tier.get("renew").getAsLong());
            if (refused != null) return refused;
            user.addProperty("noble_end", LocalDate.parse(user.get("noble_end").getAsString()).plusDays(30).toString());
            return ok();
        });
        Backend.path("noble/get-prize", r -> {
            JsonObject user = Backend.store().user(r.uid());
            JsonObject tier = user.has("noble_level") ? Backend.store().find("nobles", "level", user.get("noble_level").getAsInt()) : null;
            if (tier == null) return fail("error", "You are not a noble");
            if (LocalDate.now().toString().equals(user.has("noble_prize_day") ? user.get("noble_prize_day").getAsString() : "")) {
                return fail("error", "Already collected today");
            }
            long beans = tier.get("daily").getAsLong();
            user.addProperty("bean", user.get("bean").getAsLong() + beans);
            user.addProperty("noble_prize_day", LocalDate.now().toString());
            JsonObject reply = prizeReply("Beans", beans);
            reply.getAsJsonArray("prize").get(0).getAsJsonObject().addProperty("bean_need", String.valueOf(beans));
            return reply;
        });
        // A setting of the user's (stealth, upline_lock, ...), kept with the user; the reply names the value now set.
        Backend.path("user-setting/create", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (!r.has("key")) return fail("error", "Nothing to set");
            user.addProperty(r.param("key"), r.param("value"));
            JsonObject reply = ok();
            reply.addProperty("key", r.param("key"));
            reply.addProperty("value", r.param("value"));
            return reply;
        });
    }

    // ---- Dress-up: avatar frames and pets on sale ("frames", "pets": prices by days), and those that
    // users own ("user_frames", "user_pets": uid, id, end, worn).

    private static void dressUp() {
        Backend.key("avatar_frame_list", (r, reply) -> reply.add("avatar_frame_list",
                r.param("type").equals("my") ? owned("frames", "user_frames", "avatar_frame", r) : onSale("frames", r)));
        Backend.path("mall/pet-list", r -> {
            JsonObject reply = ok();
            reply.add("pet_list", onSale("pets", r));
            return reply;
        });
        Backend.key("pet_list", (r, reply) -> reply.add("pet_list",
                r.param("type").equals("my") ? owned("pets", "user_pets", "pet", r) : onSale("pets", r)));
        // What one user gives another in a room (GiftDressUpDialog): a tab of frames and one of pets, each bought with
        // its tab's action, which names the item id (as the paths below also take it).
        Backend.key("decked_menu", (r, reply) -> {
            JsonArray tabs = new JsonArray();
            for (String[] tab : new String[][] {{"Frames", "frames", "mall/buy-avatar-frame"}, {"Pets", "pets", "mall/buy-pet"}}) {
                JsonObject t = new JsonObject();
                t.addProperty("name", tab[0]);
                t.addProperty("type", tab[1]);
                t.addProperty("action", tab[2]);
                t.add("gift", onSale(tab[1], r));
                tabs.add(t);
            }
            JsonObject menu = new JsonObject();
            menu.addProperty("first", 0);
            menu.add("menu", tabs);
            reply.add("decked_menu", menu);
        });
        Backend.path("mall/buy-avatar-frame", r -> {
            r.params.putIfAbsent("avatar_frame_id", r.param("id"));
            return RoomMoreApi.frameInRoom(r, buy("frames", "user_frames", r.param("avatar_frame_id"),
                    r.param("day"), r.has("to_uid") ? r.longParam("to_uid") : r.uid(), r.uid()));
        });
        Backend.path("mall/buy-pet", r -> buy("pets", "user_pets", r.has("pet_id") ? r.param("pet_id") : r.param("id"), r.param("day"),
                r.has("to_uid") ? r.longParam("to_uid") : r.uid(), r.uid()));
        Backend.path("user/set-avatar-frame", r -> wear("user_frames", r.param("avatar_frame_id"), r.uid()));
        Backend.path("user/set-pet", r -> wear("user_pets", r.param("pet_id"), r.uid()));
    }

    /** An item on sale as DressUpStoreData: its prices by days, the first preselected. */
    private static JsonObject storeItem(JsonObject item) {
        JsonObject row = new JsonObject();
        for (String field : new String[] {"id", "name", "pic", "webp", "intro", "no_sale_text"}) {
            row.addProperty(field, item.has(field) ? item.get(field).getAsString() : "");
        }
        JsonArray prices = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("prices")) {
            JsonObject price = e.getAsJsonObject();
            JsonObject option = new JsonObject();
            option.addProperty("day", price.get("day").getAsString());
            option.addProperty("text", price.get("day").getAsString() + " days: " + price.get("bean").getAsString() + " beans");
            prices.add(option);
        }
        JsonObject need = new JsonObject();
        need.addProperty("first", 0);
        need.add("list", prices);
        row.add("bean_need_list", need);
        return row;
    }

    private static JsonArray onSale(String list, Request r) {
        JsonArray rows = new JsonArray();
        if (r.intParam("page", 1) != 1) return rows;
        for (JsonElement e : Backend.store().list(list)) rows.add(storeItem(e.getAsJsonObject()));
        return rows;
    }

    /** What the user owns, with the item under [field] (MyAvatarFrameData, MyPetListData). */
    private static JsonArray owned(String list, String ownedList, String field, Request r) {
        JsonArray rows = new JsonArray();
        if (r.intParam("page", 1) != 1) return rows;
        for (JsonElement e : Backend.store().list(ownedList)) {
            JsonObject own = e.getAsJsonObject();
            if (own.get("uid").getAsLong() != r.uid()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("is_default", own.get("worn").getAsInt());
            row.addProperty("end_at_text", "Until " + own.get("end").getAsString());
            row.add(field, storeItem(Backend.store().find(list, "id", own.get("id").getAsString())));
            rows.add(row);
        }
        return rows;
    }

    /** Buys an item for some days, for oneself or as a gift: a new one, or more days on one already owned. */
    static JsonObject buy(String list, String ownedList, String id, String day, long to, long payer) {
        JsonObject item = Backend.store().find(list, "id", id);
        if (item == null || (item.has("no_sale_text") && !item.get("no_sale_text").getAsString().isEmpty())) return fail("error", "Not on sale");
        JsonObject price = null;
        for (JsonElement e : item.getAsJsonArray("prices")) if (e.getAsJsonObject().get("day").getAsString().equals(day)) price = e.getAsJsonObject();
        if (price == null) return fail("error", "No such duration");
        if (Backend.store().user(to) == null) return fail("error", "No such user");
        JsonObject refused = pay(Backend.store().user(payer), price.get("bean").getAsLong());
        if (refused != null) return refused;
        JsonObject own = null;
        for (JsonElement e : Backend.store().list(ownedList)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsLong() == to && o.get("id").getAsString().equals(id)) own = o;
        }
        if (own == null) {
            own = new JsonObject();
            own.addProperty("uid", to);
            own.addProperty("id", id);
            own.addProperty("end", LocalDate.now().toString());
            own.addProperty("worn", 0);
            Backend.store().list(ownedList).add(own);
        }
        LocalDate end = LocalDate.parse(own.get("end").getAsString());
        own.addProperty("end", (end.isBefore(LocalDate.now()) ? LocalDate.now() : end).plusDays(Long.parseLong(day)).toString());
        return ok();
    }

    /** Wears an owned item, or takes it off when it is worn. */
    private static JsonObject wear(String ownedList, String id, long uid) {
        JsonObject chosen = null;
        for (JsonElement e : Backend.store().list(ownedList)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsLong() == uid && o.get("id").getAsString().equals(id)) chosen = o;
        }
        if (chosen == null) return fail("error", "You do not own it");
        boolean wasWorn = chosen.get("worn").getAsInt() == 1;
        for (JsonElement e : Backend.store().list(ownedList)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsLong() == uid) o.addProperty("worn", 0);
        }
        chosen.addProperty("worn", wasWorn ? 0 : 1);
        return ok();
    }

    // ---- Invites: a user's partner code and earnings to collect (partner_bean, partner_flower); the
    // inviter that a user bound (user/set key=inviter: a uid or a partner code). Disciples are the invitees' invitees.

    private static void invites() {
        Backend.page("partner_panel", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            JsonObject reply = ok();
            reply.addProperty("partner_code", text(user, "partner_code", ""));
            reply.addProperty("partner_level", user.has("partner_level") ? user.get("partner_level").getAsInt() : 0);
            reply.addProperty("next_partner_level_percent", String.valueOf(Double.parseDouble(text(user, "partner_level_percent", "0")) * 100));
            reply.addProperty("partner_bean", text(user, "partner_bean", "0"));
            reply.addProperty("partner_flower", text(user, "partner_flower", "0"));
            reply.addProperty("partner_income", text(user, "partner_income", "0"));
            reply.addProperty("partner_day_flower", text(user, "partner_day_flower", "0"));
            reply.addProperty("partner_intro", "Invite friends and earn a share of their spending");
            reply.addProperty("partner_rate_tips", "5%");
            reply.addProperty("upline_lock", Integer.parseInt(text(user, "upline_lock", "0")));
            JsonObject upline = inviterOf(user);
            reply.addProperty("upline_uid", upline == null ? 0 : upline.get("uid").getAsLong());
            reply.addProperty("upline_nickname", upline == null ? "" : upline.get("nickname").getAsString());
            reply.addProperty("upline_avatar", upline == null ? "" : upline.get("avatar").getAsString());
            reply.addProperty("show_downline_count", 1);
            reply.addProperty("downline_count", String.valueOf(invitees(r.uid()).size()));
            reply.addProperty("show_downline_count2", 1);
            reply.addProperty("downline_count2", String.valueOf(disciples(r.uid()).size()));
            reply.add("partner_share_info", shareInfo(user));
            return reply;
        });
        Backend.key("partner_ad", (r, reply) -> reply.add("partner_ad", new JsonArray()));
        Backend.path("user/get-partner-bean", r -> collectPartner(r.uid(), "partner_bean", "bean", "Beans"));
        Backend.path("user/get-partner-flower", r -> collectPartner(r.uid(), "partner_flower", "flower", "Flowers"));
        Backend.key("inviter_number", (r, reply) -> reply.addProperty("inviter_number", invitees(r.uid()).size()));
        Backend.key("inviter_user", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) for (JsonObject u : invitees(r.uid())) rows.add(userRow(u));
            reply.add("inviter_user", rows);
        });
        Backend.key("share_link", (r, reply) -> reply.addProperty("share_link", shareInfo(Backend.store().user(r.uid())).get("link").getAsString()));
        Backend.key("inviter_user2", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) for (JsonObject u : disciples(r.uid())) rows.add(userRow(u));
            reply.add("inviter_user2", rows);
        });
        Backend.key("partner_share_info", (r, reply) -> reply.add("partner_share_info", shareInfo(Backend.store().user(r.uid()))));
        Backend.path("user/del-downline", r -> {
            JsonObject invitee = Backend.store().user(r.longParam("id"));
            JsonObject inviter = invitee == null ? null : inviterOf(invitee);
            if (inviter == null || inviter.get("uid").getAsLong() != r.uid()) return fail("error", "Not your invitee");
            invitee.remove("inviter");
            return ok();
        });
    }

    /** The user that this one bound as inviter, by uid or by partner code. */
    private static JsonObject inviterOf(JsonObject user) {
        String inviter = text(user, "inviter", "");
        if (inviter.isEmpty()) return null;
        JsonObject byCode = Backend.store().find("users", "partner_code", inviter);
        return byCode != null ? byCode : Backend.store().find("users", "uid", inviter);
    }

    private static java.util.List<JsonObject> invitees(long uid) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : Backend.store().list("users")) {
            JsonObject inviter = inviterOf(e.getAsJsonObject());
            if (inviter != null && inviter.get("uid").getAsLong() == uid) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static java.util.List<JsonObject> disciples(long uid) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject invitee : invitees(uid)) list.addAll(invitees(invitee.get("uid").getAsLong()));
        return list;
    }

    private static JsonObject shareInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("link", Backend.store().url + "invite?uid=" + text(user, "partner_code", ""));
        info.addProperty("image", "");
        info.addProperty("title", "Join me");
        info.addProperty("intro", "Chat and sing with me");
        return info;
    }

    /** Moves a user's partner earnings of one kind to their balance. */
    private static JsonObject collectPartner(long uid, String earned, String balance, String name) {
        JsonObject user = Backend.store().user(uid);
        long amount = Long.parseLong(text(user, earned, "0"));
        if (amount <= 0) return fail("error", "Nothing to collect");
        user.addProperty(earned, 0);
        user.addProperty(balance, user.get(balance).getAsLong() + amount);
        return prizeReply(name, amount);
    }

    static String text(JsonObject o, String field, String fallback) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : fallback;
    }

    // ---- Fans, guardians, fan clubs, the gift wall and game cards.
    // "user_fav" (who follows whom: uid, to_uid), "wards" (uid guards to_uid at a level until end), "club_members"
    // (uid is in to_uid's fan club: level, exp, end, badge, notify), "gift_wall" (gifts a user got: uid, gift,
    // count), "games" with their areas and levels, and "user_games" (a user's game cards).

    private static void social() {
        Backend.key("follow_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("user_fav")) {
                    JsonObject fav = e.getAsJsonObject();
                    if (fav.get("to_uid").getAsLong() != r.uid()) continue;
                    JsonObject row = userRow(Backend.store().user(fav.get("uid").getAsLong()));
                    row.addProperty("is_fav", "0");
                    rows.add(row);
                }
            }
            reply.add("follow_list", rows);
        });
        // A fan taken off: they no longer follow the user.
        Backend.path("user-fav/delete-follow", r -> {
            JsonArray favs = Backend.store().list("user_fav");
            for (int i = favs.size() - 1; i >= 0; i--) {
                JsonObject fav = favs.get(i).getAsJsonObject();
                if (fav.get("uid").getAsLong() == r.longParam("to_uid") && fav.get("to_uid").getAsLong() == r.uid()) {
                    favs.remove(i);
                    return ok();
                }
            }
            return fail("error", "Not your fan");
        });
        Backend.key("ward_list", (r, reply) -> reply.add("ward_list", wards(r, "to_uid", "uid")));
        Backend.key("to_ward_list", (r, reply) -> reply.add("to_ward_list", wards(r, "uid", "to_uid")));
        // The action that to_ward_list names: guard a user at a level for 30 more days.
        Backend.path("ward/buy", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (Backend.store().user(r.longParam("to_uid")) == null) return fail("error", "No such user");
            int level = r.intParam("level", 0);
            if (level < 1 || level > 3) return fail("error", "No such guard level");
            JsonObject refused = pay(user, level * 1000L);
            if (refused != null) return refused;
            JsonObject ward = null;
            for (JsonElement e : Backend.store().list("wards")) {
                JsonObject w = e.getAsJsonObject();
                if (w.get("uid").getAsLong() == r.uid() && w.get("to_uid").getAsLong() == r.longParam("to_uid")) ward = w;
            }
            if (ward == null) {
                ward = new JsonObject();
                ward.addProperty("uid", r.uid());
                ward.addProperty("to_uid", r.longParam("to_uid"));
                ward.addProperty("end", LocalDate.now().toString());
                Backend.store().list("wards").add(ward);
            }
            ward.addProperty("level", level);
            LocalDate end = LocalDate.parse(ward.get("end").getAsString());
            ward.addProperty("end", (end.isBefore(LocalDate.now()) ? LocalDate.now() : end).plusDays(30).toString());
            return ok();
        });
        Backend.key("join_club_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("club_members")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("uid").getAsLong() != r.uid()) continue;
                    JsonObject anchor = Backend.store().user(m.get("to_uid").getAsLong());
                    JsonObject row = userRow(anchor);
                    row.addProperty("gender", anchor.get("gender").getAsString());
                    row.addProperty("live_level", "0");
                    row.addProperty("to_user_club_name", text(anchor, "club_name", anchor.get("nickname").getAsString() + "'s club"));
                    row.addProperty("to_user_club_level", m.get("level").getAsString());
                    row.addProperty("to_user_club_exp_text", m.get("exp").getAsString() + " exp");
                    row.addProperty("to_user_club_end_at_text", "Until " + m.get("end").getAsString());
                    row.addProperty("to_user_club_badge", m.get("badge").getAsInt());
                    row.addProperty("to_user_club_ward", 0);
                    row.addProperty("to_user_club_notify", m.get("notify").getAsInt());
                    rows.add(row);
                }
            }
            reply.add("join_club_list", rows);
        });
        // Wearing one club's badge takes off any other; wearing the one worn takes it off.
        Backend.path("club/set-badge", r -> {
            JsonObject member = clubMember(r.uid(), r.longParam("to_uid"));
            if (member == null) return fail("error", "You are not in this club");
            boolean worn = member.get("badge").getAsInt() == 1;
            for (JsonElement e : Backend.store().list("club_members")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("uid").getAsLong() == r.uid()) m.addProperty("badge", 0);
            }
            member.addProperty("badge", worn ? 0 : 1);
            return ok();
        });
        Backend.path("club/open-notify", r -> clubNotify(r, 1));
        Backend.path("club/close-notify", r -> clubNotify(r, 0));
        // Joining, or renewing, an anchor's fan club for 30 days.
        Backend.path("club/join", r -> {
            JsonObject anchor = Backend.store().user(r.longParam("to_uid"));
            if (anchor == null) return fail("error", "No such club");
            JsonObject refused = pay(Backend.store().user(r.uid()), 100);
            if (refused != null) return refused;
            JsonObject member = clubMember(r.uid(), r.longParam("to_uid"));
            if (member == null) {
                member = new JsonObject();
                member.addProperty("uid", r.uid());
                member.addProperty("to_uid", r.longParam("to_uid"));
                member.addProperty("level", 1);
                member.addProperty("exp", 0);
                member.addProperty("end", LocalDate.now().toString());
                member.addProperty("badge", 0);
                member.addProperty("notify", 1);
                Backend.store().list("club_members").add(member);
            }
            LocalDate end = LocalDate.parse(member.get("end").getAsString());
            member.addProperty("end", (end.isBefore(LocalDate.now()) ? LocalDate.now() : end).plusDays(30).toString());
            return ok();
        });
        // The gifts a user got, one row per gift; uid 0 is the signed-in user.
        Backend.key("gift_collect", (r, reply) -> {
            long uid = r.longParam("uid") == 0 ? r.uid() : r.longParam("uid");
            JsonArray rows = new JsonArray();
            for (JsonElement e : Backend.store().list("gift_wall")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("uid").getAsLong() != uid) continue;
                JsonObject row = new JsonObject();
                row.add("gift_id", g.get("gift_id"));
                row.add("gift_name", g.get("gift_name"));
                row.add("gift_pic", g.get("gift_pic"));
                row.add("num", g.get("num"));
                row.addProperty("is_homepage_gift", 0);
                rows.add(row);
            }
            reply.add("gift_collect", rows);
        });
        Backend.path("game/list", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Backend.store().list("games")) {
                JsonObject game = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("id", game.get("id"));
                row.add("name", game.get("name"));
                row.addProperty("icon", "");
                rows.add(row);
            }
            JsonObject reply = ok();
            reply.add("list", rows);
            return reply;
        });
        Backend.path("game/view", r -> {
            JsonObject game = Backend.store().find("games", "id", r.param("id"));
            if (game == null) return fail("error", "No such game");
            JsonObject reply = ok();
            reply.add("name", game.get("name"));
            reply.add("area_list", game.get("areas"));
            reply.add("level_list", game.get("levels"));
            return reply;
        });
        Backend.key("game_list", (r, reply) -> {
            long uid = r.has("uid") ? r.longParam("uid") : r.uid();
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("user_games")) {
                    JsonObject card = e.getAsJsonObject();
                    if (card.get("uid").getAsLong() == uid) rows.add(gameCard(card));
                }
            }
            reply.add("game_list", rows);
        });
        Backend.path("user-game/create", r -> {
            JsonObject game = Backend.store().find("games", "id", r.param("game_id"));
            if (game == null) return fail("error", "No such game");
            if (r.param("nickname").isEmpty()) return fail("error", "Enter your name in the game");
            for (JsonElement e : Backend.store().list("user_games")) {
                JsonObject card = e.getAsJsonObject();
                if (card.get("uid").getAsLong() == r.uid() && card.get("game_id").getAsString().equals(r.param("game_id"))) {
                    return fail("error", "You have added this game");
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", String.valueOf(Backend.store().nextId("user_games", "id")));
            card.addProperty("uid", r.uid());
            card.addProperty("game_id", r.param("game_id"));
            card.addProperty("area_id", r.param("area_id"));
            card.addProperty("level_id", r.param("level_id"));
            card.addProperty("nickname", r.param("nickname"));
            Backend.store().list("user_games").add(card);
            return ok();
        });
        Backend.path("user-game/edit", r -> {
            JsonObject card = ownCard(r);
            if (card == null) return fail("error", "No such game card");
            card.addProperty("area_id", r.param("area_id"));
            card.addProperty("level_id", r.param("level_id"));
            card.addProperty("nickname", r.param("nickname"));
            return ok();
        });
        Backend.path("user-game/delete", r -> {
            JsonObject card = ownCard(r);
            if (card == null) return fail("error", "No such game card");
            Backend.store().list("user_games").remove(card);
            return ok();
        });
    }

    /** Guard rows (ToWardListData, WardListData): the other side of each guard of [mine] == uid. */
    private static JsonArray wards(Request r, String mine, String other) {
        JsonArray rows = new JsonArray();
        if (r.intParam("page", 1) != 1) return rows;
        int rank = 0;
        for (JsonElement e : Backend.store().list("wards")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get(mine).getAsLong() != r.uid()) continue;
            JsonObject row = userRow(Backend.store().user(w.get(other).getAsLong()));
            row.addProperty("rank", String.valueOf(++rank));
            row.add("ward_level", w.get("level"));
            row.addProperty("ward_name", "Guard " + w.get("level").getAsInt());
            row.addProperty("ward_icon", "");
            row.addProperty("text", "Until " + w.get("end").getAsString());
            row.addProperty("button_text", "Renew");
            row.addProperty("button_click", "1");
            row.addProperty("button_action", "ward/buy");
            rows.add(row);
        }
        return rows;
    }

    static JsonObject clubMember(long uid, long anchor) {
        return Backend.store().link("club_members", uid, anchor);
    }

    private static JsonObject clubNotify(Request r, int on) {
        JsonObject member = clubMember(r.uid(), r.longParam("to_uid"));
        if (member == null) return fail("error", "You are not in this club");
        member.addProperty("notify", on);
        return ok();
    }

    /** A game card as GameListShowData reads it. */
    private static JsonObject gameCard(JsonObject card) {
        JsonObject game = Backend.store().find("games", "id", card.get("game_id").getAsString());
        JsonObject row = new JsonObject();
        row.add("id", card.get("id"));
        row.add("game_id", card.get("game_id"));
        row.add("game_name", game.get("name"));
        row.addProperty("game_icon", "");
        row.addProperty("game_intro", nameOf(game.getAsJsonArray("areas"), card.get("area_id").getAsString())
                + " · " + nameOf(game.getAsJsonArray("levels"), card.get("level_id").getAsString()));
        row.add("nickname", card.get("nickname"));
        row.add("area_id", card.get("area_id"));
        row.add("level_id", card.get("level_id"));
        return row;
    }

    private static String nameOf(JsonArray options, String id) {
        for (JsonElement e : options) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("name").getAsString();
        return "";
    }

    private static JsonObject ownCard(Request r) {
        JsonObject card = Backend.store().find("user_games", "id", r.param("id"));
        return card != null && card.get("uid").getAsLong() == r.uid() ? card : null;
    }

    // ---- Tasks: the task tabs ("task_menu", by type), their tasks ("tasks": in a panel of a tab, with a
    // prize in beans) and each user's progress and claims ("user_tasks").

    private static final String[] TASK_TYPES = {"daily_task", "growth_task"};

    private static void tasks() {
        // The earnings-rate tabs beside the tasks show only for users that the server marks (rooms' anchors).
        for (String panel : new String[] {"show_rate_panel", "show_room_rate_panel"}) {
            Backend.key(panel, (r, reply) -> reply.addProperty(panel, Integer.parseInt(text(Backend.store().user(r.uid()), panel, "0"))));
        }
        Backend.key("my_task_menu", (r, reply) -> {
            JsonObject menu = new JsonObject();
            menu.addProperty("first", 0);
            menu.add("menu", Backend.store().list("task_menu"));
            reply.add("my_task_menu", menu);
        });
        for (String type : TASK_TYPES) {
            Backend.key(type, (r, reply) -> {
                java.util.Map<String, JsonObject> panels = new java.util.LinkedHashMap<>();
                for (JsonElement e : Backend.store().list("tasks")) {
                    JsonObject task = e.getAsJsonObject();
                    if (!task.get("type").getAsString().equals(type)) continue;
                    JsonObject panel = panels.computeIfAbsent(task.get("panel").getAsString(), title -> {
                        JsonObject p = new JsonObject();
                        p.addProperty("title", title);
                        p.addProperty("intro", "");
                        p.add("list", new JsonArray());
                        return p;
                    });
                    JsonObject mine = userTask(r.uid(), task.get("task_id").getAsString());
                    int progress = mine == null ? 0 : mine.get("progress").getAsInt();
                    boolean claimed = mine != null && mine.get("claimed").getAsBoolean();
                    JsonObject row = new JsonObject();
                    row.add("task_id", task.get("task_id"));
                    row.add("title", task.get("title"));
                    row.addProperty("intro", "");
                    row.addProperty("percent", String.valueOf(progress));
                    row.addProperty("prize_text", task.get("bean").getAsString() + " beans");
                    row.addProperty("button_text", claimed ? "Claimed" : progress >= 100 ? "Claim" : "Go");
                    row.addProperty("button_click", progress >= 100 && !claimed ? "1" : "0");
                    row.addProperty("button_state", claimed ? 1 : 0);
                    panel.getAsJsonArray("list").add(row);
                }
                JsonArray list = new JsonArray();
                for (JsonObject panel : panels.values()) {
                    int done = 0;
                    for (JsonElement row : panel.getAsJsonArray("list")) if (row.getAsJsonObject().get("percent").getAsString().equals("100")) done++;
                    int percent = done * 100 / panel.getAsJsonArray("list").size();
                    panel.addProperty("percent", String.valueOf(percent));
                    panel.addProperty("percent_text", percent + "%");
                    list.add(panel);
                }
                reply.add(type, list);
            });
        }
        Backend.path("task-log/create", r -> {
            JsonObject task = Backend.store().find("tasks", "task_id", r.param("task_id"));
            JsonObject mine = task == null ? null : userTask(r.uid(), r.param("task_id"));
            if (mine == null || mine.get("progress").getAsInt() < 100) return fail("error", "The task is not done yet");
            if (mine.get("claimed").getAsBoolean()) return fail("error", "Already claimed");
            mine.addProperty("claimed", true);
            JsonObject user = Backend.store().user(r.uid());
            long beans = task.get("bean").getAsLong();
            user.addProperty("bean", user.get("bean").getAsLong() + beans);
            JsonObject reply = prizeReply("Beans", beans);
            reply.getAsJsonArray("prize").get(0).getAsJsonObject().addProperty("bean_need", String.valueOf(beans));
            return reply;
        });
    }

    private static JsonObject userTask(long uid, String taskId) {
        for (JsonElement e : Backend.store().list("user_tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("uid").getAsLong() == uid && t.get("task_id").getAsString().equals(taskId)) return t;
        }
        return null;
    }

    // ---- Rankings: boards of the rank tab ("rank_boards": by menu type, users in rank order, bean
    // prizes by rank, who claimed them), its banner ("rank_ad"), the ranking event ("match") and the events list
    // ("events").

    private static final String[] BOARDS = {"wealth", "charm"};

    private static void ranks() {
        Backend.key("rank_ad", (r, reply) -> reply.add("rank_ad", Backend.store().data.get("rank_ad")));
        Backend.path("rank/list", r -> {
            JsonArray boards = new JsonArray();
            for (JsonElement e : Backend.store().list("rank_boards")) {
                JsonObject board = e.getAsJsonObject();
                if (!board.get("type").getAsString().equals(r.param("type"))) continue;
                JsonObject row = boardHead(board);
                JsonArray top = new JsonArray();
                JsonArray all = rankRows(board, r.uid());
                for (int i = 0; i < Math.min(3, all.size()); i++) top.add(all.get(i));
                row.add("list", top);
                boards.add(row);
            }
            JsonObject reply = ok();
            reply.add("list", boards);
            return reply;
        });
        for (String key : BOARDS) {
            Backend.path("rank/detail/" + key, r -> {
                JsonObject board = Backend.store().find("rank_boards", "key", key);
                JsonObject reply = boardHead(board);
                reply.addProperty("status", "ok");
                JsonArray rows = r.intParam("page", 1) == 1 ? rankRows(board, r.uid()) : new JsonArray();
                rows.add(ownRow(board.getAsJsonArray("ranking"), r.uid()));
                reply.add("list", rows);
                return reply;
            });
            Backend.path("rank/prize/" + key, r -> claimRank(Backend.store().find("rank_boards", "key", key), r));
        }
        Backend.key("match_menu", (r, reply) -> {
            JsonObject match = Backend.store().map("match");
            JsonObject menu = new JsonObject();
            menu.add("title", match.get("title"));
            menu.addProperty("first", 0);
            menu.addProperty("audio", "");
            menu.addProperty("header", "");
            JsonArray tabs = new JsonArray();
            JsonObject tab = new JsonObject();
            tab.addProperty("name", "Top");
            tab.addProperty("link", "match/rank");
            tabs.add(tab);
            menu.add("menu", tabs);
            reply.add("match_menu", menu);
        });
        // The event's ranking; the last row is the user's own, which the screen pins.
        Backend.path("match/rank", r -> {
            JsonObject match = Backend.store().map("match");
            if (!match.get("id").getAsString().equals(r.param("id"))) return fail("error", "No such event");
            JsonObject reply = ok();
            reply.add("title", match.get("title"));
            reply.addProperty("tips", "The top two win beans");
            reply.addProperty("intro", "Ranked by the gifts your room gets");
            reply.addProperty("click_link", "match/prize");
            JsonArray rows = rankRows(match, r.uid());
            rows.add(ownRow(match.getAsJsonArray("ranking"), r.uid()));
            reply.add("list", rows);
            return reply;
        });
        Backend.path("match/prize", r -> {
            JsonObject match = Backend.store().map("match");
            if (!match.get("id").getAsString().equals(r.param("id"))) return fail("error", "No such event");
            return claimRank(match, r);
        });
        Backend.key("event_list_ad", (r, reply) -> reply.add("event_list_ad", new JsonArray()));
        Backend.key("event_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("events")) {
                    JsonObject event = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("content", event.get("content"));
                    row.add("created_at_text", event.get("at"));
                    JsonObject by = userRow(Backend.store().user(event.get("uid").getAsLong()));
                    by.addProperty("in_club_level", "0");
                    row.add("created_by_arr", by);
                    row.add("custom", new JsonArray());
                    rows.add(row);
                }
            }
            reply.add("event_list", rows);
        });
    }

    /** A board's names and links (RankListBean.RankBean without its rows). */
    private static JsonObject boardHead(JsonObject board) {
        JsonObject head = new JsonObject();
        String key = board.get("key").getAsString();
        head.add("name", board.get("name"));
        head.add("detail_name", board.get("detail_name"));
        head.add("intro_name", board.get("intro_name"));
        head.add("intro", board.get("intro"));
        head.addProperty("click_link", "rank/prize/" + key);
        head.addProperty("detail_link", "rank/detail/" + key);
        return head;
    }

    /** Users in rank order; the user's own row has the button to claim the prize of their rank. */
    private static JsonArray rankRows(JsonObject board, long me) {
        JsonArray rows = new JsonArray();
        JsonArray ranking = board.getAsJsonArray("ranking");
        for (int i = 0; i < ranking.size(); i++) {
            long uid = ranking.get(i).getAsLong();
            JsonObject row = userRow(Backend.store().user(uid));
            String rank = String.valueOf(i + 1);
            row.addProperty("rank", rank);
            row.addProperty("text", (ranking.size() - i) * 1000 + " points");
            row.addProperty("is_fav", isFollowing(me, uid) ? 1 : 0);
            JsonObject prizes = board.getAsJsonObject("prizes");
            if (uid == me && prizes.has(rank)) {
                boolean claimed = board.getAsJsonArray("claimed").contains(new com.google.gson.JsonPrimitive(me));
                row.addProperty("button_text", claimed ? "Claimed" : "Claim " + prizes.get(rank).getAsString() + " beans");
                row.addProperty("button_click", claimed ? "0" : "1");
            } else {
                row.addProperty("button_text", "");
                row.addProperty("button_click", "0");
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject ownRow(JsonArray ranking, long me) {
        JsonObject row = userRow(Backend.store().user(me));
        int index = rankOf(ranking, me);
        row.addProperty("rank", index < 0 ? "-" : String.valueOf(index + 1));
        row.addProperty("text", index < 0 ? "Not ranked" : (ranking.size() - index) * 1000 + " points");
        row.addProperty("button_text", "");
        return row;
    }

    /** The user claims the bean prize of the rank they hold on a board. */
    private static JsonObject claimRank(JsonObject board, Request r) {
        int index = rankOf(board.getAsJsonArray("ranking"), r.uid());
        String rank = String.valueOf(index + 1);
        JsonObject prizes = board.getAsJsonObject("prizes");
        if (index < 0 || !rank.equals(r.param("rank")) || !prizes.has(rank)) return fail("error", "No prize for you here");
        JsonArray claimed = board.getAsJsonArray("claimed");
        if (claimed.contains(new com.google.gson.JsonPrimitive(r.uid()))) return fail("error", "Already claimed");
        claimed.add(r.uid());
        JsonObject user = Backend.store().user(r.uid());
        long beans = prizes.get(rank).getAsLong();
        user.addProperty("bean", user.get("bean").getAsLong() + beans);
        JsonObject reply = prizeReply("Beans", beans);
        reply.getAsJsonArray("prize").get(0).getAsJsonObject().addProperty("bean_need", String.valueOf(beans));
        return reply;
    }

    /** The user's place (from 0) in a ranking, or -1. */
    private static int rankOf(JsonArray ranking, long uid) {
        for (int i = 0; i < ranking.size(); i++) if (ranking.get(i).getAsLong() == uid) return i;
        return -1;
    }

    private static boolean isFollowing(long uid, long to) {
        return Backend.store().link("user_fav", uid, to) != null;
    }

    // ---- Support: the ticket types ("ticket_types": problem and report) and the tickets
    // ("tickets": a user's problem or report, its type, target, state and messages, unread when support answered).

    private static void support() {
        Backend.path("customer/type", r -> {
            JsonObject reply = ok();
            JsonObject types = Backend.store().map("ticket_types");
            reply.add("problem", types.get("problem"));
            reply.add("report", types.get("report"));
            return reply;
        });
        Backend.path("customer/red", r -> {
            int red = 0;
            for (JsonObject t : tickets(r.uid())) if (t.has("unread") && t.get("unread").getAsBoolean()) red = 1;
            JsonObject reply = ok();
            reply.addProperty("is_red", red);
            return reply;
        });
        Backend.path("customer/create", r -> {
            String type = r.param("type");
            if (!type.equals("problem") && !type.equals("report")) return fail("error", "No such ticket type");
            if (r.param("title").isEmpty() && r.param("photos").isEmpty()) return fail("error", "Write something or add a picture");
            if (type.equals("report") && Backend.store().user(r.longParam("to_uid")) == null) return fail("error", "No such user");
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", Backend.store().nextId("tickets", "id"));
            ticket.addProperty("uid", r.uid());
            ticket.addProperty("type", type);
            ticket.addProperty("work_order_type", r.param("work_order_type"));
            ticket.addProperty("title", r.param("title"));
            ticket.addProperty("photos", r.param("photos"));
            ticket.addProperty("contact", r.param("contact_content"));
            if (type.equals("report")) {
                ticket.addProperty("to_uid", r.longParam("to_uid"));
                ticket.addProperty("to_type", r.param("to_type"));
            }
            ticket.addProperty("state", "Waiting");
            ticket.addProperty("created_at", LocalDate.now().toString());
            ticket.addProperty("end_at", 0);
            JsonArray messages = new JsonArray();
            messages.add(message(r.param("title"), r.param("photos")));
            ticket.add("messages", messages);
            Backend.store().list("tickets").add(ticket);
            return ok();
        });
        Backend.path("customer/list", r -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonObject t : tickets(r.uid())) {
                    JsonObject row = new JsonObject();
                    row.add("id", t.get("id"));
                    row.add("type", t.get("type"));
                    row.add("title", t.get("title"));
                    row.add("state_text", t.get("state"));
                    row.add("created_at_text", t.get("created_at"));
                    row.add("end_at", t.get("end_at"));
                    JsonObject kind = new JsonObject();
                    kind.add("key", t.get("work_order_type"));
                    kind.addProperty("value", typeName(t.get("type").getAsString(), t.get("work_order_type").getAsString()));
                    row.add("work_order_type_str", kind);
                    rows.add(row);
                }
            }
            JsonObject reply = ok();
            reply.add("list", rows);
            return reply;
        });
        Backend.path("customer/view", r -> {
            JsonObject ticket = ownTicket(r.uid(), r.longParam("id"));
            if (ticket == null) return fail("error", "No such ticket");
            ticket.addProperty("unread", false);
            JsonObject reply = ok();
            JsonArray list = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                long n = 0;
                for (JsonElement e : ticket.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.addProperty("id", ++n);
                    list.add(m);
                }
            }
            reply.add("list", list);
            if (ticket.has("to_uid")) {
                JsonObject target = Backend.store().user(ticket.get("to_uid").getAsLong());
                JsonObject user = new JsonObject();
                user.add("uid", target.get("uid"));
                user.add("id", target.get("uid"));
                user.add("nickname", target.get("nickname"));
                user.add("avatar", target.get("avatar"));
                reply.add("user", user);
            }
            return reply;
        });
        Backend.path("customer/reply", r -> {
            JsonObject ticket = ownTicket(r.uid(), r.longParam("id"));
            if (ticket == null) return fail("error", "No such ticket");
            if (ticket.get("end_at").getAsLong() != 0) return fail("error", "The ticket is closed");
            if (r.param("title").isEmpty() && r.param("photos").isEmpty()) return fail("error", "Write something or add a picture");
            ticket.getAsJsonArray("messages").add(message(r.param("title"), r.param("photos")));
            ticket.addProperty("state", "Waiting");
            return ok();
        });
    }

    private static java.util.List<JsonObject> tickets(long uid) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : Backend.store().list("tickets")) if (e.getAsJsonObject().get("uid").getAsLong() == uid) list.add(e.getAsJsonObject());
        java.util.Collections.reverse(list);
        return list;
    }

    private static JsonObject ownTicket(long uid, long id) {
        JsonObject ticket = Backend.store().find("tickets", "id", id);
        return ticket != null && ticket.get("uid").getAsLong() == uid ? ticket : null;
    }

    /** One message of a ticket as WorkOrder reads it: its text, time and pictures. */
    private static JsonObject message(String text, String photos) {
        JsonObject m = new JsonObject();
        m.addProperty("title", text);
        m.addProperty("created_at_text", LocalDate.now().toString());
        JsonArray pics = new JsonArray();
        for (String p : photos.split(",")) if (!p.isEmpty()) pics.add(p);
        m.add("photos", pics);
        return m;
    }

    private static String typeName(String kind, String id) {
        JsonElement types = Backend.store().map("ticket_types").get(kind);
        if (types == null) return "";
        for (JsonElement e : types.getAsJsonArray()) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("value").getAsString();
        return "";
    }

    // ---- Room pieces: my room's members, the bag's log ("bag_log"), gift synthesis
    // ("gift_up_log"), wishes ("wish_log") and an anchor's skills, requested with a gift ("skills").

    private static void roomPieces() {
        // The members of the user's own room (its "joined", who joined it on an agree-join); its owner removes one.
        Backend.key("room_join_list", (r, reply) -> {
            JsonObject room = Backend.store().find("rooms", "id", r.uid());
            JsonArray rows = new JsonArray();
            if (room != null && room.has("joined")) for (JsonElement e : room.getAsJsonArray("joined")) rows.add(userRow(Backend.store().user(e.getAsLong())));
            reply.add("room_join_list", rows);
        });
        Backend.path("room/delete-join", r -> {
            JsonObject room = Backend.store().find("rooms", "id", r.uid());
            JsonArray joined = room == null || !room.has("joined") ? new JsonArray() : room.getAsJsonArray("joined");
            for (int i = joined.size() - 1; i >= 0; i--) {
                if (joined.get(i).getAsLong() == r.longParam("to_uid")) {
                    joined.remove(i);
                    return ok();
                }
            }
            return fail("error", "Not a member of your room");
        });
        Backend.key("item_list", (r, reply) -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("bag_log")) {
                    JsonObject log = e.getAsJsonObject();
                    if (log.get("uid").getAsLong() != r.uid()) continue;
                    JsonObject row = new JsonObject();
                    for (String field : new String[] {"pic", "num", "status_text", "has_text", "created_at_text", "change_text"}) {
                        row.addProperty(field, text(log, field, ""));
                    }
                    JsonObject custom = new JsonObject();
                    custom.add("text", log.get("text"));
                    custom.add("custom", log.get("custom"));
                    row.add("custom_text", custom);
                    rows.add(row);
                }
            }
            reply.add("item_list", rows);
        });
        // The user's synthesis log, or everyone's (all=1), newest first.
        Backend.path("gift-up/history", r -> {
            java.util.List<JsonObject> newest = new java.util.ArrayList<>();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("gift_up_log")) {
                    JsonObject log = e.getAsJsonObject();
                    if (!r.param("all").equals("1") && log.get("uid").getAsLong() != r.uid()) continue;
                    JsonObject row = new JsonObject();
                    row.add("id", log.get("id"));
                    row.add("created_at_text", log.get("at"));
                    JsonObject by = userRow(Backend.store().user(log.get("uid").getAsLong()));
                    by.addProperty("in_club_level", "0");
                    row.add("created_by_arr", by);
                    row.addProperty("safe", 0);
                    row.addProperty("is_up", log.getAsJsonArray("up").size() > 0 ? "1" : "0");
                    row.add("up_gift_text", log.get("text"));
                    row.add("select_gift_arr", log.get("select"));
                    row.add("up_gift_arr", log.get("up"));
                    newest.add(0, row);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject row : newest) rows.add(row);
            JsonObject reply = ok();
            reply.add("list", rows);
            return reply;
        });
        Backend.path("wish/wish-log", r -> {
            JsonArray rows = new JsonArray();
            if (r.intParam("page", 1) == 1) {
                for (JsonElement e : Backend.store().list("wish_log")) {
                    JsonObject log = e.getAsJsonObject();
                    if (log.get("uid").getAsLong() != r.uid()) continue;
                    JsonObject row = new JsonObject();
                    row.add("date", log.get("date"));
                    row.add("wish_pic", log.get("wish_pic"));
                    row.add("send_gift_List", log.get("gifts"));
                    rows.add(row);
                }
            }
            JsonObject reply = ok();
            reply.add("data", rows);
            return reply;
        });
        Backend.key("skill_list", (r, reply) -> reply.add("skill_list", skills(r.has("uid") ? r.longParam("uid") : r.uid())));
        Backend.key("day_user_skill", (r, reply) -> reply.addProperty("day_user_skill", text(Backend.store().user(r.has("uid") ? r.longParam("uid") : r.uid()), "day_user_skill", "0")));
        Backend.path("user/delete-skill", r -> {
            JsonObject skill = Backend.store().find("skills", "skill_id", r.param("skill_id"));
            if (skill == null || skill.get("uid").getAsLong() != r.uid()) return fail("error", "No such skill");
            Backend.store().list("skills").remove(skill);
            return ok();
        });
    }

    /** An anchor's skills (SkillListData), as their skill list and their room's state (room/in) name them. */
    static JsonArray skills(long uid) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Backend.store().list("skills")) {
            JsonObject skill = e.getAsJsonObject();
            if (skill.get("uid").getAsLong() != uid) continue;
            JsonObject row = skill.deepCopy();
            row.remove("uid");
            rows.add(row);
        }
        return rows;
    }

    /** Takes beans from the user, or the refusal that sends the app to recharge. */
    static JsonObject pay(JsonObject user, long beans) {
        long has = user.get("bean").getAsLong();
        if (has < beans) return fail("no_bean", "Not enough beans");
        user.addProperty("bean", has - beans);
        return null;
    }

    // ---- Shared

    /** A user as the lists show them: uid, nickname, avatar, gender and levels. */
    static JsonObject userRow(JsonObject user) {
        JsonObject row = new JsonObject();
        row.add("uid", user.get("uid"));
        row.add("nickname", user.get("nickname"));
        row.add("avatar", user.get("avatar"));
        row.add("gender", user.get("gender"));
        row.addProperty("sign", user.has("sign") ? user.get("sign").getAsString() : "");
        row.addProperty("wealth_level", user.has("wealth_level") ? user.get("wealth_level").getAsInt() : 0);
        row.addProperty("live_level", user.has("live_level") ? user.get("live_level").getAsInt() : 0);
        row.addProperty("noble_level", user.has("noble_level") ? user.get("noble_level").getAsInt() : 0);
        row.addProperty("avatar_frame", "");
        row.addProperty("avatar_frame_pro", "");
        row.addProperty("in_room", "0");
        row.addProperty("is_live", "0");
        row.addProperty("in_club_name", "");
        row.addProperty("in_club_level", "0");
        return row;
    }

    static void addFlower(long uid, long flower) {
        JsonObject user = Backend.store().user(uid);
        user.addProperty("flower", user.get("flower").getAsLong() + flower);
    }

    /** A claim's reply as User_Vip_Gift reads it: one prize, what it is worth in beans. */
    static JsonObject prizeReply(String name, long number) {
        JsonObject reply = ok();
        JsonArray prize = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("pic", "");
        p.addProperty("number", String.valueOf(number));
        p.addProperty("bean_need", "0");
        prize.add(p);
        reply.add("prize", prize);
        return reply;
    }

    static long epoch(LocalDate day) { return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(); }
}
