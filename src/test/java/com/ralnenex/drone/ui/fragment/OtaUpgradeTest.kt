/*
 * Runs the firmware upgrade screen against StandIns and a FileServer started for each test.
 * @Before switches the aircraft off so that only the camera is linked. open() starts OtaActivity
 * and waits for its camera view model. Each test taps the screen's button and follows the
 * navigation destination from the info page to upgrading, to failure, or back to info. stop()
 * closes the activity, the frame link and the server, then restores the power flag and versions,
 * because StandIns is shared by every test in the class.
 */
package com.ralnenex.drone.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.jallaza.drone.business.entity.net.VersionEntity
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.jallaza.drone.business.viewmodel.DroneViewModel
import com.jallaza.drone.business.viewmodel.HandleViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.ui.activity.OtaActivity
import com.ralnenex.drone.waitFor
import app.link.CameraManagerHolder
import app.link.FrameSender
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.FileServer

@RunWith(RobolectricTestRunner::class)
class OtaUpgradeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    private lateinit var files: FileServer
    /** The versions the stand-in reports before a test; an applied upgrade changes them. */
    private val versions = StandIns.drone.camera.camVersion to StandIns.drone.rc.showVersion

    @Before
    fun fileServer() {
        // A new, empty temp directory serves as the server's media folder each time.
        files = FileServer.start(0, Files.createTempDirectory("media").toFile())
        // the aircraft is switched off for an upgrade: only the camera is linked
        StandIns.drone.aircraft.poweredOn = false
        // A wall-clock pause, because those messages do not arrive through looper time.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle() // its last messages are handed out before a screen opens
    }

    /** The upgrade screen a test opened; closed after it so its view models stop listening to the file link. */
    private var opened: ActivityController<OtaActivity>? = null

    @After
    fun stop() {
        // Each call is skipped when no test opened a screen.
        opened?.pause()?.stop()?.destroy()
        // Runs after the screen is gone. The server stops next, and then StandIns gets its power
        // flag and versions back.
        FrameSender.disconnect()
        files.stop()
        StandIns.drone.aircraft.poweredOn = true
        StandIns.drone.camera.camVersion = versions.first
        StandIns.drone.rc.showVersion = versions.second
    }

    /**
     * Builds the entity the screen reads. Only the notes, path, type and version vary, and the
     * size shows as "2 MB" whatever the file holds.
     */
    private fun entity(type: String, version: String, path: String) = VersionEntity(
        "", "", "notes of $version", "", "", "", "", 0, path, "1", type, "", "2 MB", emptyList(),
        "", "", "", "", "", "", version, ""
    )

    /** Opens the upgrade as Home's banner does, while the camera is linked. */
    private fun open(type: String, version: String, path: String): OtaActivity {
        waitFor { CameraManagerHolder.instance.isConnected }
        val intent = Intent(RuntimeEnvironment.getApplication(), OtaActivity::class.java)
            .putExtra("ota_url", path).putExtra("entity", entity(type, version, path))
        // setup() takes the activity through create, start and resume. The controller is kept in
        // opened so that stop() can close it.
        val activity = Robolectric.buildActivity(OtaActivity::class.java, intent).setup().also { opened = it }.get()
        val camera = ViewModelProvider(activity)[CameraViewModel::class.java]
        // Waits for the camera to be ready and to have reported a status at least once.
        waitFor { camera.ready.value && camera.statusInfo.value != null }
        return activity
    }

    /**
     * Reads the NavHostFragment's current destination id, or null when it has none.
     */
    private fun destination(activity: OtaActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun missingSdCardStopsTheUpgradeWithItsMessage() {
        StandIns.drone.camera.sdInserted = false
        val activity = open("CMD", "V2.0.0", "/nowhere/CMD_V2.0.0.bin")
        // Waits until the status itself reports NOT_INSERT, so the tap meets the missing card.
        waitFor { ViewModelProvider(activity)[CameraViewModel::class.java].statusInfo.value?.sdCardInfo?.state == camera.device.SdCardState.NOT_INSERT }
        activity.findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.ota_sdcard_not_inserted), ShadowToast.getTextOfLatestToast())
        // Still on the info page: the upgrade never started.
        assertEquals(R.id.fragment_ota_info, destination(activity))
        StandIns.drone.camera.sdInserted = true
    }

    @Test
    fun aLinkedAircraftStopsTheUpgradeWithItsMessage() {
        // Overrides the switch-off from @Before, so the aircraft links too.
        StandIns.drone.aircraft.poweredOn = true
        val activity = open("CMD", "V2.0.0", "/nowhere/CMD_V2.0.0.bin")
        waitFor { ViewModelProvider(activity)[DroneViewModel::class.java].droneConnected.value }
        activity.findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.ota_update_after_disconnect_drone), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragment_ota_info, destination(activity))
        // switched off, the aircraft counts as gone a few seconds later and the upgrade goes on
        StandIns.drone.aircraft.poweredOn = false
        waitFor { !ViewModelProvider(activity)[DroneViewModel::class.java].droneConnected.value }
        activity.findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The same tap now moves on to the upgrading page.
        assertEquals(R.id.fragment_upgrading, destination(activity))
    }

    @Test
    fun uploadReachesTheStandInAndTheNewVersionEndsTheUpgrade() {
        val firmware = File(Files.createTempDirectory("ota").toFile(), "CMD_V2.0.0.bin")
        // 2 * SLICE + 7 bytes of random data, so the size does not end on a SLICE boundary.
        firmware.writeBytes(Random.nextBytes(2 * FileServer.SLICE + 7))
        val activity = open("CMD", "V2.0.0", firmware.path)
        activity.findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_upgrading, destination(activity))
        // the stand-in checked the package's MD5 and applied it
        waitFor(30) { FileServer.version("CMD") == "V2.0.0" }
        // the camera restarts with the new firmware; asked on its link-up, it reports it
        waitFor(30) { destination(activity) == R.id.fragment_ota_info }
        activity.findViewById<View>(R.id.button).performClick()
        // After the upgrade, the same button ends the screen with RESULT_OK and puts the upgraded
        // type in the "type" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("CMD", shadowOf(activity).resultIntent.getStringExtra("type"))
    }

    @Test
    fun handleUpgradeEndsWhenTheControllerReportsTheNewVersion() {
        val firmware = File(Files.createTempDirectory("ota").toFile(), "HANDLE_V2.0.0.bin")
        // SLICE + 7 bytes, again off a SLICE boundary.
        firmware.writeBytes(Random.nextBytes(FileServer.SLICE + 7))
        val activity = open("HANDLE", "V2.0.0", firmware.path)
        val handle = ViewModelProvider(activity)[HandleViewModel::class.java]
        // Waits until HandleViewModel reports connecting before the tap.
        waitFor { handle.connecting.value }
        activity.findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_upgrading, destination(activity))
        waitFor(30) { FileServer.version("HANDLE") == "V2.0.0" }
        // the controller restarts with the new firmware; asked on its link-up, it reports it
        waitFor(30) { destination(activity) == R.id.fragment_ota_info }
        activity.findViewById<View>(R.id.button).performClick()
        assertEquals("HANDLE", shadowOf(activity).resultIntent.getStringExtra("type"))
    }

    @Test
    fun rejectedPackageShowsTheFailPageAndRetryUploadsAgain() {
        val firmware = File(Files.createTempDirectory("ota").toFile(), "GIMB_V3.0.0.bin")
        firmware.writeBytes(Random.nextBytes(FileServer.SLICE + 7))
        // The gimbal starts on V1.0.0, so a package that is not applied shows as an unchanged
        // version.
        FileServer.setVersion("GIMB", "V1.0.0")
        // The server is set to corrupt the upload, and the fail page is expected.
        files.corruptUpload = true
        val activity = open("GIMB", "V3.0.0", firmware.path)
        activity.findViewById<View>(R.id.button).performClick()
        waitFor(30) { destination(activity) == R.id.fragment_fail }
        // The rejected package left the version as it was.
        assertEquals("V1.0.0", FileServer.version("GIMB"))
        // The retry, with corruptUpload still set, is expected to upload and apply the package
        // this time.
        activity.findViewById<View>(R.id.button_fail).performClick()
        waitFor(30) { FileServer.version("GIMB") == "V3.0.0" }
        assertEquals(R.id.fragment_upgrading, destination(activity))
    }
}
