/*
 * Exercises the gallery, preview and album flows against a file server that each test starts on a
 * fresh temporary media folder holding two photos: G1.JPG with 20,000 random bytes and G2.JPG with
 * 100. setUp also waits until the camera link and the controller link both report connected.
 * openGallery waits until both photos are listed, preview taps a row and builds the activity it
 * started, and album reads back what a save put into MediaStore. tearDown closes the opened
 * activities in reverse order, then drops the frame link and stops the file server.
 */
package com.ralnenex.drone.ui.activity

import android.content.ContentUris
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.link.CameraManagerHolder
import app.link.FrameSender
import app.util2.StoragePaths
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.drone.business.entity.GalleryEntity
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.ui.fragment.GalleryFragment
import com.ralnenex.drone.waitFor
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaScannerConnection
import standin.FileServer

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    private lateinit var files: FileServer
    private lateinit var photo: ByteArray

    @Before
    fun setUp() {
        files = FileServer.start(0, Files.createTempDirectory("media").toFile())
        // Emptying the local photo folder means the existence check in galleryListsTheDronesPhotos
        // can pass only on files fetched during this test.
        File(StoragePaths.photoDir).deleteRecursively()
        // Random content lets assertArrayEquals show that exactly these bytes reached the album.
        photo = Random.nextBytes(20_000)
        File(files.mediaDir, "G1.JPG").writeBytes(photo)
        File(files.mediaDir, "G2.JPG").writeBytes(Random.nextBytes(100))
        // the flight screen's camera view model has seen the camera (and the controller) connect
        waitFor { CameraManagerHolder.instance.isConnected }
        CameraViewModel().onCamConnect()
        waitFor { app.cloudapi.RcConnection.isConnected() }
    }

    /** Activities a test opened; closed after it so their view models stop listening to the file link. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Going in reverse closes a preview before the gallery beneath it, and each activity steps
        // down only from the state it is in: pause only if resumed, stop only if at least started.
        opened.reversed().forEach {
            val state = (it.get() as androidx.activity.ComponentActivity).lifecycle.currentState
            if (state == Lifecycle.State.RESUMED) it.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
            it.destroy()
        }
        FrameSender.disconnect()
        files.stop()
    }

    /**
     * Each GalleryFragment carries its media type in its arguments (0 for the photo grid and 1 for
     * the video grid in these tests); first throws if no fragment of that type has been added yet.
     */
    private fun photoGrid(activity: GalleryActivity, type: Int = 0): RecyclerView =
        activity.supportFragmentManager.fragments.filterIsInstance<GalleryFragment>()
            .first { it.arguments?.getInt("type") == type }.requireView().findViewById(R.id.recycler)

    private fun entries(activity: GalleryActivity, type: Int = 0) =
        (photoGrid(activity, type).adapter as MultiTypeAdapter).items.filterIsInstance<GalleryEntity>()

    private fun openGallery() = Robolectric.buildActivity(GalleryActivity::class.java).setup().also { gallery ->
        opened += gallery
        // Local names take the form time_size_name, so the part after the last underscore is the
        // drone's own file name.
        waitFor(20) { entries(gallery.get()).map { it.fileName.substringAfterLast('_') }.containsAll(listOf("G1.JPG", "G2.JPG")) }
    }

    /** Taps the photo in the grid and opens the preview it asks for, which covers the gallery. */
    private fun preview(gallery: ActivityController<GalleryActivity>, name: String, type: Int = 0): PreviewActivity {
        val activity = gallery.get()
        // If no row ends in _name, indexOfFirst gives -1, no view holder is found and the !! below
        // fails.
        val position = (photoGrid(activity, type).adapter as MultiTypeAdapter).items
            .indexOfFirst { it is GalleryEntity && it.url.endsWith("_$name") }
        photoGrid(activity, type).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Pausing and stopping the gallery puts it where a covering preview leaves it, so tearDown
        // later only destroys it.
        gallery.pause().stop()
        return Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            .also { opened += it }.get()
    }

    @Test
    fun galleryListsTheDronesPhotos() {
        val activity = openGallery().get()
        // Not vacuously true, because openGallery has already waited for both photos to appear.
        assertTrue(entries(activity).all { File(it.url).exists() })
    }

    @Test
    fun previewDownloadIsTheDronesFileSavedToTheAlbum() {
        val preview = preview(openGallery(), "G1.JPG")
        preview.findViewById<View>(R.id.imageView3).performClick()
        assertArrayEquals(photo, album(preview, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_G1.JPG"))
    }

    /** The bytes of the album (MediaStore) row whose name ends with suffix, once the save has scanned it. */
    private fun album(preview: PreviewActivity, table: android.net.Uri, suffix: String): ByteArray {
        // The query runs only after the save's scanned path shows up; first throws
        // NoSuchElementException if no row's display name ends with suffix.
        waitFor { ShadowMediaScannerConnection.getSavedPaths().any { it.endsWith(suffix) } }
        val id = preview.contentResolver.query(table, null, null, null, null)!!.use { row ->
            generateSequence { if (row.moveToNext()) row else null }
                .first { it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).endsWith(suffix) }
                .let { it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)) }
        }
        return preview.contentResolver.openInputStream(ContentUris.withAppendedId(table, id))!!.readBytes()
    }

    @Test
    fun videoPreviewDownloadsTheDronesMp4IntoTheAlbum() {
        // The size is two whole FileServer.SLICE lengths plus 7 bytes, so it is not a multiple of
        // SLICE.
        val video = Random.nextBytes(2 * FileServer.SLICE + 7)
        File(files.mediaDir, "V1.MP4").writeBytes(video)
        val lrv = File(files.mediaDir, "V1.LRV").apply { writeBytes(Random.nextBytes(300)) }
        // the grid keeps a proxy only when it has a duration; its local name is the drone's time_size_name
        val local = StoragePaths.videoDir + SimpleDateFormat("yyyyMMddHHmmss").format(Date(lrv.lastModified())) + "_300_V1.LRV"
        // A 5000 ms duration makes the grid keep the LRV proxy as a row.
        ShadowMediaMetadataRetriever.addMetadata(local, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        val gallery = openGallery()
        // textRight switches to the video grid; the wait below needs that type-1 fragment resumed
        // and the LRV row listed.
        gallery.get().findViewById<View>(R.id.textRight).performClick()
        waitFor(20) {
            gallery.get().supportFragmentManager.fragments.any { it.arguments?.getInt("type") == 1 && it.isResumed } &&
                entries(gallery.get(), 1).any { it.url.endsWith("_V1.LRV") }
        }
        val preview = preview(gallery, "V1.LRV", 1)
        preview.findViewById<View>(R.id.imageView3).performClick()
        // The row previewed is the LRV, but the bytes expected in the video table are the full
        // V1.MP4 ones.
        assertArrayEquals(video, album(preview, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_V1.MP4"))
    }

    @Test
    fun deleteRemovesThePhotoOnTheDroneAndFromTheGrid() {
        val gallery = openGallery()
        val preview = preview(gallery, "G2.JPG")
        // Waiting for the preview to finish marks the end of the delete before the drone's file is
        // checked.
        preview.findViewById<View>(R.id.imageView2).performClick()
        waitFor { preview.isFinishing }
        assertFalse(File(files.mediaDir, "G2.JPG").exists())
        // The stopped gallery comes back to the front, and the wait then needs G2 gone from its
        // list.
        gallery.restart().resume()
        waitFor { entries(gallery.get()).none { it.fileName.endsWith("_G2.JPG") } }
    }

    @Test
    fun aDownloadWithNoRowInTheGridIsPassedOver() {
        // With an empty media folder the grid has no rows that the download name could match.
        files.mediaDir.listFiles()!!.forEach { it.delete() }
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java).setup().also { opened += it }
        val main = ViewModelProvider(gallery.get())[MainViewModel::class.java]
        // The path follows the time_size_name form of a finished download; the gallery clears
        // photoPath back to empty once it has handled it, and the assertion shows that no row was
        // added.
        main.photoPath.value = StoragePaths.photoDir + "1_2_G9.JPG"
        waitFor { main.photoPath.value.isEmpty() }
        assertTrue(entries(gallery.get()).isEmpty())
    }
}
