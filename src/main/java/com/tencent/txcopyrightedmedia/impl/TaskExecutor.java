/*
 * Runs tasks on one of two shared pools: a fixed pool of six threads or an unbounded cached pool.
 */
package com.tencent.txcopyrightedmedia.impl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {

  public final ExecutorService fixedPool = Executors.newFixedThreadPool(6);

  public final ExecutorService cachedPool = Executors.newCachedThreadPool();

  public TaskExecutor() {}

  /**
   * poolType 0 picks the fixed pool and 1 the cached pool. Any other value, or a failed submit
   * such as after shutdown, returns false and the task does not run.
   */
  public final boolean execute(Runnable task, int poolType) {
    try {
      ExecutorService pool;
      switch (poolType) {
        case 0: {
          pool = fixedPool;
          break;
        }
        case 1: {
          pool = cachedPool;
          break;
        }
        default: {
          return false;
        }
      }
      pool.submit(task);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }
}
