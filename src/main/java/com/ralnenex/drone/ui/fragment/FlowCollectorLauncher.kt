/*
 * Collects flow, passing each value to a NonEmptyItemValueUpdater for fragment.
 */
package com.ralnenex.drone.ui.fragment

import kotlinx.coroutines.flow.Flow

suspend fun FlowCollectorLauncher(flow: Flow<String>, fragment: SettingsSystemFragment) {
    flow.collect(NonEmptyItemValueUpdater(fragment))
}
