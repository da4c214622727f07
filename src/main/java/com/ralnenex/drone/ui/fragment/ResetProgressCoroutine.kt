/*
 * Resets the upgrading fragment's binding to its start: the start-upgrading text, progress 0 and a
 * 0 percent label.
 */
package com.ralnenex.drone.ui.fragment

import com.ralnenex.drone.R

internal fun resetProgress(fragment: OtaUpgradingFragment) {
    with(fragment.binding) {
        fourthText.text = fragment.getString(R.string.start_upgrading)
        progressBar.progress = 0
        firstText.text = String.format(fragment.getString(R.string.percent), 0)
    }
}
