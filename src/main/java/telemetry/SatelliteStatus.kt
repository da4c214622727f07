/*
 * A read-only counterpart of SatelliteInfo, filled in an init block. Its default argument is a
 * fresh SatelliteMsg, whose arrays decide the contents.
 */
package telemetry

import mavlink.base.BaseMessage
import mavlink.msg.SatelliteMsg

class SatelliteStatus(msg: SatelliteMsg = SatelliteMsg()) : BaseMessage(msg) {
    val satelliteValues: MutableList<Short> = mutableListOf()

    val xValue : Short
    val yValue : Short
    val zValue : Short

    init {
        // List order is every SNR entry, then every azimuth entry.
        msg.satellite_snr.forEach {
            satelliteValues.add(it)
        }
        msg.satellite_azimuth.forEach {
            satelliteValues.add(it)
        }

        xValue = msg.xyz[0]
        yValue = msg.xyz[1]
        zValue = msg.xyz[2]
    }
}
