/*
 * Copies each non-empty emitted string into the text row named drone_name and asks the adapter to
 * redraw that row.
 */
package com.ralnenex.drone.ui.fragment

import com.ralnenex.drone.R
import com.ralnenex.drone.entity.ItemTextEntity
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyItemValueUpdater( private val fragment: SettingsSystemFragment): FlowCollector<String> {
    override suspend fun emit(value: String) {
        // An empty string is dropped, so the row keeps its last shown value; for example, "A1"
        // then "" leaves "A1".
        if (value.isNotEmpty()) {
            val settingItems = fragment.items.filterIsInstance<ItemTextEntity>()
            // Throws IndexOutOfBoundsException when no text item has that name.
            val settingToUpdate = settingItems.filter { it.itemName ==  fragment.getString(R.string.drone_name)}[0]
            settingToUpdate.itemValue = value
            // The index is looked up in the unfiltered list so that it matches adapter positions.
            val indexToUpdate = fragment.items.indexOf(settingToUpdate)
            fragment.adapter.notifyItemChanged(indexToUpdate)
        }

    }
}
