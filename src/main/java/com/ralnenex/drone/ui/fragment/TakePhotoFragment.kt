/*
 * Builds the photo-mode settings panel. Two radio groups pick the overlay line type and the shot
 * mode, and each choice is stored under a fixed key; the line choice is also pushed to the shared
 * main view model. loadData restores both choices from the store. A resolution label opens a
 * drop-down of video resolutions, and the chosen value is sent to the camera view model, but the
 * label only changes once the result reports success. Three coroutines collect camera flows while
 * the fragment is started, keeping the resolution list, the shown text and the label's enabled
 * state in step with camera status.
 */
package com.ralnenex.drone.ui.fragment

import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import camera.device.CaptureModeInfo
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentTakeBinding
import com.ralnenex.drone.entity.VideoResEntity
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import video.ui.VideoResPopup
import toast.ToastUtil
import uistate.Resource
import app.util2.MmkvStore
import app.util2.ShapeFactory

/**
 * 拍照模式Fragment
 */
class TakePhotoFragment : BaseFragment(), View.OnClickListener {

    /**
     * The lazy value is unsynchronised, so the binding must only be touched from the main thread.
     * That is where every access here happens.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentTakeBinding.inflate(layoutInflater) }
    /**
     * Both view models are scoped to the host activity, so state set here, such as the line type,
     * is seen by other users of the same instances.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val cameraViewModel by activityViewModels<CameraViewModel>()

    /**
     * This list is filled by the resolution-list collector and read by the status collector and
     * the popup. Each entry's key is the text shown to the user, and its value is the camera
     * resolution.
     */
    private val videoResList = mutableListOf<VideoResEntity>()
    /**
     * This holds the label chosen in the popup until the camera confirms it. The result observer
     * copies it into the label only on success.
     */
    private var resolutionKey = ""

    override fun createView(): NestedScrollView {
        return binding.root
    }

    override fun initViews() {
        binding.tvResolution.background =
            ShapeFactory.createShape(requireActivity() , R.color.item_bg , R.dimen.shape_radius)
        setRadioIcon(R.drawable.ic_photo_i , binding.rbPhotoI)
        setRadioIcon(R.drawable.ic_photo_iii , binding.rbPhotoIii)
        setRadioIcon(R.drawable.ic_photo_timing , binding.rbPhotoTiming)
        setRadioIcon(R.drawable.ic_no_line , binding.rbNoLine)
        setRadioIcon(R.drawable.ic_grid_line , binding.rbGridLine)
        setRadioIcon(R.drawable.ic_diagonal_line , binding.rbDiagonalLine)

        // A selection writes both the view model and the store, so the overlay updates now and the
        // choice survives a restart. Ids not listed are ignored.
        binding.rgLineType.setOnCheckedChangeListener { _ , i ->
            when (i) {
                R.id.rb_diagonal_line -> {
                    mainViewModel.setLineState("diagonal_line")
                    MmkvStore.putString("line_type" , "diagonal_line")
                }

                R.id.rb_grid_line -> {
                    mainViewModel.setLineState("grid_line")
                    MmkvStore.putString("line_type" , "grid_line")
                }

                R.id.rb_no_line -> {
                    mainViewModel.setLineState("no_line")
                    MmkvStore.putString("line_type" , "no_line")
                }
            }
        }

        // The shot mode is only persisted here. No view model is told of it in this class.
        binding.rgPhotoMode.setOnCheckedChangeListener { _ , i ->
            when (i) {
                R.id.rb_photo_i -> {
                    MmkvStore.putString("take_photo_mode" , "single")
                }

                R.id.rb_photo_iii -> {
                    MmkvStore.putString("take_photo_mode" , "continue_shoot")
                }

                R.id.rb_photo_timing -> {
                    MmkvStore.putString("take_photo_mode" , "timing")
                }
            }
        }

        binding.tvResolution.setOnClickListener(this)
    }

    override fun loadData() {
        restoreLineType()
        restorePhotoMode()
    }

    private fun restorePhotoMode() {
        val mode = MmkvStore.getString("take_photo_mode")
        // An empty stored string means nothing was saved yet, so the XML default selection is left
        // as is.
        if (mode.isEmpty()) return
        when (mode) {
            "single" -> binding.rgPhotoMode.check(R.id.rb_photo_i)
            "continue_shoot" -> binding.rgPhotoMode.check(R.id.rb_photo_iii)
            "timing" -> binding.rgPhotoMode.check(R.id.rb_photo_timing)
        }
    }

    private fun restoreLineType() {
        val mode = MmkvStore.getString("line_type")
        if (mode.isEmpty()) return
        // The view model is set directly because check() fires any listener already on the group
        // only when the checked button actually changes. If the saved button is already checked,
        // the listener never runs. Unknown stored values still reach the view model but check no
        // button.
        mainViewModel.setLineState(mode)
        when (mode) {
            "diagonal_line" -> binding.rgLineType.check(R.id.rb_diagonal_line)
            "grid_line" -> binding.rgLineType.check(R.id.rb_grid_line)
            "no_line" -> binding.rgLineType.check(R.id.rb_no_line)
        }
    }

