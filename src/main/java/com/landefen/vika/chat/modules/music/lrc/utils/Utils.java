/*
 * Extracts a lower-case file extension from a path string.
 */
package com.landefen.vika.chat.modules.music.lrc.utils;

public class Utils {
    /**
     * The part after the last dot of the file name, lower case; "" when there is none.
     */
    public static String getFileExt(String path) {
        if (path == null) return "";
        // Cutting at the last '/' first keeps a dot in a folder name out, so "a.b/song" gives "".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }
}
