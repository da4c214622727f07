package com.ralnenex.drone.ui.fragment

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.link.CameraManagerHolder
import app.util2.MmkvStore
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class ExposureFragmentTest {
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
        waitFor { vm.statusInfo.value != null && vm.isoList.value.isNotEmpty() && vm.shutterList.value.isNotEmpty() }
        val view = fragment.requireView()

        view.findViewById<TextView>(R.id.tv_manual).performClick()
        waitFor { camera.aeManual && view.findViewById<TextView>(R.id.tv_manual).isSelected }
        waitFor { MmkvStore.getInt("current_iso", -1) == camera.iso }
        assertEquals(camera.shutter, MmkvStore.getInt("current_shutter", -1))

        view.findViewById<TextView>(R.id.tv_auto).performClick()
        waitFor { !camera.aeManual && view.findViewById<TextView>(R.id.tv_auto).isSelected }
        assertTrue(!view.findViewById<TextView>(R.id.tv_manual).isSelected)

    }
}
