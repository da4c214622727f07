/*
 * Dialog-fragment base whose view comes from createContentView and is kept in contentView only
 * from onCreateView until onDestroyView, with initContent run once the view exists and immersive
 * full-screen flags applied on each onStart to the fragment's dialog window.
 */
package com.jallaza.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    var contentView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null return leaves the fragment without a view, so onViewCreated and initContent are
        // not called.
        return createContentView().also {
            contentView = it
        }
    }

    abstract fun createContentView(): View?


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to the destroyed view.
        contentView = null

    }

    override fun onStart() {
        super.onStart()
        hideSystemUi()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContent()

    }

    abstract fun initContent()

    private fun hideSystemUi() {
        // dialog is null when the fragment is not shown as a dialog, leaving the flags unset.
        dialog?.window?.decorView?.apply {
            val flag =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            systemUiVisibility = flag
        }
    }
}
