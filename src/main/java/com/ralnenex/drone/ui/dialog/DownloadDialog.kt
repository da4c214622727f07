/*
 * Shows a centered dialog that touching outside cannot close, and tracks a batch download through
 * a view model shared with the host activity. Setup shows the downloading state with a spinning
 * icon, then observes a progress pair. Each update rewrites the count text, and the views switch
 * to success once both values match. One method keyed by a string sets up each state and starts or
 * stops the rotation.
 */
package com.ralnenex.drone.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogDownloadBinding
import com.jallaza.common.base.BaseDialogFragment
import com.jallaza.drone.business.viewmodel.GalleryPackViewModel

class DownloadDialog() : BaseDialogFragment(), View.OnClickListener {
    /**
     * Scoped to the activity rather than this fragment, so the dialog reads the same view model
     * instance that the host activity gets.
     */
    private val viewModel: GalleryPackViewModel by viewModels({ requireActivity() })
    // loading动画
    private var loadingAnimation: Animation? = null
    private val binding: DialogDownloadBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogDownloadBinding.inflate(layoutInflater)
    }

    companion object {}

    /**
     * The downloading state starts the rotation before the observer attaches, so a progress value
     * the LiveData already holds can switch to success as soon as it is delivered.
     */
    override fun initContent() {
        setDownloadState("downloading")
        binding.imageView.setOnClickListener(this)
        binding.statusText.setOnClickListener(this)
        observeProgress()
    }

    /**
     * Unknown keys change nothing. Success and fail hide the count title and the close icon, and
     * reveal the divider and status text, which dismisses on click. Only fail also reveals the
     * size text.
     */
    private fun setDownloadState(state: String) {
        when (state) {
            "downloading" -> {
                binding.divider.setVisibility(View.GONE)
                binding.statusText.setVisibility(View.GONE)
                binding.titleText.setVisibility(View.VISIBLE)
                binding.ivLoading.setImageResource(R.drawable.ic_setting_loading)
                binding.progressText.setText(getString(R.string.txt_loading))
                startLoadingAnimation(requireContext(), binding.ivLoading)
            }

            "download_success" -> {
                binding.divider.setVisibility(View.VISIBLE)
                binding.statusText.setVisibility(View.VISIBLE)
                binding.titleText.setVisibility(View.GONE)
                binding.imageView.setVisibility(View.GONE)
                binding.progressText.setText(getString(R.string.head_pack_tips4))
                binding.ivLoading.setImageResource(R.drawable.ic_setting_accept)
                loadingAnimation?.cancel()
                binding.ivLoading.clearAnimation()
            }

            "download_fail" -> {
                binding.divider.setVisibility(View.VISIBLE)
                binding.statusText.setVisibility(View.VISIBLE)
                binding.sizeText.setVisibility(View.VISIBLE)
                binding.titleText.setVisibility(View.GONE)
                binding.imageView.setVisibility(View.GONE)
                binding.progressText.setText(getString(R.string.txt_failed))
                binding.ivLoading.setImageResource(R.drawable.ic_setting_failed)
                loadingAnimation?.cancel()
                binding.ivLoading.clearAnimation()
            }

        }
    }

    // 开始播放加载动画
    private fun startLoadingAnimation(mContext: Context, loadingView: View) {
        // A fresh animation is loaded on every call and kept in the field so the result states can
        // cancel it. The linear interpolator keeps the spin at a constant rate.
        loadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_rotate)
        loadingAnimation?.apply {
            interpolator = LinearInterpolator()
        }
        loadingView.startAnimation(loadingAnimation)
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v?.id) {
            R.id.imageView -> {
                dialog?.dismiss()
            }

            R.id.statusText -> {
                dialog?.dismiss()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onStart() {
        super.onStart()
        // The attributes are read, edited and assigned back, because editing the returned params
        // alone does not resize the window. Every step is null-guarded since dialog may be absent.
        val dialogWindow = dialog?.window
        dialogWindow?.setBackgroundDrawableResource(R.drawable.ic_dialog_bg)
        val lp = dialogWindow?.attributes // 获取对话框当前的参数值
        lp?.gravity = Gravity.CENTER
        lp?.width = resources.getDimensionPixelOffset(R.dimen.dp360)
        lp?.height = resources.getDimensionPixelOffset(R.dimen.dp180)
        dialogWindow?.attributes = lp
        dialog?.setCanceledOnTouchOutside(false)// 点击外部不消失
    }

    private fun observeProgress() {
        viewModel.listProgress.observe(this) {
            showProgress(it.second, it.first)
            // For example, a pair of (5, 3) shows 3/5 and stays in downloading, while (5, 5) shows
            // 5/5 and then switches to success, stopping the spinner.
            if (it.first == it.second) {
                setDownloadState("download_success")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showProgress(cur: Int, all: Int) {
        binding.titleText.text = "$cur/$all"
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }
}
