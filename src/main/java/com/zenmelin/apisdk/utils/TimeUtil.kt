/*
 * Formats the current time as text in a given SimpleDateFormat pattern, such as the year-month-day
 * constants here, using the device's default locale.
 */
package com.zenmelin.apisdk.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    const val DATE_FORMAT_YYYY_MM_DD_DASH = "yyyy-MM-dd"
    const val DATE_FORMAT_2 = "yyyy-MM-dd HH:mm:ss"

    fun getNowDateFormat(dateTimeFormat: String): String {
        val date = Date()
        val sdf = SimpleDateFormat(dateTimeFormat, Locale.getDefault())
        return sdf.format(date)
    }
}
