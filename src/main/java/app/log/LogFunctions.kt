/*
 * Top-level names for Log2's members, as GalleryViewModel calls them.
 */
package app.log

fun log(message: String) = Log2.log(message)

fun logError(message: String) = Log2.logError(message)

fun logThrowable(throwable: Throwable, message: String) = Log2.logThrowable(throwable, message)
