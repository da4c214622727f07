/*
 * Tells the user a route flight has finished and closes when confirmText is tapped. onStart builds
 * the window background through ShapeFactory and gives the window a fixed, centred size. Touches
 * outside the window do not close it.
 */
package com.ralnenex.drone.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogWayPointCompleteBinding
import com.jallaza.common.base.BaseDialogFragment
import app.util2.ShapeFactory

/**
 * Description:航线飞行完成对话框
 */
class WayPointCompleteDialog : BaseDialogFragment(), View.OnClickListener {

    override fun createContentView(): ConstraintLayout = binding.root

    override fun onStart() {
        super.onStart()
        // The background shape is built on every start from the colour resource and replaces the
        // default window background.
        val drawable = ShapeFactory.createShape(requireActivity(), R.color.alphaColorPrimary, R.dimen.px_20)
        val window = dialog?.window
        window?.setBackgroundDrawable(drawable)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        // The width and height are read from the activity's resources.
        params?.width = requireActivity().resources.getDimensionPixelOffset(R.dimen.dp_1450)
        params?.height = requireActivity().resources.getDimensionPixelOffset(R.dimen.dp_408)
        window?.attributes = params
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initContent() {
        binding.confirmText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view is ignored; any other click, here only confirmText, dismisses the dialog.
        v ?: return
        dialog?.dismiss()
    }

    /**
     * ViewBinding
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated on first access from createContentView, with NONE mode skipping any locking.
        DialogWayPointCompleteBinding.inflate(
            layoutInflater
        )
    }
}
