/*
 * On each true value while the owner is at state, it writes the handle's status text into the
 * real-time-status row and redraws only that row.
 */
package com.ralnenex.drone.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ralnenex.drone.R
import com.ralnenex.drone.entity.ItemTextEntity
import kotlinx.coroutines.flow.Flow

/**
 * 值为 true 时更新对应条目的设备名并刷新列表。
 */
internal suspend fun itemTextCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Boolean>,
    fragment: SettingsSystemFragment,
) {
    owner.repeatOnLifecycle(state) {
        flow.collect {
            if (it) {
                val items = fragment.items
                // Rows are matched by their displayed title, and only the first match is used. [0]
                // throws if no row has that title.
                val entity = items.filterIsInstance<ItemTextEntity>()
                    .filter { item -> item.itemName == fragment.getString(R.string.string_real_time_status) }[0]
                entity.deviceName = fragment.handleViewModel.statusText
                // The position is read from items after the edit, so the notification targets
                // that row.
                val index = fragment.items.indexOf(entity)
                fragment.adapter.notifyItemChanged(index)
            }
        }
    }
}
