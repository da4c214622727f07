package com.jallaza.drone.business.viewmodel

import app.cloudapi.RcConnection
import app.link.CameraManagerHolder
import camera.device.CaptureModeInfo.CaptureType
import camera.device.FocusModeInfo.FocusMode
import camera.device.SdCardState
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uistate.Resource
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class CameraViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    /**
     * This is a getter, so each use reads the current StandIns.drone.camera.
     */
    private val camera get() = StandIns.drone.camera

    /** A view model that has seen the camera connect, as the main screen's does. */
    private fun readyViewModel(): CameraViewModel {
        waitFor { CameraManagerHolder.instance.isConnected }
        // With a card inserted, the status reports MOUNTED, which the first test asserts.
        camera.sdInserted = true
        val vm = CameraViewModel()
        // onCamConnect is called by hand, and ready and statusInfo fill in later, hence the wait.
        vm.onCamConnect()
        waitFor { vm.ready.value && vm.statusInfo.value != null }
        return vm
    }

    @Test
    fun connectSetsReadyAndFillsStatusListsAndVersions() {
        val vm = readyViewModel()
        waitFor { vm.isoList.value.isNotEmpty() && vm.evList.value.isNotEmpty() && vm.videoResList.value.isNotEmpty() }
        assertEquals(SdCardState.MOUNTED, vm.modeState.value)
        assertEquals(camera.iso.toLong(), vm.statusInfo.value!!.iso)
        vm.getCamVersion()
        waitFor { vm.camVersionValue.value == "V1.0.3" && vm.visualVersionValue.value == "V2.1.0" }
    }

    @Test
    fun lostCameraClearsReadyAndComesBack() {
        val vm = readyViewModel()
        // The port is kept so the camera restarts at the same place. The reconnect wait gets the
        // larger limit, 20.
        val port = camera.port()
        camera.stop()
        waitFor { !vm.ready.value && !RcConnection.isConnected() && vm.opMode.value == CaptureType.NONE }
        camera.start(port)
        waitFor(20) { vm.ready.value && RcConnection.isConnected() }
    }

    @Test
    fun burstTakesThreeAndACancelledTimerTakesNone() {
        val vm = readyViewModel()
        vm.setCameraMode(CaptureType.Photo)
        waitFor { vm.opMode.value == CaptureType.Photo && vm.ready.value }
        // Counting before the burst makes the check independent of files that earlier tests left
        // behind.
        val files = camera.media.toFile().list()!!.size
        vm.startBurstPhoto()
        waitFor { camera.media.toFile().list()!!.size == files + 3 }
        vm.startMonitoring()
        waitFor { vm.shootProgress.value == 4 }
        vm.cancelMonitoring()
        // shootProgress reaches 4 while monitoring and drops to 0 on cancel. The job is then
        // cancelled, and the file count stays at three more than before the burst.
        waitFor { vm.shootProgress.value == 0 }
        assertTrue(vm.job!!.isCancelled)
        assertEquals(files + 3, camera.media.toFile().list()!!.size)
    }

    @Test
    fun photoAddsAFileAndNoCardIsRefused() {
        val vm = readyViewModel()
        vm.setCameraMode(CaptureType.Photo)
        waitFor { vm.opMode.value == CaptureType.Photo && vm.ready.value }
        val files = camera.media.toFile().list()!!.size
        vm.takePhoto()
        waitFor { vm.photoTaken.value == true }
        assertEquals(files + 1, camera.media.toFile().list()!!.size)
        // Without a card, the photo is refused: photoTaken turns false and the mode state becomes
        // NOT_INSERT.
        camera.sdInserted = false
        vm.takePhoto()
        waitFor { vm.photoTaken.value == false }
        waitFor { vm.modeState.value == SdCardState.NOT_INSERT }
    }

    @Test
    fun recordStartsAndEnds() {
        val vm = readyViewModel()
        vm.setCameraMode(CaptureType.Record)
        waitFor { vm.opMode.value == CaptureType.Record && vm.ready.value }
        vm.startRecord()
        waitFor { vm.statusInfo.value!!.recordInfo.isRecording }
        // The count is taken after recording has begun, and ending the recording adds two files.
        val files = camera.media.toFile().list()!!.size
        vm.endRecord()
        waitFor { !vm.statusInfo.value!!.recordInfo.isRecording }
        assertEquals(files + 2, camera.media.toFile().list()!!.size)
    }

    @Test
    fun exposureResolutionAndFormatChangeTheCamera() {
        val vm = readyViewModel()
        vm.setExposure(FocusMode.MANUAL, 250, 800)
        // Only the 800 is checked, and it comes back as the status ISO.
        waitFor { vm.statusInfo.value!!.focusInfo.focusMode == FocusMode.MANUAL && vm.statusInfo.value!!.iso == 800L }
        vm.setEv(6f)
        waitFor { vm.statusInfo.value!!.ev == 6 }
        // Resolution id 29 is accepted and becomes videoResId, while 7 is answered with
        // Success(false).
        vm.setVideoResolution(29f)
        waitFor { vm.videoResResult.value == Resource.Success(true) }
        assertEquals(29, vm.statusInfo.value!!.videoResId)
        vm.setVideoResolution(7f)
        waitFor { vm.videoResResult.value == Resource.Success(false) }
        vm.formatSd()
        waitFor { vm.formatResult.value == Resource.Success(true) }
        // Formatting leaves the media folder empty.
        assertTrue(camera.media.toFile().list()!!.isEmpty())
    }
}
