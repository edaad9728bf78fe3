/*
 * Takes a SegmentFetcher through a fixed order: the master playlist first, then each chosen
 * playlist in turn, which is parsed and then has its init segment, subtitle and media segments
 * loaded. load always tries the resource's cache before the network. On a network hit,
 * storeFetched writes the bytes into the resource and its cache. The session's record store is
 * written only after every playlist succeeds, so a failed or cancelled run records nothing.
 */
package com.tencent.txcopyrightedmedia;

import com.tencent.txcopyrightedmedia.cache.CacheHolder;
import com.tencent.txcopyrightedmedia.impl.net.HttpUtils;
import com.tencent.txcopyrightedmedia.playback.CipherKey;
import com.tencent.txcopyrightedmedia.playback.InitSegment;
import com.tencent.txcopyrightedmedia.playback.MediaSegment;
import com.tencent.txcopyrightedmedia.playback.Playlist;
import com.tencent.txcopyrightedmedia.playback.Resource;
import com.tencent.txcopyrightedmedia.playback.SegmentFetcher;
import com.tencent.txcopyrightedmedia.playback.SubtitleSegment;
import com.tencent.txcopyrightedmedia.impl.utils.CryptoUtils;

import java.util.List;

/**
 * Fetches the playlists and segments of one music into memory, each resource from the cache when
 * it is there, else from the network (and then cached).
 */
public final class MediaClient {

    /** Where the music service is; null while none is set, so nothing can be fetched from it. */
    public static volatile String serviceUrl;

    /**
     * Progress runs from 0 to 1 over the whole fetchSegments call, not per playlist.
     */
    public interface ProgressListener {
        void onProgress(float progress);
    }

    /**
     * Loads the playlist of each name/value pair with all its segments (a subtitle playlist's one
     * segment kept in the subtitles cache), trying each fetch up to
     * retries times. Segments of an AES-128 playlist are decrypted. Returns the first error, or code
     * 0; the listener, if any, hears the share of segments done.
     */
    public static ErrorCode fetchSegments(CacheHolder session, SegmentFetcher fetcher, int retries,
                                          List<Playlist.NameValue> nameValues, ProgressListener listener) {
        // A master failure is returned as is, before any playlist is looked up.
        ErrorCode master = fetcher.loadMaster();
        if (master.code != 0) {
            return master;
        }
        for (int n = 0; n < nameValues.size(); n++) {
            Playlist.NameValue nameValue = nameValues.get(n);
            Playlist playlist = fetcher.getPlaylist(nameValue.name, nameValue.value);
            if (playlist == null) {
                return new ErrorCode(-6, "No playlist " + nameValue.name + " " + nameValue.value);
            }
            ErrorCode parsed = null;
            // Parsing repeats only while the result is missing or -4; any other code, success or
            // failure, stops it. With retries of 0 or less, parse never runs and the -6 "No
            // retries" error follows.
            for (int i = 0; i < retries && (parsed == null || parsed.code == -4); i++) {
                parsed = playlist.parse();
            }
            if (parsed == null || parsed.code != 0) {
                return parsed == null ? new ErrorCode(-6, "No retries") : parsed;
            }
            if (playlist.initSegment != null) {
                playlist.initSegment.data = load(playlist.initSegment, retries);
                if (playlist.initSegment.data == null) {
                    return new ErrorCode(-4, "Fetch " + playlist.initSegment.url + " fail.");
                }
            }
            if (playlist.subtitle != null) {
                playlist.subtitle.data = load(playlist.subtitle, retries);
                if (playlist.subtitle.data == null) {
                    return new ErrorCode(-4, "Fetch " + playlist.subtitle.url + " fail.");
                }
            }
            int count = playlist.segments.size();
            for (int i = 0; i < count; i++) {
                MediaSegment segment = playlist.getSegment(i);
                // Checked before each segment, so a cancel takes effect between segments, not
                // during a download.
                if (fetcher.context.cancelled) {
                    return new ErrorCode(-2, "Cancel by user.");
                }
                byte[] data = load(segment, retries);
                if (data == null) {
                    return new ErrorCode(-4, "Fetch " + segment.url + " fail.");
                }
                try {
                    // Replaces the fetched bytes that load left in segment.data with the decrypted
                    // bytes.
                    segment.data = decrypt(data, segment.key);
                } catch (Exception e) {
                    return new ErrorCode(-6, "Decrypt segment error.");
                }
                if (listener != null) {
                    // Example: 2 name/value pairs, playlist n = 1, segment i = 1 of count 4 gives
                    // (1 + 2/4) / 2 = 0.75. A playlist with no segments reports no progress.
                    listener.onProgress((n + (i + 1f) / count) / nameValues.size());
                }
            }
        }
        session.recordStore.put(fetcher.context.task);
        return new ErrorCode(0, null);
    }

    private static byte[] load(Resource resource, int retries) {
        // A cache hit returns at once with no request; a miss with retries 0 returns null.
        byte[] data = resource.getCache() == null ? null : resource.getCache().loadContent(resource.getUrl());
        for (int i = 0; data == null && i < retries; i++) {
            HttpUtils.HttpResponse response = HttpUtils.readResponse(resource.openConnection2());
            // A null response or a null body counts as a failed try, and the loop goes on.
            if (response != null && response.body != null) {
                data = response.body;
                storeFetched(resource, data);
            }
        }
        return data;
    }

    private static void storeFetched(Resource resource, byte[] data) {
        if (resource instanceof InitSegment) {
            ((InitSegment) resource).data = data;
        } else if (resource instanceof MediaSegment) {
            ((MediaSegment) resource).data = data;
        } else if (resource instanceof SubtitleSegment) {
            ((SubtitleSegment) resource).data = data;
        }
        // Entries go to the cache only when a cache exists and its item limit is above zero.
        if (resource.getCache() != null && resource.getStats().getMaxCacheItemCount() > 0) {
            resource.getCache().storeEntry(resource);
        }
    }

    private static byte[] decrypt(byte[] data, CipherKey key) throws Exception {
        // Bytes pass through unchanged unless the method is AES-128 and a key is present, so a
        // null key also skips decryption.
        if (key == null || key.key == null || !"AES-128".equals(key.method)) {
            return data;
        }
        // A key without an IV gets 16 zero bytes as its IV.
        byte[] iv = key.iv != null ? key.iv : new byte[16];
        return CryptoUtils.decrypt(data, key.key, iv, "PKCS5Padding");
    }
}
