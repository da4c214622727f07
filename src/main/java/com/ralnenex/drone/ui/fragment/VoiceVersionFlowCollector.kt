/*
 * Collects the voice version strings, handing each one to a VoiceVersionCollector for fragment.
 */
package com.ralnenex.drone.ui.fragment

import kotlinx.coroutines.flow.Flow

suspend fun VoiceVersionFlowCollector(flow: Flow<String>, fragment: SettingsSystemFragment) {
    flow.collect(VoiceVersionCollector(fragment))
}
