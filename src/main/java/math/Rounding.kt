/*
 * Rounds a Float to the nearest Int with Math.round, throwing on NaN rather than returning 0.
 */
package math

/**
 * Rounds this [Float] value to the nearest [Int] value.
 *
 * @throws IllegalArgumentException when this is `NaN`
 */
@SinceKotlin("1.2")
public fun Float.round(): Int {
    if (this.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}
