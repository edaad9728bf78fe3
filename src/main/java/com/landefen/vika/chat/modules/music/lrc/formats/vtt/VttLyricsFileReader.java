/*
 * Parses a WebVTT file line by line into LyricsLine cues, with start >= 0 marking that a cue is
 * open. A timing line opens a cue, following text lines are joined with spaces, and a blank line
 * or the end of the file closes it. Lines outside a cue, such as the header and cue identifiers,
 * are skipped. parseTime turns each timestamp into milliseconds.
 */
package com.landefen.vika.chat.modules.music.lrc.formats.vtt;

import com.landefen.vika.chat.modules.music.lrc.formats.LyricsFileReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * WebVTT cues: a "start --> end" timing line followed by the cue text up to a blank line.
 */
public class VttLyricsFileReader extends LyricsFileReader {

    @Override
    public List<LyricsLine> readFile(File file) throws IOException {
        List<LyricsLine> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            long start = -1, end = -1;
            StringBuilder text = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.contains("-->")) {
                    String[] parts = line.split("-->");
                    start = parseTime(parts[0].trim());
                    // Only the first token after the arrow is the end time; cue settings such as
                    // "align:start" after it are dropped.
                    end = parseTime(parts[1].trim().split("\\s+")[0]);
                    text.setLength(0);
                } else if (line.isEmpty()) {
                    if (start >= 0) lines.add(new LyricsLine(start, end, text.toString()));
                    start = -1;
                } else if (start >= 0) {
                    if (text.length() > 0) text.append(' ');
                    text.append(line);
                }
            }
            // Closes the last cue when the file does not end with a blank line.
            if (start >= 0) lines.add(new LyricsLine(start, end, text.toString()));
        }
        return lines;
    }

    /** "hh:mm:ss.mmm" or "mm:ss.mmm" to milliseconds. */
    static long parseTime(String time) {
        // The comma replacement also accepts SubRip-style times such as "00:01,250".
        String[] hms = time.replace(',', '.').split(":");
        long ms = 0;
        // Folds every field but the last into minutes: "01:02:03.500" gives 62, then 62 * 60000 +
        // 3500 = 3723500 ms.
        for (int i = 0; i < hms.length - 1; i++) ms = ms * 60 + Long.parseLong(hms[i]);
        return ms * 60_000 + Math.round(Double.parseDouble(hms[hms.length - 1]) * 1000);
    }

    @Override
    public String getSupportFileExt() {
        return "vtt";
    }
}
