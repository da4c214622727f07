/*
 * Shows a battery settings panel as a RecyclerView list: a battery card, temperature and
 * cycle-count rows, and a seek bar for the low-battery warning threshold. initViews registers one
 * binder per entity type and fills placeholder rows, then initListeners collects two view-model
 * flows while the fragment is started. Battery readings change the shared items in place and
 * refresh the whole adapter. A seek-bar change records the threshold locally and sends it to the
 * view model, and the threshold is saved to MmkvStore only once the warn flow reports true.
 */
package com.ralnenex.drone.ui.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.log.Log2
import app.util2.MmkvStore
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentBatterySettingsBinding
import com.ralnenex.drone.entity.ItemBatteryEntity
import com.ralnenex.drone.entity.ItemSeekBarEntity
import com.ralnenex.drone.entity.ItemTextEntity
import com.ralnenex.drone.entity.SeekBarType
import com.ralnenex.drone.ui.adapter.SettingsBatteryBinder
import com.ralnenex.drone.ui.adapter.SettingsSeekBarBinder
import com.ralnenex.drone.ui.adapter.SettingsTextBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.drone.business.viewmodel.DroneViewModel
import kotlinx.coroutines.launch
import uistate.Resource
import model.BatteryInfo

class SettingsBatteryFragment : BaseFragment() {

    /**
     * Inflated on first access from createView on the main thread, so no locking is used.
     */
    private val binding: FragmentBatterySettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        val binding = FragmentBatterySettingsBinding.inflate(layoutInflater)
        binding
    }
    /**
     * One list backs the adapter for its whole life, and updates change its entries rather than
     * replacing it.
     */
    private val items = ArrayList<Any>()
    private val adapter by lazy { MultiTypeAdapter(items) }
    private val layoutManager by lazy { LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) }

    /** 低电量报警阈值 */
    private var lowBatteryThreshold: Int = 0

    private val viewModel: DroneViewModel by viewModels()

    override fun createView(): ConstraintLayout {
        return binding.root
    }

    override fun initViews() {
        binding.close.setOnClickListener { dismissParentDialog(it) }
        val settingsSeekBarBinder = SettingsSeekBarBinder()
        settingsSeekBarBinder.setOnChangeListener { _, _, progress ->
            // 滑块进度从 20 起算
            lowBatteryThreshold = progress + 20
            viewModel.setLowBatteryWarn(lowBatteryThreshold)
        }
        adapter.register(ItemBatteryEntity::class.java, SettingsBatteryBinder())
        adapter.register(ItemTextEntity::class.java, SettingsTextBinder())
        adapter.register(ItemSeekBarEntity::class.java, settingsSeekBarBinder)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        loadDefaultItems()
    }

    override fun initListeners() {
        val batteryInfoFlow = viewModel.batteryInfoFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only Resource.Success updates the rows, and other states leave the last shown
                // values on screen.
                batteryInfoFlow.collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            updateBattery(result.data)
                        }
                        else -> {}
                    }
                }
            }
        }
        val lowBatteryWarnFlow = viewModel.lowBatteryWarnFlow()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lowBatteryWarnFlow.collect { result ->
                    if (result) {
                        Log2.log("set low battery warn success")
                        // Saves the threshold last recorded by the seek bar, so a successful reply
                        // stores whatever slider value was set most recently.
                        MmkvStore.putInt("low_battery", lowBatteryThreshold)
                    }
                    // Resets the flag to false so that the next true is a change again and reaches
                    // this collector.
                    viewModel.lowBatteryWarnFlow().value = false
                }
            }
        }
    }

    override fun loadData() {

    }
    private fun dismissParentDialog(v: View) {
        // Closes only when hosted in a DialogFragment, and otherwise the click does nothing.
        if (parentFragment is DialogFragment) {
            val df = parentFragment as DialogFragment
            df.dismiss()
        }
    }

    private fun loadDefaultItems() {
        // Falls back to 25 when no threshold has been stored yet.
        lowBatteryThreshold = MmkvStore.getInt("low_battery", 25)
        val zeroStr = String.format(getString(R.string.battery_unit), 0f)
        val zeroNum = 0
        // All four cells start at 0 with level 0 until the first battery reading arrives.
        items.add(ItemBatteryEntity(
            listOf(zeroStr, zeroStr, zeroStr, zeroStr),
            listOf(zeroNum, zeroNum, zeroNum, zeroNum),
            String.format(getString(R.string.battery_unit), 0f)
        ))
        items.add(ItemTextEntity(getString(R.string.temperature), getString(R.string.n_a)))
        items.add(ItemTextEntity(getString(R.string.cycles), getString(R.string.n_a)))
        // The threshold bar starts at the stored value less the same offset of 20 its listener adds.
        items.add(ItemSeekBarEntity(
            SeekBarType.LOW_BATTERY_ALARM,
            getString(R.string.low_battery_alarm),
            "$lowBatteryThreshold%",
            lowBatteryThreshold - 20,
            20,
            30
        ))

        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    private fun updateBattery(battery: BatteryInfo) {
        val zeroStr = String.format(getString(R.string.battery_unit), battery.cellVoltage1)
        val oneStr = String.format(getString(R.string.battery_unit), battery.cellVoltage2)
        val twoStr = String.format(getString(R.string.battery_unit), battery.cellVoltage3)
        val threeStr = String.format(getString(R.string.battery_unit), battery.cellVoltage4)
        val batteryVoltage = String.format(getString(R.string.battery_unit), battery.voltage)

        val oneBatteryValue = listOf(zeroStr, oneStr, twoStr, threeStr)

        // Uses float division before scaling, so remaining 3000 of full 4000 gives 0.75 × 100 =
        // 75. A fullCapacity of 0 throws nothing: toInt turns a NaN result into 0 and infinity
        // into Int.MAX_VALUE.
        val level = ((battery.remainingCapacity.toFloat() / battery.fullCapacity) * 100).toInt()
        // The single pack percentage is repeated for all four cells.
        val batteryLevel = listOf(level, level, level, level)

        // Changes the entity already in items, so the adapter shows the new values without any
        // list rebuild.
        val batteryEntities = items.filterIsInstance<ItemBatteryEntity>()
        if(batteryEntities.isNotEmpty()) {
            batteryEntities[0].battery = oneBatteryValue
            batteryEntities[0].batteryLevel = batteryLevel
            batteryEntities[0].voltage = batteryVoltage
        }

        val textEntities = items.filterIsInstance<ItemTextEntity>()
        // Relies on the order set in loadDefaultItems, with temperature first and cycle count
        // second.
        if(textEntities.size == 2) {
            textEntities[0].itemValue = String.format(getString(R.string.temperature_suffix), battery.temperature)
            textEntities[1].itemValue = battery.cycleCount.toString()
        }

        // The whole list is rebound on every battery reading.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }
}
