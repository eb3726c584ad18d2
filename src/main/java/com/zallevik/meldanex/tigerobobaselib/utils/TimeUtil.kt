/*
 * Tells whether two dates fall on the same calendar day in the device's default time zone.
 */
package com.zallevik.meldanex.tigerobobaselib.utils

import java.util.Calendar
import java.util.Date

fun isSameDay(date1: Date?, date2: Date?): Boolean {
    // If either date is null, the result is false.
    date1?.let {
        date2?.let {
            val c1 = Calendar.getInstance()
            c1.time = date1
            val c2 = Calendar.getInstance()
            c2.time = date2
            // Year, month and day are compared in the local zone, so 23:30 and 00:10 the next
            // morning give false even though they are 40 minutes apart.
            return c1.get(Calendar.YEAR) == (c2.get(Calendar.YEAR))
                    && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                    && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)
        }
    }
    return false
}
