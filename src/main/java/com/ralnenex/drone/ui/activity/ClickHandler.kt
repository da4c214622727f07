/*
 * Forwards every view click to the camera view model's action handler.
 */
package com.ralnenex.drone.ui.activity

import android.view.View

class ClickHandler(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.getCameraViewModelOf().onActionClick()
    }
}
