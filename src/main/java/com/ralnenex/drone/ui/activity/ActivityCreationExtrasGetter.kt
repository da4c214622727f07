/*
 * Supplies CreationExtras for ViewModel creation and prefers a producer passed in by the caller
 * over the activity's defaults.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasGetter(
    private val fallback: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // If no producer is given, the activity's default extras are read when this is called.
        return fallback?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
