/*
 * Screen measures for laying views out around the system bars. getHorizontalInset is the width a
 * landscape screen gives up at its side to the status bar or a display cutout: the framework's
 * status_bar_height dimension, in pixels, or 0 where the framework has none.
 */
package app.util2

import android.content.res.Resources

object DisplayUtils {
    fun getHorizontalInset(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
