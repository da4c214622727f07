/*
 * Flattens a SatelliteMsg into a single list of shorts plus three xyz components; the no-argument
 * constructor leaves the list empty and the components zero.
 */
package telemetry

import mavlink.base.BaseMessage
import mavlink.msg.SatelliteMsg

class SatelliteInfo : BaseMessage {
    var satelliteValues: MutableList<Short> = mutableListOf()
    var xValue : Short
    var yValue : Short
    var zValue : Short

    constructor() {
        xValue = 0
        yValue = 0
        zValue = 0
    }

    constructor(msg: SatelliteMsg) : super(msg) {
        // All SNR entries come first and all azimuth entries follow, back to back in one list.
        msg.satellite_snr.forEach {
            satelliteValues.add(it)
        }
        msg.satellite_azimuth.forEach {
            satelliteValues.add(it)
        }

        // Needs xyz to have at least three entries.
        xValue = msg.xyz[0]
        yValue = msg.xyz[1]
        zValue = msg.xyz[2]
    }
}
