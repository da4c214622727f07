/*
 * One flight summary record for the flight log: type the distance flown (m), state the flight
 * time in seconds (0 ends the flight and flushes the log) and value the greatest height (m).
 */
package app.model

data class FlightRecord(val type: Float, val state: Int, val value: Float)
