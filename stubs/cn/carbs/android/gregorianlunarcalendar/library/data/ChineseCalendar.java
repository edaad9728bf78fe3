// Stand-in for GregorianLunarCalendar's cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar (not served by any registry): a GregorianCalendar.
package cn.carbs.android.gregorianlunarcalendar.library.data;

import java.util.GregorianCalendar;

public class ChineseCalendar extends GregorianCalendar {
    public ChineseCalendar(int year, int month, int dayOfMonth) {
        super(year, month, dayOfMonth);
    }
}
