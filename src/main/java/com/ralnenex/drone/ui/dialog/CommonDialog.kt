/*
 * Shows a centered dialog with the given text. The cancel button only dismisses it, and the OK
 * button dismisses it and then calls the listener inherited from BaseDialog. Window size,
 * background and outside-touch behavior are set in onStart.
 */
package com.ralnenex.drone.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogCommonBinding
import com.jallaza.common.base.BaseDialog

class CommonDialog constructor(context: Context, private val content: String) :
    BaseDialog<View>(context) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogCommonBinding.inflate(layoutInflater)
    }

    override fun initContent() {

        binding.run {
            textView1.setOnClickListener(::onCancelClick)
            textView3.setOnClickListener(::onOkClick)
            textView2.text = content
        }
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Dismisses before invoking listener with the tapped view, so the listener runs after the
     * dismiss request.
     */
    private fun onOkClick(view: View) {
        dismiss()
        listener.invoke(view)
    }

    override fun onStart() {
        super.onStart()

        window?.setBackgroundDrawableResource(R.drawable.dialog_bg_black)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = context.resources.getDimensionPixelOffset(R.dimen.px_y_700)
        params?.height = context.resources.getDimensionPixelOffset(R.dimen.px_y_233)
        // Reassigning the attributes applies the gravity and size changes, and the next line stops
        // outside taps from closing the dialog.
        window?.attributes = params
        setCanceledOnTouchOutside(false)

    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }
}
