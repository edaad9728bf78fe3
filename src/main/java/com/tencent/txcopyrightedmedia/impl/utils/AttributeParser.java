package com.tencent.txcopyrightedmedia.impl.utils;

import java.net.URI;

/**
 * Reads playlist tag attributes and resolves the URIs in them.
 */
public final class AttributeParser {

    /**
     * Splits NAME=VALUE at the first '=' and drops the quotes around the value, for example
     * URI="key.bin" gives {"URI", "key.bin"}. Text without '=' gives null.
     */
    public static String[] parseAttribute(String attribute) {
        int eq = attribute.indexOf('=');
        if (eq < 0) {
            return null;
        }
        String value = attribute.substring(eq + 1).trim();
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return new String[]{attribute.substring(0, eq).trim(), value};
    }

    /** Resolves url against the playlist's own address; an absolute url is kept as it is. */
    public static String resolveUrl(String base, String url) {
        return URI.create(base).resolve(url.trim()).toString();
    }
}
