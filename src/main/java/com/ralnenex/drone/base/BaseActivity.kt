/*
 * Full-screen base activity: onCreate sets the view from getContentView, applies immersive flags,
 * then calls initViews before initData. The back key is swallowed, moving to the back works even
 * from a non-root activity, and one lazily built loading dialog serves showLoading and
 * dismissLoading.
 */
package com.ralnenex.drone.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import video.ui.CustomDialog

abstract class BaseActivity : AppCompatActivity() {

    protected val simpleName = javaClass.simpleName!!

    /**
     * Built on first access; the isShowing check in dismissLoading also builds it if it was never
     * shown.
     */
    val loadingDialog: CustomDialog by lazy {
        CustomDialog.Builder(this)
            .create()
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        return super.moveTaskToBack(true)
    }

    abstract fun getContentView(): View?
    abstract fun initViews()
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getContentView runs before initViews, so it must not rely on anything that initViews
        // sets up.
        setContentView(getContentView())
        hideSystemUi()
        initViews()
        initData()
    }

    private fun hideSystemUi() {
        // Sticky immersive mode: a swipe shows the bars briefly, and they hide again on their own.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    // The back key is consumed and never reaches the activity
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                true
            }
            else -> {
                super.dispatchKeyEvent(event)
            }
        }
    }

    open fun showLoading() {
        loadingDialog.show()
    }

    open fun dismissLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
