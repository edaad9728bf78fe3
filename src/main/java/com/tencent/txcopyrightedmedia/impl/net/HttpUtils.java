/*
 * Blocking HTTP helpers over HttpURLConnection that return the status code, content type and body
 * in an HttpResponse, or null on failure. get opens a connection and hands it to readResponse for
 * a GET, while post sends the given bytes as the request body. Both use 15-second connect and read
 * timeouts, then readBody drains the response stream into a byte array.
 * HttpURLConnection.getInputStream throws for error statuses, so 4xx and 5xx replies come back as
 * null rather than as a response with that code.
 */
package com.tencent.txcopyrightedmedia.impl.net;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.InflaterInputStream;

public final class HttpUtils {

    /**
     * Holder-class idiom: INSTANCE is built only when this nested class is first used.
     */
    public static final class SingletonHolder {

        public static final HttpUtils INSTANCE = new HttpUtils();
    }

    public static HttpResponse get(String url)
    {

        HttpURLConnection urlConnection= null;
        try {
            // A malformed URL is also an IOException, so it too yields null.
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return readResponse(urlConnection);
    }

    public static HttpResponse post(String url, byte[] postData, String contentType)
    {
        OutputStream os = null;
        HttpURLConnection urlConnection= null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts and the method must be set before connect().
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            urlConnection.setRequestMethod("POST");
            urlConnection.addRequestProperty("Content-Type", contentType);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.connect();
            os = urlConnection.getOutputStream();
            os.write(postData);
            os.flush();
            os.close();

            // getInputStream throws for statuses of 400 and above, so any statusCode stored below
            // is under 400.
            if (urlConnection.getInputStream() == null) {
                return null;
            }

            HttpResponse response = new HttpResponse();
            response.statusCode = urlConnection.getResponseCode();
            response.contentType = urlConnection.getContentType();
            // body can be null if reading fails partway, while status and type are still returned.
            response.body = readBody(urlConnection);
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Expects a connection that is not yet connected; on a connected one setRequestMethod throws a
     * ProtocolException, and the method returns null.
     */
    public static HttpResponse readResponse(HttpURLConnection urlConnection)
    {
        try {
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(15000);
            urlConnection.setReadTimeout(15000);
            urlConnection.connect();

            if (urlConnection.getInputStream() == null) {
                return null;
            }

            HttpResponse response = new HttpResponse();
            response.statusCode = urlConnection.getResponseCode();
            response.contentType = urlConnection.getContentType();
            response.body = readBody(urlConnection);
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] readBody(HttpURLConnection urlConnection) {
        if (urlConnection == null) {
            return null;
        }
        InputStream in = null;
        ByteArrayOutputStream bos = null;
        DataOutputStream out = null;
        byte[] buff = null;
        try {
            Map<String, List<String>> header = urlConnection.getHeaderFields();
            for (Map.Entry<String, List<String>> entry : header.entrySet()) {
                String key = entry.getKey();
                String name = Objects.toString(entry.getValue());
            }
            // The body is inflated only when Transfer-Encoding is exactly "deflate" (case
            // ignored); any other value, chunked included, is read as is.
            if ("deflate".equalsIgnoreCase(urlConnection.getHeaderField("Transfer-Encoding"))) {
                in = new InflaterInputStream(urlConnection.getInputStream());
            } else {
                in = urlConnection.getInputStream();
            }
            bos = new ByteArrayOutputStream();
            out = new DataOutputStream(bos);
            // Copies in 1 KB chunks until the end of the stream.
            byte[] b = new byte[1024];
            int size = 0;
            while ((size = in.read(b, 0, b.length)) != -1) {
                out.write(b, 0, size);
            }
            // buff is set only after the whole body has been read, so a failure mid-read returns
            // null instead of a partial body.
            buff = bos.toByteArray();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Each stream is closed separately, so one failed close does not skip the others.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return buff;
    }

    /**
     * Plain result holder filled by get and post.
     */
    public static final class HttpResponse {

        public byte[] body;

        public String contentType;

        public int statusCode;
    }
}
