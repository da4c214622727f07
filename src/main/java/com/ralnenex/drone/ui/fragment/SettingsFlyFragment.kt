/*
 * Builds a scrolling list of flight settings and lets the user change them through the shared
 * DroneViewModel. Values are held in fields, seeded from MmkvStore in initItems, and turned into
 * seek-bar and text rows in a MultiTypeAdapter. Moving a bar sends all three values to the view
 * model, and the value is saved only when flySettingResult reports success. A tapped calibration
 * row opens GeoCalibrateDialog, and a successful calibration marks the row normal and saves a flag
 * that initItems reads on the next build. Gimbal values from settingValueFlow and avoid-action
 * results update rows in place.
 */
package com.ralnenex.drone.ui.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import calibration.Calibration
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentFlySettingsBinding
import com.ralnenex.drone.entity.ItemAvoidSettingsEntity
import com.ralnenex.drone.entity.ItemSeekBarEntity
import com.ralnenex.drone.entity.ItemTextEntity
import com.ralnenex.drone.entity.ItemToggleEntity
import com.ralnenex.drone.ui.adapter.AvoidSettingsBinder
import com.ralnenex.drone.ui.adapter.SettingsSeekBarBinder
import com.ralnenex.drone.ui.adapter.SettingsTextBinder
import com.ralnenex.drone.ui.dialog.GeoCalibrateDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.drone.business.viewmodel.DroneViewModel
import kotlinx.coroutines.launch
import app.util2.MmkvStore
import toast.ToastUtil
import uistate.Resource

class SettingsFlyFragment : BaseFragment() {

    /**
     * Lazy with no synchronization, so the binding is inflated on first access, which is
     * createView on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentFlySettingsBinding.inflate(layoutInflater)
    }

    /**
     * The adapter wraps this same list, so rows are changed by mutating these entities and then
     * calling notifyItemChanged with their index.
     */
    private val items = ArrayList<Any>()
    private val adapter by lazy { MultiTypeAdapter(items) }
    private val layoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Working copies of the settings in metres or speed units. Slider callbacks overwrite them
     * before the save is confirmed, so they can differ from what is stored.
     */
    private var returnHeight = 0
    private var flightSpeed = 0
    private var heightLimit = 0
    private var avoidAction = 0

    private var selectedToggle: ItemToggleEntity? = null

    /**
     * Position of the row acted on last. The success handler uses it to decide which key to save.
     * At -1, before any bar moves, no branch matches.
     */
    private var selectedIndex = -1

    private val viewModel: DroneViewModel by activityViewModels()

    override fun createView(): ConstraintLayout {
        return binding.root
    }

    override fun initViews() {
        binding.ivClose.setOnClickListener { view -> onCloseClicked(view) }

        val seekBarBinder = SettingsSeekBarBinder()
        // Progress is zero-based, so each bar adds back the minimum its row was built with. A
        // return-altitude progress of 20 becomes 20 + 10 = 30.
        seekBarBinder.setOnChangeListener { position, _, progress ->
            selectedIndex = position
            // Seek bar progress is offset from each setting's minimum value
            when (position) {
                0 -> returnHeight = progress + 10
                1 -> flightSpeed = progress + 5
                2 -> heightLimit = progress + 30
            }
            // All three current values are sent together each time, even though only one bar
            // moved.
            viewModel.setFlySettings(returnHeight, flightSpeed, heightLimit)
        }

        val textBinder = SettingsTextBinder()
        textBinder.setOnItemClickListener { _, item ->
            val name = item.itemName
            // Rows are matched by their displayed, localized label rather than by an id.
            if (name == getString(R.string.compass_calibration)) {
                val dialog = GeoCalibrateDialog(Calibration.Type.TypeGeo)
                dialog.show(childFragmentManager, GeoCalibrateDialog::class.java.simpleName)
                // The listener acts only on success. A failed or cancelled calibration leaves the
                // row text and the stored flag unchanged.
                dialog.setResultListener { success ->
                    if (success) {
                        var notifyPos = -1
                        // The loop scans every row, so when several rows share the label, all of
                        // them are updated and only the last index is redrawn.
                        for ((index, obj) in items.withIndex()) {
                            if (obj is ItemTextEntity && obj.itemName == item.itemName) {
                                obj.itemValue = getString(R.string.normal)
                                notifyPos = index
                            }
                        }
                        if (notifyPos != -1) adapter.notifyItemChanged(notifyPos)
                        // The string "true" is the marker initItems compares against to show the
                        // row as normal after the view is rebuilt.
                        MmkvStore.putString("geo_calibrate_result", "true")
                    }
                }
            } else if (name == getString(R.string.imu_calibration)) {
                val dialog = GeoCalibrateDialog(Calibration.Type.TypeImu)
                dialog.show(childFragmentManager, GeoCalibrateDialog::class.java.simpleName)
                dialog.setResultListener { success ->
                    if (success) {
                        var notifyPos = -1
                        for ((index, obj) in items.withIndex()) {
                            if (obj is ItemTextEntity && obj.itemName == item.itemName) {
                                obj.itemValue = getString(R.string.normal)
                                notifyPos = index
                            }
                        }
                        if (notifyPos != -1) adapter.notifyItemChanged(notifyPos)
                        MmkvStore.putString("imu_calibrate_result", "true")
                    }
                }
            }
        }

        adapter.register(ItemTextEntity::class.java, textBinder)
        adapter.register(ItemSeekBarEntity::class.java, seekBarBinder)

        val avoidBinder = AvoidSettingsBinder()
        avoidBinder.setActionListener { action ->
            avoidAction = action
            viewModel.setAvoidAction(action)
        }
        adapter.register(ItemAvoidSettingsEntity::class.java, avoidBinder)

        binding.recycle.layoutManager = layoutManager
        binding.recycle.adapter = adapter
        binding.recycle.itemAnimator = DefaultItemAnimator()

        // initItems runs after the adapter and layout manager are attached, filling the shared
        // list that the adapter already holds.
        initItems()
    }

