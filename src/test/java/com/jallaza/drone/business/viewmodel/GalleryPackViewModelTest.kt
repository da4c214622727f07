/*
 * Exercises GalleryPackViewModel against a local FileServer that serves a temporary media folder,
 * started with port 0. setUp empties the phone's photo directory, builds the view model through a
 * ViewModelStore and blocks until resetConnection has put Success(true) in loadState. Each test
 * writes random media files into the server folder, drives the view model with flag-state, list,
 * download, cancel or delete calls, and polls its LiveData with waitFor. tearDown clears the
 * store, disconnects FrameSender and stops the server, so every test starts on a new connection.
 */
package com.jallaza.drone.business.viewmodel

import com.jallaza.common.BaseApplication
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.link.FrameSender
import app.util2.StoragePaths
import com.jallaza.drone.business.entity.GalleryFileType
import java.io.File
import java.time.Duration
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.FileServer

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GalleryPackViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: FileServer
    private val store = ViewModelStore()
    private lateinit var vm: GalleryPackViewModel

    @Before
    fun setUp() {
        server = FileServer.start(0, tmp.newFolder("media"))
        // Clearing the folder keeps photos downloaded by an earlier test from breaking the single
        // match on "_A.JPG" in the download test.
        File(StoragePaths.photoDir).deleteRecursively()
        File(StoragePaths.photoDir).mkdirs()
        vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[GalleryPackViewModel::class.java]
        vm.resetConnection()
        waitFor { (vm.loadState.value as? uistate.Resource.Success)?.data == true }
    }

    @After
    fun tearDown() {
        // Clearing the store runs the view model's onCleared while the link and server are still
        // up.
        store.clear()
        FrameSender.disconnect()
        server.stop()
    }

    /**
     * Polls for at most 10 s, advancing the paused main looper 20 ms per turn so posted LiveData
     * updates and delayed runnables run; once the deadline passes the assertion fails with "timed
     * out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * Returns the written bytes so a downloaded copy can be compared byte for byte.
     */
    private fun media(name: String, size: Int) = Random.nextBytes(size).also { File(server.mediaDir, name).writeBytes(it) }

    /**
     * Enters the gallery (result 0) and then cancels, waiting for transferDoneEvent; the download
     * and cancel tests run this before requesting files.
     */
    private fun listFiles() {
        vm.sendFlagState()
        waitFor { vm.galleryEntryResult.value == 0 }
        vm.sendCancelTransfer()
        waitFor { vm.transferDoneEvent.value == true }
    }

    @Test
    fun entersGalleryOrReportsNoSdCard() {
        // With sdReady false the entry result is -2; after setting it back on the same connection
        // the result becomes 0.
        server.sdReady = false
        vm.sendFlagState()
        waitFor { vm.galleryEntryResult.value == -2 }
        server.sdReady = true
        vm.sendFlagState()
        waitFor { vm.galleryEntryResult.value == 0 }
    }

    @Test
    fun listsAndDownloadsByteIdenticalWithALostSliceResent() {
        // Three slices plus 100 bytes make four slices, the last one short; losing slice 1 once
        // means server.resent must end up exactly [1].
        val photo = media("A.JPG", 3 * FileServer.SLICE + 100)
        repeat(11) { media("B$it.JPG", 10) }
        server.loseOnce.add(1)
        listFiles()
        vm.requestNextFiles(0, 20, GalleryFileType.PHOTO)
        // 12 completed files are A.JPG plus the eleven B files, and asking for 20 when only 12
        // exist makes noMorePhotosEvent true.
        waitFor { vm.noMorePhotosEvent.value == true && server.completed == 12 }
        val local = File(StoragePaths.photoDir).listFiles()!!.single { it.name.endsWith("_A.JPG") }
        assertArrayEquals(photo, local.readBytes())
        assertEquals(listOf(1), server.resent)
    }

    @Test
    fun cancelStopsTheTransfer() {
        // Forty slices keep the transfer running long enough for the cancel that the server counts
        // in cancelled.
        media("C.JPG", 40 * FileServer.SLICE)
        listFiles()
        // Acknowledges each announced file number as soon as it is posted, so slices keep flowing
        // until the cancel.
        vm.transferFileSn.observeForever { vm.sendFileAck(it) }
        vm.requestNextFiles(0, 10, GalleryFileType.PHOTO)
        waitFor { server.cancelled == 1 }
        // The pause and idle give any late slice or completion time to arrive, so completed still
        // being 0 shows nothing finished after the cancel.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, server.completed)
        assertFalse(vm.noMorePhotosEvent.value!!)
    }

    @Test
    fun deleteRemovesTheFileOnTheDrone() {
        media("D.JPG", 10)
        vm.sendFileNameList(listOf("D.JPG"))
        waitFor { vm.removedJpgName.value!!.isNotEmpty() }
        assertFalse(File(server.mediaDir, "D.JPG").exists())
        assertTrue(vm.removedJpgName.value!!.endsWith("JPG"))
    }
}
