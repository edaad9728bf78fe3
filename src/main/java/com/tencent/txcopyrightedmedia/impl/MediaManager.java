/*
 * Lazily created singleton that owns the BGM stream handler and the local HTTP server, which it
 * starts as soon as it is constructed. It hands out the CacheHolder and the TaskExecutor by string
 * key. client and threadPools are not set in this class, so getService returns null for them until
 * they are assigned.
 */
package com.tencent.txcopyrightedmedia.impl;

import android.text.TextUtils;

import com.tencent.txcopyrightedmedia.cache.CacheHolder;
import com.tencent.txcopyrightedmedia.impl.net.LocalHttpServer;

public class MediaManager {

  public CacheHolder client;

  private static String TAG = "c";

  public static String THREAD_POOL = "THREAD_POOL";

  public static String STORAGE_SERVICE = "STORAGE_SERVICE";
  public static MediaManager instance = null;
  public TaskExecutor threadPools;

  public final BgmStreamHandler requestHandler;
  public final LocalHttpServer server;

  public static MediaManager getInstance() {
    if (instance == null) {
      instance = new MediaManager();
    }
    return instance;
  }

  /**
   * Unknown keys return null.
   */
  public final Object getService(String key) {
    if (TextUtils.equals(STORAGE_SERVICE, key)) {
      return client;
    }

    if (TextUtils.equals(THREAD_POOL, key)) {
      return threadPools;
    }

    return null;
  }

  private MediaManager() {
    requestHandler = new BgmStreamHandler();
    server = new LocalHttpServer(requestHandler);
    server.startServer();
  }
}
