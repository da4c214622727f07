/*
 * Shows the version entry delivered by mainViewModel.rcVersion and either opens the upgrade
 * destination or, while an upgrade is already running, finishes the activity with the selected
 * package as its result. selectedVersion is filled by a flow collector that runs while the view is
 * started. startUpdate, navigateToUpdate and returnResult all read it. Before navigating,
 * startUpdate checks the drone, handle and camera connection states and the SD card. An SD card
 * that needs formatting starts a format, and a successful result on formatResult then carries on
 * to the same navigation.
 */
package com.ralnenex.drone.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentOtaInfoBinding
import com.ralnenex.drone.ui.dialog.CommonDialog
import com.jallaza.drone.business.entity.net.VersionEntity
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.jallaza.drone.business.viewmodel.DroneViewModel
import com.jallaza.drone.business.viewmodel.HandleViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import com.jallaza.drone.business.viewmodel.OtaViewModel
import camera.device.SdCardState
import app.util2.StoragePaths
import app.util2.ThreadPool
import toast.ToastUtil
import uistate.Resource
import kotlinx.coroutines.launch

class OtaInfoFragment : BaseFragment(), View.OnClickListener {
    /**
     * Created on first access, which createView triggers; NONE skips locking, and every access
     * here comes from main-thread callbacks or lifecycleScope coroutines.
     */
    private val binding: FragmentOtaInfoBinding by lazy(LazyThreadSafetyMode.NONE) { FragmentOtaInfoBinding.inflate(layoutInflater) }
    /**
     * Set by the stub's inflate listener, so the upgrading observer inflates the ViewStub at most
     * once; a second inflate on a ViewStub throws.
     */
    private var stubView: ViewStub? = null
    /**
     * Null until the first Success from rcVersion; while null, startUpdate does nothing, and the
     * navigation and result extras carry nulls.
     */
    private var selectedVersion: VersionEntity? = null
    override fun createView(): ConstraintLayout = binding.root
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val otaViewModel by activityViewModels<OtaViewModel>()
    private val handleViewModel by activityViewModels<HandleViewModel>()
    private val cameraViewModel by activityViewModels<CameraViewModel>()
    private val droneViewModel by activityViewModels<DroneViewModel>()
    override fun initViews() {
        binding.imageFirst.setOnClickListener(this)
        binding.button.setOnClickListener(this)
    }

    override fun initListeners() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.rcVersion.collect {
                    // Loading and error states leave the previously shown text as it was.
                    if (it is Resource.Success) {
                        selectedVersion = it.data
                        binding.textThird.text = selectedVersion?.contentCN
                        // The format string receives the version first, then the package size.
                        binding.textFourth.text = String.format(getString(R.string.ota_version_pack_size), selectedVersion?.version, selectedVersion?.packageSize)
                    }
                }
            }
        }

        // Only a true value changes the UI; a false value leaves the stub and the button label
        // untouched.
        otaViewModel.applyResult.observe(this) {
            if (it) {
                binding.imageSecond.visibility = View.GONE
                if (stubView == null) binding.stub.inflate()
                binding.button.setText(R.string.ota_stop)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cameraViewModel.ready.collect {
                }
            }
        }

        // Records the inflated view so later upgrading updates skip binding.stub.inflate().
        binding.stub.setOnInflateListener { stub, _ ->
            stubView = stub
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cameraViewModel.formatResult.collect {
                    if (it is Resource.Success) {
                        if (it.data) {
                            ThreadPool.execute { StoragePaths.logDir }
                            ToastUtil.show(getString(R.string.ota_format_success))
                            navigateToUpdate()
                        } else {
                            ToastUtil.show(getString(R.string.ota_format_failed))
                        }
                        // Resetting to Loading marks this result as consumed, so collecting again
                        // after a restart does not repeat the toast and navigation.
                        cameraViewModel.formatResult.value = Resource.Loading()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                droneViewModel.droneConnected.collect {

                }
            }
        }
    }

    override fun loadData() {
        handleViewModel.getHandleVersion()
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            // The button label switches to stop once upgrading is true, so the same click either
            // returns the result or begins the checks.
            R.id.button -> {
                // 升级中点击停止升级
                if (otaViewModel.applyResult.value == true) {
                    returnResult()
                } else {
                    startUpdate()
                }
            }
            // Outside an upgrade, the back image finishes the activity without setting any result.
            R.id.image_first -> {
                if (otaViewModel.applyResult.value == true) {
                    returnResult()
                } else {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Checks run in order: a version must exist, the drone must be disconnected, then
     * per-identifier checks. For example, "CMD" with the camera ready and a usable SD card
     * navigates. An identifier matching none of the branches skips straight to navigation.
     */
    private fun startUpdate() {
        selectedVersion ?: return
        // A null connection value counts as disconnected.
        val droneConnected = droneViewModel.droneConnected.value == true
        if (droneConnected) {
            ToastUtil.showRes(R.string.ota_update_after_disconnect_drone)
            return
        }

        when (selectedVersion?.identifier) {
            "HANDLE" -> {
                if (handleViewModel.connecting.value == true) { /*ok*/
                } else {
                    ToastUtil.showRes(R.string.ota_connect_handle)
                    return
                }
            }
            "CMD" -> {
                if (cameraViewModel.ready.value == true) { /*ok*/
                } else {
                    ToastUtil.showRes(R.string.ota_connect_camera)
                    return
                }
                if (checkSdCard()) { /*ok*/
                } else {
                    return
                }
            }
            "FLYC", "GIMB" -> {
                // FLYC and GIMB also test camera readiness, but the toast asks the user to connect
                // the drone.
                if (cameraViewModel.ready.value == true) { /*ok*/
                } else {
                    ToastUtil.showRes(R.string.ota_connect_drone)
                    return
                }
                if (checkSdCard()) { /*ok*/
                } else {
                    return
                }
            }
        }
        navigateToUpdate()
    }

    /**
     * Returns false with no toast when no status info exists yet. When a format is needed, it
     * returns false after showing the dialog; confirming calls formatSd, and navigation then waits
     * for formatResult.
     */
    private fun checkSdCard(): Boolean {
        val statusInfo = cameraViewModel.statusInfo.value ?: return false
        if (statusInfo.sdCardInfo.state == SdCardState.NOT_INSERT) {
            ToastUtil.showRes(R.string.ota_sdcard_not_inserted)
            return false
        }
        if (statusInfo.sdCardInfo.needFormat) {
            CommonDialog(requireActivity(), getString(R.string.sd_need_format)).apply {
                listener = { cameraViewModel.formatSd() }
                show()
            }
            return false
        }
        return true
    }

    private fun navigateToUpdate() {
        // The bundle holds the URL, version and identifier; null fields are stored as null
        // strings.
        findNavController().navigate(R.id.navigation_upgrade, Bundle().apply {
            putString("ota_url", selectedVersion?.fileUrl)
            putString("version", selectedVersion?.version)
            putString("type", selectedVersion?.identifier)
        })
    }

    private fun returnResult() {
        // Only the identifier and the URL are returned, not the version.
        Intent().apply {
            putExtra("type", selectedVersion?.identifier)
            putExtra("ota_url", selectedVersion?.fileUrl)
        }.let {
            requireActivity().setResult(Activity.RESULT_OK, it)
        }
        requireActivity().finish()
    }
}