    override fun initListeners() {
        val videoResResult = cameraViewModel.videoResResult
        // The observer is tied to the fragment, not its view lifecycle. A true result applies the
        // pending key; any other Success shows a failure toast. Loading and error states are
        // ignored.
        videoResResult.observe(this) { result ->
            if (result is Resource.Success) {
                if (result.data) {
                    binding.tvResolution.text = resolutionKey
                } else {
                    ToastUtil.show("设置录像分辨率失败")
                }
            }
        }

        // 非拍照模式下，按当前分辨率刷新显示
        val statusInfo = cameraViewModel.statusInfo
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                statusInfo.collect {
                    // The shown resolution is refreshed only outside Photo mode. The first entry
                    // whose value equals the status resolution wins. For example, with entries (A,
                    // 1) and (B, 2) and a status of 2, the label shows B. With no match it falls
                    // back to the first entry. An empty list leaves the text unchanged.
                    if (it != null && cameraViewModel.opMode.value != CaptureModeInfo.CaptureType.Photo) {
                        val entities = mutableListOf<VideoResEntity>()
                        videoResList.forEach { res ->
                            if (res.value == it.videoResId) {
                                entities.add(res)
                            }
                        }
                        if (entities.isNotEmpty()) {
                            binding.tvResolution.text = entities[0].key
                        } else {
                            if (videoResList.isNotEmpty()) {
                                binding.tvResolution.text = videoResList[0].key
                            }
                        }
                    }
                }
            }
        }

        val resolutions = cameraViewModel.videoResList
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                resolutions.collect { resList ->
                    if (resList.isNotEmpty()) {
                        // A non-empty emission replaces the whole list. An empty emission keeps
                        // the previous entries, so the popup never loses its choices to an empty
                        // update.
                        videoResList.clear()
                        resList.forEach {
                            // The key is the resource format string applied to the pair's first
                            // element. The pair's second element becomes the value sent to the
                            // camera.
                            videoResList.add(
                                VideoResEntity(
                                    String.format(getString(R.string.resolution_no_map4) , it.first) ,
                                    it.second
                                )
                            )
                        }
                        // Current status is read once so the label is right as soon as the list
                        // arrives, without waiting for the next status emission. Unlike the other
                        // collector, this runs in any capture mode.
                        val status = cameraViewModel.statusInfo.value
                        if (status != null) {
                            val list = mutableListOf<VideoResEntity>()
                            videoResList.forEach { res ->
                                if (res.value == status.videoResId) {
                                    list.add(res)
                                }
                            }
                            if (list.isNotEmpty()) {
                                binding.tvResolution.text = list[0].key
                            } else {
                                if (videoResList.isNotEmpty()) {
                                    binding.tvResolution.text = videoResList[0].key
                                }
                            }
                        }
                    }
                }
            }
        }

        // 拍照模式下禁用分辨率选择
        val captureStatus = cameraViewModel.statusInfo
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                captureStatus.collect {
                    if (it != null) {
                        val captureInfo = it.operationInfo
                        // In Photo capture the label and arrow are dimmed and clicks are disabled,
                        // so the resolution menu cannot open. Other types restore the normal
                        // colours and enable it.
                        if (captureInfo.captureType == CaptureModeInfo.CaptureType.Photo) {
                            binding.tvResolution.setTextColor(
                                ContextCompat.getColor(requireContext() , R.color.texture)
                            )
                            binding.ivArrow.setColorFilter(
                                ContextCompat.getColor(requireContext() , R.color.texture)
                            )
                            binding.tvResolution.isEnabled = false
                        } else {
                            binding.tvResolution.setTextColor(
                                ContextCompat.getColor(requireContext() , R.color.white)
                            )
                            binding.ivArrow.setColorFilter(
                                ContextCompat.getColor(requireContext() , R.color.icon_normal)
                            )
                            binding.tvResolution.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored. Only the resolution label is handled.
        v ?: return
        when (v.id) {
            R.id.tv_resolution -> {
                // The arrow points up while the popup is open. The dismiss listener set below
                // turns it back down.
                binding.ivArrow.setImageResource(R.drawable.ic_arrow_up)
                showResolutionMenu()
            }
        }
    }

    private fun showResolutionMenu() {
        // The current label text is passed in, presumably to mark the current choice. Selecting an
        // entry only records the key and sends the value; the label waits for the result observer.
        val popup = VideoResPopup(
            requireActivity() ,
            videoResList ,
            binding.tvResolution.text.toString()
        )
        popup.setListener { entity ->
            resolutionKey = entity.key
            cameraViewModel.setVideoResolution(entity.value.toFloat())
        }
        popup.showAsDropDown(binding.tvResolution)
        popup.setOnDismissListener {
            binding.ivArrow.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    private fun setRadioIcon(resId: Int , radioButton: RadioButton) {
        // The icon is sized to the common 18 dimension on both sides. Bounds must be set before
        // setCompoundDrawables, which draws with the given bounds. The icon sits above the button
        // text; a missing drawable leaves the button without one.
        val drawable = ContextCompat.getDrawable(requireActivity() , resId)
        val size = resources.getDimensionPixelSize(R.dimen.common_size_18)
        drawable?.setBounds(0 , 0 , size , size)
        radioButton.setCompoundDrawables(null , drawable , null , null)
    }
}
