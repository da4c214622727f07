/*
 * Drives the remote controller's Bluetooth settings end to end: the system settings page opens
 * BluetoothListDialog from its third row, and the dialog's switch and device rows must change
 * bluetoothEnabled and bluetoothConnected on StandIns.drone.rc. The test first waits for
 * LinkManager to connect and presets rc with Bluetooth on and no devices. It then switches off and
 * on again so that the list is fetched anew with two devices. Finally it picks each device in turn
 * and checks the selection and spinners.
 */
package com.ralnenex.drone.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.link.LinkManager
import com.jallaza.drone.business.viewmodel.HandleViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.ui.fragment.SettingsSystemFragment
import com.ralnenex.drone.ui.fragment.host
import com.ralnenex.drone.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class BluetoothListDialogTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    @Test
    fun switchAndPickReachTheController() {
        // The dialog's requests go to rc over the link, so nothing is opened until LinkManager
        // reports it connected.
        waitFor { LinkManager.isConnected() }
        val rc = StandIns.drone.rc
        // on, with no device found: the list's reply ends the spinner
        rc.bluetoothEnabled = true
        rc.bluetoothDevices.clear()
        // opened from the system page's Bluetooth row
        val page = SettingsSystemFragment()
        host(page)
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { rows.childCount > 2 }
        // Row index 2 is the Bluetooth row; waiting for more than two children makes sure it has
        // been laid out.
        rows.getChildAt(2).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag("BluetoothListDialog")?.view != null }
        val view = page.childFragmentManager.findFragmentByTag("BluetoothListDialog")!!.requireView()
        waitFor { view.findViewById<CheckBox>(R.id.cb_bluetooth).isChecked }
        waitFor { view.findViewById<View>(R.id.pb_bluetooth).visibility == View.GONE }
        // The devices are added only after the first, empty reply has ended the spinner; they are
        // fetched when Bluetooth is switched on again below.
        rc.bluetoothDevices.addAll(listOf("Speaker", "Headset"))
        view.findViewById<CheckBox>(R.id.cb_bluetooth).performClick()
        // The off state must reach HandleViewModel, and the looper is drained, before the second
        // click turns Bluetooth back on.
        waitFor { !ViewModelProvider(page.requireActivity())[HandleViewModel::class.java].bluetoothEnabled.value }
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<CheckBox>(R.id.cb_bluetooth).performClick()
        waitFor { rc.bluetoothEnabled }
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) == rc.bluetoothDevices.size && list.childCount > 0 }
        // each device picked ends its spinner with that device alone marked, the second one too
        for ((row, device) in listOf(1 to "Headset", 0 to "Speaker")) {
            list.getChildAt(row).performClick()
            waitFor { rc.bluetoothConnected == device }
            waitFor {
                (0 until list.childCount).map { list.getChildAt(it) }.all {
                    it.isSelected == (list.getChildAdapterPosition(it) == row) &&
                        it.findViewById<View>(R.id.pb_item).visibility != View.VISIBLE
                }
            }
        }
        assertEquals("Speaker", rc.bluetoothConnected)
    }
}
