/*
 * Shows a waypoint's distance, flight speed, estimated seconds and height, and lets the user
 * change height and speed with two seek bars. The distance comes in through the fragment arguments
 * that createFragment sets. initViews fills the labels with default values and then wires up the
 * bars. Each bar reports to a SpeedHeightListener, which must be set with setOnSpeedHeightListener
 * before the user drags, or changes are only shown on screen.
 */
package com.ralnenex.drone.ui.fragment

import adapter.SimpleSeekBarListener
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.widget.NestedScrollView
import callback.SpeedHeightListener
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentWayPointBinding
import app.log.Log2

class WayPointFragment : BaseFragment() {

    /**
     * Inflated on first use, so createView and initViews work on the same view tree.
     */
    private val binding: FragmentWayPointBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentWayPointBinding.inflate(layoutInflater)
    }
    private var listener: SpeedHeightListener? = null
    private var seconds = 0

    companion object {

        fun createFragment(distance: Int) = WayPointFragment().apply {
            arguments = Bundle().apply { putInt("distance", distance) }
        }
    }

    override fun createView(): NestedScrollView = binding.root

    override fun initViews() {
        val distance = arguments?.getInt("distance") ?: 0
        binding.textView6.text = getString(R.string.speed).format(15)
        binding.textView2.text = getString(R.string.m).format(distance)
        // The default speed of 15 matches secondSeekBar progress 10 plus the offset of 5. This is
        // integer division: for example, 300 m gives 20 s.
        seconds = distance / 15
        binding.textView8.text = getString(R.string.second).format(seconds)
        binding.textView4.text = getString(R.string.h_v).format(30)
        binding.firstSeekBar.progress = 0
        // These values are set before the listeners are attached, so they are never reported.
        binding.secondSeekBar.progress = 10
        setupSeekBars()
    }

    private fun setupSeekBars() {
        binding.firstSeekBar.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.textView4.text = getString(R.string.h_v).format(progress + 30)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Height is reported only when a drag ends, as the raw progress without the 30
                // that the label adds.
                seekBar?.let { listener?.onHeightChanged(it.progress) }
            }
        })
        val distance = arguments?.getInt("distance") ?: 0
        binding.secondSeekBar.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The offset keeps speed at 5 or more, so the division below never divides by
                // zero. For example, progress 25 with 300 m gives speed 30 and 10 s.
                val data = progress + 5
                binding.textView6.text = getString(R.string.speed).format(data)
                val time = distance / data
                binding.textView8.text = getString(R.string.second).format(time)
                // Speed is reported on every progress change, whether or not it came from the
                // user.
                listener?.onSpeedChanged(data)
            }
        })
    }

    override fun loadData() {
    }

    override fun initListeners() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log2.log("fragment view created")
    }

    fun setOnSpeedHeightListener(listener: SpeedHeightListener) {
        this.listener = listener
    }
}
