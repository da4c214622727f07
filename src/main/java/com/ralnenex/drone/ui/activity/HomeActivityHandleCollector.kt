/*
 * Toggles the handle OTA panel from a nullable flag: true shows it with the in-progress text,
 * while false and null both hide it.
 */
package com.ralnenex.drone.ui.activity

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ralnenex.drone.R
import kotlinx.coroutines.flow.Flow

suspend fun HomeActivity.collectHandle(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Boolean?>) {
    // Collection restarts each time the owner reaches the given state and is cancelled when it
    // drops below it.
    owner.repeatOnLifecycle(state) {
        flow.collect { status ->
            when (status) {
                true -> {
                    binding.bannerHandle.root.visibility = View.VISIBLE
                    binding.bannerHandle.tvVersion.text = getString(R.string.ota_in_progress)
                }
                else -> binding.bannerHandle.root.visibility = View.GONE
            }
        }
    }
}
