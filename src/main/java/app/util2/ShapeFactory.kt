/*
 * Builds a rounded rectangle drawable from a drawable resource. It is filled with a color
 * resource, and its corner radius is read from a dimension resource, so both Int arguments are
 * resource ids rather than raw values.
 */
package app.util2

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.jallaza.common.R

class ShapeFactory {
    companion object {
        fun createShape(context: Context, color: Int, radius: Int): Drawable {
            return (ContextCompat.getDrawable(context, R.drawable.shape_rectangle)?.mutate() as GradientDrawable).apply {
                setColor(ContextCompat.getColor(context, color))
                cornerRadius = context.resources.getDimension(radius)
            }
        }
    }
}
