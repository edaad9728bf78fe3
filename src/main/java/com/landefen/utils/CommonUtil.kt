/*
 * Helpers that cap the text in an EditText, counting either code points or a weighted size.
 */
package com.landefen.utils

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText

object CommonUtil {

    /**
     * 限制最多 max 个字符，emoji 等代理对按一个字符计
     */
    fun maxInputFilterEmoji(max: Int): InputFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
        val kept = Character.codePointCount(dest, 0, dest.length) - Character.codePointCount(dest, dstart, dend)
        // room is the code point budget left once the replaced span is gone. With max 5, dest abc
        // and three pasted emoji, room is 2, and the last branch keeps two emoji, which is four
        // chars.
        val room = max - kept
        val added = Character.codePointCount(source, start, end)
        when {
            // Returning an empty string drops the insert; a pure deletion has an empty source, so
            // it still goes through.
            room <= 0 -> ""
            added <= room -> null
            else -> source.subSequence(start, source.toString().offsetByCodePoints(start, room))
        }
    }

    /**
     * 去掉首尾空白后的长度：ASCII 字符计 1，其余（中文、emoji 等）计 2
     */
    fun getFilterSize(editText: EditText?): Int {
        val text = editText?.text?.toString()?.trim() ?: return 0
        var size = 0
        var i = 0
        while (i < text.length) {
            val codePoint = text.codePointAt(i)
            // For example, a, 你 and an emoji give 1 + 2 + 2 = 5.
            size += if (codePoint < 0x80) 1 else 2
            i += Character.charCount(codePoint)
        }
        return size
    }

    /**
     * 输入超过 max（按 getFilterSize 计）时，从光标前逐个删除
     */
    fun EditText.addEditTextWatcher(max: Int) {
        val editText = this
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                var selection = editText.selectionEnd
                if (getFilterSize(editText) <= max) return
                // The listener is detached while deleting, or each delete would call
                // afterTextChanged again. At selection 0 the loop ends even if the size is still
                // over max.
                editText.removeTextChangedListener(this)
                while (getFilterSize(editText) > max && selection > 0) {
                    s.delete(selection - 1, selection)
                    selection--
                }
                editText.setSelection(selection)
                editText.addTextChangedListener(this)
            }
        })
    }
}
