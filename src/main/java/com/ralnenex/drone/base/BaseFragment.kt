/*
 * Base fragment: onCreateView takes the root from createView, onViewCreated runs initViews then
 * initListeners once, and loadData runs on the first resume while the fragment is visible. The
 * loading dialog is bound to the hosting activity.
 */
package com.ralnenex.drone.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.log.Log2
import video.ui.CustomDialog

abstract class BaseFragment : Fragment() {

    val simpleName = javaClass.simpleName!!

    protected var rootView: View? = null
    /**
     * Never reset in onDestroyView, so a recreated view skips initViews, initListeners and
     * super.onViewCreated.
     */
    protected var isViewInitialized = false
    /**
     * A fragment hidden at its first resume loads only on a later resume while shown.
     */
    private var isResumedOnce = false

    /**
     * requireActivity throws when detached, so the first access must happen while attached.
     */
    private val loadingDialog: CustomDialog by lazy {
        CustomDialog.Builder(requireActivity())
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = createView()
        return rootView
    }

    abstract fun createView(): View?
    abstract fun initListeners()
    abstract fun loadData()
    abstract fun initViews()

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }

    override fun onResume() {
        super.onResume()
        // Data is loaded only on the first visible resume
        if (!isResumedOnce && !isHidden) {
            loadData()
            isResumedOnce = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isViewInitialized) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        isViewInitialized = true
    }

    open fun showLoading() {
        // Any Throwable from showing the dialog is logged instead of thrown.
        try {
            if (activity != null && !activity!!.isFinishing) {
                loadingDialog.show()
            }
        } catch (e: Throwable) {
            Log2.logThrowable(e, e.message)
        }
    }

    open fun dismissLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
