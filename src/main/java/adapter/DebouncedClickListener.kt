/*
 * Wraps click handling so that subclasses receive onDebouncedClick at most once every 1.5 seconds,
 * and rapid repeat taps are dropped.
 */
package adapter

import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val intervalMs: Long = 1500

    override fun onClick(view: View?) {
        val nowTime = System.currentTimeMillis()
        // Clicks arriving within intervalMs of the last handled one are ignored
        if (nowTime - lastClickTime > intervalMs) {
            onDebouncedClick(view)
            // The time is stored only for handled clicks, so ignored taps never extend the quiet
            // window.
            lastClickTime = nowTime
        }
    }

    abstract fun onDebouncedClick(view: View?)
}
