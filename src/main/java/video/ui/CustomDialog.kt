/*
 * Builds a Dialog with a fixed layout and theme, then applies the cancel settings and a background
 * drawable from ShapeFactory.
 */
package video.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.ralnenex.drone.R
import app.util2.ShapeFactory

class CustomDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(private val context: Context) {

        private var enabled:Boolean = true
        private var cancelable: Boolean = true
        private var canceledOnTouchOutside: Boolean = true

        /**
         * Returns the builder so calls can be chained before create.
         */
        fun setCancelable (cancelable: Boolean) : Builder {
            this.cancelable = cancelable
            return this
        }


        /**
         * Each call inflates a fresh view and dialog, so one Builder can create several
         * independent dialogs.
         */
        fun create() : CustomDialog {
            val  view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null)
            val dialog = CustomDialog(context, R.style.CustomDialog)
            dialog.setContentView(view)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            val shape = ShapeFactory.createShape(context, R.color.dialog_bg, R.dimen.dialog_radius)
            // The background is set on the same root view given to setContentView, so it applies
            // even after that call.
            view.background = shape
            return dialog
        }
    }
}
