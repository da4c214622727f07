/*
 * Shows a circular progress dialog fed by the GalleryPackViewModel stored in viewModels under
 * "view_model_pack". While the fragment is at least STARTED it collects two flows: the total size
 * sets the bar's maximum, and each successful result sets its current value and restarts a
 * countdown. The countdown dismisses the dialog when it reaches zero, unless cancelLoading cancels
 * the job and dismisses first.
 */
package com.ralnenex.drone.ui.dialog

import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogLoadingProgressBarBinding
import com.jallaza.common.base.BaseDialogFragment
import com.jallaza.drone.business.viewmodel.GalleryPackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import uistate.Resource
import uistate.viewModels

class LoadingProgressBarDialog : BaseDialogFragment() {

    private val maxProgress = 60

    var viewModel: GalleryPackViewModel? =
        null

    var loadJob: kotlinx.coroutines.Job? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogLoadingProgressBarBinding.inflate(layoutInflater)
    }

    override fun initContent() {
        // The entry must be a GalleryPackViewModel, or this cast throws before any collection
        // starts.
        viewModel = viewModels["view_model_pack"] as GalleryPackViewModel

        binding.circleProgressBar.addOnProgressUpdateListener(this::onProgressUpdate)

        viewModel?.transferFileSize?.let { sizeFlow ->
            lifecycleScope.launch {
                // Collection stops when the fragment drops below STARTED and begins again when it
                // returns.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    sizeFlow.collect {
                        if (it is Resource.Success) {
                            binding.circleProgressBar.max = it.data.toInt()

                        }
                    }
                }
            }
        }

        viewModel?.fileSizeResult?.let { resultFlow ->
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    resultFlow.collect {
                        if (it is Resource.Success) {
                            binding.circleProgressBar.progress = it.data.toInt()

                            // Each successful result restarts the timeout, so the dialog stays
                            // open as long as results keep arriving.
                            startProgressLoop()
                        }
                    }
                }
            }
        }
    }

    private fun onProgressUpdate(progress: Int) {
    }


    fun cancelLoading() {
        loadJob?.cancel()
        dialog?.dismiss()
    }

    // Counts down from maxProgress once per second and dismisses the dialog at zero.
    private fun startProgressLoop() {
        // Cancelling the previous job first keeps only one countdown running.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            flow {
                // The loop emits 61 values, from 60 down to 0, with a one-second delay after each.
                // The 0 therefore arrives after 60 seconds.
                for (i in maxProgress downTo 0) {
                    emit(i)
                    delay(1000)
                }
            }.flowOn(Dispatchers.Main)
                .onCompletion {
                }.onStart {
                }.collectLatest {
                    if (it == 0) {
                        dialog?.dismiss()
                    }
                }

        }
    }

    override fun onStart() {

        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.drawable.bg_white_5)
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER
        // The same dimension is used for both width and height, so the window is square.
        val width = R.dimen.px470

        wlp?.width = resources.getDimensionPixelOffset(width)
        wlp?.height = resources.getDimensionPixelOffset(width)
        window?.attributes = wlp
        dialog?.setCanceledOnTouchOutside(true)

    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }


}
