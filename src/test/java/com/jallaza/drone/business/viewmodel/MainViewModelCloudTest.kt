/*
 * Tests MainViewModel's cloud calls (access tokens, firmware version queries, tutorial videos,
 * firmware download with an MD5 check, log uploads) and its reading of flight logs, against
 * StandIns.cloud, whose data folder each test edits. setUp starts StandIns and takes that folder,
 * firmware writes version files into it, and restoreSamples deletes the five firmware folders and
 * reseeds them with CloudServer.seedSamples so one test's files do not reach the next. await polls
 * the main looper for up to 15 s until a getter returns non-null, and done maps Loading to null so
 * await waits past it.
 */
package com.jallaza.drone.business.viewmodel

import android.os.Looper
import app.util2.HashUtil
import app.util2.StoragePaths
import cloud.CloudServer
import com.jallaza.common.BaseApplication
import com.ralnenex.drone.StandIns
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uistate.Resource

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MainViewModelCloudTest {
    private lateinit var data: Path
    private val vm = MainViewModel()

    @Before
    fun setUp() {
        StandIns.start(Path.of("target", "standin"))
        data = StandIns.cloud.data()
    }

    @After
    fun restoreSamples() {
        listOf("CMD", "HANDLE", "FLYC", "GIMB", "SSEN").forEach { data.resolve("firmware/$it").toFile().deleteRecursively() }
        CloudServer.seedSamples(data)
    }

    /**
     * Returns as soon as get yields a value; throwing after 15 s fails the test instead of letting
     * it hang.
     */
    private fun <T : Any> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no result")
    }

    private fun <T> done(r: Resource<T>?) = r?.takeIf { it !is Resource.Loading }

    /**
     * With clear the id's folder is removed first, so only the versions this test writes are
     * present.
     */
    private fun firmware(id: String, version: String, text: String, clear: Boolean = false): File {
        if (clear) data.resolve("firmware/$id").toFile().deleteRecursively()
        val f = data.resolve("firmware/$id/$version.bin")
        Files.createDirectories(f.parent)
        return Files.write(f, text.toByteArray()).toFile()
    }

    @Test
    fun expiredTokenIsRefreshed() {
        // With a 1 ms lifetime the first token is stale after the 10 ms sleep; the query still
        // succeeding and the next fetch returning a token other than first show a new one was
        // obtained.
        StandIns.cloud.tokenTtlMillis = 1
        vm.fetchAccessToken()
        // ifEmpty keeps await waiting while the token is still empty.
        val first = await { vm.accessToken.value?.ifEmpty { null } }
        Thread.sleep(10)
        StandIns.cloud.tokenTtlMillis = 3_600_000
        vm.queryVersion("1", "latest", "FLYC")
        assertTrue(await { done(vm.flyctrlVersion.value) } is Resource.Success)
        vm.fetchAccessToken()
        assertTrue(await { vm.accessToken.value?.takeIf { it != first } }.isNotEmpty())
    }

    @Test
    fun fiveVersionsAreTheNewestFiles() {
        val newest = listOf("CMD", "HANDLE", "FLYC", "GIMB", "SSEN").associateWith { id ->
            firmware(id, "1.9.0", "old $id", clear = true)
            // As text, 1.10.0 sorts before 1.9.0, so expecting 1.10.0 checks that the newest
            // version is picked by its numbers; the .txt beside the binary supplies the release
            // note.
            firmware(id, "1.10.0", "new $id").also { it.resolveSibling("1.10.0.txt").writeText("notes $id") }
        }
        newest.keys.forEach { vm.queryVersion("1", "latest", it) }
        val states = mapOf(
            "CMD" to vm.cmdVersionState, "HANDLE" to vm.handleVersion, "FLYC" to vm.flyctrlVersion,
            "GIMB" to vm.gimbalVersion, "SSEN" to vm.ssenVersion
        )
        states.forEach { (id, state) ->
            val entity = (await { done(state.value) } as Resource.Success).data
            assertEquals("1.10.0", entity.version)
            assertEquals("notes $id", entity.releaseNote)
            // The MD5 and the byte count, given as a string, must describe the newest .bin file,
            // not the older one.
            assertEquals(HashUtil.fileMd5(newest.getValue(id)), entity.md5Hex)
            assertEquals(newest.getValue(id).length().toString(), entity.packageSize)
        }
    }

    @Test
    fun tutorialListComesFromTheVideoFolders() {
        // The folder name becomes videoTypeName and the file name without .mp4 becomes the title.
        val dir = Files.createDirectories(data.resolve("videos/进阶飞行"))
        Files.write(dir.resolve("hover.mp4"), ByteArray(100))
        vm.loadTeachingVideos()
        val types = (await { done(vm.teachingVideos.value) } as Resource.Success).data
        val video = types.first { it.videoTypeName == "进阶飞行" }.teachingVideoList.first { it.title == "hover" }
        assertEquals(100, video.videoSize)
        assertTrue(video.videoUrl.startsWith(StandIns.cloud.url()))
    }

    @Test
    fun firmwareDownloadIsCheckedAgainstItsMd5() {
        val file = firmware("GIMB", "2.0.0", "gimbal firmware bytes", clear = true)
        vm.queryVersion("1", "latest", "GIMB")
        val entity = (await { done(vm.gimbalVersion.value) } as Resource.Success).data
        // Removing any earlier copy from videoDir makes the check after the failed download
        // meaningful.
        File(StoragePaths.videoDir, file.name).delete()

        // A hash that differs from entity.md5Hex must end in Error and leave no file in videoDir.
        vm.downloadTeachingVideo("0".repeat(32), entity.fileUrl, "GIMB")
        // downloadState is a flow, so its last emitted value is read from replayCache.
        assertTrue(await { done(vm.downloadState.replayCache.lastOrNull()) } is Resource.Error)
        assertTrue(!File(StoragePaths.videoDir, file.name).exists())

        vm.downloadTeachingVideo(entity.md5Hex, entity.fileUrl, "GIMB")
        // The Success data pairs the firmware id with the path of the saved file.
        val (id, path) = (await { done(vm.downloadState.replayCache.lastOrNull()) as? Resource.Success } ).data
        assertEquals("GIMB", id)
        assertEquals(file.readText(), File(path).readText())
    }

    @Test
    fun logUploadIsRegisteredAndARefusedOneFails() {
        val zip = File.createTempFile("log", ".zip").apply { writeText("log bytes") }
        vm.uploadLogFile(zip.absolutePath)
        val uploaded = (await { done(vm.uploadResult.value) } as Resource.Success).data
        vm.uploadFlightLog("HA120-E40F37", uploaded.link, uploaded.size, 2)
        assertTrue(await { done(vm.logUploadState.value) } is Resource.Success)
        // Registering the uploaded link records it in the cloud's flylogs.jsonl.
        assertTrue(data.resolve("flylogs.jsonl").toFile().readText().contains(uploaded.link))

        // A link to a file that was never uploaded is refused with HTTP 400, which reaches
        // logUploadState as an Error carrying that code.
        vm.uploadFlightLog("HA120-E40F37", StandIns.cloud.url() + "/files/uploads/none.zip", 1, 2)
        val refused = await { vm.logUploadState.value as? Resource.Error }
        assertEquals("request error code : 400", refused.exception.message)

        // An empty zip file makes uploadLogFile end in Error.
        vm.uploadLogFile(File.createTempFile("empty", ".zip").absolutePath)
        assertTrue(await { vm.uploadResult.value as? Resource.Error } is Resource.Error)
    }

    @Test
    fun flightLogsAreReadFromTheDroneFolderSortedByDate() {
        val dir = File(StoragePaths.droneDir).apply { mkdirs() }
        File(dir, "b.log").writeText("300;12.5;3;40.0;0")
        File(dir, "a.log").writeText("100;20.0;9;10.0;2")
        File(dir, "z.log").writeText("200;0.0;3;40.0;0")
        // a file that is no record is passed over, not the end of the list
        File(dir, "bad.log").writeText("x;1")
        vm.initFlyLogs()
        val logs = await { vm.droneLogs.value.ifEmpty { null } }
        // The logs are sorted by their first field: a.log (100) comes before b.log (300), while
        // z.log, whose second field is 0.0, is not listed.
        assertEquals(listOf(100L, 300L), logs.map { it.date })
        // b.log's 12.5 becomes 12, so the distance is cut to a whole number.
        assertEquals(12, logs[1].distance)
    }
}
