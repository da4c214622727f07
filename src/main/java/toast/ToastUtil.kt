/*
 * Shows short toasts from anywhere in the app, on the main thread, with the gravity and duration
 * of the ToastConfig set at start. show takes a string resource or a text; showRes and showToast
 * are other names callers use for show.
 */
package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import config.ToastConfig

object ToastUtil {
    private lateinit var appContext: Context
    private var config = ToastConfig()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun setStyle(style: ToastConfig) {
        config = style
    }

    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        mainHandler.post {
            val toast = Toast.makeText(appContext, text, config.duration)
            config.gravity?.let { toast.setGravity(it, 0, config.yOffset) }
            toast.show()
        }
    }

    fun show(resId: Int) = show(appContext.getString(resId))

    fun showRes(resId: Int) = show(resId)

    fun showToast(resId: Int) = show(resId)

    fun showToast(text: CharSequence?) = show(text)
}
