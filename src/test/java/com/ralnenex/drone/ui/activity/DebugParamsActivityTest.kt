/*
 * Checks that the debug screen's drone-log button packs the flight controller's logs into a zip,
 * uploads it to the cloud server and then deletes the zip. The test writes one 256-byte log, taps
 * the button and polls for a toast. It then checks the toast text, that exactly one new upload
 * record was added, and that no zip is left.
 */
package com.ralnenex.drone.ui.activity

import android.os.Looper
import android.view.View
import app.util2.StoragePaths
import com.jallaza.common.BaseApplication
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import java.io.File
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DebugParamsActivityTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    @Test
    fun flightControllerLogsAreZippedUploadedAndTheZipRemoved() {
        StandIns.start(Path.of("target", "standin"))
        File(StoragePaths.flycDir).mkdirs()
        File(StoragePaths.flycDir, "1.bin").writeBytes(ByteArray(256) { it.toByte() })
        val records = StandIns.cloud.data().resolve("flylogs.jsonl").toFile()
        // Counting the lines already in flylogs.jsonl lets the last check look only at lines this
        // run appended, since the file may hold records from earlier uploads.
        val before = if (records.exists()) records.readLines().size else 0
        val activity = openScreen(DebugParamsActivity::class.java)
        activity.findViewById<View>(R.id.btn_drone_log).performClick()
        val end = System.currentTimeMillis() + 15_000
        // The loop ends on the first toast or after 15 s; on timeout the toast is still null and
        // the assertEquals below fails.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(activity.getString(R.string.text_upload_success), ShadowToast.getTextOfLatestToast())
        assertTrue(records.readLines().drop(before).single().contains("\"flylogType\":1"))
        assertTrue(activity.getExternalFilesDir(null)!!.listFiles()!!.none { it.name.endsWith(".zip") })
    }
}
