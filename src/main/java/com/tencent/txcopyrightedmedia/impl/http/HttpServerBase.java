/*
 * Subclasses override serve to answer requests; everything else, from socket setup to writing the
 * reply, happens here. start binds the socket and starts a daemon accept thread, which gives each
 * connection its own daemon worker. handle parses the request, calls serve, writes the reply and
 * then closes the socket. stop closes the server socket, which ends the accept loop. Because each
 * connection gets a new thread, serve can run on several threads at once.
 */
package com.tencent.txcopyrightedmedia.impl.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A small HTTP/1.1 server: it listens on hostname:port, reads each request's line and headers,
 * hands them to serve and writes the answer, one request per connection.
 */
public abstract class HttpServerBase {

    public String hostname;
    public int port;
    /**
     * volatile because stop and isAlive run on caller threads and read the value that start sets.
     */
    private volatile ServerSocket serverSocket;
    private Thread acceptThread;

    public static final class Request {
        private final String method;
        private final String uri;
        private final String queryString;
        private final Map<String, String> headers;

        public Request(String method, String uri, String queryString, Map<String, String> headers) {
            this.method = method;
            this.uri = uri;
            this.queryString = queryString;
            this.headers = headers;
        }

        public String getMethod() {
            return method;
        }

        public String getUri() {
            return uri;
        }

        public String getQueryString() {
            return queryString;
        }

        /** Header names in lower case. */
        public Map<String, String> getHeaders() {
            return headers;
        }
    }

    public static class Response {
        public enum Status {
            OK(200, "OK"),
            PARTIAL_CONTENT(206, "Partial Content"),
            BAD_REQUEST(400, "Bad Request"),
            NOT_FOUND(404, "Not Found"),
            INTERNAL_ERROR(500, "Internal Server Error");

            public final int code;
            public final String description;

            Status(int code, String description) {
                this.code = code;
                this.description = description;
            }
        }

        public final Status status;
        public final String mimeType;
        public final InputStream data;
        public final long length;
        /**
         * LinkedHashMap keeps headers in the order they were added, which is the order write sends
         * them. A second addHeader with the same name replaces the first value.
         */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(Status status, String mimeType, InputStream data, long length) {
            this.status = status;
            this.mimeType = mimeType;
            this.data = data;
            this.length = length;
        }

        public void addHeader(String name, String value) {
            headers.put(name, value);
        }
    }

    public static Response newTextResponse(Response.Status status, String mimeType, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // length is the UTF-8 byte count, not the character count; for example, "Not Found" is 9
        // bytes.
        return new Response(status, mimeType + "; charset=utf-8", new ByteArrayInputStream(bytes), bytes.length);
    }

    public static Response newStreamResponse(Response.Status status, String mimeType, InputStream data, long length) {
        return new Response(status, mimeType, data, length);
    }

    public Response serve(Request request) {
        // The default answer for every request is a 404 with a plain-text body.
        return newTextResponse(Response.Status.NOT_FOUND, "text/plain", "Not Found");
    }

    /** Binds hostname:port (port 0 takes a free port, then kept in port) and starts accepting. */
    public void start() throws IOException {
        ServerSocket socket = new ServerSocket();
        try {
            socket.setReuseAddress(true);
            socket.bind(hostname == null ? new InetSocketAddress(port) : new InetSocketAddress(hostname, port));
        } catch (IOException e) {
            // Closes the unbound socket, so a failed bind leaks no descriptor, before the
            // exception is rethrown.
            socket.close();
            throw e;
        }
        // Reads back the real port, so a port of 0 becomes the one the system picked.
        port = socket.getLocalPort();
        serverSocket = socket;
        acceptThread = new Thread(() -> {
            // accept blocks. When stop closes the socket, accept throws, and the break ends the
            // thread.
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread worker = new Thread(() -> handle(client), "HttpServerBase-worker");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    break;
                }
            }
        }, "HttpServerBase-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public void stop() {
        ServerSocket socket = serverSocket;
        // Cleared first, so isAlive answers false as soon as stop begins.
        serverSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isAlive() {
        ServerSocket socket = serverSocket;
        return socket != null && !socket.isClosed();
    }

    private void handle(Socket client) {
        // try-with-resources closes the client socket after the reply, matching the Connection:
        // close header.
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                // An empty connection or a blank first line is closed with no reply.
                return;
            }
            // For example, "GET /a?b=1 HTTP/1.1" splits into method GET and target /a?b=1; the
            // version is not checked.
            String[] parts = line.split(" ");
            Response response;
            if (parts.length < 2) {
                response = newTextResponse(Response.Status.BAD_REQUEST, "text/plain", "Bad Request");
            } else {
                Map<String, String> headers = new HashMap<>();
                String header;
                // Reads until the blank line that ends the header block. Lines with no colon, or
                // with the colon first, are skipped, and a repeated name keeps its last value.
                while ((header = readLine(in)) != null && !header.isEmpty()) {
                    int colon = header.indexOf(':');
                    if (colon > 0) {
                        headers.put(header.substring(0, colon).trim().toLowerCase(Locale.US), header.substring(colon + 1).trim());
                    }
                }
                String target = parts[1];
                // Splits at the first '?': /a?b=1 gives uri /a and query b=1. With no '?', the
                // query is null.
                int q = target.indexOf('?');
                String uri = q < 0 ? target : target.substring(0, q);
                String query = q < 0 ? null : target.substring(q + 1);
                try {
                    response = serve(new Request(parts[0], uri, query, headers));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    response = newTextResponse(Response.Status.INTERNAL_ERROR, "text/plain", "SERVER INTERNAL");
                }
            }
            write(s.getOutputStream(), response);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        // Reads one byte at a time and stops at '\n'; '\r' is dropped wherever it appears, not
        // only before '\n'.
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        // Returns null only when the stream ends before any byte is read; a final line without
        // '\n' is still returned.
        if (c == -1 && line.size() == 0) {
            return null;
        }
        // ISO-8859-1 maps each byte to one char, so no byte sequence can fail to decode.
        return line.toString(StandardCharsets.ISO_8859_1.name());
    }

    private static void write(OutputStream out, Response response) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(response.status.code).append(' ').append(response.status.description).append("\r\n");
        head.append("Content-Type: ").append(response.mimeType).append("\r\n");
        // Taken from response.length as given; the body written below is not checked against it.
        head.append("Content-Length: ").append(response.length).append("\r\n");
        for (Map.Entry<String, String> h : response.headers.entrySet()) {
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (response.data != null) {
            // Copies the body in 8 KB pieces and closes the stream when done, even if writing
            // fails.
            try (InputStream data = response.data) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = data.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
        }
        out.flush();
    }
}
