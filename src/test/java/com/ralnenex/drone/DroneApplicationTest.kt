package com.ralnenex.drone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.cloudapi.ConnectionCallback
import app.link.CameraManagerHolder
import app.link.LinkManager
import com.jallaza.drone.business.viewmodel.HandleViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

fun waitFor(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

private val openedScreens = mutableListOf<ActivityController<*>>()

/** Starts an activity as Android would; [closeScreens], after the test, closes it so its collectors stop. */
fun <T : Activity> openScreen(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).also { openedScreens += it }.setup().get()

fun closeScreens() {
    openedScreens.reversed().forEach { it.close() }
    openedScreens.clear()
}

@RunWith(RobolectricTestRunner::class)
class DroneApplicationTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    @Test
    fun startConnectsBothLinksAndHeartbeatsFlow() {
        // DroneApplication.onCreate has run: both links reach the stand-in
        waitFor { LinkManager.isConnected() && CameraManagerHolder.instance.isConnected }
        val rc = StandIns.drone.rc
        val before = rc.appHeartbeats
        waitFor { rc.appHeartbeats >= before + 3 }
        // the controller's own heartbeat reaches HandleViewModel as a ConnectRequest
        val handle = HandleViewModel()
        waitFor { handle.connecting.value }
    }

    @Test
    fun stoppedControllerIsRetriedAndReconnected() {
        waitFor { LinkManager.isConnected() }
        // the retry reported when the last test's application closed its link is handed out before counting
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        var retries = 0
        ConnectionCallback.setStateListener { if (!it) retries++ }
        LinkManager.startReconnecting()
        val rc = StandIns.drone.rc
        val port = rc.port()
        rc.stop()
        try {
            waitFor(20) { retries == 3 && !LinkManager.isConnected() }
            // after three reported retries it keeps trying every 3 s without reporting
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(10) }
            assertEquals(3, retries)
        } finally {
            rc.start(port) // the later tests need the controller
        }
        waitFor(20) { LinkManager.isConnected() }
    }
}
