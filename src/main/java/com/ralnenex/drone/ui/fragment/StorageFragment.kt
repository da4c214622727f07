/*
 * Shows the SD card's used and total space and lets the user format the card, warning them instead
 * if no card is inserted. The ViewModel is shared with the host activity. Two lifecycle-bound
 * collectors watch it: one updates the size text and the notInserted flag, and the other reports
 * format results. A click reads notInserted to choose which dialog to show. Confirming the format
 * dialog calls formatSd, and the outcome arrives later through formatResult.
 */
package com.ralnenex.drone.ui.fragment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import camera.device.SdCardState
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentStorageBinding
import com.ralnenex.drone.ui.dialog.CommonDialog
import com.ralnenex.drone.ui.dialog.SDNoInertDialog
import com.jallaza.drone.business.viewmodel.CameraViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import toast.ToastUtil
import uistate.Resource
import app.util2.SizeConstants
import app.util2.SizeFormatter
import app.util2.clearCache
import app.util2.ThreadPool

internal class StorageFragment : BaseFragment(), View.OnClickListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentStorageBinding.inflate(layoutInflater)
    }

    private val viewModel: CameraViewModel by activityViewModels()

    /**
     * Written only by the status collector. It stays false until the first status arrives, so an
     * early click opens the format confirmation.
     */
    private var notInserted: Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        binding.firstText.setOnClickListener(this)
        binding.root.setOnTouchListener(::onTouch)
    }

    @SuppressLint("SetTextI18n")
    override fun initListeners() {
        val statusInfo = viewModel.statusInfo
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                statusInfo.collect { statusMessage ->
                    statusMessage?.let {
                        // Despite the names, this shows the used amount before the total, for
                        // example "used / total". Both values are scaled by SizeConstants.MB
                        // before formatting.
                        val total = SizeFormatter.formatSize(it.sdCardInfo.used * SizeConstants.MB)
                        val usable = SizeFormatter.formatSize(it.sdCardInfo.total * SizeConstants.MB)
                        binding.fourthText.text = "$total / $usable"
                        notInserted = (it.sdCardInfo.state == SdCardState.NOT_INSERT)
                    }
                }
            }
        }
        val formatResult = viewModel.formatResult
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                formatResult.collect { resource ->
                    if (resource is Resource.Success) {
                        if (resource.data) {
                            // Clearing the cache is done on the thread pool so file work stays off
                            // the collector's coroutine.
                            val appContext = requireContext().applicationContext
                            ThreadPool.execute { clearCache(appContext) }
                            ToastUtil.show(getString(R.string.format_success))
                        } else {
                            ToastUtil.show(getString(R.string.format_failed))
                        }
                        // Resetting the shared value to Loading stops a later re-collection, such
                        // as after a restart, from showing the same result toast again.
                        viewModel.formatResult.value = Resource.Loading()
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored, so neither dialog opens.
        if (v == null) return
        if (notInserted) {
            SDNoInertDialog(requireContext()).show()
        } else {
            CommonDialog(requireActivity(), getString(R.string.format_confirm)).apply {
                this.listener = {
                    viewModel.formatSd()
                }
            }.show()
        }
    }

    /**
     * Returns true for every event that reaches the root, so those touches stop here and do not
     * pass to views beneath the fragment. performClick runs for each event, not only on release.
     */
    private fun onTouch(v: View, event: MotionEvent): Boolean {
        v.performClick()
        return true
    }

    override fun createView(): ConstraintLayout = binding.root

    override fun loadData() {

    }

}
