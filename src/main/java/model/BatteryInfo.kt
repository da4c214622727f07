/*
 * Battery pack state as the battery page shows it: cell and pack voltages in volts, capacities in
 * mAh, temperature in degrees Celsius and the charge cycle count.
 */
package model

data class BatteryInfo(
    val cellVoltage1: Float,
    val cellVoltage2: Float,
    val cellVoltage3: Float,
    val cellVoltage4: Float,
    val voltage: Float,
    val remainingCapacity: Int,
    val fullCapacity: Int,
    val temperature: Float,
    val cycleCount: Int
)
