/*
 * Checks how GalleryViewModel lists the photos stored in StoragePaths.photoDir, whose names hold a
 * timestamp, a size and a name. loadPhotos reads the folder; items runs the main looper until
 * galleryState is Success and returns its data, a mix of DateEditEntity headings and GalleryEntity
 * photos. removeGalleryFiles then deletes one photo from disk and from the list.
 */
package com.jallaza.drone.business.viewmodel

import android.os.Looper
import app.util2.StoragePaths
import com.jallaza.common.BaseApplication
import com.jallaza.drone.business.entity.DateEditEntity
import com.jallaza.drone.business.entity.GalleryEntity
import com.jallaza.drone.business.entity.GalleryFileType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uistate.Resource

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GalleryViewModelTest {
    private val vm = GalleryViewModel()

    /**
     * The cast fails the test when the state is still not Success after 5 s.
     */
    private fun items(): List<Any> {
        val end = System.currentTimeMillis() + 5_000
        while (vm.galleryState.value !is Resource.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return (vm.galleryState.value as Resource.Success).data
    }

    @Test
    fun listsDownloadedPhotosByDayAndRemovesADeletedOne() {
        val dir = File(StoragePaths.photoDir).apply { mkdirs() }
        File(dir, "20260102100000_20_A.JPG").writeBytes(ByteArray(20))
        File(dir, "20260101100000_20_B.JPG").writeBytes(ByteArray(20))
        val broken = File(dir, "20260101090000_3_C.JPG").apply { writeBytes(ByteArray(3)) }
        vm.loadPhotos(0, 10)
        val listed = items()
        // The 2026-01-02 day comes before 2026-01-01, and each date heading is followed by its
        // photos; only the part between the last underscore and the dot is compared.
        assertEquals(listOf("2026-01-02", "A", "2026-01-01", "B"), listed.map {
            if (it is DateEditEntity) it.date else (it as GalleryEntity).fileName.substringAfterLast('_').substringBefore('.')
        })
        // The 3-byte file is deleted from disk, not merely left out of the list.
        assertFalse(broken.exists())

        // Resetting to Loading makes items wait for the state posted by the removal instead of
        // returning the previous list.
        vm.galleryState.value = Resource.Loading()
        vm.removeGalleryFiles(listed.filterIsInstance<GalleryEntity>(), "{\"name\":\"A.JPG\"},A.JPG", GalleryFileType.PHOTO.type)
        // Two items remain, the 2026-01-01 heading and B, so A's day heading goes along with A.
        assertEquals(2, items().size)
        assertFalse(File(dir, "20260102100000_20_A.JPG").exists())
        assertTrue(File(dir, "20260101100000_20_B.JPG").exists())
    }

    @Test
    fun aFolderOfBrokenPhotosListsNothing() {
        // The folder is emptied first, so only the 3-byte file is present and the result must be
        // empty.
        val dir = File(StoragePaths.photoDir).apply { deleteRecursively(); mkdirs() }
        File(dir, "20260101090000_3_C.JPG").writeBytes(ByteArray(3))
        vm.loadPhotos(0, 10)
        assertTrue(items().isEmpty())
    }
}
