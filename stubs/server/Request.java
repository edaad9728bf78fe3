// Stand-in backend (tests only): one request to it, its path and parameters from the query and a form body.
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    /** The path without its leading slash, e.g. "user/info". */
    public final String path;
    public final String method;
    public final Map<String, String> params = new LinkedHashMap<>();

    private Request(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** From the request line's target: "/path?query", or a proxy's "http://host/path?query". */
    static Request of(String method, String target, String contentType, byte[] body) {
        String rest = target.replaceFirst("^[a-z]+://[^/]*", "");
        int mark = rest.indexOf('?');
        Request request = new Request(method, (mark < 0 ? rest : rest.substring(0, mark)).replaceFirst("^/+", ""));
        // The app puts Base64 values into its queries unencoded, so "+" stays as it is there.
        if (mark >= 0) request.add(rest.substring(mark + 1), false);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            request.add(new String(body, StandardCharsets.UTF_8), true);
        }
        return request;
    }

    private void add(String raw, boolean form) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.put(decode(pair.substring(0, eq), form), decode(pair.substring(eq + 1), form));
        }
    }

    private static String decode(String s, boolean form) {
        try {
            return URLDecoder.decode(form ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public boolean has(String name) { return params.containsKey(name) && !params.get(name).isEmpty(); }

    public long longParam(String name) {
        try { return Long.parseLong(param(name).trim()); } catch (NumberFormatException e) { return 0; }
    }

    public int intParam(String name, int fallback) {
        try { return Integer.parseInt(param(name).trim()); } catch (NumberFormatException e) { return fallback; }
    }

    /** The signed-in user, as the common query names it. */
    public long uid() { return longParam("_uid"); }

    @Override
    public String toString() { return method + " " + path + " " + params; }
}
