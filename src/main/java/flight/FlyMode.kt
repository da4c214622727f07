/*
 * How the drone flies while a follow mode runs: accompany flight, or free-head (point) flight.
 * value is the code sent with the follow mode.
 */
package flight

enum class FlyMode(val value: Int) {
    ACC_FLY(1),
    FREE_HEAD(2)
}
