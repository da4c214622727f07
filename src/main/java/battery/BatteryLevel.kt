/*
 * Battery alarm levels. NORMAL is above the low-battery warning, LOW at or below it, and
 * EXTREMELY_LOW at or below EXTREMELY_LOW_PERCENT.
 */
package battery

enum class BatteryLevel(val level: Int) {
    NORMAL(0),
    LOW(1),
    EXTREMELY_LOW(2);

    val value: Int get() = level

    companion object {
        const val EXTREMELY_LOW_PERCENT = 10

        fun of(percent: Int, lowWarn: Int): BatteryLevel = when {
            percent <= EXTREMELY_LOW_PERCENT -> EXTREMELY_LOW
            percent <= lowWarn -> LOW
            else -> NORMAL
        }
    }
}
