/*
 * Builds a two-part styled string. The first end characters get the px_24 pixel size and the
 * color_99FFFFFF color, and the remainder is white. Resources come from the application instance,
 * so no Context is needed.
 */
package app.util2

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.jallaza.common.BaseApplication
import com.jallaza.common.R

class SpanHelper {

    companion object SpanBuilder {
        /**
         * end is the split index. For example, content "12:30 left" with end 5 styles "12:30" as
         * the small dimmed prefix and " left" as white text. end must lie within
         * 0..content.length, or setSpan throws.
         */
        fun buildSpannable(content: String, end: Int): SpannableStringBuilder {
            val context = BaseApplication.instance
            return SpannableStringBuilder(content).apply {
                // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the prefix take on the
                // size. The exclusive color spans do not grow when text is inserted at their
                // edges.
                setSpan(
                        AbsoluteSizeSpan(context.resources.getDimensionPixelOffset(R.dimen.px_24)),
                        0,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_99FFFFFF)),
                        0,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                        end,
                        content.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    }
}
