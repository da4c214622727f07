/*
 * Hosts the battery settings page and waits for the first list item to carry readings from
 * StandIns. It then moves the low-battery bar and checks that both the aircraft and MmkvStore get
 * the new threshold.
 */
package com.ralnenex.drone.ui.fragment

import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.util2.MmkvStore
import com.drakeet.multitype.MultiTypeAdapter
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.entity.ItemBatteryEntity
import com.ralnenex.drone.waitFor
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class SettingsBatteryFragmentTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    @Test
    fun cellsShowAndTheThresholdReachesTheDrone() {
        val fragment = SettingsBatteryFragment()
        host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler)
        // A lambda, so each call reads the adapter's first item anew.
        val battery = { (list.adapter as MultiTypeAdapter).items[0] as ItemBatteryEntity }
        // A voltage other than "0.00V" and a first cell above zero show that readings have
        // arrived.
        waitFor { battery().voltage != "0.00V" && battery().batteryLevel[0] > 0 }

        list.scrollToPosition(3)
        waitFor { list.findViewHolderForAdapterPosition(3) != null }
        val bar = list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<SeekBar>(R.id.seek_bar)
        bar.progress = 10
        // Setting progress does not call onStopTrackingTouch, so the test calls the listener
        // itself, as a finger lifting off would.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // Progress 10 is expected to reach the aircraft as 30, twenty above the bar's value.
        waitFor { StandIns.drone.aircraft.lowBatteryWarn == 30 }
        waitFor { MmkvStore.getInt("low_battery", 0) == 30 }
    }
}