    override fun initListeners() {
        val setFlySettingState = viewModel.flySettingResult()
        // Observed with the fragment as owner, so results arrive only while it is at least
        // started.
        setFlySettingState.observe(this) { state ->
            if (state is Resource.Success) {
                // Only a Success carrying true saves anything. On any other result the field keeps
                // its new value but the stored value stays as before.
                if (state.data) {
                    // Only the key for the row in selectedIndex is written. If two bars move
                    // before a result arrives, only the later one is saved.
                    when (selectedIndex) {
                        0 -> MmkvStore.putInt("return_height", returnHeight)
                        1 -> MmkvStore.putInt("flight_speed", flightSpeed)
                        2 -> MmkvStore.putInt("height_limit", heightLimit)
                        3 -> {
                            val toggleEntity = selectedToggle
                            if (toggleEntity != null) {
                                toggleEntity.isToggle = !toggleEntity.isToggle
                                adapter.notifyItemChanged(selectedIndex)
                                MmkvStore.putBoolean("height_acc_fly", toggleEntity.isToggle)
                            }
                        }
                        4 -> {
                            val toggleEntity2 = selectedToggle
                            if (toggleEntity2 != null) {
                                toggleEntity2.isToggle = !toggleEntity2.isToggle
                                adapter.notifyItemChanged(selectedIndex)
                                MmkvStore.putBoolean("flight_path", toggleEntity2.isToggle)
                            }
                        }
                    }
                }
            }
        }

        val flow = viewModel.settingValueFlow()
        lifecycleScope.launch {
            // Collection restarts on every STARTED entry and is cancelled on stop, so values
            // emitted while stopped are not applied.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { likeNun ->
                    val entities = items.filterIsInstance<ItemTextEntity>().filter {
                        it.itemName == getString(R.string.gimbal)
                    }
                    if (entities.isNotEmpty()) {
                        entities[0].itemValue = likeNun.toString()
                        // The redraw targets fixed adapter position 6, not the index of the
                        // matched row.
                        adapter.notifyItemChanged(6)
                    }
                }
            }
        }

        viewModel.avoidSettingResult().observe(this) { aBoolean ->
            if (!aBoolean) {
                ToastUtil.show(getString(R.string.base_connect_failure))
                return@observe
            }
            // avoidAction holds whatever the action listener set last, so the value saved is the
            // latest request, not necessarily the one this result answers.
            MmkvStore.putInt("avoid_action", avoidAction)
            var notifyPos = -1
            for ((index, obj) in items.withIndex()) {
                if (obj is ItemAvoidSettingsEntity) {
                    obj.action = avoidAction
                    notifyPos = index
                }
            }
            // If the list holds no avoid-settings row, the value is still saved but nothing is
            // redrawn.
            if (notifyPos == -1) return@observe
            adapter.notifyItemChanged(notifyPos)
        }
    }

    override fun loadData() {}

    private fun onCloseClicked(view: View) {
        // Closing works only when this fragment is hosted inside a DialogFragment. Otherwise the
        // click does nothing.
        if (parentFragment is DialogFragment) {
            (parentFragment as DialogFragment).dismiss()
        }
    }

    private fun initItems() {
        val mmkvStore = MmkvStore
        // Stored values override these defaults: 30 for return height, 8 for speed and 120 for
        // height limit.
        returnHeight = mmkvStore.getInt("return_height", 30)
        flightSpeed = mmkvStore.getInt("flight_speed", 8)
        heightLimit = mmkvStore.getInt("height_limit", 120)
        mmkvStore.getBoolean("height_acc_fly", false)
        mmkvStore.getBoolean("flight_path", true)

        // The initial progress is the value minus the same minimum the slider listener adds back.
        // The default 30 m starts the bar at 20.
        items.add(ItemSeekBarEntity(
            "return_altitude",
            getString(R.string.return_altitude),
            String.format(getString(R.string.meter), returnHeight),
            returnHeight - 10,
            10,
            110
        ))

        items.add(ItemSeekBarEntity(
            "flight_speed",
            getString(R.string.flight_speed),
            String.format(getString(R.string.speed), flightSpeed),
            flightSpeed - 5,
            5,
            13
        ))

        // A height limit of 120 gives a starting progress of 120 - 30 = 90.
        items.add(ItemSeekBarEntity(
            "height_limit",
            getString(R.string.height_limit),
            String.format(getString(R.string.meter), heightLimit),
            heightLimit - 30,
            30,
            90
        ))

        // A row shows normal only when the stored string is exactly "true". A missing or different
        // value shows the calibration prompt.
        val geoStatus = mmkvStore.getString("geo_calibrate_result")
        val imuStatus = mmkvStore.getString("imu_calibrate_result")
        items.add(ItemTextEntity(
            getString(R.string.compass_calibration),
            if ("true" == geoStatus) getString(R.string.normal) else getString(R.string.calibration),
            R.color.color_8C9399
        ))
        items.add(ItemTextEntity(
            getString(R.string.imu_calibration),
            if ("true" == imuStatus) getString(R.string.normal) else getString(R.string.calibration),
            R.color.color_8C9399
        ))
        avoidAction = mmkvStore.getInt("avoid_action", 0)
        items.add(ItemAvoidSettingsEntity(
            getString(R.string.avoid_action),
            getString(R.string.avoid_description),
            avoidAction
        ))
        // Row 6, the position the gimbal value collector redraws.
        items.add(ItemTextEntity(getString(R.string.gimbal), getString(R.string.n_a)))
    }
}
