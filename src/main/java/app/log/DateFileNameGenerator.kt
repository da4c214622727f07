/*
 * Names a log file after the calendar day of an entry's timestamp plus ".log", keeping one
 * SimpleDateFormat per thread because that class is not thread-safe; the log level is not used.
 */
package app.log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFileNameGenerator : w1.b_2 {
    @JvmField
    val dateFormat = DateFormatThreadLocal()
    override fun b(logLevel: Int, timestamp: Long): String {
        val format = dateFormat.get()
        // Set again on every call so that a change to the default time zone applies to later
        // names.
        format.setTimeZone(TimeZone.getDefault())
        return format.format(Date(timestamp)) + ".log"
    }

    override fun a(): Boolean {
        return true
    }

    class DateFormatThreadLocal : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd", Locale.US)
        }
    }
}
