/*
 * Collects the Boolean flags, handing each one to a DeviceNameCollector for fragment.
 */
package com.ralnenex.drone.ui.fragment

import kotlinx.coroutines.flow.Flow

suspend fun DeviceNameFlowCollector(flow: Flow<Boolean>, fragment: SettingsSystemFragment) {
    flow.collect(DeviceNameCollector(fragment))
}
