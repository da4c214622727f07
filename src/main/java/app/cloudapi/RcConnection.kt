/*
 * Whether the camera link is up, as the gallery and preview screens check it. CameraViewModel sets
 * it on the camera's connect and disconnect events.
 */
package app.cloudapi

object RcConnection {
    val instance get() = this

    @Volatile
    private var connected = false

    fun isConnected(): Boolean = connected

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }
}
