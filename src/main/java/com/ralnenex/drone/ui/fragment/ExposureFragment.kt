/*
 * Keeps empty option lists and null camera statuses away from downstream collectors, and turns the
 * exposure ruler's scroll and the camera's status messages into fragment state. Each filtering
 * flow wraps its downstream collector in a nested Collector, so filtering happens inside the
 * source's own collect call with no buffering. When the ruler stops, EvRvScrollListener clamps it
 * to a real item and sends the matching EV value to the view model. StatusCollector copies manual
 * shutter and ISO readings into the fragment and MMKV. Both read and write fields on one shared
 * fragment instance, such as scrollIndex, shutterValue, isoValue and autoStep.
 */
package com.ralnenex.drone.ui.fragment

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import camera.device.FocusModeInfo
import camera.device.StatusMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2
import app.util2.MmkvStore

/**
 * Holds the flow wrappers and listeners; collectCameraStatus is the entry point that feeds status
 * messages into StatusCollector.
 */
class ExposureFragment {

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
                val first = items.indexOfFirst { it.tag != "NOME" }
                val last = items.indexOfLast { it.tag != "NOME" }
                // For tags [NOME, a, b, c, NOME], first is 1 and last is 3, so a snap to index 0
                // selects 1 and a snap to index 4 selects 3.
                if (position < first) position = first else if (position > last) position = last

                fragment.scrollIndex = position
                fragment.binding.tvEvValue.text = fragment.ruleItems[position].label
                // The EV option is matched by its label text; if several options share a label,
                // the first one's value is used.
                val item = fragment.evValues.filter {
                    it.first == fragment.ruleItems[position].label
                }
                // With no matching option, the label and scrollIndex are still updated but no EV
                // is sent.
                if (item.isEmpty()) return
                Log2.log("set ev key ${item[0].first}, value = ${item[0].second}")
                fragment.viewModel.setEv(item[0].second)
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
                        fragment.viewModel.shutterOptions.value.filter {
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
                        MmkvStore.instance.putInt(
                            "current_shutter", fragment.shutterValue)
                        fragment.scrollShutter()
                    }

                    val iso = fragment.viewModel.isoOptions.value.filter {
                        it.second.toLong() == e.iso
                    }
                    // The same change-and-known-option check as the shutter, applied to ISO.
                    if (fragment.isoValue != e.iso.toInt() && iso.isNotEmpty()) {
                        fragment.isoValue = e.iso.toInt()
                        MmkvStore.instance.putInt("current_iso", fragment.isoValue)
                        fragment.refreshIsoScroll()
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
