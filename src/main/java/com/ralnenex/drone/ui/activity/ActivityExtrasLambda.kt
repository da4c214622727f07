/*
 * Picks the creation extras: the producer's result if a producer is given, otherwise the
 * activity's defaults.
 */
package com.ralnenex.drone.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal fun ActivityExtrasLambda(extrasProducer: (() -> CreationExtras)?, activity: ComponentActivity): CreationExtras {
    // A non-null producer's result is used as is and never merged with the defaults.
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
