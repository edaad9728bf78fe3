// Stand-in for libpag's org.libpag.PAGFile (the native core can't run under Robolectric; see README): a .pag file that exists loads, with no audio and the text layers that replaceText set.
package org.libpag;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class PAGFile extends PAGComposition {
    private final List<PAGText> texts = new ArrayList<>();

    private PAGFile() {
    }

    /** The file at this path, or null when there is none (as libpag answers a file it can't read). */
    public static PAGFile Load(String path) {
        // Only existence is checked; the content is never read, so a file libpag can't parse still
        // loads.
        return path != null && new File(path).isFile() ? new PAGFile() : null;
    }

    /** The file's audio track, or null without one. */
    public ByteBuffer audioBytes() {
        return null;
    }

    public int numTexts() {
        return texts.size();
    }

    public PAGText getTextData(int index) {
        return index >= 0 && index < texts.size() ? texts.get(index) : new PAGText();
    }

    public void replaceText(int index, PAGText text) {
        while (texts.size() <= index) texts.add(new PAGText());
        texts.set(index, text);
    }
}
