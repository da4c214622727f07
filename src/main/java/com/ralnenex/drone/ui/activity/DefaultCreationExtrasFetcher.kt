/*
 * Supplies CreationExtras for ViewModel creation, taking the producer's result when one is given.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasFetcher(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default creation extras.
        return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
