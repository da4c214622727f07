/*
 * Yields creation extras for an activity-scoped view model, taking the producer's extras when one
 * is given and otherwise the hosting activity's default extras.
 */
package com.ralnenex.drone.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * With a null producer the activity is looked up when invoked, and this throws if the fragment is
 * detached.
 */
class ExtrasWithActivityFallbackProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    // Uses the producer's extras when present, otherwise the activity's defaults
    override fun invoke(): CreationExtras =
        extrasProducer?.let { producer ->
            producer()
        } ?: fragment.requireActivity().defaultViewModelCreationExtras
}
