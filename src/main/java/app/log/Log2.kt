/*
 * Gives Java-callable static entry points that forward to the logger XLog. On first access to the
 * object, the init block configures that logger once with a global tag and a LogInterceptor.
 * Output goes both to AndroidPrinter(true) and to a file printer under a "log" folder in the app's
 * external files directory. The file printer names files by DateFileNameGenerator and formats
 * lines with LogFormatter. Because configuration happens in init, any call through Log2 sets up
 * the logger before the first message is written.
 */
package app.log

import com.jallaza.common.BaseApplication
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import java.io.File

object Log2 {

    init {
        initLogger()
    }

    @JvmStatic
    fun log(message: String) {
        XLog.d(message)
    }

    @JvmStatic
    fun logTagged(tag: String, message: String) {
        XLog.tag(tag).d(message)
    }

    @JvmStatic
    fun logArgs(message: String, vararg args: Any) {
        XLog.d(message, *args)
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable, s: String?) {
        XLog.e(s, throwable)
    }

    @JvmStatic
    fun logError(message: String, vararg args: Any) {
        XLog.e(message, *args)
    }

    @JvmStatic
    fun logWarn(message: String, vararg args: Any) {
        XLog.w(message, *args)
    }

    fun initLogger() {
        val logConfig = LogConfiguration.Builder()
            .logLevel(Int.MIN_VALUE) // 过滤级别
            .tag("HOCO") // 全局TAG
            .enableThreadInfo()
            .enableStackTrace(2)
            .enableBorder()
            .addInterceptor(LogInterceptor()) // 日志拦截器
            .build()

        // 创建logger输出
        val outPuts = AndroidPrinter(true)
        val fileOutputter = FilePrinter.Builder(
            /** path */BaseApplication.instance.getExternalFilesDir(null)?.absolutePath + File.separator + "log"
        )
            /** 文件名的生成器 */
            .fileNameGenerator(DateFileNameGenerator())
            .backupStrategy(NeverBackupStrategy())
            /** 604800000 毫秒即 7 天 */
            .cleanStrategy(FileLastModifiedCleanStrategy(604800000L))
            /** 日志的格式化策略 */
            .flattener(LogFormatter())
            .build()

        // 创建logger
        XLog.init(logConfig, outPuts, fileOutputter)
    }
}
