/*
 * The file-transfer link: one PackClient to the drone's file port, whose events reach every
 * registered Listener on the main thread. resetConnection drops the old client and connects a new
 * one to the configured host, so events of the dropped client are not passed on. The host and port
 * are settings: drone.file.host and drone.file.port.
 */
package app.link

import android.os.Handler
import android.os.Looper
import app.filetrans.PackClient
import app.socket.PackListener
import com.alvalix.model.pack.BasePackMsg
import app.model.PacketFrame as Frame
import java.util.concurrent.CopyOnWriteArrayList

object FrameSender {

    interface Listener {
        fun onConnected() {}

        fun onDisconnected() {}

        fun onPackMsg(msg: BasePackMsg)

        fun startTransfer() {}

        fun stopTransfer() {}
    }

    private const val TIMEOUT = 10000

    private val host: String get() = System.getProperty("drone.file.host", "192.168.1.235")!!
    private val port: Int get() = System.getProperty("drone.file.port", "8868")!!.toInt()

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var client: PackClient? = null

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun connect(ip: String) {
        val current = client ?: newClient().also { client = it }
        current.connect(ip, port, TIMEOUT)
    }

    fun resetConnection() {
        client?.disconnect()
        client = null
        connect(host)
    }

    fun disconnect() {
        client?.disconnect()
    }

    fun send(frame: Frame) {
        client?.send(frame)
    }

    private fun newClient(): PackClient {
        lateinit var created: PackClient
        created = PackClient(object : PackListener {
            override fun onSuccess() = dispatch(created) { it.onConnected(); it.startTransfer() }

            override fun onFail() = dispatch(created) { it.onDisconnected(); it.stopTransfer() }

            override fun onPackMsg(basePackMsg: BasePackMsg) = dispatch(created) { it.onPackMsg(basePackMsg) }
        })
        return created
    }

    private fun dispatch(from: PackClient, event: (Listener) -> Unit) {
        mainHandler.post {
            if (from === client) listeners.forEach(event)
        }
    }
}
