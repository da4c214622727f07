/*
 * Extension that applies the same prefix and suffix styling as SpanHelper.buildSpannable directly
 * to a TextView. The first end characters are sized and colored with color_99FFFFFF, the rest is
 * white, and the result replaces the view's text.
 */
package app.util2

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jallaza.common.BaseApplication
import com.jallaza.common.R

/**
 * end splits the text. For example, "3/10" with end 1 dims "3" and whitens "/10"; end must be
 * within 0..content.length.
 */
fun TextView.setStyledText(content: String, end: Int) {
    val context = BaseApplication.instance
    val spannable = SpannableStringBuilder(content).apply {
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
    // The styled builder is handed to the view as its text; this call does not pick a buffer type.
    setText(spannable)
}
