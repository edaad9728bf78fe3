// Stand-in for the app's REST backend and its MQTT broker (neither can be had), built for the tests only: a plain
// HTTP/1.1 server on the JDK's sockets and a Moquette broker, each on a free loopback port. State lives in the Store,
// seeded from stubs/server/seed.json; each area's paths are in its own *Api file. The app sends "|", "{" and '"'
// unencoded in its queries, which com.sun.net.httpserver refuses (java.net.URI), hence the plain server.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.libsodium.jni.Sodium;

public final class Backend {
    /** A path's handler: the whole reply. */
    public interface Api { JsonObject call(Request r); }

    /** A user/info key's handler: puts its fields into the reply. */
    public interface Key { void fill(Request r, JsonObject reply); }

    private static final Map<String, Api> PATHS = new HashMap<>();
    private static final Map<String, Key> KEYS = new HashMap<>();
    private static final Map<String, Api> PAGES = new HashMap<>();
    private static final List<Request> CALLS = new ArrayList<>();
    private static final Map<String, java.util.Set<String>> SUBSCRIBED = new HashMap<>();
    private static ServerSocket http;
    private static boolean registering;
    private static Server broker;
    private static int brokerPort;
    private static Store store;

    static {
        registering = true;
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
        registering = false;
    }

    private Backend() {}

    public static void path(String path, Api api) { register(PATHS, "path", path, api); }

    public static void key(String key, Key handler) { register(KEYS, "user/info key", key, handler); }

    public static void page(String name, Api api) { register(PAGES, "user/page name", name, api); }

