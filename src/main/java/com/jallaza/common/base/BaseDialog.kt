/*
 * Dialog base that builds its view from subclass hooks in onCreate and re-applies immersive
 * full-screen flags on every onStart, while results go to the lambda given to setResultListener.
 */
package com.jallaza.common.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog

abstract class BaseDialog<T>(context: Context) : AppCompatDialog(context) {

    /**
     * Reading this before setResultListener throws UninitializedPropertyAccessException.
     */
    lateinit var listener: (T) -> Unit

    fun setResultListener(listener: (T) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        // Runs after setContentView, so subclasses can look up views in it.
        initContent()
    }

    override fun onStart() {
        super.onStart()
        hideSystemUi()
    }

    fun hideSystemUi() {
        // Does nothing if the dialog has no window.
        window?.decorView?.apply {
            val flag =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            systemUiVisibility = flag
        }
    }

    abstract fun createContentView(): View

    abstract fun initContent()

}
