package com.tencent.txcopyrightedmedia.playback;

import android.text.TextUtils;

import com.tencent.txcopyrightedmedia.ErrorCode;
import com.tencent.txcopyrightedmedia.MediaClient;
import com.tencent.txcopyrightedmedia.impl.net.HttpUtils;
import com.tencent.txcopyrightedmedia.impl.utils.AttributeParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the playlists of one music: it reads the music's master playlist (from the cache, else
 * from the music service) and makes a Playlist of each #EXT-X-MEDIA rendition in it.
 */
public final class SegmentFetcher {
    public final TaskContext context;
    private final List<Playlist> playlists = new ArrayList<>();
    private final List<String> groups = new ArrayList<>();

    public SegmentFetcher(TaskContext context) {
        this.context = context;
    }

    /**
     * The master playlist's address: the request's own host and path when it names them, else the
     * music's entry at the music service.
     */
    public String masterUrl() {
        DownloadRequest request = context.request;
        if (!TextUtils.isEmpty(request.host)) {
            return "http://" + request.host + (request.path == null ? "" : request.path);
        }
        if (TextUtils.isEmpty(MediaClient.serviceUrl)) {
            return null;
        }
        return MediaClient.serviceUrl + "/" + request.key + "/master.m3u8";
    }

    /** Reads the master playlist. -4 when it cannot be fetched, -6 when there is no address. */
    public ErrorCode loadMaster() {
        String url = masterUrl();
        if (url == null) {
            return new ErrorCode(-6, "Get url fail.");
        }
        Resource master = new Resource(context) {
            byte[] content;

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public byte[] getData() {
                if (content == null && getCache() != null) {
                    content = getCache().loadContent(url);
                }
                if (content == null) {
                    HttpUtils.HttpResponse response = HttpUtils.readResponse(openConnection2());
                    if (response != null && response.body != null) {
                        content = response.body;
                        if (getCache() != null && getStats().getMaxCacheItemCount() > 0) {
                            getCache().storeEntry(this);
                        }
                    }
                }
                return content;
            }
        };
        byte[] content = master.getData();
        if (content == null) {
            return new ErrorCode(-4, "Fetch " + url + " fail.");
        }
        playlists.clear();
        groups.clear();
        for (String line : new String(content).split("\n")) {
            line = line.trim();
            if (!line.startsWith("#EXT-X-MEDIA:")) {
                continue;
            }
            String type = null, group = null, name = null, uri = null;
            for (String attr : line.substring(13).split(",")) {
                String[] kv = AttributeParser.parseAttribute(attr);
                if (kv == null) {
                    continue;
                }
                switch (kv[0]) {
                    case "TYPE": type = kv[1]; break;
                    case "GROUP-ID": group = kv[1]; break;
                    case "NAME": name = kv[1]; break;
                    case "URI": uri = kv[1]; break;
                }
            }
            if (uri != null) {
                playlists.add(new Playlist(context, type, name, AttributeParser.resolveUrl(url, uri)));
                groups.add(group);
            }
        }
        return new ErrorCode(0, null);
    }

    /**
     * The playlist of group name whose track type is value (1 soundtrack, 2 accompaniment, 3
     * subtitles), or null.
     */
    public Playlist getPlaylist(String name, int value) {
        for (int i = 0; i < playlists.size(); i++) {
            if (TextUtils.equals(groups.get(i), name) && playlists.get(i).trackType == value) {
                return playlists.get(i);
            }
        }
        return null;
    }
}
