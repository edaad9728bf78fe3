// Stand-in for the copyrighted-music service (Tencent AME), which can't be had, built for the tests only: the backend
// stand-in answers as it under /ame/, where Backend.start points MediaClient.serviceUrl. It holds the songs of
// seed.json "music_service" (a song's MusicId and its lyric lines, one a second) and serves each as
// TXCopyrightedMedia's preload and BgmStreamHandler read it: <musicId>/master.m3u8 with the #EXT-X-MEDIA renditions of
// group audio/lo (soundtrack, accompaniment and lyrics, which Playlist reads as track types 1, 2 and 3), their media
// playlists and their segments. The audio is a tone that it makes, a 16-bit PCM WAV split a second a segment; the
// lyrics are WebVTT, as LyricsReader reads them. Nothing is fetched; a song that it doesn't hold gets a 404.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class MusicService {
    /** The service's first path segment. */
    static final String PATH = "ame";
    private static final int RATE = 8000;
    private static final String[] AUDIO = {"soundtrack", "accompaniment"};
    private static final int[] TONE_HZ = {440, 220};

    private MusicService() {}

    /** Where a held song's lyrics are, as music/play hands them out (LyricsUrl); "" for a song that it doesn't hold. */
    static String lyricsUrl(String musicId) {
        return lyrics(musicId) == null ? "" : Backend.url() + PATH + "/" + musicId + "/lyrics.vtt";
    }

    /** Answers a GET of path ("ame/<musicId>/<file>") on out: the file, or a 404. */
    static void serve(String path, OutputStream out) throws IOException {
        String[] parts = path.split("/", 3);
        JsonArray lines = parts.length == 3 ? lyrics(parts[1]) : null;
        byte[] body = lines == null ? null : file(lines, parts[2]);
        String head = body == null ? "404 Not Found" : "200 OK";
        if (body == null) body = new byte[0];
        out.write(("HTTP/1.1 " + head + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** The lyric lines of a song that the service holds, or null. */
    private static JsonArray lyrics(String musicId) {
        synchronized (Store.class) {
            JsonObject song = Backend.store().find("music_service", "MusicId", musicId);
            return song == null ? null : song.getAsJsonArray("lyrics");
        }
    }

    /** A file of a song whose lyrics are lines (and whose sound lasts a second a line), or null. */
    private static byte[] file(JsonArray lines, String name) {
        int seconds = lines.size();
        StringBuilder text = new StringBuilder();
        if (name.equals("master.m3u8")) {
            text.append("#EXTM3U\n");
            for (String track : AUDIO) text.append(media("AUDIO", track));
            text.append(media("Subtitles", "lyrics"));
        } else if (name.equals("lyrics.m3u8")) {
            text.append("#EXTM3U\n#EXT-X-TARGETDURATION:").append(seconds).append("\n#EXTINF:").append(seconds)
                    .append(".0,\nlyrics.vtt\n#EXT-X-ENDLIST\n");
        } else if (name.equals("lyrics.vtt")) {
            text.append("WEBVTT\n");
            for (int i = 0; i < seconds; i++) {
                text.append('\n').append(at(i)).append(" --> ").append(at(i + 1)).append('\n').append(lines.get(i).getAsString()).append('\n');
            }
        } else {
            for (int t = 0; t < AUDIO.length; t++) {
                if (name.equals(AUDIO[t] + ".m3u8")) {
                    text.append("#EXTM3U\n#EXT-X-TARGETDURATION:1\n");
                    for (int i = 0; i < seconds; i++) text.append("#EXTINF:1.0,\n").append(AUDIO[t]).append('/').append(i).append('\n');
                    text.append("#EXT-X-ENDLIST\n");
                } else if (name.matches(AUDIO[t] + "/\\d+") && Integer.parseInt(name.substring(AUDIO[t].length() + 1)) < seconds) {
                    return segment(TONE_HZ[t], seconds, Integer.parseInt(name.substring(AUDIO[t].length() + 1)));
                }
            }
        }
        return text.length() == 0 ? null : text.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A WebVTT time, mm:ss.ttt. */
    private static String at(int second) {
        return String.format("%02d:%02d.000", second / 60, second % 60);
    }

    private static String media(String type, String name) {
        return "#EXT-X-MEDIA:TYPE=" + type + ",GROUP-ID=\"audio/lo\",NAME=\"" + name + "\",URI=\"" + name + ".m3u8\"\n";
    }

    /** Second n of a tone of hz that lasts seconds, as mono 16-bit PCM; the first carries the WAV header. */
    private static byte[] segment(int hz, int seconds, int n) {
        ByteBuffer b = ByteBuffer.allocate(44 + RATE * 2).order(ByteOrder.LITTLE_ENDIAN);
        if (n == 0) {
            int data = seconds * RATE * 2;
            b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVE".getBytes(StandardCharsets.US_ASCII));
            b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
            b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        }
        for (int i = 0; i < RATE; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * (n * RATE + i) / RATE)));
        return Arrays.copyOf(b.array(), b.position());
    }
}
