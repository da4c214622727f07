/*
 * Shows a four-column grid of drone tutorials. A special first cell leads to the Wi-Fi connection
 * guide, and the remaining cells are teaching videos. The adapter chooses a binder by item class:
 * TeachingVideo items open the video player, and String items open the connection guide. Items
 * come from the "data" argument that newInstance places in the bundle, and initViews reads that
 * argument when the views are built.
 */
package com.ralnenex.drone.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentTutorialBinding
import com.ralnenex.drone.ui.activity.ConnectWiFiGuideActivity
import com.ralnenex.drone.ui.activity.IjkVideoPlayActivity
import com.ralnenex.drone.ui.adapter.DroneConnectTutorialBinder
import com.ralnenex.drone.ui.adapter.DroneTutorialBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.drone.business.entity.net.TeachingVideo

/**
 * 无人机教程
 */
internal class TutorialFragment : BaseFragment() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentTutorialBinding.inflate(layoutInflater)
    }

    private val items = mutableListOf<Any>()

    private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter(items) }

    private val layoutManager: GridLayoutManager by lazy { GridLayoutManager(requireActivity(), 4) }

    override fun initViews() {
        val binder = DroneTutorialBinder().apply {
            listener = {
                startActivity(Intent(requireActivity(), IjkVideoPlayActivity::class.java).apply {
                    // The player receives the video's URL and title under these extra keys.
                    putExtra("video_url", it.videoUrl)
                    putExtra("title", it.title)
                })
            }
        }
        val connectBinder = DroneConnectTutorialBinder().apply {
            setItemClickListener {
                startActivity(Intent(requireActivity(), ConnectWiFiGuideActivity::class.java).apply {
                    // The guide is told which screen opened it. Here that value is
                    // "TutorialFragment".
                    putExtra("from", this@TutorialFragment.javaClass.simpleName)
                })
            }
        }
        adapter.register(
            // 无人机教程
            TeachingVideo::class.java,
            binder
        )
        adapter.register(
            // 连接Drone WIFI指南
            String::class.java,
            connectBinder
        )
        binding.recyclerView.apply {
            layoutManager = this@TutorialFragment.layoutManager
            adapter = this@TutorialFragment.adapter
            itemAnimator = DefaultItemAnimator()
        }

        arguments?.apply {
            val data = getParcelableArrayList<TeachingVideo>("data")
            if (data != null) {
                // This String exists only to route the first cell to connectBinder. It is added
                // only when "data" is present, so with no videos the grid stays empty.
                items.add("R.drawable.ic_connect_wifi_guide")
                items.addAll(data)
            }
        }


    }

    /**
     * Appends videos after the existing items and notifies the adapter of the inserted range.
     */
    fun addVideos(teachingVideos: MutableList<TeachingVideo>) {
        val start = items.size
        items.addAll(teachingVideos)
        adapter.notifyItemRangeInserted(start, teachingVideos.size)
    }

    override fun loadData() {
    }

    override fun initListeners() {
    }

    override fun createView(): ConstraintLayout = binding.root

    companion object {
        fun newInstance(type: String, data: ArrayList<TeachingVideo>): TutorialFragment {
            val args = Bundle()
            args.putString("type", type)
            args.putParcelableArrayList("data", data)
            val fragment = TutorialFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
