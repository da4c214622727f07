/*
 * A Runnable that calls AppTasks.execute() on every run and keeps no state of its own.
 */
package com.ralnenex.drone.ui.activity

import tasks.AppTasks

internal object ShutdownRunnable : Runnable {
    override fun run() {
        AppTasks.execute()
    }
}
