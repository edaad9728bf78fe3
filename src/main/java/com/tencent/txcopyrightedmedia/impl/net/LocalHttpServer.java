/*
 * Local HTTP server on top of HttpServerBase that passes each request's path, query string and
 * headers to one RequestInterceptor. When the interceptor returns null, the request falls back to
 * the base serve. startServer runs start() on a new thread, trying defaultPort first and then up
 * to three random ports from 5000 to 20000; defaultPort itself never changes. running blocks
 * overlapping start attempts and is cleared when the thread ends, whether or not a port was bound.
 */
package com.tencent.txcopyrightedmedia.impl.net;

import com.tencent.txcopyrightedmedia.impl.http.HttpServerBase;
import com.tencent.txcopyrightedmedia.impl.utils.LogUtils;
import com.tencent.txcopyrightedmedia.impl.utils.RandomUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LocalHttpServer extends HttpServerBase {

    /** 默认端口 */
    public static int defaultPort = 8351;
    public static String defaultHost = "localhost";
    /**
     * Set once in the constructor; when it is null, every request goes to the base serve.
     */
    private RequestInterceptor interceptor;
    /** 服务器是否正在启动 */
    private AtomicBoolean running;

    private int retryCount = 0;
    private final int maxRetries = 3;
    public LocalHttpServer(RequestInterceptor interceptor) {
        hostname = defaultHost;
        this.interceptor = interceptor;
        this.running = new AtomicBoolean(false);
    }

    @Override
    public final Response serve(Request request) {
        // Nulls become "" so the interceptor always receives strings; an empty path counts as the
        // root path in BgmStreamHandler.
        String uri = request.getUri(); if (uri == null) uri = "";
        String queryString = request.getQueryString(); if (queryString == null) queryString = "";
        RequestInterceptor interceptor = this.interceptor;
        if (interceptor != null) {
            Response response = interceptor.handle(uri, queryString, request.getHeaders());
            if (response != null) {
                return response;
            }
        }
        return super.serve(request);
    }

    public final void startServer() {
        // The compare-and-set lets only one caller launch a start thread while another attempt is
        // still running.
        if (!isAlive() && running.compareAndSet(false, true)) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        port = defaultPort;
                        LocalHttpServer.this.start();
                    } catch (IOException e) {
                        // retryCount is an instance field that is never reset, so all startServer
                        // calls on this server share the three random-port retries.
                        while (true) {
                            LogUtils.warn(e.getMessage());
                            if (retryCount >= maxRetries) {
                                break;
                            }
                            retryCount ++;

                            try {
                                int randomPort;
                                // Each retry draws a new port from RandomUtils, with 5000 and
                                // 20000 as its bounds.
                                port = randomPort = RandomUtils.randomInt(5000, 20000);
                                LocalHttpServer.this.start();
                                LogUtils.info("startWithRandomPort finish randomPort = ".concat(String.valueOf(randomPort)));
                                break;
                            } catch (IOException ee) {
                                // 启动失败，换一个随机端口重试
                            }

                        }
                    }
                    running.set(false);
                }
            });
            thread.start();
        }
    }

    /**
     * Returning null hands the request on to HttpServerBase.serve.
     */
    public interface RequestInterceptor {
        Response handle(String path, String query, Map<String, String> headers);
    }
}
