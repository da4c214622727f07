/*
 * Sets the progress and percent text to retryLimit minus step, ignoring step 0. For example, with
 * retryLimit 100 and step 30, both show 70.
 */
package com.ralnenex.drone.ui.fragment

import com.ralnenex.drone.R

internal fun emit(fragment: OtaUpgradingFragment, step: Int) {
    if (step != 0) {
        with(fragment.binding) {
            progressBar.progress = fragment.retryLimit - step
            firstText.text = String.format(
                fragment.getString(R.string.percent),
                (fragment.retryLimit - step)
            )
        }
    }
}
