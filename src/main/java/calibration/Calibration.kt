/*
 * Calibrations the drone runs: compass (geo) and IMU.
 */
package calibration

class Calibration {
    enum class Type {
        TypeGeo,
        TypeImu
    }
}
