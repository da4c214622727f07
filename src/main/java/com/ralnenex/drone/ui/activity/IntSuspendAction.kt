/*
 * A private suspending Int extension with an empty body, so calling it changes nothing.
 */
package com.ralnenex.drone.ui.activity

private suspend fun Int.incrementAndPrint() {
}
