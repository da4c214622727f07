/*
 * Shows three horizontal snapping pickers (ISO, shutter and an exposure-value ruler) and sends the
 * chosen values back to the shared CameraViewModel. initListeners collects the view model's status
 * flow to switch the whole panel between auto and manual appearance. It also combines each value
 * list with the matching status value to rebuild the picker. ISO and shutter labels get two empty
 * strings at each end so real values can snap to the centre, and their idle-scroll listeners map
 * the snapped position back to a list entry and send its integer unless auto mode is active. The
 * EV ruler is rebuilt in a posted callback because its padding depends on the measured view width.
 * When the ruler stops, EvRvScrollListener clamps it to a real tick and sends the matching EV value
 * to the view model. StatusCollector copies manual shutter and ISO readings into the fragment and
 * MMKV. The nested filtering flows keep empty option lists and null statuses away from the pickers.
 */
package com.ralnenex.drone.ui.fragment

import adapter.ItemCallback
import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import camera.device.FocusModeInfo
import camera.device.StatusMessage
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentShutterBinding
import com.ralnenex.drone.ui.adapter.IsoAdapter
import com.ralnenex.drone.ui.adapter.RuleAdapter
import com.ralnenex.drone.ui.adapter.ShutterAdapter
import com.jallaza.common.widget.CenterLayoutManager
import com.jallaza.drone.business.viewmodel.CameraViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import rule.RuleItem
import app.log.Log2
import app.util2.MmkvStore
import app.util2.ShapeFactory

/**
 * Acts as the click listener for the four views registered in initViews and dispatches on view id
 * in onClick.
 */
class ExposureFragment : BaseFragment(), View.OnClickListener {
    /**
     * Inflated on first access from createView or initViews; the same binding instance is reused
     * afterwards.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentShutterBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped, so the same CameraViewModel instance is shared with other fragments of the
     * same activity.
     */
    private val viewModel by activityViewModels<CameraViewModel>()
    /**
     * The adapter keeps a reference to isoItems, so every clear and add on that list is what the
     * picker displays.
     */
    private val isoAdapter by lazy {
        IsoAdapter(requireContext(), isoItems)
    }
    /**
     * Labels taken from the first component of each ISO pair, plus two empty-string padding slots
     * at each end; empty strings mark slots that can never be selected.
     */
    private val isoItems = mutableListOf<String>()
    private val isoLayoutManager by lazy {
        CenterLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
    }
    /**
     * Last ISO integer received from the status flow, matched against the list's second components
     * by scrollIsoToCurrent.
     */
    private var currentIso = 0
    private val shutterAdapter by lazy {
        ShutterAdapter(requireContext(), shutterItems)
    }
    private val shutterItems = mutableListOf<String>()
    private val shutterLayoutManager by lazy {
        CenterLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
    }
    private var currentShutter = 0

