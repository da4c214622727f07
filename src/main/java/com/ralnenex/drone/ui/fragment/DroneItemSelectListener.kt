/*
 * Forwards a chosen drone item to the settings fragment's view model, first setting its name as
 * current, then applying that same name.
 */
package com.ralnenex.drone.ui.fragment

import com.ralnenex.drone.entity.DroneItemEntity

class DroneItemSelectListener(
    private val fragment: SettingsSystemFragment
) : (DroneItemEntity) -> Unit {
    // Passes the chosen drone's name to the fragment's view model
    override fun invoke(item: DroneItemEntity) {
        fragment.handleViewModelOf.setCurrentDroneName(item.name)
        fragment.handleViewModelOf.applyDroneName(item.name)
    }
}
