/*
 * Describes one calendar cell: its date, display text, day type and weekday name.
 */
package com.landefen.vika.chat.model

import java.util.Date

class CalendarBean {
    /**日期*/
    var date: Date? = null
    /**显示日期*/
    var day: String? = null
        set(value) {
            // A null assignment is stored as an empty string, so the getters never return null.
            field = value ?: ""
        }
        get() {
            return field ?: ""
        }
    /**天数類型*/
    var dayType = 0
    /**星期幾*/
    var weekOfDay: String? = null
        set(value) {
            field = value ?: ""
        }
        get() {
            return field ?: ""
        }
}
