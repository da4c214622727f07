/*
 * Returns the producer's CreationExtras when a producer is given, else the activity's default
 * creation extras.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal fun ActivityExtrasAltLambda(extrasProducer: (() -> CreationExtras)?, activity: ComponentActivity): CreationExtras {
    // Only a null producer falls back to the defaults; a producer's result is never combined with
    // them.
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
