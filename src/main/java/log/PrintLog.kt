/*
 * Name for Log2.log, as PreviewActivity calls it.
 */
package log

import app.log.Log2

fun printLog(message: String) = Log2.log(message)