    /** Two areas that answer the same path would hide one another: the stand-in refuses to start so. */
    private static <T> void register(Map<String, T> handlers, String kind, String name, T handler) {
        if (registering && handlers.containsKey(name)) throw new IllegalStateException(kind + " " + name + " registered twice");
        handlers.put(name, handler);
    }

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
                http = new ServerSocket(0, 50, loopback);
                ExecutorService workers = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in");
                    t.setDaemon(true);
                    return t;
                });
                workers.execute(() -> {
                    while (true) {
                        try {
                            Socket socket = http.accept();
                            workers.execute(() -> serve(socket));
                        } catch (IOException e) {
                            return;
                        }
                    }
                });
                try (ServerSocket free = new ServerSocket(0, 1, loopback)) { brokerPort = free.getLocalPort(); }
                Properties config = new Properties();
                config.setProperty("host", "127.0.0.1");
                config.setProperty("port", String.valueOf(brokerPort));
                config.setProperty("websocket_port", "disabled");
                config.setProperty("allow_anonymous", "true");
                config.setProperty("persistence_enabled", "false");
                config.setProperty("telemetry_enabled", "false");
                broker = new Server();
                broker.startServer(new MemoryConfig(config), java.util.Collections.singletonList(new Subscriptions()));
                // URLs that name a fixed host go through this server as their proxy (surefire sets http.proxyHost).
                System.setProperty("http.proxyPort", String.valueOf(http.getLocalPort()));
                // The copyrighted-music service is this server too (MusicService).
                com.tencent.txcopyrightedmedia.MediaClient.serviceUrl = url() + MusicService.PATH;
            }
            store = new Store(url(), brokerPort);
            synchronized (CALLS) { CALLS.clear(); }
            return url();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String url() { return "http://127.0.0.1:" + http.getLocalPort() + "/"; }

    public static Store store() { return store; }

    /** The ids of the clients connected to the broker. */
    public static List<String> clients() {
        List<String> ids = new ArrayList<>();
        for (io.moquette.broker.ClientDescriptor c : broker.listConnectedClients()) ids.add(c.getClientID());
        return ids;
    }

    /** The ids of the clients that the broker last heard subscribe to [topic], and not unsubscribe since. */
    public static List<String> subscribers(String topic) {
        List<String> ids = new ArrayList<>();
        synchronized (SUBSCRIBED) {
            for (Map.Entry<String, java.util.Set<String>> e : SUBSCRIBED.entrySet()) if (e.getValue().contains(topic)) ids.add(e.getKey());
        }
        return ids;
    }

    /**
     * Keeps each client's topics, as the broker tells them once it has taken a subscribe or an unsubscribe; a client
     * starts with none when it connects (the app's sessions are clean) and keeps none once it is gone.
     */
    private static final class Subscriptions extends io.moquette.interception.AbstractInterceptHandler {
        @Override public String getID() { return "stand-in"; }

        @Override public void onSessionLoopError(Throwable error) { }

        @Override public void onConnect(io.moquette.interception.messages.InterceptConnectMessage message) { forget(message.getClientID()); }

        @Override public void onDisconnect(io.moquette.interception.messages.InterceptDisconnectMessage message) { forget(message.getClientID()); }

        @Override public void onConnectionLost(io.moquette.interception.messages.InterceptConnectionLostMessage message) { forget(message.getClientID()); }

        private static void forget(String client) {
            synchronized (SUBSCRIBED) { SUBSCRIBED.remove(client); }
        }

        @Override public void onSubscribe(io.moquette.interception.messages.InterceptSubscribeMessage message) {
            synchronized (SUBSCRIBED) { SUBSCRIBED.computeIfAbsent(message.getClientID(), k -> new java.util.HashSet<>()).add(message.getTopicFilter()); }
        }

        @Override public void onUnsubscribe(io.moquette.interception.messages.InterceptUnsubscribeMessage message) {
            synchronized (SUBSCRIBED) { SUBSCRIBED.getOrDefault(message.getClientID(), new java.util.HashSet<>()).remove(message.getTopicFilter()); }
        }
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

    /** One request on its own connection (the reply closes it), as plain HTTP/1.1 or as a proxy's absolute URL. */
    private static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String[] line = readLine(in).split(" ");
            if (line.length < 2) return;
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            byte[] requestBody = readBody(in, headers);
            byte[] body;
            int code = 200;
            try {
                Request request = Request.of(line[0], line[1], headers.get("content-type"), requestBody);
                synchronized (CALLS) { CALLS.add(request); }
                if (request.path.startsWith(MusicService.PATH + "/")) { MusicService.serve(request.path, out); return; }
                Api api = PATHS.get(request.path);
                JsonObject reply = null;
                if (api == null) System.err.println("stand-in: no path " + request.path);
                else synchronized (Store.class) { reply = api.call(request); }
                if (reply == null) code = 404;
                else if (request.has("_public") && !reply.has("_sign")) reply = seal(reply, request.param("_public"));
                body = (reply == null ? fail("not_found", request.path) : reply).toString().getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                body = fail("server", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
            }
            out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: application/json; charset=utf-8"
                    + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException e) {
            // The app gave up on the request; nothing to answer.
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) if (b != '\r') line.write(b);
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                    size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            while (!readLine(in).isEmpty()) { /* trailers */ }
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
    }

    /**
     * A signed request's reply, sealed as the backend seals it: a NaCl box from the server's key to the request's own
     * public key, as {"_random": nonce, "_sign": box} in Base64; the app opens it in MySingleton and ErrorCodeHelper.
     */
    private static JsonObject seal(JsonObject reply, String requestKey) {
        byte[] message = reply.toString().getBytes(StandardCharsets.UTF_8);
        byte[] nonce = new byte[Sodium.crypto_box_noncebytes()];
        Sodium.randombytes_buf(nonce, nonce.length);
        byte[] box = new byte[message.length + Sodium.crypto_box_macbytes()];
        Sodium.crypto_box_easy(box, message, message.length, nonce, Base64.getMimeDecoder().decode(requestKey), Store.SECRET_KEY);
        JsonObject sealed = new JsonObject();
        sealed.addProperty("_random", Base64.getEncoder().encodeToString(nonce));
        sealed.addProperty("_sign", Base64.getEncoder().encodeToString(box));
        return sealed;
    }

    static JsonObject parse(String json) { return JsonParser.parseString(json).getAsJsonObject(); }
}
