/*
 * Runs the firmware upgrade screen: it starts an OTA job from its arguments, shows progress and
 * watches the versions reported by the camera, drone, visual module and controller. Progress
 * comes from two places: the progress StateFlow of the OTA view model, and a local one-second
 * ticker that starts when the start-progress LiveData turns true. The target version is written into fifthText, and
 * each version check reads it back from there. When the reported version of the selected type
 * matches it, cached files are deleted, the ticker is cancelled and the screen pops off the back
 * stack.
 */
package com.ralnenex.drone.ui.fragment

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.log.Log2
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentOtaUpgradingBinding
import com.ralnenex.drone.ui.dialog.ConnectHandleInfoDialog
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.jallaza.drone.business.viewmodel.DroneViewModel
import com.jallaza.drone.business.viewmodel.HandleViewModel
import com.jallaza.drone.business.viewmodel.OtaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class OtaUpgradingFragment: BaseFragment() {

    /**
     * Inflated on first access, which is createView, and read without locking, so only the main
     * thread may touch it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentOtaUpgradingBinding.inflate(
            layoutInflater
        )
    }
    private val otaViewModel: OtaViewModel by activityViewModels()

    private val cameraViewModel: CameraViewModel by activityViewModels()

    val handleViewModel: HandleViewModel by activityViewModels()

    private val droneViewModel: DroneViewModel by activityViewModels()

    /**
     * Holds the ticker from startUpgradeProgress; a new start cancels the previous job before
     * replacing the reference.
     */
    var job: Job? = null

    /**
     * Upper bound of the ticker: 0..100 inclusive gives 101 values, each followed by a one-second
     * delay, so it completes after about 101 seconds.
     */
    val retryLimit: Int = 100

    var handleInfoDialog: ConnectHandleInfoDialog? = null

    /**
     * Chooses the active version check: "CMD" for the camera, "FLYC" for the drone, "SSEN" for the
     * visual module, "HANDLE" for the controller; any other value, including empty, matches none.
     */
    var type: String = ""
    override fun createView(): ConstraintLayout = binding.root

    override fun initViews() {

        // The OTA starts only when ota_url is present; its type argument defaults to an empty
        // string.
        arguments?.getString("ota_url")?.let {
            val otaType: String = arguments?.getString("type") ?: ""
            Log2.logError("ota file path : $it")
            otaViewModel.startOta(it, otaType)
        }
        // This text is the comparison target for every version check, so it must be set before the
        // version flows deliver a value.
        arguments?.getString("version")?.let {
            binding.fifthText.text = it
        }

        arguments?.getString("type")?.let {
            type = it
            if (it == "HANDLE") {
            }

        }

        // Finishes the whole activity, not just this fragment.
        binding.firstImage.setOnClickListener {
            requireActivity().finish()
        }


    }

    override fun loadData() {
    }

    override fun initListeners() {

        // All collectors stop when the fragment drops below STARTED and restart on return;
        // StateFlow then redelivers its current value, so the version checks run again.
        val staticLifecycleState = Lifecycle.State.STARTED

        val progressFlow: StateFlow<Int> = otaViewModel.progress

        lifecycleScope.launch {
            repeatOnLifecycle(staticLifecycleState) {
                // 使用 onEach 或直接 collect 更新 UI
                progressFlow.collect { progressUiState: Int ->

                    Log.e(simpleName, "progressUiState=$progressUiState")

                    binding.progressBar.progress = progressUiState

                    binding.firstText.text =
                        String.format(getString(R.string.percent), progressUiState)

                }
            }
        }

        // Only a true value starts the ticker, and each true restarts it.
        otaViewModel.applyResult.observe(this) {
            if (it) {
                startUpgradeProgress()
            }
        }

        // A rejected package leads to the fail page, which can retry with the same arguments.
        otaViewModel.failed.observe(this) {
            if (it) findNavController().navigate(R.id.action_upgrading_to_fail, arguments)
        }

        val camVersionFlow : StateFlow<String> = cameraViewModel.camVersionValue
        lifecycleScope.launch {
            repeatOnLifecycle(staticLifecycleState) {
                camVersionFlow.collect { camVersion ->
                    if (camVersion.isNotEmpty() && type == "CMD") {
                        Log2.logError("cam version : ${camVersion}")
                        try {
                            // With "CAM_V1.2.3" the last V is at index 4, giving "V1.2.3", which
                            // equals a target "v1.2.3" ignoring case. Without any V the index is
                            // -1, substring throws, and the catch only logs.
                            val camIndex = camVersion.lastIndexOf("V", camVersion.length - 1, ignoreCase = true)
                            val firmVersion = camVersion.substring(camIndex)
                            val version = binding.fifthText.text.toString()
                            Log2.logError("firmVersion : ${firmVersion} , version : $version")
                            if (firmVersion.equals(version, ignoreCase = true)) {
                                // Cache files are deleted first, then the ticker stops, then
                                // navigation leaves the screen.
                                handleViewModel.deleteCacheFiles(type)
                                job?.cancel()
                                findNavController().popBackStack()
                            }
                        } catch (e: Throwable) {
                            Log2.logThrowable(e, "convert cam version err")
                        }

                    }
                }
            }
        }

        // The empty collect keeps a subscription to the flow while the fragment is started.
        val cmdStateFlow = cameraViewModel.opMode
        lifecycleScope.launch {
            repeatOnLifecycle(staticLifecycleState) {
                cmdStateFlow.collect { }
            }
        }

        val showVersionFlow : StateFlow<String> = handleViewModel.showVersion
        lifecycleScope.launch {
            VersionLifecycleCollector(this@OtaUpgradingFragment, staticLifecycleState, showVersionFlow, this@OtaUpgradingFragment).collect()
        }

        val connectingFlow : StateFlow<Boolean> = handleViewModel.connecting

        lifecycleScope.launch {
            repeatOnLifecycle(staticLifecycleState) {
                connectingFlow.collect { }
            }
        }


        // Every drone status string goes to checkDroneVersion, which ignores it unless the type is
        // FLYC.
        val statusInfoFlow : StateFlow<String> = droneViewModel.statusInfo
        lifecycleScope.launch {
            repeatOnLifecycle(staticLifecycleState) {
                statusInfoFlow.collect { checkDroneVersion(it) }
            }
        }


        val visualVersionFlow : StateFlow<Int> = droneViewModel.visualVersion
        lifecycleScope.launch {
            repeatOnLifecycle(staticLifecycleState) {
                visualVersionFlow.collect { checkSsenVersion(it.toString()) }
            }
        }


    }


    /**
     * Stops the ticker when the fragment is destroyed, alongside the cancellation that
     * lifecycleScope applies.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }





    private fun checkDroneVersion(droneVersion: String) {
        if (type != "FLYC") return
        try {
            Log2.logError("drone version : $droneVersion")
            // Same suffix rule as the camera: text from the last V (any case) onward is compared
            // with the target.
            val droneVersionIndex = droneVersion.lastIndexOf("V", droneVersion.length - 1, ignoreCase = true)
            val firmVersion = droneVersion.substring(droneVersionIndex)
            val version = binding.fifthText.text.toString()
            Log2.logError("firmVersion : ${firmVersion} , version : $version")
            if (firmVersion.equals(version, ignoreCase = true)) {
                handleViewModel.deleteCacheFiles(type)
                job?.cancel()
                findNavController().popBackStack()
            }
        } catch (e: Throwable) {
            Log2.logThrowable(e, "convert drone version err")
        }
    }

    private fun checkSsenVersion(ssenVersion: String) {
        if (type != "SSEN") return
        try {
            // With ssenVersion "123" and target "V1.2.3", the target loses its dots to become
            // "V123", and "v123" equals it ignoring case.
            val firmVersion = "v$ssenVersion"
            val version = binding.fifthText.text.toString().replace(".","")
            Log2.logError("ssen firmVersion : ${firmVersion} , version : $version")
            if (firmVersion.equals(version, ignoreCase = true)) {
                handleViewModel.deleteCacheFiles(type)
                job?.cancel()
                findNavController().popBackStack()
            }
        } catch (e: Throwable) {
            Log2.logThrowable(e, "convert ssen version err")
        }
    }

    private fun startUpgradeProgress() {
        job?.cancel()
        job = lifecycleScope.launch {


            // The emitter and its delays run on the IO dispatcher, while collect runs in
            // lifecycleScope on the main thread, where the views are updated.
            flow {
                for (progress in 0..retryLimit) {
                    emit(progress)
                    delay(1000)
                }
            }
                .flowOn(Dispatchers.IO)
                .catch { }
                .onCompletion { if (it == null) hideProgressViews() }
                .collect { progress ->
                    binding.progressBar.progress = progress
                    binding.firstText.text =
                        String.format(getString(R.string.percent), progress)
                }

        }
    }


    private fun hideProgressViews() {
        binding.fourthText.visibility = View.GONE
        // Hiding fifthText leaves its text in place, so the version checks still read the target.
        binding.fifthText.visibility = View.GONE
        binding.firstText.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }


}
