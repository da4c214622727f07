/*
 * Receives a waypoint's flight speed and height as the user changes them on its page.
 */
package callback

interface SpeedHeightListener {
    fun onSpeedChanged(speed: Int)

    fun onHeightChanged(height: Int)
}
