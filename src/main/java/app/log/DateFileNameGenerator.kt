/*
 * Names a log file after the calendar day of an entry's timestamp plus ".log", keeping one
 * SimpleDateFormat per thread because that class is not thread-safe; the log level is not used.
 */
package app.log

import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFileNameGenerator : FileNameGenerator {
    @JvmField
    val dateFormat = DateFormatThreadLocal()
    override fun generateFileName(logLevel: Int, timestamp: Long): String {
        val format = dateFormat.get()
        // Set again on every call so that a change to the default time zone applies to later
        // names.
        format.setTimeZone(TimeZone.getDefault())
        return format.format(Date(timestamp)) + ".log"
    }

    override fun isFileNameChangeable(): Boolean {
        return true
    }

    class DateFormatThreadLocal : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd", Locale.US)
        }
    }
}
