package com.landefen.vika.chat.common.emoji;

import java.util.regex.Pattern;

/**
 * Finds the picker's emoji in text.
 */
public class EmojiManager {

    private static Pattern pattern;

    /**
     * Matches any emoji of {@link EmojiRes}.
     */
    public static synchronized Pattern getPattern() {
        if (pattern == null) {
            StringBuilder regex = new StringBuilder();
            for (int i = 0; i < EmojiRes.emojiRes.length; i++) {
                if (i > 0) regex.append('|');
                regex.append(Pattern.quote(EmojiRes.getEmojiText(i)));
            }
            pattern = Pattern.compile(regex.toString());
        }
        return pattern;
    }
}
