/*
 * Gives Java-callable static entry points that forward to the logger e. On first access to the
 * object, the init block configures that logger once with a global tag and a LogInterceptor.
 * Output goes both to s1.a_2(true) and to a file printer under a "log" folder in the app's
 * external files directory. The file printer names files by DateFileNameGenerator and formats
 * lines with LogFormatter. Because configuration happens in init, any call through Log2 sets up
 * the logger before the first message is written.
 */
package app.log

import com.jallaza.common.BaseApplication
import e1.e
import java.io.File

object Log2 {

    init {
        initLogger()
    }

    @JvmStatic
    fun log(message: String) {
        e.b(message)
    }

    @JvmStatic
    fun logTagged(tag: String, message: String) {
        e.g(tag).u(message)
    }

    @JvmStatic
    fun logArgs(message: String, vararg args: Any) {
        e.d(message, args)
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable, s: String?) {
        e.c(s, throwable)
    }

    @JvmStatic
    fun logError(message: String, vararg args: Any) {
        e.e(message, args)
    }

    @JvmStatic
    fun logWarn(message: String, vararg args: Any) {
        e.h(message, args)
    }

    fun initLogger() {
        val logConfig = e1.a_2.a_3()
            .B(Int.MIN_VALUE) // 过滤级别
            .E("HOCO") // 全局TAG
            .x()
            .v(2)
            .u()
            .p(LogInterceptor()) // 日志拦截器
            .q()

        // 创建logger输出
        val outPuts = s1.a_2(true)
        val fileOutputter = t1.a_2.b_2(
            /** path */BaseApplication.getInstance().getExternalFilesDir(null)?.absolutePath + File.separator + "log"
        )
            /** 文件名的生成器 */
            .d(DateFileNameGenerator())
            .a(u1.d())
            /** 604800000 毫秒即 7 天 */
            .c(v1.b_2(604800000L))
            /** 日志的格式化策略 */
            .f(LogFormatter())
            .b()

        // 创建logger
        e.f(logConfig, outPuts, fileOutputter)
    }
}
