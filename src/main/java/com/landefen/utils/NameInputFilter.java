/*
 * Once bindEditText installs it, this becomes the EditText's only filter, and each edit is checked
 * against the weighted size of the text outside the replaced range.
 */
package com.landefen.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 昵称输入限制：不能换行，长度按 ASCII 计 1、其他字符计 2，总长不超过 maxSize
 */
public class NameInputFilter implements InputFilter {

    private int maxSize;

    public void bindEditText(EditText editText, int maxSize) {
        this.maxSize = maxSize;
        editText.setFilters(new InputFilter[]{this});
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Until bindEditText runs, maxSize is 0, so every character is rejected.
        int kept = size(dest, 0, dstart) + size(dest, dend, dest.length());
        StringBuilder accepted = new StringBuilder();
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (codePoint != '\n' && codePoint != '\r') {
                int weight = codePoint < 0x80 ? 1 : 2;
                // Scanning stops at the first character that does not fit. With room 1, 你a keeps
                // nothing, because 你 weighs 2 and a is never reached.
                if (kept + weight > maxSize) break;
                kept += weight;
                accepted.append(source, i, i + count);
            }
            i += count;
        }
        // null keeps the source as typed, spans included. Dropping a line break or a character
        // makes the lengths differ, and the shortened text is returned.
        if (accepted.length() == end - start) {
            return null;
        }
        return accepted;
    }

    private static int size(CharSequence text, int start, int end) {
        int size = 0;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(text, i);
            size += codePoint < 0x80 ? 1 : 2;
            i += Character.charCount(codePoint);
        }
        return size;
    }
}
