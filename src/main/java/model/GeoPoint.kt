/*
 * The drone's GPS state: satellites in view and its position (WGS degrees).
 */
package model

data class GeoPoint(val count: Int, val latitude: Double, val longitude: Double)
