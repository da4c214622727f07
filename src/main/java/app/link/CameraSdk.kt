/*
 * The camera commands CameraViewModel sends. Each goes out as a RequestMessage (57) whose command is
 * the camera sub-command and whose floats carry the values; the frame id is the sub-command, so
 * the camera's reply (an ExposureInfo for settings and actions, a text reply for option lists and
 * versions) completes it. Callbacks get 0 when the reply arrives and -1 after a 3 s timeout; the
 * outcome itself comes as the reply event.
 */
package app.link

import app.model.PacketFrame
import mavlink.message.RequestMessage
import java.util.Calendar

object CameraSdk {
    const val MONITORING = 1
    const val CAMERA_MODE = 2
    const val FORMAT_SD = 6
    const val AE_MODE = 9
    const val SYS_TIME = 12
    const val SHUTTER = 14
    const val ISO = 17
    const val EV = 20
    const val VIDEO_RES = 24
    const val CAPTURE = 29
    const val END_RECORD = 30
    const val CAM_VERSION = 101
    const val VISUAL_VERSION = 102

    /** requestInfo1..4: the ISO, EV, shutter and video resolution option lists. */
    @JvmField
    val INFO_REQUESTS = 51..54

    private fun send(command: Int, vararg params: Float, callback: ((Int) -> Unit)?) {
        val message = RequestMessage()
        message.command = command.toLong()
        message.targetSystem = 100
        params.getOrNull(0)?.let { message.param1 = it }
        params.getOrNull(1)?.let { message.param2 = it }
        params.getOrNull(2)?.let { message.param3 = it }
        params.getOrNull(3)?.let { message.param4 = it }
        params.getOrNull(4)?.let { message.param5 = it }
        params.getOrNull(5)?.let { message.param6 = it }
        val listener = callback?.let { ResultListener { code -> it(code) } }
        CameraManagerHolder.instance.send(PacketFrame(command, message.pack().getBytes(), listener, 3))
    }

    fun setSysTime(callback: (Int) -> Unit) {
        val now = Calendar.getInstance()
        send(
            SYS_TIME, now.get(Calendar.YEAR).toFloat(), (now.get(Calendar.MONTH) + 1).toFloat(),
            now.get(Calendar.DAY_OF_MONTH).toFloat(), now.get(Calendar.HOUR_OF_DAY).toFloat(),
            now.get(Calendar.MINUTE).toFloat(), now.get(Calendar.SECOND).toFloat(), callback = callback
        )
    }

    fun startMonitoring() = send(MONITORING, 1f, callback = null)

    fun requestInfo1() = send(INFO_REQUESTS.first, callback = null)

    fun requestInfo2() = send(INFO_REQUESTS.first + 1, callback = null)

    fun requestInfo3() = send(INFO_REQUESTS.first + 2, callback = null)

    fun requestInfo4() = send(INFO_REQUESTS.first + 3, callback = null)

    fun formatSdCard(callback: (Int) -> Unit) = send(FORMAT_SD, callback = callback)

    fun capture(callback: (Int) -> Unit) = send(CAPTURE, callback = callback)

    fun endRecord(callback: (Int) -> Unit) = send(END_RECORD, callback = callback)

    fun getCamVersion(callback: (Int) -> Unit) = send(CAM_VERSION, callback = callback)

    fun getVisualVersion(callback: (Int) -> Unit) = send(VISUAL_VERSION, callback = callback)

    fun setCameraMode(mode: Int, callback: (Int) -> Unit) = send(CAMERA_MODE, mode.toFloat(), callback = callback)

    fun setAeMode(mode: Int, shutter: Int, iso: Int, callback: (Int) -> Unit) =
        send(AE_MODE, mode.toFloat(), shutter.toFloat(), iso.toFloat(), callback = callback)

    fun setVideoResolution(value: Float, callback: (Int) -> Unit) = send(VIDEO_RES, value, callback = callback)

    fun setEv(value: Float, callback: (Int) -> Unit) = send(EV, value, callback = callback)

    fun setIso(value: Float, callback: (Int) -> Unit) = send(ISO, value, callback = callback)

    fun setShutter(value: Float, callback: (Int) -> Unit) = send(SHUTTER, value, callback = callback)
}
