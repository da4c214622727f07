/*
 * Builds a settings list of one toggle row and ten text rows, then keeps it current from shared
 * activity-scoped view models. initViews registers the two binders, fills the items in a fixed
 * order and asks for Bluetooth status. initListeners then collects version and state streams while
 * the fragment is at least STARTED, and writes each value into the matching row, found by its
 * label or, for one row, by a fixed index. Row clicks start Wi-Fi pairing, open the Bluetooth list
 * dialog or flip the joystick toggle, and onDetach clears the shared pairing state so a later
 * visit starts empty.
 */
package com.ralnenex.drone.ui.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentSystemSettingsBinding
import com.ralnenex.drone.entity.ItemTextEntity
import com.ralnenex.drone.entity.ItemToggleEntity
import com.ralnenex.drone.ui.adapter.SettingsTextBinder
import com.ralnenex.drone.ui.adapter.SettingsToggleBinder
import com.ralnenex.drone.ui.dialog.BluetoothListDialog
import com.ralnenex.drone.ui.dialog.DroneListDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.jallaza.drone.business.viewmodel.DroneViewModel
import com.jallaza.drone.business.viewmodel.HandleViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import app.util2.MmkvStore
import toast.ToastUtil
import uistate.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * 设置-系统管理页：展示/编辑遥控器与设备版本信息。
 */
class SettingsSystemFragment : BaseFragment() {

    /**
     * Created lazily without locking, since it is read from fragment callbacks and observers on
     * the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSystemSettingsBinding.inflate(layoutInflater)
    }
    /**
     * Backing list handed to the adapter. Rows are found by position or by label, so the order
     * added in initViews is what handleShowVersionPosition and the click positions rely on.
     */
    internal val items = mutableListOf<Any>()
    internal val adapter by lazy {
        MultiTypeAdapter(items)
    }
    private val layoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
    /**
     * Row last toggled by the user. The joyStickState observer reads it to persist and redraw, and
     * does nothing while it is null.
     */
    private var joyStickEntry: ItemToggleEntity? = null
    private val mainViewModel: MainViewModel by activityViewModels()
    private val droneViewModel: DroneViewModel by activityViewModels()
    internal val handleViewModel: HandleViewModel by activityViewModels()
    private val cameraViewModel: CameraViewModel by activityViewModels()
    /**
     * Job of the repeating Wi-Fi list request started by collectStatusFlow. The wifiList observer
     * cancels it once a list arrives.
     */
    private var collectJob: Job? = null
    /**
     * Index of the handle_show_version row. The toggle is 0, pairing 1 and Bluetooth 2, then the
     * drone, cam, gimbal, visual and handle control versions take 3 to 7, so this row is 8.
     */
    private val handleShowVersionPosition = 8

    /**
     * Asks the camera and handle view models for their versions, and the results arrive through
     * the flows collected in initListeners. It is also called again each time connectState emits
     * true.
     */
    override fun loadData() {
        cameraViewModel.getVisualVersion()
        cameraViewModel.getCamVersion()
        handleViewModel.getHandleVersion()
        handleViewModel.getHandleVersion(2L)
    }

    override fun createView(): ConstraintLayout {
        return binding.root
    }

