/*
 * Click handler that closes the dialog and the home activity, then ends the app.
 */
package com.ralnenex.drone.ui.activity

import android.os.Process
import android.view.View
import com.ralnenex.drone.ui.dialog.CommonDialog

class ExitConfirmClickListener(
    private val dialog: CommonDialog,
    private val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        activity.finish()
        // Kills this app's own process right after finish(), so the whole app stops, not just this
        // activity.
        Process.killProcess(Process.myPid())
    }
}
