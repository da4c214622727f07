/*
 * Centred confirmation dialog for leaving waypoint flight, with a rounded background built by
 * ShapeFactory in onStart. A single View.OnClickListener serves both buttons and branches on the
 * view id. tv_cancel only dismisses, while tv_sure dismisses and then runs the callback
 * registered through setListener.
 */
package com.ralnenex.drone.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogQuiteWayPointBinding
import com.jallaza.common.base.BaseDialogFragment
import app.util2.ShapeFactory

/**
 * @Description 退出路点飞行
 */

class QuiteWayPointDialog: BaseDialogFragment(), View.OnClickListener {
    /**
     * Filled in by setListener. It must be set before tv_sure is clicked, because reading an
     * uninitialized lateinit property throws.
     */
    private lateinit var listener: () -> Unit
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogQuiteWayPointBinding.inflate(layoutInflater)
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    override fun initContent() {
        binding.tvCancel.setOnClickListener(this)
        binding.tvSure.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // requireActivity() needs the fragment to be attached, which holds during onStart. Touches
        // outside never close the dialog.
        val shape = ShapeFactory.createShape(requireActivity(), R.color.color_10, R.dimen.dialog_corner_radius)
        dialog?.window?.run {
            setBackgroundDrawable(shape)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = requireActivity().resources.getDimensionPixelOffset(R.dimen.w_614)
                height = requireActivity().resources.getDimensionPixelOffset(R.dimen.h_369)
            }
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onClick(v: View?) {
        // A null view is ignored, so neither branch runs.
        if (v == null) {
            return
        }
        when(v.id) {
            R.id.tv_cancel -> {
                dialog?.dismiss()
            }

            R.id.tv_sure -> {
                dialog?.dismiss()
                listener.invoke()
            }
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
