/*
 * Produces CreationExtras for activity-scoped ViewModels, preferring a caller-supplied producer.
 */
package com.ralnenex.drone.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用 [extrasProducer] 的 [CreationExtras]，否则取宿主 Activity 的默认值。
 */
internal class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * The activity's defaults are used only when extrasProducer is null, and are read on each
     * call.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
