/*
 * Read-only snapshot that copies timing, quaternion, angular rate, position, velocity, heading and
 * magnetometer fields out of one SensorSnapshotMsg at construction.
 */
package telemetry

import mavlink.base.BaseMessage
import mavlink.msg.SensorSnapshotMsg

class SensorSnapshot(msg: SensorSnapshotMsg = SensorSnapshotMsg()) : BaseMessage(msg) {
    val timestamp = msg.timeUsec

    /**
     * The components are read by index, so the message's quaternion array needs at least four
     * entries.
     */
    val q1 = msg.quaternion[0]
    val q2 = msg.quaternion[1]
    val q3 = msg.quaternion[2]
    val q4 = msg.quaternion[3]

    val rollSpeed = msg.rollSpeed
    val pitchSpeed = msg.pitchSpeed
    val yawSpeed = msg.yawSpeed

    val lat = msg.lat
    val lon = msg.lon
    val alt = msg.alt
    val vx = msg.vx
    val vy = msg.vy
    val vz = msg.vz
    val heading = msg.hdg

    val timeBootMs = msg.timeBootMs
    val xmag = msg.xmag
    val ymag = msg.ymag
    val zmag = msg.zmag
}
