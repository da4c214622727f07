/*
 * Shows a fixed-size confirmation dialog. The first text view dismisses it, and the second runs
 * the callback set through setOnConfirmCallback. Background, size and outside-touch behavior are
 * applied in onStart, once the dialog window exists.
 */
package com.ralnenex.drone.ui.dialog

import android.view.View
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogClearDataBinding
import com.jallaza.common.base.BaseDialogFragment

class ClearDataDialog : BaseDialogFragment() {

    private val binding : DialogClearDataBinding by lazy {
        DialogClearDataBinding.inflate(layoutInflater)
    }

    private var onConfirmCallback : (() -> Unit)? = null

    override fun initContent() {
        binding.textView1.setOnClickListener(::onCancelClick)
        binding.textView2.setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Only runs the callback, and with none set the tap does nothing. The dialog stays open unless
     * the callback or the caller dismisses it.
     */
    private fun onConfirmClick(view: View) {
        onConfirmCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_bg_white)
        val params = dialog?.window?.attributes
        params?.width = resources.getDimensionPixelOffset(R.dimen.px_y_700)
        params?.height = resources.getDimensionPixelOffset(R.dimen.px_y_233)
        // Writing the attributes back is what makes the new width and height take effect.
        dialog?.window?.attributes = params
        dialog?.setCanceledOnTouchOutside(false)

    }
    override fun createContentView(): View? {
      return binding.root
    }

    fun setOnConfirmCallback(confirmCallback : (() -> Unit)?) {
        onConfirmCallback = confirmCallback
    }
}
