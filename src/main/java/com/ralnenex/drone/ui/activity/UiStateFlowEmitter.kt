/*
 * A collector that sends every emitted UiState straight to the status view, so it can be passed
 * directly to a flow's collect.
 */
package com.ralnenex.drone.ui.activity

import kotlinx.coroutines.flow.FlowCollector
import model.UiState

internal class UiStateFlowEmitter(
    private val activity: MainActivity,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        activity.binding.statusView.setState(value)
    }
}
