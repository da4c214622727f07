/*
 * Asks the user to confirm a one-key flight command chosen by the constructor's action code: 0
 * take off, 1 land, 2 return home. initContent fills the label, message and icon for that code and
 * wires the two buttons. Confirming calls the matching method on the activity-scoped
 * DroneViewModel and then dismisses, while cancelling only dismisses. onStart centres and sizes
 * the window each time the dialog starts.
 */
package com.ralnenex.drone.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogOneKeyTakeOffBinding
import com.jallaza.common.base.BaseDialogFragment
import com.jallaza.drone.business.viewmodel.DroneViewModel

/**
 * Any action other than 0, 1 or 2 leaves the texts unset and turns confirm into a plain dismiss.
 */
class TakeOffLandingDialog() : BaseDialogFragment() {

    constructor(action: Int) : this() {
        arguments = Bundle().apply { putInt("action", action) }
    }

    /**
     * Kept in the arguments, so a dialog that the system rebuilds asks for the same action.
     */
    private val action get() = requireArguments().getInt("action")

    /**
     * 取消按钮点击事件
     */
    private fun onCancelClick(view: View?) {
        dialog?.dismiss()
    }

    /**
     * 确定按钮点击事件
     */
    private fun onConfirmClick(view: View?) {
        // The command is sent before dismissing, while the dialog is still attached to the
        // activity whose view model it reaches.
        when (action) {
            //起飞
            0 -> viewModel.takeOff()
            //降落
            1 -> viewModel.landing()
            //返航
            2 -> viewModel.returnHome()
        }
        dialog?.dismiss()
    }

    override fun initContent() {
        when (action) {
            //0：起飞
            0 -> {
                binding.tvTitle.text = getString(R.string.one_key_takeoff)
                binding.messageText.text = getString(R.string.one_key_takeoff_iss)
                binding.iconImage.setImageResource(R.drawable.ic_takeoff)
            }
            //1: 降落
            1 -> {
                binding.tvTitle.text = getString(R.string.one_key_landing)
                binding.messageText.text = getString(R.string.one_key_landing_iss)
                binding.iconImage.setImageResource(R.drawable.ic_landing)
            }
            //2：返航
            2 -> {
                binding.tvTitle.text = getString(R.string.one_key_returning)
                binding.messageText.text = getString(R.string.one_key_returning_iss)
                binding.iconImage.setImageResource(R.drawable.ic_returning)
            }
        }
        // Bound method references serve as click listeners; their unused View parameter matches
        // the listener signature.
        binding.tvCancel.setOnClickListener(this::onCancelClick)
        binding.confirmText.setOnClickListener(this::onConfirmClick)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The window background here is a drawable resource, and the window is fixed at dp_760 by
        // dp_408, centred.
        window?.setBackgroundDrawableResource(R.drawable.background_take_off_landing_dialog)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = resources.getDimensionPixelOffset(R.dimen.dp_760)
        params?.height = resources.getDimensionPixelOffset(R.dimen.dp_408)
        window?.attributes = params
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun createContentView(): ConstraintLayout = binding.root

    /**
     * ViewBinding
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking; binding is read only from lifecycle and click
        // callbacks.
        DialogOneKeyTakeOffBinding.inflate(layoutInflater)
    }

    /**
     * ViewModel
     */
    private val viewModel by activityViewModels<DroneViewModel>()

    companion object
}
