/*
 * Plays a VideoPlayer against a one-shot RTSP answer on a local socket and expects the frame size
 * from the answer's SDP, then an error once the port is closed. A daemon thread reads request
 * lines up to the first blank one and replies 200 OK with an SDP whose x-dimensions line gives
 * 1280,720. Both players share one listener, whose events list collects the reports in order.
 */
package player

import com.ralnenex.drone.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.ralnenex.drone.StandIns
import org.junit.BeforeClass
import org.junit.Test
import java.nio.file.Files
import java.nio.file.Path
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    private val events = mutableListOf<String>()
    private val listener = object : VideoPlayer.Listener {
        override fun onVideoSizeChanged(width: Int, height: Int) { events += "size $width x $height" }
        override fun onConnectError() { events += "error" }
    }

    @Test
    fun streamReportsItsFrameSizeAndAClosedPortAnError() {
        // Port 0 lets the system pick a free port.
        val server = ServerSocket(0)
        thread(isDaemon = true) {
            server.accept().use { s ->
                val reader = s.getInputStream().bufferedReader()
                while (reader.readLine()?.isNotEmpty() == true) { }
                val sdp = "v=0\r\nm=video 0 RTP/AVP 96\r\na=x-dimensions:1280,720\r\n"
                // The SDP is ASCII, so its character count equals the byte count sent as
                // Content-Length.
                s.getOutputStream().write("RTSP/1.0 200 OK\r\nCSeq: 1\r\nContent-Length: ${sdp.length}\r\n\r\n$sdp".toByteArray())
            }
        }
        val player = VideoPlayer(null, false, listener)
        player.setUrl("rtsp://127.0.0.1:${server.localPort}/livestream/12")
        player.play()
        waitFor { events.isNotEmpty() }
        assertEquals("size 1280 x 720", events[0])
        assertTrue(player.isPlaying)
        player.stop()
        // With the socket closed, a new connection to the same port is refused, and the second
        // player is expected to report this as its error.
        server.close()

        val closed = VideoPlayer(null, false, listener)
        closed.setUrl("rtsp://127.0.0.1:${server.localPort}/livestream/12")
        closed.play()
        waitFor { events.size == 2 }
        assertEquals("error", events[1])
    }
}