    /**
     * The last manual shutter and ISO readings StatusCollector saw; a new one is persisted to MMKV.
     */
    private var shutterValue = 0
    private var isoValue = 0
    private val ruleAdapter by lazy {
        RuleAdapter(requireActivity(), ruleItems)
    }
    private val ruleItems = mutableListOf<RuleItem>()
    private val ruleLayoutManager by lazy {
        CenterLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
    }
    /**
     * Adapter position on the EV ruler; set by the snap listener and showEvData, and stepped by
     * the plus and minus buttons.
     */
    private var scrollIndex = 0
    /**
     * Shared by the ISO and shutter listeners, so an idle event in either picker within 800 ms of
     * the last accepted one is ignored.
     */
    private var preSelectTime = 0L
    private val delay = 800L
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Latest EV pairs as label and index, read back by showEvData when it builds the ruler.
     */
    private var evs = mutableListOf<Pair<String, Int>>()
    private var preSize = 0
    /**
     * Set to 1 by the auto button and incremented whenever an ISO or shutter snap happens in auto
     * mode instead of sending a value.
     */
    private var autoStep = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        // Requires the hosting activity's layout to contain drawer_layout; the lateinit field is
        // used by the touch listeners below.
        drawerLayout = requireActivity().window.decorView.findViewById(R.id.drawer_layout)
        // Each listener returns false so the RecyclerView still handles the gesture, while the
        // disallow request keeps the drawer from taking over horizontal swipes.
        binding.firstRecyclerView.setOnTouchListener { _, _ ->
            drawerLayout.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.thirdRecyclerView.setOnTouchListener { _, _ ->
            drawerLayout.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.secondRecyclerView.setOnTouchListener { _, _ ->
            drawerLayout.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.firstText.setOnClickListener(this)
        binding.fifthText.setOnClickListener(this)
        binding.secondImage.setOnClickListener(this)
        binding.firstImage.setOnClickListener(this)
        initIso()
        initShutter()
        initEvRv()
    }

    override fun initListeners() {
        // Four separate collectors; repeatOnLifecycle(STARTED) cancels them on stop and restarts
        // them on start, so the pickers are rebuilt whenever the fragment becomes visible again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // StatusCollector switches the panel: MANUAL syncs the readings, AUTO applies once
                // autoStep has reached 1, anything else is logged.
                collectCameraStatus(viewModel.statusInfo)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits once both flows have produced a value and again whenever either
                // changes. Empty lists and null statuses are filtered out before they get here.
                combine(FirstNonEmptyListFlow(viewModel.isoList), FirstNonNullStatusFlow(viewModel.statusInfo).map { it?.iso?.toInt() ?: 0 }) { p1, p2 ->
                    Pair(p1, p2)
                }.collect { (isos, iso) ->
                    updateIsoItems(iso, isos)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine(SecondNonEmptyListFlow(viewModel.shutterList), SecondNonNullStatusFlow(viewModel.statusInfo).map { it?.shutter?.toInt() ?: 0 }) { p1, p2 ->
                    Pair(p1, p2)
                }.collect { (shutters, shutter) ->
                    updateShutterItems(shutter, shutters)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Same pairing for EV, but the rebuild goes through onExposureListUpdated, which
                // defers the work until after layout.
                combine(ThirdNonEmptyListFlow(viewModel.evList), ThirdNonNullStatusFlow(viewModel.statusInfo).map { it?.ev ?: 0 }.distinctUntilChanged()) { p1, p2 ->
                    Pair(p1, p2)
                }.collect { (newEvs, ev) ->
                    onExposureListUpdated(ev, newEvs)
                }
            }
        }
    }

    override fun loadData() {
    }

    override fun createView() = binding.root

    private fun initIso() {
        // The snap helper centres the nearest item when scrolling settles, so findSnapView returns
        // the centred item.
        val mSnapHelper = LinearSnapHelper()
        binding.firstRecyclerView.layoutManager = isoLayoutManager
        binding.firstRecyclerView.adapter = isoAdapter
        binding.firstRecyclerView.itemAnimator = DefaultItemAnimator()
        mSnapHelper.attachToRecyclerView(binding.firstRecyclerView)
        binding.firstRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isoItems.isEmpty()) {
                        return
                    }
                    // Accepted events restart the 800 ms window, which also blocks the shutter
                    // picker.
                    if (SystemClock.elapsedRealtime() - preSelectTime < delay) {
                        return
                    }
                    preSelectTime = SystemClock.elapsedRealtime()
                    // If no view is available to snap to, nothing is selected or sent.
                    val selectView = mSnapHelper.findSnapView(isoLayoutManager) ?: return
                    var position = isoLayoutManager.getPosition(selectView)
                    // Clamps into real values: padding slots are empty, so for 5 values (9 items)
                    // startIndex is 2 and endIndex is 6, and a snap to 0 or 1 becomes 2 while a
                    // snap to 7 or 8 becomes 6.
                    val startIndex = isoItems.indexOfFirst { it.isNotEmpty() }
                    val endIndex = isoItems.indexOfLast { it.isNotEmpty() }
                    if (position < startIndex) {
                        position = startIndex
                    } else if (position > endIndex) {
                        position = endIndex
                    }
                    isoAdapter.setSelectedPosition(position)
                    // In auto mode only the highlight moves and autoStep counts the snap; no ISO
                    // is sent.
                    if (isAutoModeActive()) {
                        autoStep++
                        return
                    }
                    // Finds the pair whose label equals the snapped label and sends its integer as
                    // a Float; an unmatched label sends nothing.
                    val isoValue = viewModel.isoList.value.filter { it.first == isoItems[position] }
                    if (isoValue.isNotEmpty()) {
                        viewModel.setIso(isoValue[0].second.toFloat())
                    }
                }
            }
        })
        // A click marks the item selected and scrolls to it; when that scroll settles, the idle
        // listener above sends the value.
        isoAdapter.onItemClickListener = object : ItemCallback<Int> {
            override fun onItem(position: Int, t: Int) {
                isoAdapter.setSelectedPosition(t)
                binding.firstRecyclerView.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * Reads the status flow's current value directly, so it can be called outside a coroutine.
     */
    private fun isAutoModeActive(): Boolean =
        viewModel.statusInfo.value?.focusInfo?.focusMode == FocusModeInfo.FocusMode.AUTO

    private fun applyAutoExposure() {
        viewModel.setExposure(FocusModeInfo.FocusMode.AUTO)
    }

    /**
     * Sends nothing unless both lists are non-empty. The values stored under "current_shutter" and
     * "current_iso" are used, falling back to each list's first integer.
     */
    private fun applyManualExposure() {
        val shutterValues = viewModel.shutterList.value
        val isoValues = viewModel.isoList.value
        if (shutterValues.isNotEmpty() && isoValues.isNotEmpty()) {
            val shutterValue = MmkvStore.getInt("current_shutter", shutterValues[0].second)
            val isoValue = MmkvStore.getInt("current_iso", isoValues[0].second)
            viewModel.setExposure(FocusModeInfo.FocusMode.MANUAL, shutterValue, isoValue)
        }
    }

    /**
     * The selected index is the last pair whose integer equals newIsoValue, or 0 if none match.
     * For example, values 100, 200 and 400 with current 200 give index 1, so after padding the
     * selected position is 3.
     */
    private fun updateIsoItems(newIsoValue: Int, newIsos: List<Pair<String, Int>>) {
        currentIso = newIsoValue
        isoItems.clear()
        var currentIndex = 0
        for (i in newIsos.indices) {
            isoItems.add(newIsos[i].first)
            if (newIsos[i].second == newIsoValue) {
                currentIndex = i
            }
        }
        // An empty list leaves the picker empty with no padding, and the scroll listener then
        // returns early on its empty check.
        if (isoItems.isEmpty()) {
            return
        }
        // Two empty slots on each side so the first and last values can be centred
        isoItems.add(0, "")
        isoItems.add(0, "")
        isoItems.add("")
        isoItems.add("")
        // The +2 offset skips the two leading padding slots.
        binding.firstRecyclerView.smoothScrollToPosition(currentIndex + 2)
        isoAdapter.setSelectedPosition(currentIndex + 2)
    }

    /**
     * Recomputes the index from the view model's current ISO list against currentIso, using the
     * same +2 padding offset as updateIsoItems.
     */
    private fun scrollIsoToCurrent() {
        var currentIndex = 0
        val isos = viewModel.isoList.value
        for (i in isos.indices) {
            if (currentIso == isos[i].second) {
                currentIndex = i
            }
        }
        binding.firstRecyclerView.smoothScrollToPosition(currentIndex + 2)
        isoAdapter.setSelectedPosition(currentIndex + 2)
    }

    /**
     * Mirrors initIso. The difference is that the listener also scrolls to the clamped position,
     * so a snap into the padding is pulled back to the nearest real value.
     */
    private fun initShutter() {
        val mSnapHelper = LinearSnapHelper()
        binding.thirdRecyclerView.layoutManager = shutterLayoutManager
        binding.thirdRecyclerView.adapter = shutterAdapter
        binding.thirdRecyclerView.itemAnimator = DefaultItemAnimator()
        mSnapHelper.attachToRecyclerView(binding.thirdRecyclerView)
        binding.thirdRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (shutterItems.isEmpty()) {
                        return
                    }
                    if (SystemClock.elapsedRealtime() - preSelectTime < delay) {
                        return
                    }
                    preSelectTime = SystemClock.elapsedRealtime()
                    val selectView = mSnapHelper.findSnapView(shutterLayoutManager) ?: return
                    var position = shutterLayoutManager.getPosition(selectView)
                    val startIndex = shutterItems.indexOfFirst { it.isNotEmpty() }
                    val endIndex = shutterItems.indexOfLast { it.isNotEmpty() }
                    if (position < startIndex) {
                        position = startIndex
                    } else if (position > endIndex) {
                        position = endIndex
                    }
                    // Without this scroll, a clamped selection could stay highlighted while a
                    // padding slot sits in the centre.
                    binding.thirdRecyclerView.smoothScrollToPosition(position)
                    shutterAdapter.setSelectedPosition(position)
                    if (isAutoModeActive()) {
                        autoStep++
                        return
                    }
                    val shutterValue = viewModel.shutterList.value.filter { it.first == shutterItems[position] }
                    if (shutterValue.isNotEmpty()) {
                        viewModel.setShutter(shutterValue[0].second.toFloat())
                    }
                }
            }
        })
        shutterAdapter.setOnItemClickListener(object : ItemCallback<Int> {
            override fun onItem(position: Int, t: Int) {
                shutterAdapter.setSelectedPosition(t)
                binding.thirdRecyclerView.smoothScrollToPosition(position)
            }
        })
    }

    /**
     * Same rebuild as updateIsoItems: the last matching index, or 0, is used, shifted by the two
     * leading padding slots.
     */
    private fun updateShutterItems(newShutterValue: Int, newShutters: List<Pair<String, Int>>) {
        currentShutter = newShutterValue
        shutterItems.clear()
        var currentIndex = 0
        for (i in newShutters.indices) {
            shutterItems.add(newShutters[i].first)
            if (newShutters[i].second == newShutterValue) {
                currentIndex = i
            }
        }
        if (shutterItems.isEmpty()) {
            return
        }
        shutterItems.add(0, "")
        shutterItems.add(0, "")
        shutterItems.add("")
        shutterItems.add("")
        shutterAdapter.setSelectedPosition(currentIndex + 2)
        binding.thirdRecyclerView.smoothScrollToPosition(currentIndex + 2)
    }

    private fun scrollShutterToCurrent() {
        var currentIndex = 0
        val shutters = viewModel.shutterList.value
        for (i in shutters.indices) {
            if (currentShutter == shutters[i].second) {
                currentIndex = i
            }
        }
        binding.thirdRecyclerView.smoothScrollToPosition(currentIndex + 2)
        shutterAdapter.setSelectedPosition(currentIndex + 2)
    }

    private fun initEvRv() {
        val mSnapHelper = LinearSnapHelper()
        binding.secondRecyclerView.layoutManager = ruleLayoutManager
        binding.secondRecyclerView.adapter = ruleAdapter
        binding.secondRecyclerView.itemAnimator = DefaultItemAnimator()
        mSnapHelper.attachToRecyclerView(binding.secondRecyclerView)
        binding.secondRecyclerView.addOnScrollListener(EvRvScrollListener(mSnapHelper, this))
    }

    /**
     * Clears the ruler and notifies at once, so it stays empty until the posted rebuild. The size
     * is captured now, and post runs after the pending layout so the width is measured.
     */
    fun onExposureListUpdated(currentEv: Int, newEvs: List<Pair<String, Int>>) {
        evs.clear()
        ruleItems.clear()
        ruleAdapter.notifyDataSetChanged()
        scrollIndex = 0
        evs.addAll(newEvs)
        val size = evs.size
        binding.secondRecyclerView.post { showEvData(size, currentEv) }
    }

    /**
     * Padding is half the ruler width divided by the dp30 tick width. For example, width 600 px
     * with dp30 of 90 px gives 300 / 90 = 3 blank ticks on each side, which lets the end ticks
     * reach the centre.
     */
    private fun showEvData(evSize: Int, currentEv: Int) {
        // A second list update can arrive before the first posted rebuild runs
        ruleItems.clear()
        // Blank ticks filling half the ruler width on each side
        val padding = binding.secondRecyclerView.width / 2 / resources.getDimensionPixelSize(R.dimen.dp30)
        preSize = padding
        for (i in 0 until padding) {
            ruleItems.add(RuleItem("NOME"))
        }
        var evValue = ""
        // Index i is matched against each pair's second component, and a missing index gets an
        // empty label. Even indices become LONG ticks and odd ones SHORT ticks.
        for (i in evSize - 1 downTo 0) {
            var itemValue = ""
            val evList = evs.filter { it.second == i }
            if (evList.isNotEmpty()) {
                itemValue = evList[0].first
            }
            if (i % 2 == 0) {
                ruleItems.add(RuleItem("LONG", itemValue))
            } else {
                ruleItems.add(RuleItem("SHORT", itemValue))
            }
        }
        for (i in 0 until padding) {
            ruleItems.add(RuleItem("NOME"))
        }
        // Ticks were built from evSize-1 down to 0, so reversing leaves ascending index order
        // between the two padding runs.
        ruleItems.reverse()
        evs.forEach {
            if (it.second == currentEv) {
                evValue = it.first
            }
        }
        binding.thirdText.text = evValue
        var pos = 0
        // pos is the first tick whose label equals the current EV label; if currentEv matched no
        // pair, the label is empty and the first empty-labelled tick is used, or 0.
        for (i in ruleItems.indices) {
            if (ruleItems[i].value == evValue) {
                pos = i
                break
            }
        }
        // Reduces to pos - padding, because the evSize / 2 terms cancel. With padding 3 and pos 8
        // this scrolls to 5, which from the start edge leaves the current tick padding ticks
        // further in, near the centre. scrollIndex then becomes 8.
        scrollIndex = evSize / 2 - (padding + evSize / 2 - pos)
        binding.secondRecyclerView.scrollToPosition(scrollIndex)
        scrollIndex += padding
    }

    /**
     * Null views are ignored; unknown ids do nothing.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v.id) {
            R.id.tv_manual -> {
                applyManualExposure()
            }

            R.id.tv_auto -> {
                // autoStep is reset before the auto request, so later snaps in auto mode count up
                // from 1.
                autoStep = 1
                applyAutoExposure()
            }

            R.id.iv_reduce -> {
                // The minus and plus buttons step scrollIndex by one tick and scroll there; when
                // the scroll settles, the snap listener re-reads the centred position and updates
                // the label.
                binding.secondRecyclerView.smoothScrollToPosition(--scrollIndex)
            }

            R.id.iv_add -> {
                binding.secondRecyclerView.smoothScrollToPosition(++scrollIndex)
            }

            else -> {}
        }
    }

    /**
     * In manual mode the EV ruler cannot be scrolled and its minus and plus buttons are disabled.
     */
    private fun applyManualLayout() {
        // 当前为手动模式
        ruleLayoutManager.scrollEnabled = false
        ruleAdapter.setHighlighted(false)
        binding.fifthImage.setImageResource(R.drawable.exposure_auto_select)
        binding.thirdText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.cs_yellow_FFE338))
        binding.secondImage.setImageResource(R.drawable.exposure_sub_unable)
        binding.firstImage.setImageResource(R.drawable.exposure_plus)
        binding.secondImage.isEnabled = false
        binding.firstImage.isEnabled = false
    }

    /**
     * In auto mode the EV ruler scrolls freely and both step buttons are enabled.
     */
    private fun applyAutoRuleLayout() {
        ruleLayoutManager.scrollEnabled = true
        ruleAdapter.setHighlighted(true)
        binding.fifthImage.setImageResource(R.drawable.exposure_auto_select_unable)
        binding.thirdText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.cs_white))
        binding.secondImage.setImageResource(R.drawable.exposure_sub_selector)
        binding.firstImage.setImageResource(R.drawable.exposure_add_selector)
        binding.secondImage.isEnabled = true
        binding.firstImage.isEnabled = true
    }

    /**
     * In manual mode the ISO and shutter pickers scroll and get the selected background.
     */
    private fun applyManualRuleLayout() {
        isoLayoutManager.scrollEnabled = true
        shutterLayoutManager.scrollEnabled = true
        shutterAdapter.setNormalColorMode(false)
        isoAdapter.setDimmed(false)
        binding.firstRecyclerView
            .setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.exposure_manual_selected))
        binding.thirdView
            .setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.exposure_manual_selected))
        binding.thirdImage.setImageResource(R.drawable.exposure_auto_select_unable)
        binding.fourthImage.setImageResource(R.drawable.exposure_auto_select_unable)
    }

    /**
     * In auto mode the ISO and shutter pickers are locked and drawn on a plain black rounded
     * shape.
     */
    private fun applyAutoLayout() {
        isoLayoutManager.scrollEnabled = false
        shutterLayoutManager.scrollEnabled = false
        shutterAdapter.setNormalColorMode(true)
        isoAdapter.setDimmed(true)
        binding.firstRecyclerView.setBackground(ShapeFactory.createShape(requireActivity(), R.color.cs_black, R.dimen.shape_radius))
        binding.thirdView.setBackground(ShapeFactory.createShape(requireActivity(), R.color.cs_black, R.dimen.shape_radius))
        binding.thirdImage.setImageResource(R.drawable.exposure_auto_select)
        binding.fourthImage.setImageResource(R.drawable.exposure_auto_select)
    }

    /**
     * Auto mode locks ISO and shutter and unlocks the EV ruler; the text selection marks which
     * mode button is active.
     */
    private fun selectAutoMode() {
        binding.fifthText.isSelected = false
        binding.firstText.isSelected = true
        applyAutoLayout()
        applyAutoRuleLayout()
    }

    /**
     * Manual mode does the reverse: ISO and shutter scroll, the EV ruler is locked.
     */
    private fun selectManualMode() {
        binding.firstText.isSelected = false
        binding.fifthText.isSelected = true
        applyManualRuleLayout()
        applyManualLayout()
    }

    // Passes on only non-empty option lists.
    class FirstNonEmptyListFlow(private val source: Flow<List<Pair<String, Int>>>) : Flow<List<Pair<String, Int>>> {
        override suspend fun collect(collector: FlowCollector<List<Pair<String, Int>>>) {
            source.collect(Collector(collector))
        }
        class Collector(private val collector: FlowCollector<List<Pair<String, Int>>>) : FlowCollector<List<Pair<String, Int>>> {
            /**
             * An empty list is dropped rather than forwarded, so the collector only ever receives
             * the next non-empty list.
             */
            override suspend fun emit(value: List<Pair<String, Int>>) { if (value.isNotEmpty()) collector.emit(value) }
        }
    }

    // Passes on only non-null camera status messages.
    class FirstNonNullStatusFlow(private val source: Flow<StatusMessage?>) : Flow<StatusMessage?> {
        override suspend fun collect(collector: FlowCollector<StatusMessage?>) {
            source.collect(Collector(collector))
        }
        class Collector(private val collector: FlowCollector<StatusMessage?>) : FlowCollector<StatusMessage?> {
            override suspend fun emit(value: StatusMessage?) { if (value != null) collector.emit(value) }
        }
    }

    /**
     * Filters the same way as FirstNonEmptyListFlow.
     */
    class SecondNonEmptyListFlow(private val source: Flow<List<Pair<String, Int>>>) : Flow<List<Pair<String, Int>>> {
        override suspend fun collect(collector: FlowCollector<List<Pair<String, Int>>>) {
            source.collect(Collector(collector))
        }
        class Collector(private val collector: FlowCollector<List<Pair<String, Int>>>) : FlowCollector<List<Pair<String, Int>>> {
            override suspend fun emit(value: List<Pair<String, Int>>) { if (value.isNotEmpty()) collector.emit(value) }
        }
    }
    /**
     * Filters the same way as FirstNonNullStatusFlow.
     */
    class SecondNonNullStatusFlow(private val source: Flow<StatusMessage?>) : Flow<StatusMessage?> {
        override suspend fun collect(collector: FlowCollector<StatusMessage?>) {
            source.collect(Collector(collector))
        }
        class Collector(private val collector: FlowCollector<StatusMessage?>) : FlowCollector<StatusMessage?> {
            override suspend fun emit(value: StatusMessage?) { if (value != null) collector.emit(value) }
        }
    }

    /**
     * Filters the same way as FirstNonEmptyListFlow.
     */
    class ThirdNonEmptyListFlow(private val source: Flow<List<Pair<String, Int>>>) : Flow<List<Pair<String, Int>>> {
        override suspend fun collect(collector: FlowCollector<List<Pair<String, Int>>>) {
            source.collect(Collector(collector))
        }
        class Collector(private val collector: FlowCollector<List<Pair<String, Int>>>) : FlowCollector<List<Pair<String, Int>>> {
            override suspend fun emit(value: List<Pair<String, Int>>) { if (value.isNotEmpty()) collector.emit(value) }
        }
    }
    /**
     * Filters the same way as FirstNonNullStatusFlow.
     */
    class ThirdNonNullStatusFlow(private val source: Flow<StatusMessage?>) : Flow<StatusMessage?> {
        override suspend fun collect(collector: FlowCollector<StatusMessage?>) {
            source.collect(Collector(collector))
        }
        class Collector(private val collector: FlowCollector<StatusMessage?>) : FlowCollector<StatusMessage?> {
            override suspend fun emit(value: StatusMessage?) { if (value != null) collector.emit(value) }
        }
    }

    class EvRvScrollListener(
        private val snapHelper: LinearSnapHelper,
        private val fragment: ExposureFragment,
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the settled position matters, so intermediate dragging and settling states are
            // ignored.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snapView = snapHelper.findSnapView(fragment.ruleLayoutManager) ?: return
                var position = fragment.ruleLayoutManager.getPosition(snapView)
                val items = fragment.ruleItems
                // Keep the selection inside the range of real (non-placeholder) items
                val first = items.indexOfFirst { it.type != "NOME" }
                val last = items.indexOfLast { it.type != "NOME" }
                // For tags [NOME, a, b, c, NOME], first is 1 and last is 3, so a snap to index 0
                // selects 1 and a snap to index 4 selects 3.
                if (position < first) position = first else if (position > last) position = last

                fragment.scrollIndex = position
                fragment.binding.thirdText.text = fragment.ruleItems[position].value
                // The EV option is matched by its label text; if several options share a label,
                // the first one's value is used.
                val item = fragment.evs.filter {
                    it.first == fragment.ruleItems[position].value
                }
                // With no matching option, the label and scrollIndex are still updated but no EV
                // is sent.
                if (item.isEmpty()) return
                Log2.log("set ev key ${item[0].first}, value = ${item[0].second}")
                fragment.viewModel.setEv(item[0].second.toFloat())
            }
        }
    }

    class StatusCollector(private val fragment: ExposureFragment) : FlowCollector<StatusMessage?> {
        override suspend fun emit(value: StatusMessage?) {
            // A null message or null focus info gives a null mode, which falls through to the
            // logging branch.
            when (value?.focusInfo?.focusMode) {
                FocusModeInfo.FocusMode.MANUAL -> {
                    // Here value is known to be non-null, because the safe-call chain could only
                    // reach MANUAL through a non-null message.
                    val e = value

                    val shutter =
                        fragment.viewModel.shutterList.value.filter {
                            // The option's Int is widened to Long to compare with the status
                            // shutter reading.
                            it.second.toLong() == e.shutter
                        }

                    // Acts only when the reading differs from the stored value and is a known
                    // option. If shutterValue is 100 and the status reports 100 again, nothing is
                    // written and the ruler does not scroll.
                    if (fragment.shutterValue != e.shutter.toInt() && shutter.isNotEmpty()) {
                        fragment.shutterValue = e.shutter.toInt()
                        // Persisted under "current_shutter" so the last manual shutter survives
                        // outside the fragment.
                        MmkvStore.putInt(
                            "current_shutter", fragment.shutterValue)
                        fragment.scrollShutterToCurrent()
                    }

                    val iso = fragment.viewModel.isoList.value.filter {
                        it.second.toLong() == e.iso
                    }
                    // The same change-and-known-option check as the shutter, applied to ISO.
                    if (fragment.isoValue != e.iso.toInt() && iso.isNotEmpty()) {
                        fragment.isoValue = e.iso.toInt()
                        MmkvStore.putInt("current_iso", fragment.isoValue)
                        fragment.scrollIsoToCurrent()
                    }
                    // Runs on every MANUAL message, even when neither shutter nor ISO changed.
                    fragment.selectManualMode()
                }

                FocusModeInfo.FocusMode.AUTO -> {
                    // An AUTO status switches the UI only once autoStep has reached 1; at 0 it is
                    // ignored.
                    if (fragment.autoStep >= 1) {
                        fragment.selectAutoMode()
                    }
                }

                else -> Log2.logError("cam status : ${value?.focusInfo}")
            }
        }
    }

    /**
     * Suspends until the flow completes, handling each emission with a StatusCollector bound to
     * this fragment.
     */
    suspend fun collectCameraStatus(flow: Flow<StatusMessage?>) {
        flow.collect(StatusCollector(this))
    }
}
