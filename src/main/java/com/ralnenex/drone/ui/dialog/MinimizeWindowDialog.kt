/*
 * Fixed-size, centred confirmation dialog for minimizing the window, in which statusText confirms
 * and titleText only closes. Confirming dismisses first and then passes the clicked view to the
 * dialog's listener, so the caller's action runs after the dialog is gone.
 */
package com.ralnenex.drone.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogMinimizeWindowBinding
import com.jallaza.common.base.BaseDialog

/**
 * @Description  缩小窗口
 */

class MinimizeWindowDialog(context: Context) : BaseDialog<View>(context) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogMinimizeWindowBinding.inflate(layoutInflater)
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        window?.setBackgroundDrawableResource(R.drawable.shape_dlg_bkg)
        // The attributes are read, changed and written back so that the window applies the new
        // size. Touches outside never close this dialog.
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = context.resources.getDimensionPixelOffset(R.dimen.w_614)
            height = context.resources.getDimensionPixelOffset(R.dimen.h_474)
        }
        setCanceledOnTouchOutside(false)
    }

    override fun initContent() {
        binding.statusText.setOnClickListener(this::onConfirmClick)
        binding.titleText.setOnClickListener(this::onCancelClick)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        listener.invoke(view)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
