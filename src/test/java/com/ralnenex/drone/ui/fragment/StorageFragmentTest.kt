/*
 * Formats the StandIns camera's card through the storage page, then checks that the media folder
 * is emptied and the success toast shows. The folder's files are copied aside first and copied
 * back in the finally block, because the format would otherwise delete them for every later test
 * too.
 */
package com.ralnenex.drone.ui.fragment

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.link.CameraManagerHolder
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.waitFor
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class StorageFragmentTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    @Test
    fun formatConfirmedEmptiesTheCard() {
        waitFor { CameraManagerHolder.instance.isConnected }
        val camera = StandIns.drone.camera
        camera.sdInserted = true
        // the card's files are put back afterwards for the other tests
        val saved = Files.createTempDirectory("media")
        camera.media.toFile().listFiles()!!.forEach { it.copyTo(saved.resolve(it.name).toFile()) }
        // An extra 2048-byte file makes sure the format has something to delete.
        Files.write(camera.media.resolve("P9999.JPG"), ByteArray(2048))
        try {
            val fragment = StorageFragment()
            val activity = host(fragment)
            val vm = ViewModelProvider(activity)[CameraViewModel::class.java]
            vm.onCamConnect()
            val capacity = fragment.requireView().findViewById<TextView>(R.id.tv_tf_capacity)
            // The capacity text holds " / " once the card's figures have arrived.
            waitFor { capacity.text.contains(" / ") }

            fragment.requireView().findViewById<TextView>(R.id.btn_format).performClick()
            // Tapping textView3 in the dialog confirms the format.
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textView3).performClick()
            waitFor { camera.media.toFile().list()!!.isEmpty() }
            waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.format_success) }
        } finally {
            // true allows overwriting, and the extra P9999.JPG is not in saved, so it stays gone.
            saved.toFile().listFiles()!!.forEach { it.copyTo(camera.media.resolve(it.name).toFile(), true) }
        }
    }
}
