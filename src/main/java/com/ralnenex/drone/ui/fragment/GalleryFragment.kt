/*
 * Shows a paged grid of remote gallery entries, either photos or videos, with full-width date
 * headers and a trailing progress row, and lets the user select entries to download or save to the
 * album. initViews builds the adapter over the shared items list, and initListeners picks the file
 * type from the arguments and wires observers on the fragment-scoped GalleryViewModel and the
 * activity-scoped MainViewModel and GalleryPackViewModel. Scrolling to the end appends a progress
 * row and asks GalleryPackViewModel for the next range. Its no-more events then make
 * GalleryViewModel load that page, and a Success result replaces items. Select mode follows
 * joystickEnabled on the photo tab and uiEnabled on the video tab. Every handler reads or mutates
 * items directly, so each mutation is paired with an adapter notify call.
 */
package com.ralnenex.drone.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseFragment
import com.ralnenex.drone.databinding.FragmentGalleryBinding
import com.ralnenex.drone.entity.ProgressEntity
import com.ralnenex.drone.ui.activity.PreviewActivity
import com.ralnenex.drone.ui.adapter.DateViewBinder
import com.ralnenex.drone.ui.adapter.GalleryBinder
import com.ralnenex.drone.ui.adapter.ProgressCircularBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.common.widget.SpaceItemDecoration
import com.jallaza.drone.business.entity.DateEditEntity
import com.jallaza.drone.business.entity.DownloadStatus
import com.jallaza.drone.business.entity.GalleryEntity
import com.jallaza.drone.business.entity.GalleryFileType
import com.jallaza.drone.business.viewmodel.GalleryPackViewModel
import com.jallaza.drone.business.viewmodel.GalleryViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import app.cloudapi.RcConnection
import pack.response.FsRetCode
import java.io.File
import kotlinx.coroutines.launch
import app.log.Log2
import toast.ToastUtil
import uistate.Resource
import app.util2.TimeUtil

