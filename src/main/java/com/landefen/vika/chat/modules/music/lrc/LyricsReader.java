/*
 * Loads one lyrics file through the LyricsFileReader that LyricsIOUtils chooses for it, then
 * answers which line is current at a given play time. FloatLyricsView keeps one of these and calls
 * getLineIndex on every draw.
 */
package com.landefen.vika.chat.modules.music.lrc;

import com.landefen.vika.chat.modules.music.lrc.formats.LyricsFileReader;
import com.landefen.vika.chat.modules.music.lrc.utils.LyricsIOUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the lines of one lyrics file, read by the reader LyricsIOUtils picks for it.
 */
public class LyricsReader {
    private List<LyricsFileReader.LyricsLine> lines = new ArrayList<>();

    public void loadLrc(File file) throws IOException {
        LyricsFileReader reader = LyricsIOUtils.getLyricsFileReader(file);
        // Throwing before the assignment keeps the previous lines when no reader matches the file.
        if (reader == null) throw new IOException("no reader for " + file.getName());
        lines = reader.readFile(file);
    }

    public List<LyricsFileReader.LyricsLine> getLines() {
        return lines;
    }

    /** Index of the last line started at time (ms), or -1 before the first. */
    public int getLineIndex(long time) {
        int index = -1;
        // Relies on lines sorted by startTime, because the scan stops at the first later line.
        // With starts 0, 2000 and 5000 and time 3000, the result is 1.
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).startTime <= time) index = i;
            else break;
        }
        return index;
    }
}
