/*
 * The camera and aircraft link, a TCP connection to the camera (host and port from the settings
 * drone.camera.host and drone.camera.port). start connects and keeps retrying every 3 s until
 * connected; a lost link is retried the same way until stop. Incoming packets become events for
 * the listeners on the main thread: 56 a StatusMessage, 58 CaptureSettings (option lists) or
 * DeviceInfo (versions), 59 from the camera (component 100) an ExposureInfo (a command result),
 * anything else, aircraft results included, a BaseInfo holding the message. Frames sent with a listener are matched to their reply by id through PacketSender,
 * which reports 0 when the reply comes and -1 on timeout.
 */
package app.link

import android.os.Handler
import android.os.Looper
import app.log.Log2
import app.model.PacketFrame
import app.parser.PackParser
import app.socket.CameraEventListener
import app.socket.PacketSender
import app.socket.SocketListener
import app.socket.TcpClient
import camera.base.BaseInfo
import camera.device.CaptureSettings
import camera.device.DeviceInfo
import camera.device.ExposureInfo
import camera.device.StatusMessage
import mavlink.base.MavlinkMessage
import mavlink.message.CamStatus
import mavlink.message.NumericMessage
import mavlink.message.TextMessage
import java.util.concurrent.CopyOnWriteArrayList

class CameraManagerHolder private constructor() {

    companion object {
        /** The camera's component id; the aircraft answers on the same link under its own. */
        const val CAMERA_COMPONENT = 100

        @JvmStatic
        val instance = CameraManagerHolder()

        @JvmStatic
        fun getManager() = instance
    }

    private val listeners = CopyOnWriteArrayList<CameraEventListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val parser = PackParser()
    private var client: TcpClient? = null
    private var started = false

    @Volatile
    var isConnected = false
        private set

    private val retryTask = Runnable { connect() }

    private val socketListener = object : SocketListener {
        override fun onConnected() {
            isConnected = true
            Log2.log("camera connect success")
            mainHandler.post { listeners.forEach { it.onCamConnect() } }
        }

        override fun onConnectFail(error: Throwable?) {
            Log2.log("camera connect fail")
            retryLater()
        }

        override fun onClosed() {
            Log2.log("camera connect close")
            isConnected = false
            mainHandler.post { listeners.forEach { it.onCamDisconnect() } }
            retryLater()
        }

        override fun onRawData(data: ByteArray?) {
        }

        override fun onReceive(data: ByteArray, offset: Int, length: Int) {
            for (i in 0 until length) {
                val message = parser.parse(data[offset + i].toInt() and 0xFF)?.message ?: continue
                val event = toEvent(message)
                mainHandler.post { listeners.forEach { it.onCameraEvent(event) } }
            }
        }
    }

    private fun toEvent(message: MavlinkMessage): BaseInfo = when (message) {
        is CamStatus -> StatusMessage(message)
        is NumericMessage -> {
            PacketSender.getInstance().completeRequest(message.secondValue.toInt(), 0)
            if (message.compid == CAMERA_COMPONENT) ExposureInfo(message) else BaseInfo(message)
        }
        is TextMessage -> {
            PacketSender.getInstance().completeRequest(message.command, 0)
            if (message.command in CameraSdk.INFO_REQUESTS) CaptureSettings(message, message.subType)
            else DeviceInfo(message)
        }
        else -> BaseInfo(message)
    }

    @Synchronized
    fun start() {
        started = true
        connect()
    }

    @Synchronized
    fun stop() {
        started = false
        mainHandler.removeCallbacks(retryTask)
        client?.close()
        client = null
        isConnected = false
    }

    @Synchronized
    private fun connect() {
        if (!started || isConnected) return
        client?.close()
        client = TcpClient(
            System.getProperty("drone.camera.host", "192.168.1.235"),
            System.getProperty("drone.camera.port", "8866").toInt(), 10000
        ).also { it.start(socketListener) }
    }

    private fun retryLater() {
        if (started) mainHandler.postDelayed(retryTask, 3000)
    }

    fun addListener(listener: CameraEventListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            // a listener added while the link is up is told so, as the connect tells the others
            if (isConnected) mainHandler.post { listener.onCamConnect() }
        }
    }

    fun removeListener(listener: CameraEventListener) {
        listeners.remove(listener)
    }

    fun send(frame: PacketFrame?) {
        val c = client
        if (!isConnected || c == null || frame == null) return
        if (frame.callback != null) PacketSender.getInstance().send(frame)
        c.send(frame.data)
    }
}
