package com.tencent.txcopyrightedmedia;

/**
 * Stand-in for the Tencent AME SDK's TXCopyrightedPreloadMusicCallback
 * (com.tencent.txcopyrightedmedia), which no registry serves: a preload callback told of progress
 * and of the end, completed or failed.
 */
public abstract class TXCopyrightedPreloadMusicCallback implements ITXMusicPreloadCallback {

    public abstract void onLoadProgress(String musicId, float progress);

    public abstract void onLoadCompleted(String musicId, String error);

    public abstract void onLoadError(String musicId, String error);

    @Override
    public void onPreloadStart(String musicId) {
    }

    @Override
    public void onPreloadProgress(String musicId, float progress) {
        onLoadProgress(musicId, progress);
    }

    @Override
    public void onPreloadComplete(String musicId, int errorCode, String errMsg) {
        if (errorCode == 0) {
            onLoadCompleted(musicId, errMsg);
        } else {
            onLoadError(musicId, errMsg);
        }
    }
}
