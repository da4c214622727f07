/*
 * Shows the drone's flight logs in a list, lets the user re-sort them by date, distance, duration
 * or maximum height, and uploads a log when its row is tapped. The tapped row is stored in
 * selectedEntity and selectedPosition, set to status 1, and its file is sent with uploadLogFile.
 * When that succeeds, the returned link and size go to uploadDroneLogFile, and its outcome sets
 * the row to status 2 or 3. The entries list is shared with the adapter, so every sort or status
 * change is made in place and then announced to the adapter. initViews registers the row binder
 * before initData starts collecting logs.
 */
package com.ralnenex.drone.ui.activity

import adapter.ItemCallback
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.databinding.ActivityDroneFlyLogBinding
import com.ralnenex.drone.ui.adapter.DroneFlyLogBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.drone.business.entity.DroneLogEntity
import com.jallaza.drone.business.viewmodel.MainViewModel
import java.io.FileReader
import java.io.FileWriter
import kotlinx.coroutines.launch
import uistate.Resource

/**
 * 飞机飞行日志页面
 */
class DroneFlyLogActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated once, on first access; LazyThreadSafetyMode.NONE does no locking, so the binding
     * must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityDroneFlyLogBinding.inflate(layoutInflater) }
    private val viewModel: MainViewModel by viewModels()

    /**
     * The adapter wraps this same list instance, so sorting it in place reorders the rows, and a
     * notify call then redraws them.
     */
    private val entries = ArrayList<DroneLogEntity>()
    private val adapter by lazy { MultiTypeAdapter(entries) }
    private val layoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) }

    /**
     * Each column has its own direction flag, toggled only by its own header; false means the next
     * click sorts descending. Clicking one column leaves the other flags as they were.
     */
    private var isDateSorted = false
    private var isDistanceSorted = false
    private var isDurationSorted = false
    private var isMaxHeightSorted = false
    /**
     * The row whose upload is in progress. Both upload observers use it and selectedPosition to
     * update that one row.
     */
    private var selectedEntity: DroneLogEntity? = null

    override fun getContentView(): ConstraintLayout {
        return binding.root
    }

    override fun initViews() {
        binding.toolbar.titleText.text = getString(R.string.drone_log)
        setupRecyclerView()
        binding.toolbar.backButton.setOnClickListener(::finishOnClick)
        binding.textOne.setOnClickListener(this)
        binding.textTwo.setOnClickListener(this)
        binding.textFive.setOnClickListener(this)
        binding.textFour.setOnClickListener(this)
    }

    override fun initData() {
        viewModel.initFlyLogs()
        observeViewModel()

    }

    private fun observeViewModel() {
        // First upload step. On success, the link and size of the uploaded file are passed to
        // uploadDroneLogFile, whose result arrives in logUploadState. On error, the row is marked
        // status 3 and redrawn.
        viewModel.uploadResult.observe(this) {
            when (it) {
                is Resource.Success -> {
                    viewModel.uploadFlightLog(
                        "HA120-E40F37",
                        it.data.link, it.data.size
                    )
                }
                is Resource.Loading -> return@observe
                is Resource.Error -> {
                    selectedEntity?.status = 3
                    adapter.notifyItemChanged(selectedPosition)
                }
                else -> { }
            }
        }

        // Second upload step. Success sets status 2 and rewrites the log file; error sets status
        // 3. Loading returns early, so the row is refreshed only for a final result.
        viewModel.logUploadState.observe(this) {
            when (it) {
                is Resource.Error -> { selectedEntity?.status = 3 }
                is Resource.Loading -> return@observe
                is Resource.Success -> {
                    selectedEntity?.status = 2
                    // 保留日志内容到最后一个分号，再追加上传状态标记
                    selectedEntity?.let { entity ->
                        val fileReader = FileReader(entity.logPath)
                        var inputLine = fileReader.readText()
                        if (inputLine.isNotEmpty())
                            // Keeps text up to and including the last semicolon, so "a;b;0"
                            // becomes "a;b;". With no semicolon, lastIndexOf gives -1, the end
                            // index becomes 0, and the text becomes empty.
                            inputLine = inputLine.substring(0, inputLine.lastIndexOf(";") + 1)
                        fileReader.close()
                        val fileWriter = FileWriter(entity.logPath)
                        // Appends the status digit after the kept prefix: "a;b;" is written back
                        // as "a;b;2", and an empty file becomes "2".
                        fileWriter.write(inputLine + "2")
                        fileWriter.close()
                    }
                }
                else -> { }
            }
            adapter.notifyItemChanged(selectedPosition)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted list replaces entries. The list is then shown, or textThree is
                // shown in its place when entries is empty. repeatOnLifecycle restarts this
                // collection each time the activity comes back to STARTED.
                viewModel.droneLogs.collect {
                    entries.clear()
                    entries.addAll(it)
                    adapter.notifyDataSetChanged()
                    if (entries.isNotEmpty()){
                        binding.recyclerView.isVisible = true
                        binding.textThree.isVisible = false
                    } else {
                        binding.recyclerView.isVisible = false
                        binding.textThree.isVisible = true
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_date -> {// 排序日期
                // The first click sorts descending (t2 is compared before t) and sets the flag;
                // the next click sorts ascending and clears it. For example, dates 1, 3, 2 become
                // 3, 2, 1 and then 1, 2, 3.
                if (isDateSorted) {
                    isDateSorted = false
                    if (entries.size > 1)
                        // compareValues places null before any non-null value, so null dates come
                        // first when ascending and last when descending.
                        entries.sortWith { t, t2 -> compareValues(t.date, t2.date) }
                    adapter.notifyItemRangeChanged(0, entries.size)
                } else {
                    isDateSorted = true
                    if (entries.size > 1) {
                        entries.sortWith { t, t2 -> compareValues(t2.date, t.date) }
                    }
                    adapter.notifyItemRangeChanged(0, entries.size)
                }
            }
            R.id.tv_distance -> {// 总里程
                if (isDistanceSorted) {
                    isDistanceSorted = false
                    if (entries.size > 1)
                        entries.sortWith { t, t2 -> compareValues(t.distance, t2.distance) }
                    adapter.notifyItemRangeChanged(0, entries.size)
                } else {
                    isDistanceSorted = true
                    if (entries.size > 1) {
                        entries.sortWith { t, t2 -> compareValues(t2.distance, t.distance) }
                    }
                    adapter.notifyItemRangeChanged(0, entries.size)
                }
            }
            R.id.tv_time -> {// 飞行时长
                if (isDurationSorted) {
                    isDurationSorted = false
                    if (entries.size > 1)
                        entries.sortWith { t, t2 -> compareValues(t.duration, t2.duration) }
                    adapter.notifyItemRangeChanged(0, entries.size)
                } else {
                    isDurationSorted = true
                    if (entries.size > 1) {
                        entries.sortWith { t, t2 -> compareValues(t2.duration, t.duration) }
                    }
                    adapter.notifyItemRangeChanged(0, entries.size)
                }
            }
            R.id.tv_height -> {// 最大高度
                if (isMaxHeightSorted) {
                    isMaxHeightSorted = false
                    if (entries.size > 1)
                        entries.sortWith { t, t2 -> compareValues(t.maxHeight, t2.maxHeight) }
                    adapter.notifyItemRangeChanged(0, entries.size)
                } else {
                    isMaxHeightSorted = true
                    if (entries.size > 1) {
                        entries.sortWith { t, t2 -> compareValues(t2.maxHeight, t.maxHeight) }
                    }
                    adapter.notifyItemRangeChanged(0, entries.size)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        adapter.register(
            DroneLogEntity::class.java,
            DroneFlyLogBinder(object : ItemCallback<DroneLogEntity> {
                // 点击item事件
                override fun onItem(index: Int, model: DroneLogEntity) {
                    // The row is recorded before the upload starts, because the observers need
                    // selectedEntity and selectedPosition to mark this row when the result
                    // arrives. Status 1 is set before the upload starts, so the row shows progress while
                    // the upload runs and a result that comes back at once is not overwritten.
                    selectedPosition = index
                    selectedEntity = model
                    model.status = 1
                    viewModel.uploadLogFile(model.logPath)
                    adapter.notifyItemChanged(index)
                }

            }))

        binding.recyclerView.apply {
            layoutManager = this@DroneFlyLogActivity.layoutManager
            adapter = this@DroneFlyLogActivity.adapter
            itemAnimator = DefaultItemAnimator()
        }

    }

    /**
     * Adapter index of the last tapped row; -1 until a row is tapped.
     */
    private var selectedPosition = -1

    private fun finishOnClick(view: View) {
        finish()
    }
}
