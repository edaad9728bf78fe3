// Stand-in backend (tests only): the libraries: beauty settings, uploads, downloads, location, the log upload.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static server.Backend.fail;
import static server.Backend.ok;

public final class LibsApi {
    private LibsApi() {}

    /** The beauty panel's lists come page by page. */
    private static final int PAGE_SIZE = 20;
    /** Upload tickets handed out at a time, one per file of the largest batch the app sends (9 pictures). */
    private static final int TICKETS = 9;
    /** The bucket that the stand-in's object storage keeps uploads in. */
    static final String BUCKET = "vika-files";

    static void register() {
        // Assets (stickers, filters, makeup looks) are files on the asset host: each seeded path serves its content.
        for (String path : seedAssets()) {
            Backend.path(path, r -> {
                JsonObject assets = Backend.store().map("assets");
                return assets.has(path) ? assets.getAsJsonObject(path).deepCopy() : null;
            });
        }
        // Upload tickets for the object storage: the endpoint is this server, each ticket an object key that a PUT fills.
        Backend.path("file/get-token", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            String type = r.param("type");
            if (type.isEmpty()) return fail("error", "No file type");
            JsonArray tickets = new JsonArray();
            for (int i = 0; i < TICKETS; i++) {
                long id = Backend.store().nextId("oss_tickets", "id");
                String key = "user/" + type + "/" + r.uid() + "-" + id;
                JsonObject issued = new JsonObject();
                issued.addProperty("id", id);
                issued.addProperty("path", key);
                issued.addProperty("uid", r.uid());
                issued.addProperty("type", type);
                Backend.store().list("oss_tickets").add(issued);
                Backend.path(BUCKET + "/" + key, o -> storeObject(o, key));
                JsonObject ticket = new JsonObject();
                ticket.addProperty("host", Backend.url().replaceFirst("/$", ""));
                ticket.addProperty("bucket", BUCKET);
                ticket.addProperty("path", key);
                ticket.addProperty("app_id", "standin-" + r.uid());
                ticket.addProperty("app_key", "standin-secret");
                ticket.addProperty("token", "standin-token");
                ticket.addProperty("expire", inOneHour());
                tickets.add(ticket);
            }
            JsonObject reply = ok();
            reply.add("data", tickets);
            return reply;
        });
        // The newest release: its APK is a file on the asset host.
        Backend.key("app_version", (r, reply) -> {
            JsonObject version = Backend.store().map("app_version").deepCopy();
            version.addProperty("url", Backend.store().url + version.remove("file").getAsString());
            reply.add("app_version", version);
        });
        // The saved beauty settings, as the object they were uploaded as; "" when none were saved.
        Backend.key("android_beauty_param_faceunity", (r, reply) -> {
            JsonObject user = Backend.store().user(r.uid());
            String saved = user == null || !user.has("android_beauty_param_faceunity") ? "" : user.get("android_beauty_param_faceunity").getAsString();
            if (saved.isEmpty()) reply.addProperty("android_beauty_param_faceunity", "");
            else reply.add("android_beauty_param_faceunity", Backend.parse(saved));
        });
        Backend.key("sticker_list", (r, reply) -> reply.add("sticker_list", page("beauty_stickers", r)));
        Backend.key("filter_list", (r, reply) -> reply.add("filter_list", page("beauty_filters", r)));
        Backend.key("makeup_list", (r, reply) -> reply.add("makeup_list", page("beauty_makeups", r)));
        // Where the user is: kept on the user, as the nearby lists and the room heartbeat read it.
        Backend.path("user/locate", r -> {
            JsonObject user = Backend.store().user(r.uid());
            if (user == null) return fail("no_login", "Please log in");
            if (!r.has("x") || !r.has("y") || !r.has("key")) return fail("error", "No location");
            JsonObject location = new JsonObject();
            for (String field : new String[] {"x", "y", "address", "country", "province", "city", "district", "street", "describe", "time"}) {
                location.addProperty(field, r.param(field));
            }
            user.add("location", location);
            return ok();
        });
    }

    /**
     * The backend's PK clock (tests call it): the PK of the room (its anchor's uid) is over; the higher score wins
     * ("0" for a draw), and both rooms get its punishment stage with the penalty sticker ("pk_punish_sticker", a file on
     * the asset host) that a losing anchor wears.
     */
    public static void punishPk(String roomId) {
        synchronized (Store.class) {
            JsonObject pk = RoomMoreApi.pkOf(roomId);
            String win = "0";
            long best = -1;
            for (java.util.Map.Entry<String, JsonElement> side : pk.getAsJsonObject("scores").entrySet()) {
                long score = side.getValue().getAsLong();
                if (score > best) win = side.getKey();
                else if (score == best) win = "0";
                best = Math.max(best, score);
            }
            pk.addProperty("pk_stage", 2);
            pk.addProperty("pk_win_uid", win);
            pk.add("pk_punish_sticker", Backend.store().data.get("pk_punish_sticker"));
            RoomMoreApi.pushPk(pk);
        }
    }

    /** A PUT to an issued key keeps the object, with whom the ticket was for; a GET gives it back. */
    private static JsonObject storeObject(Request r, String key) {
        Store s = Backend.store();
        JsonObject ticket = s.find("oss_tickets", "path", key);
        if (ticket == null) return null;
        JsonObject object = s.find("oss_objects", "path", key);
        if (r.method.equals("PUT")) {
            if (object == null) {
                object = new JsonObject();
                object.addProperty("path", key);
                object.add("uid", ticket.get("uid"));
                object.add("type", ticket.get("type"));
                s.list("oss_objects").add(object);
            }
            // The storage tells the backend of a new avatar or profile background, which then becomes the user's.
            String type = ticket.get("type").getAsString();
            JsonObject user = s.user(ticket.get("uid").getAsLong());
            if (user != null && (type.equals("avatar") || type.equals("background"))) user.addProperty(type, key);
            return ok();
        }
        return object == null ? null : object.deepCopy();
    }

    /** One page (the query's page, from 1) of a seeded list. */
    private static JsonArray page(String list, Request r) {
        JsonArray all = Backend.store().list(list);
        JsonArray page = new JsonArray();
        int from = (Math.max(r.intParam("page", 1), 1) - 1) * PAGE_SIZE;
        for (int i = from; i < all.size() && i < from + PAGE_SIZE; i++) page.add(all.get(i).deepCopy());
        return page;
    }

    /** The expiry of a ticket in the ISO 8601 GMT form that the storage client reads. */
    private static String inOneHour() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(System.currentTimeMillis() + 3600_000L));
    }

    /** The asset paths of the seed, read once when the paths are registered (the store loads later, per test). */
    private static Iterable<String> seedAssets() {
        try {
            JsonElement assets = Backend.parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).get("assets");
            return assets == null ? new JsonObject().keySet() : assets.getAsJsonObject().keySet();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
