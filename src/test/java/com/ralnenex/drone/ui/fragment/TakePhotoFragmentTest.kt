/*
 * Exercises the photo settings page in three steps. First, the grid and photo mode radios write
 * MainViewModel and MmkvStore. Next, a second hosted page reads those values back. Last, in record
 * mode, the resolution popup sends the chosen video resolution to the StandIns camera, and a tap
 * with an empty label must still pick a row.
 */
package com.ralnenex.drone.ui.fragment

import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.link.CameraManagerHolder
import app.util2.MmkvStore
import camera.device.CaptureModeInfo.CaptureType
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class TakePhotoFragmentTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    @Test
    fun gridPhotoModeAndResolutionAreSetAndReadBack() {
        val fragment = TakePhotoFragment()
        val activity = host(fragment)
        val view = fragment.requireView()
        view.findViewById<RadioButton>(R.id.rb_grid_line).performClick()
        view.findViewById<RadioButton>(R.id.rb_photo_iii).performClick()
        // Checked without waiting: the clicks are expected to store their values synchronously.
        assertEquals("grid_line", ViewModelProvider(activity)[MainViewModel::class.java].lineState.value)
        assertEquals("grid_line", MmkvStore.getString("line_type"))
        assertEquals("continue_shoot", MmkvStore.getString("take_photo_mode"))

        // reopened, the screen shows what was stored
        val again = TakePhotoFragment()
        // Hosted on a new activity, so the checks read what was stored rather than the first
        // fragment's state.
        host(again)
        assertTrue(again.requireView().findViewById<RadioButton>(R.id.rb_grid_line).isChecked)
        assertTrue(again.requireView().findViewById<RadioButton>(R.id.rb_photo_iii).isChecked)

        // in record mode the resolution picked in the popup reaches the camera
        waitFor { CameraManagerHolder.instance.isConnected }
        val camera = StandIns.drone.camera
        val vm = ViewModelProvider(activity)[CameraViewModel::class.java]
        vm.onCamConnect()
        waitFor { vm.ready.value && vm.videoResList.value.isNotEmpty() }
        vm.setCameraMode(CaptureType.Record)
        val label = view.findViewById<TextView>(R.id.tv_resolution)
        // In Record the camera's mode is expected to be 0, and the wait also needs the label to be
        // enabled and filled.
        waitFor { camera.mode == 0 && label.isEnabled && label.text.isNotEmpty() }
        label.performClick()
        // The popup is found through the application's shadow, as its most recent popup window.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val rows = popup.contentView.findViewById<RecyclerView>(R.id.rv_resolution)
        waitFor { rows.childCount == vm.videoResList.value.size }
        rows.getChildAt(0).performClick()
        // Each list entry is a pair: the name shown on the label and the value sent to the camera.
        val (name, value) = vm.videoResList.value[0]
        waitFor { camera.videoRes == value }
        waitFor { label.text.contains(name) }

        // with a label that names no row (as before the camera's first answer), a tap still picks a row
        label.text = ""
        label.performClick()
        // Fetched again, because the tap opens a second popup.
        val next = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val nextRows = next.contentView.findViewById<RecyclerView>(R.id.rv_resolution)
        waitFor { nextRows.childCount == vm.videoResList.value.size }
        nextRows.getChildAt(1).performClick()
        waitFor { camera.videoRes == vm.videoResList.value[1].second }
    }
}
