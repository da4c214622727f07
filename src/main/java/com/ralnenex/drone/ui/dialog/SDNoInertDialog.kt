/*
 * Notice that no SD card is inserted, shown as a fixed-size, centred dialog. It has a single
 * button, confirmText, which only dismisses it. Touching outside does not close it.
 */
package com.ralnenex.drone.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogSdNoInsertBinding
import com.jallaza.common.base.BaseDialog

/**
 * @Description SD卡未插入
 */

class SDNoInertDialog(context: Context) : BaseDialog<View>(context) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogSdNoInsertBinding.inflate(layoutInflater)
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        window?.setBackgroundDrawableResource(R.drawable.shape_dlg_bkg)
        // Width and height come from dimension resources and take effect when the attributes are
        // written back to the window after super.onStart().
        window?.attributes = window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = context.resources.getDimensionPixelOffset(R.dimen.w_614)
            height = context.resources.getDimensionPixelOffset(R.dimen.h_369)
        }
        setCanceledOnTouchOutside(false)
    }

    override fun initContent() {
        binding.confirmText.setOnClickListener(this::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
