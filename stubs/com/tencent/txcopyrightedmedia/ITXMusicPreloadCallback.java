package com.tencent.txcopyrightedmedia;

/**
 * Stand-in for the Tencent AME SDK's ITXMusicPreloadCallback (com.tencent.txcopyrightedmedia),
 * which no registry serves: the course of one music preload.
 */
public interface ITXMusicPreloadCallback {
    void onPreloadStart(String musicId);

    void onPreloadProgress(String musicId, float progress);

    /** errorCode 0 is success. */
    void onPreloadComplete(String musicId, int errorCode, String errMsg);
}
