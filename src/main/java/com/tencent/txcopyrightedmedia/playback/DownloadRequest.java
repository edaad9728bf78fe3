/*
 * Describes one download by media key, version, host and path; TaskContext looks up the cache
 * record by key and compares versions.
 */
package com.tencent.txcopyrightedmedia.playback;

public final class DownloadRequest {
    public String key;
    public String version;
    public String host;
    public String path;
}
