/*
 * Fetches and parses an HLS-style playlist into init, media or subtitle segment resources. parse()
 * takes the body from the UriCache when present; otherwise it downloads the body through
 * openConnection2 and stores it back when caching is allowed. It then walks the lines: EXT-X-MAP
 * sets initSegment, EXT-X-KEY downloads and decrypts a key into a fresh CipherKey, and the line
 * after each #EXTINF becomes a segment. The segments list is guarded by a lock on Playlist.class,
 * so getSegment can run while parse fills it. The context's cancelled flag is checked before and
 * after the download.
 */
package com.tencent.txcopyrightedmedia.playback;

import android.text.TextUtils;

import com.tencent.txcopyrightedmedia.ErrorCode;
import com.tencent.txcopyrightedmedia.impl.net.HttpUtils;
import com.tencent.txcopyrightedmedia.impl.net.HttpUtils.HttpResponse;
import com.tencent.txcopyrightedmedia.impl.utils.AttributeParser;
import com.tencent.txcopyrightedmedia.impl.utils.CryptoUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Playlist extends Resource {
    /**
     * Guarded by the Playlist.class lock in parse and getSegment; the lock is class-wide, so every
     * playlist shares it.
     */
    public ArrayList<MediaSegment> segments = new ArrayList<>();
    private byte[] content;
    private String url;

    public InitSegment initSegment;
    public SubtitleSegment subtitle;
    String type;
    private String kind;
    /**
     * 1 for a soundtrack kind, 2 for an accompaniment kind, 3 for a Subtitles type, and 0
     * otherwise.
     */
    int trackType;

    /**
     * The key applied to segments as they are parsed.
     */
    private CipherKey keyInfo = new CipherKey();

    public Playlist(TaskContext context, String type, String kind, String url) {
        super(context);

        this.type = type;
        this.kind = kind;
        // Kind is tested before type, so a Subtitles playlist whose kind matches a soundtrack or
        // accompaniment label gets track 1 or 2, not 3.
        if (TextUtils.equals(kind, "soundtrack") || TextUtils.equals(kind, "原唱")) {
            trackType = 1;
        } else if (TextUtils.equals(kind, "accompaniment") || TextUtils.equals(kind, "伴奏")) {
            trackType = 2;
        } else if (TextUtils.equals(type, "Subtitles")) {
            trackType = 3;
        }

        this.url = url;
    }

    /**
     * Returns null for an index past the current end, for example index 5 while only 3 segments
     * are parsed; a negative index reaches get and throws IndexOutOfBoundsException.
     */
    public final MediaSegment getSegment(int index) {
        synchronized (Playlist.class) {
            if (index < segments.size()) {
                return segments.get(index);
            }
        }

        return null;
    }

    @Override
    public final byte[] getData() {
        return content;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    /**
     * Returns code 0 on success, -2 when cancelled, -4 when the playlist download fails, and -6
     * for a missing URL, a key fetch or decrypt failure, or a read error.
     */
    public final ErrorCode parse() {
        if (getContext().cancelled) {
            return new ErrorCode(-2, "Cancel by user.");
        }

        if (TextUtils.isEmpty(url)) {
            return new ErrorCode(-6, "Get url fail.");
        }

        // A cache hit skips the download and its cancellation check.
        if (getCache() != null) {
            content = getCache().loadContent(url);
        }
        if (content == null) {
            HttpUtils httpUtils = HttpUtils.SingletonHolder.INSTANCE;
            HttpResponse response = HttpUtils.readResponse(openConnection2());
            // Checked again after the blocking read, so a cancel during the download wins over any
            // response.
            if (getContext().cancelled) {
                return new ErrorCode(-2, "Cancel by user.");
            }

            if (response == null) {
                return new ErrorCode(-4, "Fetch " + url + " fail.");
            } else {
                content = response.body;
                // The body is stored only when both the cache and the prefs exist and the
                // configured max item count is positive; a zero limit disables storing.
                if (getCache() != null && getStats() != null && getStats().getMaxCacheItemCount() > 0) {
                    getCache().storeEntry(this);
                }
            }
        }

        ByteArrayInputStream input = new ByteArrayInputStream(content);
        InputStreamReader reader = new InputStreamReader(input);
        BufferedReader bufReader = new BufferedReader(reader);

        // Cleared under the lock so a re-parse starts from an empty list; readers then see it grow
        // one segment at a time.
        synchronized (Playlist.class) {
            segments.clear();
        }
        // Set by an #EXTINF line; the next line read after it is resolved as the segment URI.
        boolean hasExtinf = false;
        String line;
        try {
            while ((line = bufReader.readLine()) != null) {
                if (line.startsWith("#EXT-X-MAP:")) {
                    // substring(11) drops the 11-character "#EXT-X-MAP:" prefix; only the first
                    // URI attribute that parses into a name and a value is used.
                    String[] attributes = line.substring(11).split(",");
                    for (String attr : attributes) {
                        if (attr == null) {
                            continue;
                        }

                        if (attr.startsWith("URI")) {
                            String[] kvPair = AttributeParser.parseAttribute(attr);
                            if (kvPair != null && kvPair.length == 2) {
                                // Relative URIs are resolved against this playlist's own URL.
                                initSegment = new InitSegment(context, AttributeParser.resolveUrl(url, kvPair[1]));
                                break;
                            }
                        }
                    }
                } else if (line.startsWith("#EXT-X-KEY:")) {
                    // A new object for each key line, so segments parsed earlier keep the key that
                    // was in force for them.
                    keyInfo = new CipherKey();
                    String[] attributes = line.substring(11).split(",");
                    for (String attr : attributes) {
                        if (attr == null) {
                            continue;
                        }

                        if (attr.startsWith("URI")) {
                            String[] kvPair = AttributeParser.parseAttribute(attr);
                            if (kvPair == null) {
                                return new ErrorCode(-6, "Parse x-key error.");
                            }

                            HttpUtils httpUtils = HttpUtils.SingletonHolder.INSTANCE;
                            // Fetched synchronously for each EXT-X-KEY line, with no cache lookup
                            // and no cancellation check.
                            HttpResponse response = HttpUtils.get(AttributeParser.resolveUrl(url, kvPair[1]));
                            if (response == null || response.body == null) {
                                return new ErrorCode(-6, "Get x-key fail");
                            } else {
                                try {
                                    // The key body is decrypted using the task's hex-decoded
                                    // session and request ids with the NoPadding mode; any
                                    // exception yields -6.
                                    keyInfo.key = CryptoUtils.decrypt(response.body,
                                            CryptoUtils.hexToBytes(getContext().task.sessionId),
                                            CryptoUtils.hexToBytes(getContext().task.requestId), "NoPadding");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return new ErrorCode(-6, "Decrypt x-key error.");
                                }
                            }
                        } else if (attr.startsWith("METHOD")) {
                            String[] kvPair = AttributeParser.parseAttribute(attr);
                            if (kvPair != null) {
                                // Takes the value part, for example AES-128 from METHOD=AES-128.
                                keyInfo.method = kvPair[1];
                            }
                        } else if (attr.startsWith("IV")) {
                            String[] kvPair = AttributeParser.parseAttribute(attr);
                            if (kvPair == null) {
                                return new ErrorCode(-6, "Parse x-key error.");
                            }

                            // substring(2) strips the 0x prefix, so IV=0x0A0B becomes the bytes 0A
                            // 0B.
                            keyInfo.iv = CryptoUtils.hexToBytes(kvPair[1].substring(2));
                        }
                    }

                } else if (line.startsWith("#EXTINF:")) {
                    // the line following #EXTINF holds the segment URI
                    hasExtinf = true;
                    continue;
                }
                // A Subtitles playlist keeps only the last URI as its single subtitle segment;
                // other types append a MediaSegment that shares the current keyInfo.
                if (hasExtinf) {
                    if (TextUtils.equals("Subtitles", type)) {
                        subtitle = new SubtitleSegment(context, AttributeParser.resolveUrl(url, line));
                    } else {
                        MediaSegment me = new MediaSegment(context, AttributeParser.resolveUrl(url, line), keyInfo);
                        synchronized (Playlist.class) {
                            segments.add(me);
                        }
                    }

                    hasExtinf = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading or resolving lines aborts with -6, and the segments
            // parsed so far stay in the list.
            return new ErrorCode(-6, "Init bgm stream fail.");
        }

        return new ErrorCode(0, null);
    }

    /**
     * Pairs a name with an integer value.
     */
    public static final class NameValue {
        public String name;
        public int value;

        public NameValue(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }
}
