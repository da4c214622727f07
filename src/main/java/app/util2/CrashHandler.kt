/*
 * Writes each uncaught exception, with the time and thread, to crash-<time>.txt in the log folder
 * of the app's external files directory, then hands it on to the handler that was installed
 * before.
 */
package app.util2

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler : Thread.UncaughtExceptionHandler {
    private var previous: Thread.UncaughtExceptionHandler? = null
    private var logDir: File? = null

    fun install(context: Context) {
        logDir = File(context.getExternalFilesDir(null) ?: context.filesDir, "log")
        if (Thread.getDefaultUncaughtExceptionHandler() !== this) {
            previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(thread: Thread, error: Throwable) {
        try {
            val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val dir = logDir!!.apply { mkdirs() }
            PrintWriter(File(dir, "crash-$time.txt")).use {
                it.println("$time thread=${thread.name}")
                error.printStackTrace(it)
            }
        } catch (ignored: Exception) {
        }
        previous?.uncaughtException(thread, error)
    }
}
