/*
 * Collects the version strings, handing each one to a ShowVersionCollector for fragment.
 */
package com.ralnenex.drone.ui.fragment

import kotlinx.coroutines.flow.Flow

suspend fun ShowVersionFlowCollector(flow: Flow<String>, fragment: SettingsSystemFragment) {
    flow.collect(ShowVersionCollector(fragment))
}
