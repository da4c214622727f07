/*
 * Static helpers that convert between epoch milliseconds, second counts and display strings. Most
 * use the device's default locale and time zone. formatDuration alone fixes UTC, so a duration is
 * not shifted by the local offset. parseTime reports failure as -1 instead of throwing.
 */
package app.util2

import android.util.Pair
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {

    companion object TimeFormatter {

        fun formatDuration(
            duration: Long,
        ): String {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = duration
            }
            val sdf = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
                // UTC stops the local offset from shifting the duration, e.g. 125000 ms gives
                // "02:05". Only minutes and seconds appear, so 3725000 ms also gives "02:05".
                timeZone = TimeZone.getTimeZone("UTC") // 使用UTC
            }
            return sdf.format(calendar.time)
        }

        /**
         * Compares year and day-of-year in the default time zone, so two instants a minute apart
         * across local midnight count as different days.
         */
        fun isSameDay(time1: Long, time2: Long): Boolean {
            val calendar1 = Calendar.getInstance().apply {
                timeInMillis = time1
            }
            val calendar2 = Calendar.getInstance().apply {
                timeInMillis = time2
            }

            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
        }

        /**
         * A new formatter is created on each call, and the pattern follows SimpleDateFormat syntax
         * with the default locale and zone.
         */
        fun formatMillis(millis: Long, pattern: String): String {
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            return sdf.format(Date(millis))
        }

        fun splitSeconds(time: Int): Pair<Int, Int> {
            // Hours are computed only to be subtracted. For example, 3725 gives hour 1, minute 2,
            // second 5 and returns the pair (2, 5).
            val hour = time / 3600
            val minute = (time - hour * 3600) / 60
            val second = time - hour * 3600 - minute * 60
            return Pair(minute, second)
        }

        fun formatSeconds(time: Int): String {
            val timePair = splitSeconds(time)
            val minutes = timePair.first
            val seconds = timePair.second
            // Only seconds are zero-padded: 65 gives "1:05" and 600 gives "10:00".
            val secStr = when {
                seconds < 10 -> "0$seconds"
                else -> "$seconds"
            }
            return "$minutes:$secStr"
        }

        fun parseTime(time: String, pattern: String = "yyyyMMddHHmmss"): Long {
            var result = -1L
            try {
                val sdf = SimpleDateFormat(pattern, Locale.getDefault())
                val curDate = sdf.parse(time)
                // A null parse result is treated the same as a parse failure and yields -1.
                result = curDate?.time ?: -1
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return result
        }

    }

}
