/*
 * Click handler whose only effect is dismissing the given MinimizeWindowDialog.
 */
package com.ralnenex.drone.ui.activity

import android.view.View
import com.ralnenex.drone.ui.dialog.MinimizeWindowDialog

class DismissDialogClickListener(
    private val dialog: MinimizeWindowDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
