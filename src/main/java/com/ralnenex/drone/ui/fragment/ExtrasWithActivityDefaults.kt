/*
 * Builds creation extras for an activity-scoped view model, preferring the given producer and
 * falling back to the hosting activity's default extras when none is given.
 */
package com.ralnenex.drone.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The activity is consulted only when the producer is null, and only at invoke time.
 */
class ExtrasWithActivityDefaults(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    // Uses the producer's extras when present, otherwise the activity's defaults
    override fun invoke(): CreationExtras =
        extrasProducer?.let { producer ->
            producer()
        } ?: fragment.requireActivity().defaultViewModelCreationExtras
}
