/*
 * Turns each Boolean into a label, R.string.open for true and R.string.train_device for false,
 * stores it as deviceName on the first text row titled R.string.device_check, and redraws that
 * row.
 */
package com.ralnenex.drone.ui.fragment

import com.ralnenex.drone.R
import com.ralnenex.drone.entity.ItemTextEntity
import kotlinx.coroutines.flow.FlowCollector

class DeviceNameCollector(
    private val fragment: SettingsSystemFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val deviceName = if (!value) {
            fragment.resources.getString(R.string.train_device)
        } else {
            fragment.resources.getString(R.string.open)
        }
        // Requires a matching row: with none, [0] throws straight out of emit.
        val item = fragment.items.filterIsInstance<ItemTextEntity>()
            .filter {
                it.itemName == fragment.getString(R.string.device_check)
            }[0]
        item.deviceName = deviceName
        val index = fragment.items.indexOf(item)
        fragment.adapter.notifyItemChanged(index)
    }
}
