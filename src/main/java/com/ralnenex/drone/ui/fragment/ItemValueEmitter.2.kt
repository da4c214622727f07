/*
 * Writes each emitted string into the text row named settings_system and asks the fragment's
 * adapter to redraw that row.
 */
package com.ralnenex.drone.ui.fragment

import com.ralnenex.drone.R
import com.ralnenex.drone.entity.ItemTextEntity
import kotlinx.coroutines.flow.FlowCollector

class ItemValueEmitter( private val fragment: SettingsSystemFragment): FlowCollector<String> {
    override suspend fun emit(value: String) {
        val settingItems = fragment.items.filterIsInstance<ItemTextEntity>()
        // Throws IndexOutOfBoundsException when no text item has that name; if several match, only
        // the first changes.
        val settingToUpdate = settingItems.filter { it.itemName ==  fragment.getString(R.string.settings_system)}[0]
        settingToUpdate.itemValue = value
        // The position comes from the full items list, not the filtered one, because adapter
        // positions count every item.
        val indexToUpdate = fragment.items.indexOf(settingToUpdate)
        fragment.adapter.notifyItemChanged(indexToUpdate)
    }
}