class GalleryFragment : BaseFragment(), View.OnClickListener {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must only be touched from
     * one thread; createView hands its root to BaseFragment.
     */
    private val binding: FragmentGalleryBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentGalleryBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The file type travels as its int under "type"; initListeners treats any value other than
         * 0, including a missing argument (null), as VIDEO.
         */
        fun newInstance(fileType: GalleryFileType): GalleryFragment {
            val bundle = Bundle()
            bundle.putInt("type", fileType.type)
            return GalleryFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Start index of the most recently requested page; setupLoadMore adds pageSize before each
     * request, so after two load-mores the range asked for is 10 to 15.
     */
    private var loadOffset = 0
    private var galleryViewModel: GalleryViewModel? = null
    /**
     * The adapter is constructed over this same list, so adding, removing or editing entries here
     * changes what the adapter shows once it is notified.
     */
    private val items: MutableList<Any> = ArrayList()
    private var galleryBinder: GalleryBinder? = null
    private var dateBinder: DateViewBinder? = null
    private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter(items) }
    private var selectedPosition = 0
    /**
     * Lazy, so spanCount, declared below, is already initialized by the time initViews first reads
     * this property.
     */
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(activity, spanCount)
    }
    private val spanCount = 5
    /**
     * One page equals one grid row, so each load-more fetches five entries.
     */
    private val pageSize = spanCount

    private val mainViewModel: MainViewModel by activityViewModels()
    private val galleryPackViewModel: GalleryPackViewModel by activityViewModels()
    private var fileType: GalleryFileType = GalleryFileType.PHOTO

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches CREATED; the result itself is ignored.
     */
    private val previewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    override fun initViews() {
        // Scoped to this fragment, whereas MainViewModel and GalleryPackViewModel come from
        // activityViewModels and are shared with other fragments of the same activity.
        galleryViewModel = ViewModelProvider(this)[GalleryViewModel::class.java]
        galleryBinder = GalleryBinder()
        dateBinder = DateViewBinder()
        adapter.register(ProgressEntity::class.java, ProgressCircularBinder())
        adapter.register(GalleryEntity::class.java, galleryBinder!!)
        adapter.register(DateEditEntity::class.java, dateBinder!!)
        // Date headers and the progress row take all 5 spans and so occupy a whole row, while each
        // GalleryEntity takes a single cell.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (items[position] is DateEditEntity || items[position] is ProgressEntity) {
                    spanCount
                } else {
                    1
                }
            }
        }
        binding.recycler.apply {
            layoutManager = gridLayoutManager
            adapter = this@GalleryFragment.adapter
            // With no item animator, the frequent notifyItemChanged and notifyDataSetChanged calls
            // redraw rows without change animations.
            itemAnimator = null
            addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.common_dp_7)))
        }
        // Must run after the binders are assigned above, or the safe calls inside setupCallbacks
        // would skip registering any listener.
        setupCallbacks()
    }

    override fun loadData() {
        // Only the disconnected case is handled here: the loading group is shown as a placeholder
        // in place of the list, and the spinner is dismissed.
        if (!RcConnection.isConnected()) {
            binding.groupLoading.visibility = View.VISIBLE
            binding.recycler.visibility = View.GONE
            dismissLoading()
        }
    }

    override fun createView(): ConstraintLayout {
        return binding.root
    }

    override fun initListeners() {
        val type = arguments?.getInt("type")
        // With the default PHOTO, 0 means photo, and any other value, including null, means video.
        if (type != 0) fileType = GalleryFileType.VIDEO
        galleryPackViewModel.fileType = fileType
        binding.textLeft.setOnClickListener(this)
        binding.imageMore.setOnClickListener(this)
        // Only the SD-not-ready code reacts here; the galleryState Loading branch also checks this
        // value, so no spinner appears while the card is unavailable.
        galleryPackViewModel.galleryEntryResult.observe(this) {
            if (it != null) {
                if (it == FsRetCode.FS_RET_SD_NOT_READY.code) {
                    dismissLoading()
                    ToastUtil.show(R.string.common_sdcard_error)
                }
            }
        }
        // Each tab listens only to its own flag: the photo tab ignores uiEnabled, and the video
        // tab ignores joystickEnabled.
        mainViewModel.joystickEnabled.observe(this) {
            if (fileType == GalleryFileType.VIDEO) return@observe
            if (it) enterSelectMode() else clearSelection()
        }
        mainViewModel.uiEnabled.observe(this) {
            if (fileType == GalleryFileType.PHOTO) return@observe
            if (it) enterSelectMode() else clearSelection()
        }
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return;
        // updateLocalPath clears the flow value afterwards so a repeated path is not reapplied.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.photoPath.collect {
                    if (fileType != GalleryFileType.VIDEO) updateLocalPath(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.videoPath.collect {
                    if (fileType != GalleryFileType.PHOTO) updateLocalPath(it)
                }
            }
        }
        // A non-empty device list marks every checked entry DOWNLOADED and then turns this tab's
        // select flag off, which through the observers above leads to clearSelection.
        mainViewModel.deviceList.observe(this) {
            if (it.isEmpty()) return@observe
            val list = items.filterIsInstance<GalleryEntity>().filter { it.isChecked }
            list.forEach { it.downloadStatus = DownloadStatus.DOWNLOADED }
            adapter.notifyDataSetChanged()
            if (fileType == GalleryFileType.PHOTO) {
                mainViewModel.setJoystickEnabled(false)
            } else {
                mainViewModel.setUiEnabled(false)
            }
        }
        // Only a true event triggers the request, which covers the current range from loadOffset
        // to loadOffset plus pageSize.
        galleryPackViewModel.transferDoneEvent.observe(this) {
            if (!it) return@observe
            galleryPackViewModel.requestNextFiles(loadOffset, loadOffset + pageSize, fileType)
        }
        // Resetting nextFileEvent to false reopens setupLoadMore, which refuses to request more
        // while it is true.
        galleryPackViewModel.noMorePhotosEvent.observe(this) {
            if (it && fileType != GalleryFileType.VIDEO) {
                galleryViewModel?.loadPhotos(loadOffset, loadOffset + pageSize)
                galleryPackViewModel.nextFileEvent.value = false
            }
        }
        galleryPackViewModel.noMoreVideosEvent.observe(this) {
            if (it && fileType != GalleryFileType.PHOTO) {
                galleryViewModel?.loadVideos(loadOffset, loadOffset + pageSize)
                galleryPackViewModel.nextFileEvent.value = false
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Empty paths and paths whose file does not exist on disk are skipped before
                // saving to the album.
                galleryPackViewModel.mp4PathFlow.collect { path ->
                    if (path.isEmpty() || path.let { File(it).exists() } == false) {
                        return@collect
                    }
                    mainViewModel.saveVideoToAlbum(
                        requireContext(),
                        GalleryFileType.VIDEO,
                        path
                    )
                }
            }
        }
        // Loading shows the spinner unless the SD card was reported not ready, Success replaces
        // the list, and Error only hides the spinner.
        galleryViewModel?.galleryState?.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    val value = galleryPackViewModel.galleryEntryResult.value
                    if (value != null && value == FsRetCode.FS_RET_SD_NOT_READY.code) return@observe
                    showLoading()
                }

                is Resource.Success -> onGalleryListLoaded(it.data)
                is Resource.Error -> dismissLoading()
            }
        }
        // The batch variant of mp4PathFlow: an empty list is ignored, and otherwise all paths are
        // saved in one call.
        galleryPackViewModel.mp4PathsLive.observe(this) { paths ->
            if (paths.isEmpty()) return@observe
            mainViewModel.saveVideosToAlbum(requireContext(), GalleryFileType.VIDEO, paths)
        }
        // Resetting the value to an empty string makes the observer's isEmpty check ignore the
        // re-emission, so the same name is not removed twice.
        galleryPackViewModel.removedJpgName.observe(this) {
            if (fileType == GalleryFileType.VIDEO || it.isEmpty()) return@observe
            galleryViewModel?.removeGalleryFiles(
                items.filterIsInstance<GalleryEntity>(),
                it,
                fileType.type
            )
            galleryPackViewModel.removedJpgName.value = ""
        }
        // Same handling as removedJpgName, but applied only on the video tab.
        galleryPackViewModel.removedOtherName.observe(this) {
            if (fileType == GalleryFileType.PHOTO || it.isEmpty()) return@observe
            galleryViewModel?.removeGalleryFiles(
                items.filterIsInstance<GalleryEntity>(),
                it,
                fileType.type
            )
            galleryPackViewModel.removedOtherName.value = ""
        }
        // Drops the last row, the progress row that setupLoadMore appended; after removal
        // items.size equals the old last index, so with 11 rows index 10 is removed and notified.
        galleryViewModel?.scrollEnd?.observe(this) {
            if (it) {
                items.removeAt(items.size - 1)
                adapter.notifyItemRemoved(items.size)
            }
        }
        // The pair is read as (total, done): a value of (4, 2) shows "2/4" and the downloading
        // state, while (4, 4) switches to download_success.
        galleryPackViewModel.listProgress.observe(this) {
            updateProgress(it.second, it.first)
            if (it.second < it.first) {
                updateDownloadState("downloading")
            } else {
                updateDownloadState("download_success")
            }
        }
    }

    /**
     * The fail state only changes the text and leaves both image visibilities as they were.
     */
    private fun updateDownloadState(state: String) {
        when (state) {
            "downloading" -> {
                binding.imageLeft.visibility = View.VISIBLE
                binding.imageRight.visibility = View.INVISIBLE
                binding.textTwo.text = getString(R.string.common_cancel)
            }

            "download_success" -> {
                binding.imageLeft.visibility = View.INVISIBLE
                binding.imageRight.visibility = View.VISIBLE
                binding.textTwo.text = getString(R.string.common_download_success)
            }

            "download_fail" -> binding.textTwo.text = getString(R.string.common_download_fail)
        }
    }

    /**
     * Turning the tab's flag off first lets the select-mode observers clear any old selection
     * before items is replaced; an empty result shows the loading group as the empty placeholder.
     */
    private fun onGalleryListLoaded(list: List<Any>) {
        dismissLoading()

        when (fileType) {
            GalleryFileType.PHOTO -> mainViewModel.setJoystickEnabled(false)
            else -> mainViewModel.setUiEnabled(false)
        }

        items.clear()
        if (list.isEmpty()) {
            adapter.notifyDataSetChanged()
            binding.recycler.visibility = View.GONE
            binding.groupLoading.visibility = View.VISIBLE
            return
        }
        galleryBinder?.selectMode = false
        binding.groupLoading.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        items.addAll(list)
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    private fun setupCallbacks() {
        // The position passed on is the adapter position, which counts date headers, while the
        // list extra holds only GalleryEntity rows, copied into an ArrayList for
        // putParcelableArrayListExtra.
        galleryBinder?.onItemClickListener = { position, bean ->
            selectedPosition = position
            val dataList = ArrayList(items.filterIsInstance<GalleryEntity>())
            val intent = Intent(activity, PreviewActivity::class.java)
            intent.putExtra("url", bean.url)
            intent.putExtra("media_type", bean.type.type)
            intent.putExtra("status", bean.downloadStatus.status)
            intent.putExtra("position", position)
            intent.putParcelableArrayListExtra("list", dataList)
            previewLauncher.launch(intent)
        }
        // The selection bar is shown only while at least one entry is checked, and textThree shows
        // that count.
        galleryBinder?.onCheckedChangeListener = { _, _ ->
            val queriedList = items.filterIsInstance<GalleryEntity>().filter { it.isChecked }
            binding.groupList.visibility = if (queriedList.isEmpty()) View.GONE else View.VISIBLE
            binding.textThree.text = resources.getString(R.string.common_selected_selected, queriedList.size)
        }
        dateBinder?.setOnItemClickListener { checked, bean ->
            bean.isSelect = !bean.isSelect
            // items of the same day follow the date header's checked state
            items.filterIsInstance<GalleryEntity>().filter { it ->
                TimeUtil.formatMillis(it.timeStamp, getString(R.string.year_date_format)) == bean.date
            }.forEach {
                it.isChecked = checked
            }
            val queriedList = items.filterIsInstance<GalleryEntity>().filter { it.isChecked }
            binding.groupList.visibility = if (queriedList.isEmpty()) View.GONE else View.VISIBLE
            binding.textThree.text = resources.getString(R.string.common_selected_selected, queriedList.size)
            // Entries of one day may lie anywhere in the grid, so the whole list is rebound.
            adapter.notifyDataSetChanged()
        }
        setupLoadMore()

        // imageLeft deletes the selected files on the drone
        binding.imageLeft.setOnClickListener(this)
        binding.imageRight.setOnClickListener(this)
    }

    /**
     * Photos are saved by their url as-is, while for videos the third underscore-separated token
     * is taken and LRV is replaced by MP4 in any case, so "a_b_C001.LRV" becomes "C001.MP4" before
     * selectBatch.
     */
    private fun saveSelected() {
        binding.groupList.visibility = View.GONE
        binding.groupEmpty.visibility = View.VISIBLE
        val list = mutableListOf<String>()
        if (fileType == GalleryFileType.PHOTO) {
            val photoBeans = items.filterIsInstance<GalleryEntity>().filter { it.isChecked }
            photoBeans.forEach { list.add(it.url) }
            mainViewModel.saveVideosToAlbum(requireContext(), GalleryFileType.PHOTO, list)
            return
        }
        val items1 = items.filterIsInstance<GalleryEntity>().filter { it.isChecked }
        items1.forEach {
            list.add(File(it.url).name.split("_")[2].replace("LRV", "MP4", true))
        }
        galleryPackViewModel.selectBatch(list)
    }

    /**
     * Resets both header and entry selection along with both binders, and hides the selection and
     * download bars.
     */
    private fun clearSelection() {
        items.filterIsInstance<DateEditEntity>().forEach { it.isSelect = false }
        items.filterIsInstance<GalleryEntity>().filter { it.isChecked }
            .forEach { it.isChecked = false }
        galleryBinder?.selectMode = false
        dateBinder?.selectable = false
        adapter.notifyItemRangeChanged(0, items.size)
        binding.groupList.visibility = View.GONE
        binding.textThree.text = ""
        binding.groupEmpty.visibility = View.GONE
        binding.imageLeft.visibility = View.GONE
    }

    private fun enterSelectMode() {
        if (items.isEmpty()) return
        // Header isSelect is flipped rather than set to true, so each header ends up in the
        // opposite of its current state.
        items.filterIsInstance<DateEditEntity>().forEach { it.isSelect = !it.isSelect }
        galleryBinder?.selectMode = true
        dateBinder?.selectable = true
        adapter.notifyItemRangeChanged(0, items.size)
        binding.groupList.visibility = View.VISIBLE
    }

    /**
     * Maps a downloaded local path back to its grid entry by the third underscore token, turning
     * an MP4 name into its LRV preview name: "x_y_C001.MP4" looks for urls containing "C001.LRV".
     */
    private fun updateLocalPath(path: String) {
        Log2.logError("update local path : $path")
        if (path.isEmpty()) return
        var fileName = File(path).name.split("_")[2]
        if (fileName.contains("MP4", true)) {
            fileName = fileName.replace("MP4", "LRV")
        }
        val indexOf = items.indexOfFirst {
            it is GalleryEntity && it.url.contains(fileName)
        }
        val item = items.getOrNull(indexOf)
        item.run {
            if (this is GalleryEntity) {
                downloadStatus = DownloadStatus.DOWNLOADED
                adapter.notifyItemChanged(indexOf)
            }
        }
        // Clears the tab's path so the collector's empty check skips it on the next emission.
        if (fileType == GalleryFileType.PHOTO) mainViewModel.photoPath.value = "" else mainViewModel.videoPath.value = ""
    }

    /**
     * The spinner stays up after sending the names; returning early on an empty selection also
     * dismisses it.
     */
    private fun startDownload() {
        showLoading()
        val list = mutableListOf<String>()
        val temps = items.filterIsInstance<GalleryEntity>().filter { it.isChecked }
        if (temps.isNullOrEmpty()) {
            dismissLoading()
            return
        }
        temps.forEach {
            list.add(File(it.url).name.split("_")[2])
        }
        if (list.isNullOrEmpty()) {
            dismissLoading()
            return
        }
        galleryPackViewModel.sendFileNameList(list)
    }

    private fun updateProgress(progress: Int, total: Int) {
        // The same pair of values drives both the "done/total" text and the bar, and max is set
        // before progress.
        binding.textOne.text = "$progress/$total"
        binding.progress.max = total
        binding.progress.progress = progress
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Clicks are ignored while the remote controller is disconnected.
        if (!RcConnection.isConnected()) {
            return
        }
        when (v.id) {
            binding.imageLeft.id -> {
                // deletes the selected files on the drone (sendFileNameList sends the remove request)
                val temps = items.filterIsInstance<GalleryEntity>().filter { it.isChecked }
                if (temps.isNullOrEmpty()) return
                startDownload()
            }
            // Returns from the download view to the selection bar.
            binding.imageRight.id -> {
                binding.imageLeft.visibility = View.INVISIBLE
                binding.groupEmpty.visibility = View.INVISIBLE
                binding.groupList.visibility = View.VISIBLE
            }
            binding.textLeft.id -> {
                val temps = items.filterIsInstance<GalleryEntity>().filter { it.isChecked }
                if (temps.isNullOrEmpty()) return
                saveSelected()
            }
            binding.imageMore.id -> {
                binding.groupEmpty.visibility = View.INVISIBLE
                binding.groupList.visibility = View.VISIBLE
                binding.textOne.text = ""
                binding.imageRight.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Load-more fires only when scrolling stops with the last row fully visible, no next-file
     * request is pending, and the tab is not in select mode.
     */
    private fun setupLoadMore() {
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
                val lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition()
                if (lastVisibleItem != items.size - 1) return
                if (galleryPackViewModel.nextFileEvent.value == true) return
                if (fileType == GalleryFileType.PHOTO && mainViewModel.joystickEnabled.value == true) return
                if (fileType == GalleryFileType.VIDEO && mainViewModel.uiEnabled.value == true) return
                // The progress row is appended before the offset advances; with loadOffset at 5,
                // the next request covers 10 to 15.
                items.add(ProgressEntity(0))
                adapter.notifyItemInserted(items.size - 1)
                loadOffset += pageSize
                galleryPackViewModel.requestNextFiles(loadOffset, loadOffset + pageSize, fileType)
            }
        })
    }
}
