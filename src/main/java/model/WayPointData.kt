/*
 * One way point of a mission: x latitude, y longitude (WGS), z height in metres, param1 speed,
 * command the number of points in the mission and sequence this point's 1-based index.
 */
package model

class WayPointData(
    @JvmField var x: Float,
    @JvmField var y: Float,
    @JvmField var z: Int,
    @JvmField var param1: Int,
    @JvmField var command: Int,
    @JvmField var sequence: Int
)
