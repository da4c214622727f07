/*
 * Holds one altitude value, either zero or copied from an AltitudeMsg.
 */
package telemetry

import mavlink.base.BaseMessage
import mavlink.msg.AltitudeMsg

class AltitudeMessage : BaseMessage {
    var altitude : Float

    constructor() {
        altitude = 0f
    }

    constructor(msg: AltitudeMsg) : super(msg) {
        altitude = msg.altitude
    }
}
