package com.ralnenex.drone.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogWayPointBinding
import com.jallaza.common.base.BaseDialogFragment
import com.jallaza.drone.business.viewmodel.DroneViewModel
import kotlinx.coroutines.launch
import uistate.Resource
import app.util2.ShapeFactory
import app.util2.TimeUtil

/**
 * 航点飞行准备界面
 *
 * @param distance 航线距离
 * @param time 预估时长
 */
class WayPointFlightDialog() : BaseDialogFragment(), View.OnClickListener {

    constructor(distance: Int, time: Int) : this() {
        arguments = Bundle().apply { putInt("distance", distance); putInt("time", time) }
    }

    /**
     * Kept in the arguments, so a dialog that the system rebuilds shows the same route.
     */
    private val distance get() = requireArguments().getInt("distance")
    private val time get() = requireArguments().getInt("time")

    /**
     * Callback run when tv_ve is clicked. It must be set through registerListener before
     * that click, since reading an unset lateinit property throws.
     */
    lateinit var listener: (Any) -> Unit

    private val viewModel by activityViewModels<DroneViewModel>()
    /**
     * Created on first access and reused afterwards, so createContentView and the click setup work
     * on the same views. NONE skips locking because the binding is only reached from the
     * fragment's own callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogWayPointBinding.inflate(layoutInflater) }

    override fun initContent() {
        binding.tvVl.setOnClickListener(this)
        binding.tvVe.setOnClickListener(this)
        updateTexts()
    }

    private fun updateTexts() {
        binding.distanceText.text = String.format(
            requireActivity().getString(R.string.m),
            distance
        )

        // The threshold is strictly greater than 60, so exactly 60 takes the seconds branch.
        binding.timeText.text = if (time > 60) {
            // The pair's first and second values fill the two slots of R.string.m_s.
            val duration = TimeUtil.splitSeconds(time)
            String.format(
                requireActivity().getString(R.string.m_s),
                duration.first,
                duration.second
            )
        } else {
            String.format(
                requireActivity().getString(R.string.second),
                time
            )
        }

        val progressFlow = viewModel.getWayPointProgress()
        // Only initContent calls updateTexts, so one collector is launched per content setup.
        lifecycleScope.launch {
            // 协程启动时, 做重复启动的操作, 这样, 在前后台切换时, 可以自动处理上下文, 无需自行手动处理
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Non-Success values are ignored, so the text keeps its last percentage.
                progressFlow.collect { value ->
                    if (value is Resource.Success) {
                        val progress = value.data
                        // A zero total would divide by zero, so the text is left unchanged. For
                        // example, current 3 and total 8 gives 3f/8*100 = 37.5, which truncates to
                        // "37%".
                        if (progress.total != 0) {
                            binding.tvTitle.text = "${(progress.current.toFloat() / progress.total * 100).toInt()}%"
                        }
                    }
                }
            }
        }
    }

    fun registerListener(listener: (Any) -> Unit) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.tv_vl -> {
                dismiss()
            }
            R.id.tv_ve -> {
                // The callback runs before dismiss, while the dialog is still shown.
                listener.invoke(Any())
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val bg = ShapeFactory.createShape(
            requireActivity(),
            R.color.color_primary_dark,
            R.dimen.dialog_way_point_radius
        )
        // The window exists only once the dialog is created, and a null dialog or window skips
        // styling. The attributes are written back so the new gravity and size take effect.
        dialog?.window?.apply {
            setBackgroundDrawable(bg)
            val attrs = attributes
            attrs?.gravity = Gravity.CENTER
            attrs?.width = requireActivity().resources.getDimensionPixelOffset(R.dimen.dialog_way_point_width)
            attrs?.height = requireActivity().resources.getDimensionPixelOffset(R.dimen.dialog_way_point_height)
            attributes = attrs
        }
        // 点击空白区域不允许关闭对话框
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }
}
