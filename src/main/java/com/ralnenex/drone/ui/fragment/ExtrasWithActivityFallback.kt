/*
 * Produces creation extras for an activity-scoped view model, using a supplied producer when one
 * is given and otherwise the hosting activity's default extras.
 */
package com.ralnenex.drone.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A null producer selects the fallback, and the activity is looked up only in that case, when
 * invoked.
 */
class ExtrasWithActivityFallback(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    // Uses the producer's extras when present, otherwise the activity's defaults
    override fun invoke(): CreationExtras =
        extrasProducer?.let { producer ->
            producer()
        } ?: fragment.requireActivity().defaultViewModelCreationExtras
}
