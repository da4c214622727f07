/*
 * Collects a string flow into a new SecondItemValueUpdater each time the owner reaches the given
 * lifecycle state, and cancels that collection when the owner drops below it.
 */
package com.ralnenex.drone.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class SecondItemLifecycleCollector(private val owner:LifecycleOwner, private val state: Lifecycle.State, private val flow:Flow<String>, private val fragment: SettingsSystemFragment){
    suspend fun collect() {
        // Suspends until the owner is destroyed, so the caller must launch it separately.
        owner.repeatOnLifecycle(state) {flow.collect(SecondItemValueUpdater(fragment))}
    }
}
