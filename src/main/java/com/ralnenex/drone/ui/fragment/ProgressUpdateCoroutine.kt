/*
 * Sets the progress and percent text to maxProgress minus step, ignoring step 0. For example, with
 * maxProgress 100 and step 30, both show 70.
 */
package com.ralnenex.drone.ui.fragment

import com.ralnenex.drone.R

internal fun emit(fragment: OtaUpgradingFragment, step: Int) {
    if (step != 0) {
        with(fragment.binding) {
            d.progress = fragment.maxProgress - step
            e.text = String.format(
                fragment.getString(R.string.percent),
                (fragment.maxProgress - step)
            )
        }
    }
}
