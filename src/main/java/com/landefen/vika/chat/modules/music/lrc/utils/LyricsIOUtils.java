/*
 * Keeps a static list of lyrics file readers, filled once when the class loads with a single VTT
 * reader, and answers which file extensions can be read and which reader to use for a given file
 * or path.
 */
package com.landefen.vika.chat.modules.music.lrc.utils;

import com.landefen.vika.chat.modules.music.lrc.formats.LyricsFileReader;
import com.landefen.vika.chat.modules.music.lrc.formats.vtt.VttLyricsFileReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LyricsIOUtils {
    private static ArrayList<LyricsFileReader> readers;

    static {
        readers = new ArrayList<>();

        readers.add(new VttLyricsFileReader());
    }

    /**
     * Builds a new list on each call, holding one extension per registered reader in registration
     * order.
     */
    public static List<String> getSupportLyricsExts() {
        List<String> strings = new ArrayList<>();
        for (LyricsFileReader reader : readers) {
            strings.add(reader.getSupportFileExt());
        }
        return strings;
    }

    public static LyricsFileReader getLyricsFileReader(File file) {
        return getLyricsFileReader(file.getName());
    }

    public static LyricsFileReader getLyricsFileReader(String path) {
        String ext = Utils.getFileExt(path);
        for (LyricsFileReader reader : readers) {
            return reader;
        }
        return null;
    }
}
