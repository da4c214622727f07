/*
 * Interceptor that Log2 adds to the logger configuration: every log item passes through it
 * unchanged, so nothing is dropped before it reaches the logcat and file printers.
 */
package app.log

import com.elvishew.xlog.LogItem
import com.elvishew.xlog.interceptor.Interceptor

class LogInterceptor : Interceptor {
    override fun intercept(log: LogItem): LogItem = log
}
