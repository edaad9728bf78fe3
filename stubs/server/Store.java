// Stand-in backend (tests only): its state, in memory, seeded from stubs/server/seed.json at each start. The
// handlers read and change it under the lock on Store.class; tests read it to see what a call stored.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import org.libsodium.jni.Sodium;

public final class Store {
    /** The ChaCha20-Poly1305 key and nonce that chat_server_data hands the app for the broker's messages. */
    static final String CIPHER_KEY = "standin-broker-key-32-bytes-long";
    static final String CIPHER_IV = "standin-iv12";

    /** The server's key pair, which seals the replies to signed requests; the stand-in does not check signatures. */
    static final byte[] SECRET_KEY = new byte[32];
    public static final String PUBLIC_KEY;

    static {
        byte[] publicKey = new byte[32];
        Sodium.crypto_box_curve25519xsalsa20poly1305_seed_keypair(publicKey, SECRET_KEY,
                "standin-server-secret-seed-32byt".getBytes(StandardCharsets.UTF_8));
        PUBLIC_KEY = Base64.getEncoder().encodeToString(publicKey);
    }

    public final String url;
    public final int brokerPort;
    public final JsonObject data;

    Store(String url, int brokerPort) throws IOException {
        this.url = url;
        this.brokerPort = brokerPort;
        this.data = Backend.parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
    }

    /** A top-level list of the store, made empty on first use. */
    public JsonArray list(String name) {
        synchronized (Store.class) {
            if (!data.has(name)) data.add(name, new JsonArray());
            return data.getAsJsonArray(name);
        }
    }

    /** A top-level object of the store (a map by key), made empty on first use. */
    public JsonObject map(String name) {
        synchronized (Store.class) {
            if (!data.has(name)) data.add(name, new JsonObject());
            return data.getAsJsonObject(name);
        }
    }

    /** The first entry of a list whose field has this value (compared as text), or null. */
    public JsonObject find(String list, String field, Object value) {
        synchronized (Store.class) {
            for (JsonElement e : list(list)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
            }
            return null;
        }
    }

    public JsonObject user(long uid) { return find("users", "uid", uid); }

    /** The first entry of a list that links uid to toUid (its "uid" and "to_uid" fields), or null. */
    public JsonObject link(String list, long uid, long toUid) {
        synchronized (Store.class) {
            for (JsonElement e : list(list)) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("uid").getAsLong() == uid && o.get("to_uid").getAsLong() == toUid) return o;
            }
            return null;
        }
    }

    /** One more than the highest number that a list's entries hold in this field. */
    public long nextId(String list, String field) {
        synchronized (Store.class) {
            long max = 0;
            for (JsonElement e : list(list)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(field)) max = Math.max(max, o.get(field).getAsLong());
            }
            return max + 1;
        }
    }
}
