package com.landefen.vika.chat.common.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;

/**
 * Turns message text into the spannable form the chat views add their spans to. The emoji are
 * Unicode characters (see {@link EmojiRes}) that the system's emoji font draws at the text's size,
 * so no emoji needs an image span of its own and the scale and alignment the callers pass for
 * such images change nothing.
 */
public class MoonUtil {

    public static SpannableString identifyFaceExpression(Context context, String value, int align, float scale) {
        return new SpannableString(value == null ? "" : value);
    }

    public static SpannableString makeSpannableStringTags(Context context, String value, float scale, int align) {
        return makeSpannableStringTags(context, value, scale, align, false);
    }

    public static SpannableString makeSpannableStringTags(Context context, String value, float scale, int align, boolean bTagClickable) {
        return identifyFaceExpression(context, value, align, scale);
    }

    /**
     * Called after count characters were put in at start; the emoji among them stay the text the
     * emoji font draws.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }
}
