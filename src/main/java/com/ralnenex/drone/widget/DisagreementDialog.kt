package com.ralnenex.drone.widget

import android.view.View
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogDisagreementBinding
import com.jallaza.common.base.BaseDialogFragment

/**
 * A fixed-size dialog that a touch outside cannot close; only a tap on its text view dismisses it.
 */
class DisagreementDialog : BaseDialogFragment() {
    private val binding by lazy { DialogDisagreementBinding.inflate(layoutInflater) }

    override fun onStart() {
        super.onStart()
        // Window attributes are read, changed and written back after super.onStart. If dialog or
        // window is null, each step is skipped through the safe calls.
        val window = dialog?.window
        val params = window?.attributes
        window?.setBackgroundDrawableResource(R.drawable.drawable_33181716_solid_10)
        params?.width = resources.getDimensionPixelSize(R.dimen.dp_764)
        params?.height = resources.getDimensionPixelSize(R.dimen.dp_440)
        window?.attributes = params
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun createContentView(): View? {
        return binding.root
    }

    override fun initContent() {
        // 点击消除弹窗取消蒙层
        binding.textView.setOnClickListener { dismiss() }
    }

}
