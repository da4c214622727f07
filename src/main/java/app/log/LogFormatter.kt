/*
 * Turns one log entry into "time|level|tag|message", with millisecond time in the device locale; a
 * null tag or message prints as "null".
 */
package app.log

import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.flattener.Flattener2
import java.text.SimpleDateFormat
import java.util.Locale

class LogFormatter : Flattener2 {
    override fun flatten(timeMillis: Long, logLevel: Int, tag: String?, message: String?): CharSequence {
        return formatTimestamp(timeMillis) + "|" + LogLevel.getShortLevelName(logLevel) + "|" + tag + "|" + message
    }

    fun formatTimestamp(timeMillis: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(timeMillis)
    }
}
