/*
 * Drives the exposure panel against StandIns' camera. The first test switches between manual and
 * auto, then checks the camera's aeManual flag, the selected labels and the ISO and shutter kept
 * in MmkvStore. The second drags the EV ruler with built touch events and checks the EV the camera
 * ends up with. Both tests wait for the camera link, host the fragment, then call onCamConnect on
 * the activity's CameraViewModel so that its lists and status load.
 */
package com.ralnenex.drone.ui.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.link.CameraManagerHolder
import app.util2.MmkvStore
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.databinding.FragmentShutterBinding
import com.ralnenex.drone.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class ExposureFragmentTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    @Test
    fun manualAndAutoReachTheCameraAndManualReadingsAreKept() {
        waitFor { CameraManagerHolder.instance.isConnected }
        val camera = StandIns.drone.camera
        camera.aeManual = false
        val fragment = ExposureFragment()
        val activity = host(fragment)
        val vm = ViewModelProvider(activity)[CameraViewModel::class.java]
        vm.onCamConnect()
        // Waits for the status and for both lists, so the taps below act on a loaded panel.
        waitFor { vm.statusInfo.value != null && vm.isoList.value.isNotEmpty() && vm.shutterList.value.isNotEmpty() }
        val view = fragment.requireView()

        view.findViewById<TextView>(R.id.tv_manual).performClick()
        waitFor { camera.aeManual && view.findViewById<TextView>(R.id.tv_manual).isSelected }
        // In manual mode the camera's current ISO and shutter are expected under "current_iso" and
        // "current_shutter", with -1 passed as the fallback.
        waitFor { MmkvStore.getInt("current_iso", -1) == camera.iso }
        assertEquals(camera.shutter, MmkvStore.getInt("current_shutter", -1))

        view.findViewById<TextView>(R.id.tv_auto).performClick()
        waitFor { !camera.aeManual && view.findViewById<TextView>(R.id.tv_auto).isSelected }
        assertTrue(!view.findViewById<TextView>(R.id.tv_manual).isSelected)

    }

    @Test
    fun draggingTheEvRulerSetsTheCameraEv() {
        waitFor { CameraManagerHolder.instance.isConnected }
        val camera = StandIns.drone.camera
        camera.ev = 4
        camera.aeManual = false // EV is set in auto exposure
        val fragment = ExposureFragment()
        val activity = host(fragment)
        ViewModelProvider(activity)[CameraViewModel::class.java].onCamConnect()
        val binding = FragmentShutterBinding.bind(fragment.requireView())
        val ruler = binding.secondRecyclerView
        // Laid out with the current EV ("0", the fifth tick) in the middle
        waitFor { binding.thirdText.text.toString() == "0" && ruler.computeHorizontalScrollOffset() > 0 }

        // The camera's status each second rebuilds the ruler (its EV is part of it): held off while the finger drags.
        camera.monitoring = false
        // The finally block turns monitoring back on so that later tests get the camera's status
        // again.
        try {
            // A wall-clock pause, because looper time alone does not bring the status in. idleFor
            // then moves the main looper on by half a second.
            Thread.sleep(1500) // a status already on its way arrives and its rebuild runs
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // Checks the layout again after that last rebuild, so the drag starts from the centred
            // tick.
            waitFor { binding.thirdText.text.toString() == "0" && ruler.computeHorizontalScrollOffset() > 0 }
            // A finger drags the ruler two and a half ticks to the left and lets go.
            val tick = activity.resources.getDimensionPixelSize(R.dimen.dp30).toFloat()
            val y = ruler.height / 2f
            val x = ruler.width / 2f
            val start = SystemClock.uptimeMillis()
            ruler.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
            // Ten moves 100 ms apart, each a quarter tick further left: at i = 10 the finger is
            // 2.5 ticks left of x.
            for (i in 1..10) {
                ruler.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 100L, MotionEvent.ACTION_MOVE, x - i * tick / 4, y, 0))
            }
            // The release comes a second after the last move, at the same point.
            ruler.dispatchTouchEvent(MotionEvent.obtain(start, start + 2000, MotionEvent.ACTION_UP, x - 10 * tick / 4, y, 0))
            waitFor { camera.ev > 4 }
            // Each EV index step counts as half a stop from index 4, which reads "0": ev 5 reads
            // "+0.5" and ev 8 reads "+2.0". The list index is camera.ev - 5, so ev 6 picks "+1.0".
            assertEquals(listOf("+0.5", "+1.0", "+1.5", "+2.0")[camera.ev - 5], binding.thirdText.text.toString())
        } finally {
            camera.monitoring = true
        }
    }
}
