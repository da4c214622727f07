/*
 * Converts dp and sp sizes to whole pixels with the app's display metrics.
 */
package app.util2

import android.util.TypedValue
import com.jallaza.common.BaseApplication

object DensityUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, BaseApplication.context.resources.displayMetrics
    ).toInt()

    @JvmStatic
    fun spToPx(sp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp, BaseApplication.context.resources.displayMetrics
    ).toInt()
}
