/*
 * Base type for the per-format lyrics readers: a subclass turns a file into a list of LyricsLine
 * values and names the extension it handles.
 */
package com.landefen.vika.chat.modules.music.lrc.formats;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reads one lyrics file format into timed lines.
 */
public abstract class LyricsFileReader {

    /** One line of lyrics, shown from startTime until endTime (milliseconds). */
    public static class LyricsLine {
        public final long startTime;
        public final long endTime;
        public final String text;

        public LyricsLine(long startTime, long endTime, String text) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.text = text;
        }
    }

    public abstract List<LyricsLine> readFile(File file) throws IOException;

    /**
     * The extension without its dot, as "vtt", in the same form Utils.getFileExt produces.
     */
    public abstract String getSupportFileExt();
}
