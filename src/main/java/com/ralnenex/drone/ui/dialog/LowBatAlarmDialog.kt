/*
 * Shows a low-battery warning whose message and action depend on the status code passed in, which
 * is compared against BatteryLevel values. initContent picks the message text and wires the two
 * views. The cancel path tells DroneViewModel to cancel the alarm and then closes the dialog. The
 * action path closes first and then asks the view model to handle the low or extremely low case. A
 * status matching neither level keeps the layout's default message and makes the action a plain
 * dismiss.
 */
package com.ralnenex.drone.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogLowBatteryAlarmBinding
import com.jallaza.common.base.BaseDialogFragment
import com.jallaza.drone.business.viewmodel.DroneViewModel
import battery.BatteryLevel

/**
 * 电量控制提示
 */

class LowBatAlarmDialog():BaseDialogFragment() {

    constructor(status: Int) : this() {
        arguments = Bundle().apply { putInt("status", status) }
    }

    /**
     * Kept in the arguments, so a dialog that the system rebuilds shows the same level.
     */
    val status get() = requireArguments().getInt("status")

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogLowBatteryAlarmBinding.inflate(layoutInflater)
    }
    /**
     * viewModels() scopes this DroneViewModel instance to the fragment itself.
     */
    private val viewModel:DroneViewModel by viewModels()

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    override fun initContent() {
        when(status) {
            BatteryLevel.EXTREMELY_LOW.value -> {  // 极低
                binding.messageText.text = getString(R.string.battery_low_two)
            }

            BatteryLevel.LOW.value -> { // 低
                binding.messageText.text = getString(R.string.battery_low_one)
            }
        }
        // titleText acts as the cancel button and valueText as the action button.
        binding.titleText.setOnClickListener(this::onDismissClick)
        binding.valueText.setOnClickListener(this::onActionClick)
    }

    override fun onStart() {
        super.onStart()
        // Size and background are applied in onStart, once the dialog window exists. A tap outside
        // closes the dialog without going through onDismissClick, so cancelLowBatteryAlarm is not
        // called on that path.
        dialog?.window?.run {
            setBackgroundDrawableResource(R.drawable.shape_dlg_bkg)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = resources.getDimensionPixelOffset(R.dimen.w_614)
                height = resources.getDimensionPixelOffset(R.dimen.h_332)
            }
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * 取消按钮
     */
    private fun onDismissClick(view: View) {
        viewModel.cancelLowBatteryAlarm()
        dialog?.dismiss()
    }

    /**
     * 激活按钮
     */
    private fun onActionClick(view: View) {
        dialog?.dismiss()
        when(status) {
            BatteryLevel.LOW.value -> { // 低
                viewModel.handleLowBattery()
            }

            BatteryLevel.EXTREMELY_LOW.value -> {  // 极低
                viewModel.handleExtremelyLowBattery()
            }
        }
    }
}
