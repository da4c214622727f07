/*
 * Shows an upgrade prompt as a plain dialog, not a fragment. Tapping contentText passes the tapped
 * view to the base class's listener and closes the dialog, while tapping titleText just closes it.
 */
package com.ralnenex.drone.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogUpgradeBinding
import com.jallaza.common.base.BaseDialog

/**
 * The View type argument is what listener receives on confirm.
 */
class UpgradeDialog(context: Context) : BaseDialog<View>(context) {

    override fun createContentView(): ConstraintLayout = binding.root

    /**
     * 确定按钮
     */
    private fun onConfirmClick(view: View) {
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        listener.invoke(view)
        dismiss()
    }

    /**
     * 取消按钮
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun initContent() {
        binding.contentText.setOnClickListener(this::onConfirmClick)
        binding.titleText.setOnClickListener(this::onCancelClick)
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawableResource(R.drawable.background_take_off_landing_dialog)
        val attributes = window?.attributes
        attributes?.gravity = Gravity.CENTER
        attributes?.width = context.resources.getDimensionPixelOffset(R.dimen.dp_1450)
        attributes?.height = context.resources.getDimensionPixelOffset(R.dimen.dp_408)
        window?.attributes = attributes
        // A touch outside the window cancels this dialog without calling the listener.
        setCanceledOnTouchOutside(true)
    }

    /**
     * ViewBinding
     */
    private val binding by lazy { DialogUpgradeBinding.inflate(layoutInflater) }
}
