/*
 * Shows an informational dialog in which tapping the image closes it and tapping the message text
 * opens the system Wi-Fi settings screen, leaving the dialog open. The fragment itself is the
 * click listener for both views and tells them apart by view id in onClick. Window styling,
 * centering and size are applied in onStart.
 */
package com.ralnenex.drone.ui.dialog

import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogConnectHandleInfoBinding
import com.jallaza.common.base.BaseDialogFragment

class ConnectHandleInfoDialog : BaseDialogFragment(), View.OnClickListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogConnectHandleInfoBinding.inflate(layoutInflater)
    }

    override fun initContent() {
        binding.imageView.setOnClickListener(this)
        binding.messageText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view has no id to match, so the click is ignored.
        if (null == v) return

        when (v.id) {
            R.id.image_view -> {
                // 关闭弹窗
                dialog?.dismiss()
            }

            R.id.message_text -> {
                // 跳转到系统设置界面，Wi-Fi

                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }

    override fun createContentView(): ConstraintLayout = binding.root

    override fun onStart() {
        super.onStart()

        val window = dialog?.window

        window?.setBackgroundDrawableResource(R.drawable.dialog_bg_black_mask)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = resources.getDimensionPixelOffset(R.dimen.px_y_700)
        params?.height = resources.getDimensionPixelOffset(R.dimen.px_y_233)
        // Assigning the attributes back applies the centered fixed size to the window.
        window?.attributes = params
        dialog?.setCanceledOnTouchOutside(false)
    }
}
