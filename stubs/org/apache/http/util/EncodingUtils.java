// Stand-in for legacy Apache HTTP's org.apache.http.util.EncodingUtils (not in the served android-all).
package org.apache.http.util;

import java.io.UnsupportedEncodingException;

public final class EncodingUtils {
    private EncodingUtils() {
    }

    /** Decodes data in charset, falling back to the platform default for an unknown charset. */
    public static String getString(byte[] data, String charset) {
        if (data == null) throw new IllegalArgumentException("Parameter may not be null");
        if (charset == null || charset.length() == 0) throw new IllegalArgumentException("charset may not be null or empty");
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
