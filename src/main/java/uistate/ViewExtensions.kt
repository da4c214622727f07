/*
 * View helpers. A top-level map holds ViewModels by string key, and an extension clips a view to a
 * rounded rectangle sized from its visible area.
 */
package uistate

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import androidx.lifecycle.ViewModel

/**
 * Top-level, so its entries stay reachable until they are removed.
 */
val viewModels = HashMap<String, ViewModel>()

fun View.clipToRoundedOutline(radius: Float): View {
    outlineProvider =
        object : ViewOutlineProvider() {
            override fun getOutline(
                view: View,
                outline: Outline,
            ) {
                // Size comes from the on-screen visible rect, so a partly hidden view gets a
                // smaller outline. For example, visible 10..110 by 20..70 gives a 100 by 50
                // rounded rect at the origin.
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                outline.setRoundRect(
                    Rect(
                        0,
                        0,
                        rect.right - rect.left,
                        rect.bottom - rect.top,
                    ),
                    radius,
                )
            }
        }
    // Without this the outline would not clip drawing; the view is returned for chaining.
    clipToOutline = true
    return this
}
