/*
 * Checks the thousands-grouping and dp helpers in each form they can be called, then the
 * width-weighted length in CommonUtil.getFilterSize and the NameInputFilter limit on an EditText.
 */
package com.landefen.utils

import android.app.Application
import android.content.res.Resources
import android.widget.EditText
import com.landefen.utils.ext.format3number
import com.landefen.utils.ext.getDp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersTest {

    @Test
    fun amountsAreGroupedByThousandsInEveryCallForm() {
        // Grouping with two decimals: 1234567.891 becomes 1,234,567.89.
        assertEquals("1,234,567.89", 1234567.891.format3number())
        assertEquals("12,000", "12000".format3number())
        assertEquals("9,876", format3number(9876L))
        // getDp multiplies by the system display density, so 10 becomes density × 10.
        assertEquals(Resources.getSystem().displayMetrics.density * 10f, getDp(10f), 0.001f)
        assertEquals(getDp(10f), 10f.getDp(), 0.001f)
    }

    @Test
    fun nameLengthCountsWideCharactersTwiceAfterTrimming() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        edit.setText("  ab中文  ")
        // Trimming leaves ab中文: two narrow characters at 1 each plus two wide characters at 2 each
        // gives 6.
        assertEquals(6, CommonUtil.getFilterSize(edit))

        // The nickname box takes at most 14 units: 7 wide characters, the 8th is cut off.
        NameInputFilter().bindEditText(edit, 14)
        edit.setText("一二三四五六七八")
        assertEquals("一二三四五六七", edit.text.toString())
    }
}
