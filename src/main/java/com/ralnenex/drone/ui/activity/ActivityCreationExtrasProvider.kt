/*
 * Supplies CreationExtras for view model creation and prefers the caller's provider when one is
 * given.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null provider falls back to the activity's default extras, which are read on each call
        // rather than at construction.
        return extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
