/*
 * Read-only copy of a GlobalPositionMsg's boot time, latitude, longitude, altitude, relative
 * altitude and three velocity components. It defaults to a fresh message.
 */
package telemetry

import mavlink.base.BaseMessage
import mavlink.msg.GlobalPositionMsg

class GlobalPosition(msg: GlobalPositionMsg = GlobalPositionMsg()) : BaseMessage(msg) {
    val timeBootMs = msg.timeBootMs
    val lat = msg.lat
    val lon = msg.lon
    val alt = msg.alt
    val relativeAlt = msg.relativeAlt
    val vx = msg.vx
    val vy = msg.vy
    val vz = msg.vz
}
