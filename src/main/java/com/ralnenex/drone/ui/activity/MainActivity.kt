/*
 * Pushes drone state from DroneViewModel into the main screen's drone view while the activity is
 * at least started. Three separate collectors run: alarm codes, gated on connection, go to the
 * view; flight state goes to the view and, on takeoff, empties the shared LatLngStore track; a
 * visual sensor fault raises a serious warning.
 */
package com.ralnenex.drone.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import animation.LatLngStore
import app.cloudapi.FlightLogWriter
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ActivityMainBinding
import com.ralnenex.drone.ui.base.BaseCommonActivity
import com.jallaza.drone.business.viewmodel.DroneViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MainActivity : BaseCommonActivity<ActivityMainBinding>() {

    private val droneViewModel: DroneViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // While filtering is on, codes outside the known set are reported as 1000
        val alarmCode = combine(droneViewModel.alarmCode, droneViewModel.filterAlarm) { code, filter ->
            if (filter && !FlightLogWriter.warningCodes.contains(code)) 1000 else code
        }

        // repeatOnLifecycle cancels collection below STARTED and restarts it on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                alarmCode.collect { code ->
                    // -1 means there is no code to show
                    if (code != -1 && droneViewModel.isConnected.value) {
                        // isConnected is read once per emission, so a code that arrives while
                        // disconnected is dropped and not shown again when the connection comes
                        // back.
                        binding.droneView.updateAlarmCode(code)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                droneViewModel.droneIsFly.collect { flying ->
                    if (flying) {
                        // Each true emission starts a fresh track, before the view is told.
                        LatLngStore.latLngList.clear()
                    }
                    binding.droneView.setDroneIsFly(flying)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                droneViewModel.visualSensorNormal.collect { normal ->
                    if (!normal) {
                        // Only false emissions act here, so a return to normal dismisses nothing.
                        showWarning("serious", getString(R.string.nft_visual_sensor_fault))
                    }
                }
            }
        }
    }
}
