/*
 * Names for Log2's members, as MainViewModel and HomeActivity call them.
 */
package logging

import app.log.Log2

fun log(message: String) = Log2.log(message)

fun logg(message: String) = Log2.log(message)

fun logError(message: String) = Log2.logError(message)

fun Throwable.logThrowable(message: String) = Log2.logThrowable(this, message)
