/*
 * Checks the system settings page against StandIns: the version rows, the controller's Wi-Fi
 * pairing dialog and the joystick toggle. row() finds a text item by its name string, and most
 * checks wait on StandIns or on MmkvStore. The pairing test hosts the page on an activity whose
 * CameraViewModel is already ready, by passing that activity to host().
 */
package com.ralnenex.drone.ui.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.link.CameraManagerHolder
import app.link.LinkManager
import app.util2.MmkvStore
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.entity.ItemTextEntity
import com.ralnenex.drone.entity.ItemToggleEntity
import com.ralnenex.drone.openScreen
import com.ralnenex.drone.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class SettingsSystemFragmentTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    /**
     * Returns null while no text row has that name, so a wait on its value stays false until the
     * row exists.
     */
    private fun RecyclerView.row(name: Int): ItemTextEntity? = (adapter as MultiTypeAdapter).items
        .filterIsInstance<ItemTextEntity>().firstOrNull { it.itemName == context.getString(name) }

    @Test
    fun pairingReachesTheControllerAndVersionsAreListed() {
        waitFor { LinkManager.isConnected() && CameraManagerHolder.instance.isConnected }
        val rc = StandIns.drone.rc
        // A starting network unlike both later picks, so each pick shows up as a change.
        rc.currentWifi = "DRONE-5G-01"
        // the settings open while the camera is linked
        val activity = openScreen(AppCompatActivity::class.java)
        val camera = ViewModelProvider(activity)[CameraViewModel::class.java]
        waitFor { camera.ready.value }
        val fragment = SettingsSystemFragment()
        host(fragment, activity)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.row(R.string.cam_version)?.itemValue == StandIns.drone.camera.camVersion }
        waitFor { list.row(R.string.visual_version)?.itemValue == StandIns.drone.camera.visualVersion }
        waitFor { list.row(R.string.handle_control_version)?.itemValue == rc.showVersion }
        // the gimbal row shows the gimbal's version, not the aircraft's
        waitFor { list.row(R.string.gimbal_version)?.itemValue == "V" + StandIns.drone.aircraft.versions[1] }
        waitFor { list.row(R.string.handle_voice_version)?.itemValue == "V2.0.1" }

        // The second child of the list opens the pairing dialog.
        list.getChildAt(1).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ssids = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        // One row per network in the controller's list, so indexOf below gives each row's
        // position.
        waitFor { ssids.childCount == rc.wifiList.size }
        ssids.getChildAt(rc.wifiList.indexOf("FIELD-AP")).performClick()
        waitFor { rc.currentWifi == "FIELD-AP" }
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.handle_wifi_connect_success) }
        assertEquals("FIELD-AP", rc.currentWifi)
        // each pick shows in the pairing row, the second one too
        waitFor { list.row(R.string.remote_control_pairing)?.deviceName == "FIELD-AP" }
        // The same dialog is used again for the second pick, without being reopened.
        ssids.getChildAt(rc.wifiList.indexOf("DRONE-2G-01")).performClick()
        waitFor { list.row(R.string.remote_control_pairing)?.deviceName == "DRONE-2G-01" }
    }

    @Test
    fun joystickSwitchReachesTheDroneAndIsKept() {
        // Starts from off, so the tap below has to turn the toggle on.
        MmkvStore.putBoolean("joy_stick_status", false)
        val fragment = SettingsSystemFragment()
        host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Waits for the first row to be laid out before its toggle is tapped.
        waitFor { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.iv_toggle).performClick()
        waitFor { StandIns.drone.aircraft.rcEnabled }
        waitFor { MmkvStore.getBoolean("joy_stick_status") }

        val again = SettingsSystemFragment()
        host(again)
        val rows = again.requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter as MultiTypeAdapter
        // The fresh page reads the toggle state back as on.
        assertEquals(true, (rows.items[0] as ItemToggleEntity).isToggle)
    }
}
