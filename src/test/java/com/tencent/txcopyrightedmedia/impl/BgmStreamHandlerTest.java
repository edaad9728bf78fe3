/*
 * Tests BgmStreamHandler, which serves a music's audio over local HTTP from a CacheHolder session.
 * It is tested both through a LocalHttpServer on loopback and by calling handle directly. setUp
 * gives the handler a fresh session for each test, and cache() stores entries under URLs in that
 * session's uriCache, so nothing goes to the network. tearDown restores the static serviceUrl and
 * defaultPort that the first test changes. One test traces a byte-range request through the
 * playlists, init and segments; the other checks the plain-text replies for a bad path or query,
 * an uncached music and a missing session.
 */
package com.tencent.txcopyrightedmedia.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.txcopyrightedmedia.MediaClient;
import com.tencent.txcopyrightedmedia.cache.CacheHolder;
import com.tencent.txcopyrightedmedia.impl.http.HttpServerBase.Response;
import com.tencent.txcopyrightedmedia.impl.net.LocalHttpServer;
import com.tencent.txcopyrightedmedia.playback.DownloadRequest;
import com.tencent.txcopyrightedmedia.playback.Resource;
import com.tencent.txcopyrightedmedia.playback.TaskContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BgmStreamHandlerTest {
    /** Nothing listens here: every resource of the music comes from the cache. */
    private static final String SERVICE = "http://127.0.0.1:9/ame";

    private CacheHolder session;
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own handler.
     */
    private final BgmStreamHandler handler = new BgmStreamHandler();
    private LocalHttpServer server;

    @Before
    public void setUp() {
        session = new CacheHolder(RuntimeEnvironment.getApplication());
        handler.session = session;
    }

    @After
    public void tearDown() {
        MediaClient.serviceUrl = null;
        // The first test sets the static port to 0, so it is put back here, or any later test
        // starting a server would inherit an OS-chosen port.
        LocalHttpServer.defaultPort = 8351;
        if (server != null) {
            server.stop();
        }
    }

    private void cache(String url, String content) {
        DownloadRequest request = new DownloadRequest();
        request.key = "m1";
        // The entry is described only by these two overrides; request.key is m1, the same music id
        // that the tests request through mid.
        session.uriCache.storeEntry(new Resource(new TaskContext(session, request)) {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public byte[] getData() {
                return content.getBytes(StandardCharsets.UTF_8);
            }
        });
    }

    /**
     * Drains the response stream into memory, closing it, and decodes the bytes as UTF-8.
     */
    private static String body(Response response) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = response.data) {
            in.transferTo(out);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void servesTheRequestedRangeOfACachedMusicOnLoopback() throws Exception {
        MediaClient.serviceUrl = SERVICE;
        // Both renditions share one group, but only the soundtrack chain (origin.m3u8) is cached.
        // acc.m3u8 is not, so the expected bytes prove that bt=1 selects the soundtrack.
        cache(SERVICE + "/m1/master.m3u8", "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio/lo\",NAME=\"accompaniment\",URI=\"acc.m3u8\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio/lo\",NAME=\"soundtrack\",URI=\"origin.m3u8\"\n");
        cache(SERVICE + "/m1/origin.m3u8", "#EXTM3U\n#EXT-X-MAP:URI=\"init.mp4\"\n"
                + "#EXTINF:1.0,\nseg0.m4s\n#EXTINF:1.0,\nseg1.m4s\n#EXT-X-ENDLIST\n");
        cache(SERVICE + "/m1/init.mp4", "INIT");
        cache(SERVICE + "/m1/seg0.m4s", "AAAA");
        cache(SERVICE + "/m1/seg1.m4s", "BBBB");
        // Port 0 lets the OS pick a free port; server.port then holds the real one, which the
        // request URL below uses.
        LocalHttpServer.defaultPort = 0;
        server = new LocalHttpServer(handler);
        server.startServer();
        // startServer returns before the server is listening, so this polls isAlive for up to 200
        // x 10 ms, about two seconds.
        for (int i = 0; i < 200 && !server.isAlive(); i++) {
            Thread.sleep(10);
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://localhost:" + server.port + "/?mid=m1&bt=1").openConnection();
        // The stream is INIT + AAAA + BBBB, 12 bytes. Bytes 2 to 9 are "IT", "AAAA" and "BB",
        // giving "ITAAAABB", a 206 status and the range "bytes 2-9/12".
        connection.setRequestProperty("Range", "bytes=2-9");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(out);
        }

        assertEquals(206, connection.getResponseCode());
        assertEquals("audio/mp4", connection.getContentType());
        assertEquals("bytes 2-9/12", connection.getHeaderField("Content-Range"));
        assertEquals("ITAAAABB", out.toString("UTF-8"));
    }

    @Test
    public void badRequestsAndUnavailableMusicAreAnsweredWithText() throws Exception {
        // A query without bt, or any path other than "/", gets the generic SERVER INTERNAL text
        // rather than an error status.
        assertEquals("SERVER INTERNAL", body(handler.handle("/", "mid=m1", Collections.emptyMap())));
        assertEquals("SERVER INTERNAL", body(handler.handle("/x", "mid=m1&bt=1", Collections.emptyMap())));
        // In this test nothing is cached and serviceUrl is left unset, so the lookup fails and the
        // reply text carries the error code.
        assertTrue(body(handler.handle("/", "mid=m1&bt=1", Collections.emptyMap()))
                .startsWith("SERVER GET BGM ERROR: err_code: -6"));
        // Clearing the session is done last because it leaves the handler unusable for the other
        // checks; with it gone the reply is SERVER INIT FAIL.
        handler.session = null;
        assertEquals("SERVER INIT FAIL", body(handler.handle("/", "mid=m1&bt=1", Collections.emptyMap())));
    }
}
