/*
 * Builds CreationExtras lazily and uses the producer when one is supplied, in the same way as
 * ActivityCreationExtrasGetter.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasFallback(
    private val fallback: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras, which are read when this is
        // called.
        return fallback?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
