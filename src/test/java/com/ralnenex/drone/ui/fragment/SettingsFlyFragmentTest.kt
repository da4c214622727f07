/*
 * Checks the flight settings list against StandIns' aircraft: a seek bar, the compass calibration
 * row and the obstacle action radio. open() hosts a fresh page each time, and row() scrolls a
 * position into view and returns its item view. Reopening the page shows what it kept in
 * MmkvStore.
 */
package com.ralnenex.drone.ui.fragment

import android.widget.RadioButton
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.util2.MmkvStore
import com.drakeet.multitype.MultiTypeAdapter
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.entity.ItemSeekBarEntity
import com.ralnenex.drone.entity.ItemTextEntity
import com.ralnenex.drone.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class SettingsFlyFragmentTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    /**
     * A getter, so every read goes to the current StandIns aircraft.
     */
    private val aircraft get() = StandIns.drone.aircraft

    private fun open(): RecyclerView {
        val fragment = SettingsFlyFragment()
        host(fragment)
        return fragment.requireView().findViewById(R.id.recycler)
    }

    /**
     * Scrolls first, because a RecyclerView only binds holders for rows in view; the wait covers
     * the layout pass.
     */
    private fun RecyclerView.row(position: Int) = run {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    private val RecyclerView.items get() = (adapter as MultiTypeAdapter).items

    @Test
    fun seekBarsReachTheDroneAndAreKept() {
        val list = open()
        val bar = list.row(0).findViewById<SeekBar>(R.id.seek_bar)
        bar.progress = 40
        // Called by hand, because setting progress does not end a touch.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // Progress 40 is expected to become a return height of 50 on the aircraft, ten above the
        // bar's value.
        waitFor { aircraft.returnHeight == 50 }
        waitFor { MmkvStore.getInt("return_height", 0) == 50 }

        val again = open()
        // The reopened row shows the stored progress, and its value with an "m" suffix.
        assertEquals(40, (again.items[0] as ItemSeekBarEntity).progress)
        assertEquals("50m", (again.items[0] as ItemSeekBarEntity).itemValue)
    }

    @Test
    fun compassCalibrationStepsThroughToNormal() {
        // The stored result is reset, so the final "true" comes from this run.
        MmkvStore.putString("geo_calibrate_result", "")
        val list = open()
        list.row(3).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's button starts calibration, after which its hint shows the first of three
        // steps.
        dialog.findViewById<AppCompatButton>(R.id.button).performClick()
        waitFor { dialog.findViewById<android.widget.TextView>(R.id.tvHint).text == "1/3" }
        // Given 20 for the calibration to step through before the row shows the normal string.
        waitFor(20) { (list.items[3] as ItemTextEntity).itemValue == list.context.getString(R.string.normal) }
        assertEquals("true", MmkvStore.getString("geo_calibrate_result"))
    }

    @Test
    fun avoidActionReachesTheDroneAndIsKept() {
        val list = open()
        list.row(5).findViewById<RadioButton>(R.id.rb_brake).performClick()
        // Brake is expected as avoid action 1, both on the aircraft and in MmkvStore.
        waitFor { aircraft.avoidAction == 1 }
        waitFor { MmkvStore.getInt("avoid_action", 0) == 1 }
        val again = open()
        again.row(5)
        assertEquals(true, again.row(5).findViewById<RadioButton>(R.id.rb_brake).isChecked)
    }
}
