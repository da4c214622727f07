/*
 * Wi-Fi connection guide screen that stores a true "connect_wifi_flag" in MMKV, styles its button,
 * and on a tap either opens HomeActivity or just closes. The shared map view model is attached
 * when data initialization runs.
 */
package com.ralnenex.drone.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.MmkvStore
import app.util2.ShapeFactory
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.databinding.ActivityConnectWifiGuideBinding
import com.jallaza.drone.business.viewmodel.MapViewModel

class ConnectWiFiGuideActivity: BaseActivity() {
    /**
     * Inflated on first access and then shared by getContentView and initViews.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConnectWifiGuideBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<MapViewModel>()

    override fun getContentView(): ConstraintLayout {
        return binding.root
    }

    override fun initViews() {
        // This is written every time initViews runs.
        MmkvStore.putBoolean("connect_wifi_flag", true)
        binding.button.background = ShapeFactory.createShape(
            this,
            R.color.container_primary_color,
            R.dimen.x30
        )
        binding.button.setOnClickListener {
            // A null or empty "from" extra starts HomeActivity before finishing; any other value
            // only finishes, returning to whatever screen launched this one.
            if (intent.getStringExtra("from").orEmpty().isEmpty()) {
                startActivity(
                    Intent(
                        this@ConnectWiFiGuideActivity,
                        HomeActivity::class.java
                    )
                )
            }
            finish()
        }
    }

    override fun initData() {
        viewModel.attach(this)
    }
}
