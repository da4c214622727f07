/*
 * A private suspending FlowCollector<Int> extension whose body does nothing.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.noOp() {
    // no-op
}
