/*
 * Holds roll, pitch, yaw, roll speed and boot time as mutable floats, either zeroed or copied from
 * an AttitudeMsg.
 */
package telemetry

import mavlink.base.BaseMessage
import mavlink.msg.AttitudeMsg

class Attitude : BaseMessage {
    var rollSpeed : Float
    var roll : Float
    var timeBootMs : Float
    var pitch : Float
    var yaw : Float

    /**
     * This constructor does not pass a message on, so BaseMessage is built through its own
     * no-argument constructor.
     */
    constructor() {
        rollSpeed = 0f
        roll = 0f
        timeBootMs = 0f
        pitch = 0f
        yaw = 0f
    }

    constructor(msg: AttitudeMsg) : super(msg) {
        rollSpeed = msg.rollSpeed
        roll = msg.roll
        timeBootMs = msg.timeBootMs
        pitch = msg.pitch
        yaw = msg.yaw
    }
}
