/*
 * Turns one log entry into "time|level|tag|message", with millisecond time in the device locale; a
 * null tag or message prints as "null".
 */
package app.log

import java.text.SimpleDateFormat
import java.util.Locale

class LogFormatter : f1.b_2 {
    override fun a(timeMillis: Long, logLevel: Int, tag: String?, message: String?): CharSequence {
        return formatTimestamp(timeMillis) + "|" + e1.c_2.a(logLevel) + "|" + tag + "|" + message
    }

    fun formatTimestamp(timeMillis: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(timeMillis)
    }
}
