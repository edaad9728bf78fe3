// Stand-in for the app's REST backend and its MQTT broker (neither can be had), built for the tests only: a plain
// HTTP server on the JDK's com.sun.net.httpserver and a Moquette broker, each on a free loopback port. State lives
// in the Store, seeded from stubs/server/seed.json; each area's paths are in its own *Api file.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Backend {
    /** A path's handler: the whole reply. */
    public interface Api { JsonObject call(Request r); }

    /** A user/info key's handler: puts its fields into the reply. */
    public interface Key { void fill(Request r, JsonObject reply); }

    private static final Map<String, Api> PATHS = new HashMap<>();
    private static final Map<String, Key> KEYS = new HashMap<>();
    private static final Map<String, Api> PAGES = new HashMap<>();
    private static final List<Request> CALLS = new ArrayList<>();
    private static HttpServer http;
    private static Server broker;
    private static int brokerPort;
    private static Store store;

    static {
        PATHS.put("user/info", r -> {
            JsonObject reply = ok();
            for (String key : r.param("keys").split("\\|")) {
                Key k = KEYS.get(key);
                if (k != null) k.fill(r, reply);
                else System.err.println("stand-in: no user/info key " + key);
            }
            return reply;
        });
        PATHS.put("user/page", r -> {
            Api page = PAGES.get(r.param("name"));
            if (page != null) return page.call(r);
            System.err.println("stand-in: no user/page name " + r.param("name"));
            return null;
        });
        StartApi.register();
        HomeApi.register();
        SocialApi.register();
        RoomApi.register();
        RoomMoreApi.register();
        ChatroomApi.register();
        GamesApi.register();
        MeApi.register();
        MeMoreApi.register();
        LibsApi.register();
    }

    private Backend() {}

    public static void path(String path, Api api) { PATHS.put(path, api); }

    public static void key(String key, Key handler) { KEYS.put(key, handler); }

    public static void page(String name, Api api) { PAGES.put(name, api); }

    public static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        return reply;
    }

    /** A refusal in the form MySingleton.showErrorCode reads. */
    public static JsonObject fail(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "error");
        reply.addProperty("err_code", code);
        reply.addProperty("err_msg", message);
        return reply;
    }

    /** Starts both servers once per test JVM and reseeds the store; returns the API address, with its closing slash. */
    public static synchronized String start() {
        try {
            if (http == null) {
                InetAddress loopback = InetAddress.getLoopbackAddress();
                http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
                http.createContext("/", Backend::serve);
                http.setExecutor(Executors.newCachedThreadPool());
                http.start();
                try (ServerSocket free = new ServerSocket(0, 1, loopback)) { brokerPort = free.getLocalPort(); }
                Properties config = new Properties();
                config.setProperty("host", "127.0.0.1");
                config.setProperty("port", String.valueOf(brokerPort));
                config.setProperty("websocket_port", "disabled");
                config.setProperty("allow_anonymous", "true");
                config.setProperty("persistence_enabled", "false");
                config.setProperty("telemetry_enabled", "false");
                broker = new Server();
                broker.startServer(new MemoryConfig(config));
                // URLs that name a fixed host go through this server as their proxy (surefire sets http.proxyHost).
                System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
            }
            store = new Store(url(), brokerPort);
            synchronized (CALLS) { CALLS.clear(); }
            return url();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public static Store store() { return store; }

    /** The ids of the clients connected to the broker. */
    public static List<String> clients() {
        List<String> ids = new ArrayList<>();
        for (io.moquette.broker.ClientDescriptor c : broker.listConnectedClients()) ids.add(c.getClientID());
        return ids;
    }

    /** The requests served since the last start(), oldest first. */
    public static List<Request> calls() {
        synchronized (CALLS) { return new ArrayList<>(CALLS); }
    }

    /** The last request to a path, or null. */
    public static Request lastCall(String path) {
        List<Request> all = calls();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).path.equals(path)) return all.get(i);
        return null;
    }

    /**
     * Publishes a message as the backend pushes it: with a msg_id and created_at_ms, sealed with ChaCha20-Poly1305
     * (IETF) under the key and nonce that chat_server_data hands the app, then Base64, as MqttHelper opens it.
     */
    public static void push(String topic, JsonObject message) {
        if (!message.has("msg_id")) message.addProperty("msg_id", java.util.UUID.randomUUID().toString());
        if (!message.has("created_at_ms")) message.addProperty("created_at_ms", String.valueOf(System.currentTimeMillis()));
        try {
            Cipher cipher = Cipher.getInstance("ChaCha20-Poly1305");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Store.CIPHER_KEY.getBytes(StandardCharsets.UTF_8), "ChaCha20"),
                    new IvParameterSpec(Store.CIPHER_IV.getBytes(StandardCharsets.UTF_8)));
            byte[] sealed = cipher.doFinal(message.toString().getBytes(StandardCharsets.UTF_8));
            byte[] payload = Base64.getEncoder().encode(sealed);
            broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                    .qos(MqttQoS.AT_MOST_ONCE).payload(Unpooled.copiedBuffer(payload)).build(), "stand-in");
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        int code = 200;
        try {
            Request request = Request.read(exchange);
            synchronized (CALLS) { CALLS.add(request); }
            Api api = PATHS.get(request.path);
            JsonObject reply = null;
            if (api == null) System.err.println("stand-in: no path " + request.path);
            else synchronized (Store.class) { reply = api.call(request); }
            if (reply == null) code = 404;
            body = (reply == null ? fail("not_found", request.path) : reply).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = fail("server", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
    }

    static JsonObject parse(String json) { return JsonParser.parseString(json).getAsJsonObject(); }
}
