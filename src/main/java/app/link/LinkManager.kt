/*
 * Owns one socket link and turns its callbacks into a three-state machine: INIT until the first
 * callback, DETACHING after a failed attempt, and CONNECTED after success. Once connected, a
 * heartbeat runs on the main handler every 200 ms. startReconnecting calls connect every 3 s,
 * which does nothing while connected, until release removes the task. Listeners receive onReady
 * and onRetry posted to the main thread, but onMessage runs on the thread the socket callback
 * uses. send drops frames whenever the state is not CONNECTED.
 */
package app.link

import android.os.Handler
import android.os.Looper
import app.log.Log2
import app.socket.SocketCallback
import app.socket.SocketConnection
import app.model.PacketFrame
import camera.base.BaseInfo
import java.util.concurrent.CopyOnWriteArrayList

object LinkManager {


    private var retryCount = 0
    @Volatile
    private var linkState = STATE_INIT
    private val callbacks = CopyOnWriteArrayList<Listener>()
    private val maxRetries = 3
    private val mainHandler = Handler(Looper.getMainLooper())
    private val heartbeatTask = object : Runnable {
        override fun run() {
            CommandSender.sendHeartbeat(null)
            mainHandler.postDelayed(this, 200)
        }
    }
    private val reconnectTask: Runnable = object : Runnable {
        override fun run() {

            connect()
            mainHandler.postDelayed(this, 3000)
        }
    }


    private val link = SocketConnection(object : SocketCallback {
        // The first three failures raise retryCount to 1, 2 and 3 and post onRetry. The fourth
        // failure finds retryCount at 3, logs and disconnects instead. Only onConnected resets
        // retryCount, so later failures keep taking the disconnect branch.
        override fun onDisconnected() {
            linkState = STATE_DETACHING

            if (retryCount == maxRetries) {
                Log2.logError("try connect handle $maxRetries fail")
                disconnect()
            } else {
                retryCount++
                callbacks.forEach { listener ->
                    mainHandler.post { listener.onRetry() }
                }

            }
        }

        override fun onConnected() {
            linkState = STATE_CONNECTED
            callbacks.forEach { listener ->
                mainHandler.post { listener.onReady() }
            }
            // Resetting the counter here gives a later failure three fresh retries.
            retryCount = 0
            Log2.log("heartRunnable")
            // The heartbeat starts only after the state is CONNECTED, because sendHeartbeat goes
            // through send, which would drop it otherwise.
            mainHandler.post {
                mainHandler.removeCallbacks(heartbeatTask)
                heartbeatTask.run()
            }
        }

        override fun onInfo(frame: BaseInfo?) {
            // Listeners are called directly, not through mainHandler, so onMessage must not assume
            // the main thread.
            callbacks.forEach { listener ->
                listener.onMessage(frame)
            }
        }
    })

    fun addCallback(listener: Listener?) {
        // Null and duplicate listeners are ignored, so registering twice still gives one call per
        // event.
        if(listener!=null && !callbacks.contains(listener)) {
            callbacks.add(listener)
        }
    }

    fun release() {
        disconnect()
        mainHandler.removeCallbacks(reconnectTask)
    }

    fun removeCallback(callback: Listener) {
        callbacks.remove(callback)
    }
    fun send(command: PacketFrame?) {
        // Returns silently when not connected, so the frame's result listener is never invoked on
        // this path.
        if (!isConnected()) {
            return
        }
        link.send(command)
    }

    fun connect() {
        if (isConnected()) {
            return
        }
        link.connect(System.getProperty("drone.rc.host", "192.168.1.21"),
            System.getProperty("drone.rc.port", "8866").toInt(), 10000)
    }

    fun startReconnecting() {
        mainHandler.post(reconnectTask)
    }

    fun disconnect() {
        // This stops the heartbeat and closes the socket but leaves linkState as it is.
        // isConnected changes only through a socket callback.
        mainHandler.removeCallbacks(heartbeatTask)
        link.close()
    }

    fun isConnected(): Boolean {
        return linkState == STATE_CONNECTED
    }

    interface Listener {
        fun onReady()

        fun onMessage(frame: BaseInfo?)

        fun onRetry()
    }

    private const val STATE_INIT = -1
    private const val STATE_DETACHING = 0
    private const val STATE_CONNECTED = 1
}
