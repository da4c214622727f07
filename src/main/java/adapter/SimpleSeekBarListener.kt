/*
 * Supplies empty touch-start and touch-stop handlers, so subclasses need only implement
 * onProgressChanged.
 */
package adapter

import android.widget.SeekBar

abstract class SimpleSeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(bar: SeekBar?) {

    }

    override fun onStopTrackingTouch(bar: SeekBar?) {

    }
}
