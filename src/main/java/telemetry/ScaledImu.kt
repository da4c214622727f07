/*
 * Copies accelerometer, gyroscope and magnetometer axes from a ScaledImuMsg. At construction it
 * derives the Euclidean length of the magnetometer vector and of the accelerometer vector.
 */
package telemetry

import kotlin.math.pow
import kotlin.math.sqrt
import mavlink.base.BaseMessage
import mavlink.msg.ScaledImuMsg

class ScaledImu(msg_scaled_imu: ScaledImuMsg = ScaledImuMsg()) : BaseMessage(msg_scaled_imu) {

    val xacc = msg_scaled_imu.xacc

    val yacc = msg_scaled_imu.yacc

    val zacc = msg_scaled_imu.zacc

    val xgyro = msg_scaled_imu.xgyro

    val ygyro = msg_scaled_imu.ygyro

    val zgyro = msg_scaled_imu.zgyro

    val xmag = msg_scaled_imu.xmag

    val ymag = msg_scaled_imu.ymag

    val zmag = msg_scaled_imu.zmag

    /**
     * Each axis is widened to Float before squaring. For axes 3, 4 and 0 the result is
     * sqrt(9+16+0) = 5.
     */
    val magMagnitude = sqrt(xmag.toFloat().pow(2) + ymag.toFloat().pow(2) + zmag.toFloat().pow(2))

    val accMagnitude = sqrt(xacc.toFloat().pow(2) + yacc.toFloat().pow(2) + zacc.toFloat().pow(2))
}