    override fun initViews() {
        // The close icon dismisses the enclosing dialog when this fragment is hosted in one;
        // otherwise the click does nothing.
        binding.imageView.setOnClickListener {
            if (parentFragment is DialogFragment) {
                (parentFragment as DialogFragment).dismiss()
            }
        }
        val textBinder = SettingsTextBinder().apply {
            // Positions match the add order below: 1 is remote control pairing and 2 is remote
            // control Bluetooth. Other text rows have no action.
            setOnItemClickListener { position, _ ->
                when (position) {
                    1 -> {
                        // Requests the list once now, then every second through collectStatusFlow
                        // until the wifiList observer sees a result.
                        handleViewModel.requestWifiList()
                        collectStatusFlow()
                    }

                    2 -> BluetoothListDialog().show(childFragmentManager, "BluetoothListDialog")
                }
            }
        }
        val toggleBinder = SettingsToggleBinder().apply {
            // Flips the row in place before the view model answers. The new state is saved and
            // redrawn only when joyStickState reports true.
            setOnToggleClickListener { position, item ->
                val targetState = !item.isToggle
                joyStickEntry = item
                val entry = joyStickEntry
                entry?.isToggle = targetState
                droneViewModel.setRcEnabled(targetState)
            }
        }
        adapter.register(ItemToggleEntity::class.java, toggleBinder)
        adapter.register(ItemTextEntity::class.java, textBinder)
        binding.recyclerView.apply {
            this.layoutManager = this@SettingsSystemFragment.layoutManager
            adapter = this@SettingsSystemFragment.adapter
        }
        // All animations are set to zero and change animations are turned off, so the frequent
        // notifyItemChanged calls from the version flows redraw rows without a crossfade.
        binding.recyclerView.itemAnimator?.let {
            it.addDuration = 0
            it.changeDuration = 0
            it.moveDuration = 0
            it.removeDuration = 0
            (it as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // The joystick state starts from the value that the joyStickState observer stores under
        // the same key.
        items.add(
            ItemToggleEntity(
                getString(R.string.drone_joy_stick),
                MmkvStore.getBoolean("joy_stick_status")
            )
        )
        items.add(
            ItemTextEntity(
                getString(R.string.remote_control_pairing),
                deviceName = handleViewModel.selectedName,
                arrowIsVisible = true
            )
        )
        items.add(
            ItemTextEntity(
                getString(R.string.remote_control_bluetooth),
                deviceName = handleViewModel.statusText,
                arrowIsVisible = true
            )
        )
        // Version rows start as n/a and are filled by label from the flows in initListeners.
        items.add(ItemTextEntity(getString(R.string.drone_version), getString(R.string.n_a)))
        items.add(ItemTextEntity(getString(R.string.cam_version), getString(R.string.n_a)))
        items.add(ItemTextEntity(getString(R.string.gimbal_version), getString(R.string.n_a)))
        items.add(ItemTextEntity(getString(R.string.visual_version), getString(R.string.n_a)))
        items.add(
            ItemTextEntity(
                getString(R.string.handle_control_version), getString(R.string.n_a)
            )
        )
        items.add(ItemTextEntity(getString(R.string.handle_show_version), getString(R.string.n_a)))
        items.add(
            ItemTextEntity(
                getString(R.string.handle_voice_version), getString(R.string.n_a)
            )
        )
        items.add(ItemTextEntity(getString(R.string.app_version), getAppVersion()))
        // The reply updates the Bluetooth row through the bluetoothEnabled collector.
        handleViewModel.requestBluetoothStatus()
    }

    override fun initListeners() {
        // Each collector below runs only while the lifecycle is at least STARTED and restarts on
        // the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Whenever the drone reports connected, all versions are requested again.
                droneViewModel.connectState.collect { if (it) loadData() }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                droneViewModel.gimbalVersion.collect { updateItemValue(R.string.gimbal_version, it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                droneViewModel.firmwareVersion.collect { updateItemValue(R.string.drone_version, it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Written by fixed index rather than by label, so adding or reordering rows before
                // position 8 changes which row receives this value.
                droneViewModel.rcVersion.collect {
                    (items[handleShowVersionPosition] as ItemTextEntity).itemValue = it
                    adapter.notifyItemChanged(handleShowVersionPosition)
                }
            }
        }
        // Persists and redraws the toggle only on a true acknowledgement that follows a user
        // toggle, then publishes the new state through readyState.
        droneViewModel.joyStickState.observe(this@SettingsSystemFragment, Observer {
            if (it && joyStickEntry != null) {
                MmkvStore.putBoolean(
                    "joy_stick_status", joyStickEntry?.isToggle == true
                )
                adapter.notifyItemChanged(0)
                droneViewModel.readyState.value = joyStickEntry?.isToggle
            }
        })
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cameraViewModel.visualVersionValue.collect { updateItemValue(R.string.visual_version, it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cameraViewModel.camVersionValue.collect { updateItemValue(R.string.cam_version, it) }
            }
        }
        handleViewModel.wifiList.observe(this@SettingsSystemFragment, Observer {
            // Any emission, empty or not, stops the one-second polling. Only a non-empty list
            // opens the picker.
            collectJob?.cancel()
            if (it.isEmpty()) return@Observer
            val droneListDialog = DroneListDialog(requireActivity(), it)
            droneListDialog.setOnSelectListener(object : DroneListDialog.OnSelectListener {
                override fun onSelectSSID(ssidName: String?) {
                    handleViewModel.setWifi(ssidName ?: return)
                }
            })
            droneListDialog.show()
        })
        // Only Success results matter. On true, the pairing row is found by its label and shows
        // the newly selected name.
        handleViewModel.wifiResult.observe(viewLifecycleOwner, Observer {
            if (it is Resource.Success) {
                if (it.data) {
                    ToastUtil.show(R.string.handle_wifi_connect_success)
                    val textEntity =
                        items.filterIsInstance<ItemTextEntity>().filter { entity ->
                            entity.itemName == getString(R.string.remote_control_pairing)
                        }
                    textEntity[0].deviceName = handleViewModel.selectedName
                    adapter.notifyItemChanged(items.indexOf(textEntity[0]))
                } else {
                    ToastUtil.show(R.string.handle_wifi_connect_failed)
                }
            }
        })
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                handleViewModel.showVersion.collect {
                    updateItemValue(R.string.handle_control_version, it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                handleViewModel.voiceVersion.collect { updateItemValue(R.string.handle_voice_version, it) }
            }
        }
        // The Bluetooth row is collected on the view lifecycle. The emitted value is ignored, and
        // statusText is read again on every change.
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    handleViewModel.bluetoothEnabled.collect {
                        updateDeviceName(R.string.remote_control_bluetooth, handleViewModel.statusText)
                    }
                }
            }
        }
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    handleViewModel.bluetoothSetResult.collect {
                        if (it) {
                            updateDeviceName(R.string.remote_control_bluetooth, handleViewModel.statusText)
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the shared, activity-scoped pairing state so the next attach does not receive the old
     * Wi-Fi list or result, which would reopen the picker or show a stale toast.
     */
    override fun onDetach() {
        super.onDetach()
        handleViewModel.wifiList.value = emptyList()
        handleViewModel.wifiResult.value = Resource.Loading()
        handleViewModel.bluetoothList.value = emptyList()
        handleViewModel.bluetoothSetResult.value = false
    }

    /**
     * Prefixes the installed package's version name with V, so 1.2.0 becomes V1.2.0.
     */
    private fun getAppVersion(): String {
        val pm = requireActivity().packageManager
        val packageInfo = pm.getPackageInfo(requireActivity().packageName, 0)
        val versionName = packageInfo.versionName
        return "V$versionName"
    }

    /**
     * Finds the first text row whose label equals the resource string and redraws it. If no row
     * has that label, the value is dropped silently.
     */
    private fun updateItemValue(nameId: Int, value: String) {
        val entity = items.filterIsInstance<ItemTextEntity>()
            .firstOrNull { it.itemName == getString(nameId) } ?: return
        entity.itemValue = value
        adapter.notifyItemChanged(items.indexOf(entity))
    }

    /**
     * Uses the same lookup as updateItemValue but sets the secondary device name instead of the
     * value.
     */
    private fun updateDeviceName(nameId: Int, name: String) {
        val entity = items.filterIsInstance<ItemTextEntity>()
            .firstOrNull { it.itemName == getString(nameId) } ?: return
        entity.deviceName = name
        adapter.notifyItemChanged(items.indexOf(entity))
    }

    // Keeps requesting the wifi list until the list observer cancels this job.
    private fun collectStatusFlow() {
        // The ticker runs on Dispatchers.Default while onEach runs in lifecycleScope. Errors are
        // swallowed by catch, and the job ends only when it is cancelled or the lifecycle is
        // destroyed.
        collectJob?.cancel()
        collectJob = lifecycleScope.launch {
            flow {
                while (true) {
                    delay(1000L)
                    emit(Unit)
                }
            }.flowOn(Dispatchers.Default)
                .onEach { handleViewModel.requestWifiList() }
                .catch { }
                .collectLatest { }
        }
    }
}
