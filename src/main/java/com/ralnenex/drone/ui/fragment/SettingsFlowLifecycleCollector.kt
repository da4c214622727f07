/*
 * Collects a string flow into a new ItemValueEmitter each time the owner reaches the given
 * lifecycle state, and cancels that collection when the owner drops below it.
 */
package com.ralnenex.drone.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class SettingsFlowLifecycleCollector(private val owner:LifecycleOwner, private val state: Lifecycle.State, private val flow:Flow<String>, private val fragment: SettingsSystemFragment){
    suspend fun collect() {
        // Suspends until the owner is destroyed, so launch it in its own coroutine.
        owner.repeatOnLifecycle(state) {flow.collect(ItemValueEmitter(fragment))}
    }
}
