/*
 * Supplies CreationExtras for ViewModel creation, preferring the given producer's result.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With a null producer, the activity's default extras are returned instead.
        return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
