/*
 * The flight values the top bar shows: height (m), distance from home (m), vertical and
 * horizontal speed (m/s).
 */
package telemetry

data class SensorValues(val hValue: Float, val dValue: Float, val vsValue: Float, val hsValue: Float)
