package com.jallaza.drone.business.viewmodel

import com.ralnenex.drone.waitFor
import com.jallaza.common.BaseApplication
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.link.FrameSender
import java.io.File
import java.time.Duration
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class OtaViewModelTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var server: FileServer
    private val store = ViewModelStore()
    private lateinit var vm: OtaViewModel
    private lateinit var firmware: File

    @Before
    fun setUp() {
        server = FileServer.start(0, tmp.newFolder("media"))
        FileServer.setVersion("CMD", "V1.0.0")
        firmware = tmp.newFile("CMD_V2.3.4.bin").apply { writeBytes(Random.nextBytes(2 * FileServer.SLICE)) }
        vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[OtaViewModel::class.java]
        vm.connect("127.0.0.1")
        waitFor { server.connections == 1 }
    }

    @After
    fun tearDown() {
        store.clear()
        FrameSender.disconnect()
        server.stop()
    }

    @Test
    fun uploadAppliesTheNewVersionAfterALostSliceIsResent() {
        // Slice 1 is dropped once; the upload must still finish with progress at 100 and
        // lostAckCount at exactly 1.
        server.loseOnce.add(1)
        vm.sendFileStart(firmware.path, "CMD")
        waitFor { vm.applyResult.value == true }
        // The expected version is the one in the uploaded file's name.
        assertEquals("V2.3.4", FileServer.version("CMD"))
        assertEquals(100, vm.progress.value)
        assertEquals(1, vm.lostAckCount)
    }

    @Test
    fun badMd5FailsTheUpload() {
        // corruptUpload makes the server's MD5 check fail, and md5Checks counts that check.
        server.corruptUpload = true
        vm.sendFileStart(firmware.path, "CMD")
        waitFor { server.md5Checks == 1 }
        // The sleep and idle give the failure time to reach applyResult before it is read.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(vm.applyResult.value!!)
        // A failed upload leaves the version at V1.0.0.
        assertEquals("V1.0.0", FileServer.version("CMD"))
    }
}
