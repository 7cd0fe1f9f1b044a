/*
 * Lazily builds one shared OkHttpClient on the first call and returns that instance afterwards.
 * Its dispatcher runs calls on a pool of at most 20 threads, created on demand and ended after 5
 * idle seconds. Its connection pool keeps no idle connections.
 */
package com.garmin.android.lib.network;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class HttpClientProvider {
   private static OkHttpClient client = null;

   public static OkHttpClient getHttpClient() {
      if (client == null) {
         client = new OkHttpClient();
         // With a core size of 0 and a SynchronousQueue, tasks are never queued and no threads
         // remain once 5 idle seconds pass.
         ThreadPoolExecutor executorService = new ThreadPoolExecutor(0, 20, 5L, TimeUnit.SECONDS, new SynchronousQueue(), Util.threadFactory("OkHttp Dispatcher", false));
         Dispatcher dispatcher = new Dispatcher(executorService);
         // No idle connections are kept alive
         ConnectionPool connectionPool = new ConnectionPool(0, 30000L, TimeUnit.MILLISECONDS);
         client = (new OkHttpClient.Builder()).dispatcher(dispatcher).connectionPool(connectionPool).build();
      }

      return client;
   }
}
