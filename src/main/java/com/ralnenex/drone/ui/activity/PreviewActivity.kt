/*
 * Shows a full-screen preview of one gallery item, either as photos in a vertical pager or as a
 * video with a custom seek bar, chosen by the media_type intent extra. initData reads the extras,
 * builds the photo pager or video player, then wires up view models taken from a shared registry.
 * Downloading a photo saves the current page's url to the album. Downloading a video asks the pack
 * view model to select the MP4 name, and mp4PathFlow then triggers the album save. The save's
 * videoPath emission closes the loading dialog. A main-looper Handler reposts ProgressRunnable to
 * keep the seek bar and elapsed time in step with playback.
 */
package com.ralnenex.drone.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.databinding.ActivityPreviewBinding
import com.ralnenex.drone.ui.adapter.PreviewPhotoBinder
import com.ralnenex.drone.ui.dialog.LoadingProgressBarDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.drone.business.entity.DownloadStatus
import com.jallaza.drone.business.entity.GalleryEntity
import com.jallaza.drone.business.entity.GalleryFileType
import com.jallaza.drone.business.viewmodel.GalleryPackViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import app.cloudapi.RcConnection
import uistate.viewModels
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import log.printLog
import video.ui.PlaybackControls
import toast.ToastUtil
import tv.danmaku.ijk.media.player.IMediaPlayer
import app.util2.TimeUtil
import java.io.File
import kotlin.LazyThreadSafetyMode

/**
 * The activity is its own click and seek-bar listener, so initViews can register this for every
 * control.
 */
class PreviewActivity: BaseActivity(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPreviewBinding.inflate(layoutInflater) }
    private var url = ""
    private var mediaType = GalleryFileType.PHOTO.type
    private val galleryList = mutableListOf<GalleryEntity>()
    /**
     * The adapter wraps galleryList itself, so items added in initPhotoPager show without a
     * separate submit.
     */
    private val adapter by lazy { MultiTypeAdapter(galleryList) }
    /**
     * Both view models stay null until observeViewModels finds them, and every use goes through
     * ?., so actions that need them do nothing otherwise.
     */
    private var mainViewModel: MainViewModel? = null
    private var galleryPackViewModel: GalleryPackViewModel? = null
    private var loadingDialog2: LoadingProgressBarDialog? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True from the start to the end of a thumb drag, so ProgressRunnable does not overwrite the
     * bar while the user is moving it.
     */
    private var isSeeking = false
    private var mediaController: PlaybackControls? = null
    private var mediaPlayer: IMediaPlayer? = null
    private val progressUpdater = ProgressRunnable()

    override fun getContentView(): ConstraintLayout {
        return binding.root
    }

    override fun initData() {
        // A missing media_type is treated as a photo, and a missing url becomes an empty string.
        mediaType = intent.getIntExtra("media_type", GalleryFileType.PHOTO.type)
        url = intent.getStringExtra("url") ?: ""
        // The download button shows only when the status extra is UN_DOWNLOAD, and a missing
        // status also counts as UN_DOWNLOAD.
        binding.imageView3.isVisible = intent.getIntExtra("status", DownloadStatus.UN_DOWNLOAD.status) == DownloadStatus.UN_DOWNLOAD.status
        if (mediaType == GalleryFileType.PHOTO.type) {
            binding.group.isGone = true
            binding.viewPager.isGone = false
            initPhotoPager()
        } else {
            binding.group.isGone = false
            binding.viewPager.isGone = true
            // Listeners are attached here before setVideoPath runs, so the prepared, error and
            // surface callbacks are in place when the video loads.
            initVideoPlayer()
            binding.textView1.text = "00:00"
            binding.videoView.setVideoPath(url)
        }
        // This runs after initPhotoPager, so galleryList is filled before the photoPath collector
        // indexes it by the current page.
        observeViewModels()
    }

    override fun initViews() {
        binding.imageView1.setOnClickListener(this)
        binding.imageView2.setOnClickListener(this)
        binding.imageView3.setOnClickListener(this)
        binding.imageView4.setOnClickListener(this)
        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.imageView1 -> {
                cancelDownload()
            }
            R.id.imageView3 -> {
                download()
            }
            R.id.imageView2 -> {
                // The click is ignored when the remote controller is not connected.
                if (!RcConnection.isConnected()) {
                    return
                }
                // The file name in the url must have at least three underscore-separated parts, and the third is
                // sent, e.g. "a_b_c.jpg" gives "c.jpg".
                val fileName = if (mediaType == GalleryFileType.PHOTO.type) File(galleryList[binding.viewPager.currentItem].url).name.split("_")[2] else File(url).name.split("_")[2]
                galleryPackViewModel?.sendFileNameList(mutableListOf(fileName))
            }
            R.id.imageView4 -> {
                if (binding.videoView.isPlaying) {
                    pausePlayback()
                } else {
                    startPlayback()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback is only paused here, and nothing resumes it on return; the user taps play
        // again.
        binding.videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops pending ProgressRunnable posts so the loop stops touching views after
        // destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isSeeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The seek happens only when the drag ends, and progress is in milliseconds because
        // updateDuration sets max to the duration.
        binding.videoView.seekTo(seekBar.progress)
        isSeeking = false
    }

    // Keeps the seek bar and elapsed time in step with playback.
    private inner class ProgressRunnable: Runnable {
        override fun run() {
            // The runnable reposts itself at the end whatever the state, so the loop keeps running
            // while paused and simply skips updates.
            if (binding.videoView.isPlaying && !isSeeking) {
                val position = binding.videoView.currentPosition
                // If the player reports a position behind the bar, for example 4000 while the bar
                // shows 5000 just after a seek, the bar is left alone and the check retries, so
                // the thumb does not jump back.
                if (position < binding.seekBar.progress) {
                    handler.postDelayed(this, 0)
                    return
                }
                binding.seekBar.progress = position
                binding.textView1.text = TimeUtil.formatDuration(position.toLong())
            }
            handler.postDelayed(this, 0)
        }
    }

    private fun observeViewModels() {
        if (viewModels.isEmpty()) {
            return
        }
        // Both registry entries must exist with the right types, and if only one matches, neither
        // field is set.
        if (viewModels["view_model_main"] is MainViewModel && viewModels["view_model_pack"] is GalleryPackViewModel) {
            mainViewModel = viewModels["view_model_main"] as MainViewModel
            galleryPackViewModel = viewModels["view_model_pack"] as GalleryPackViewModel
            mainViewModel?.photoPath?.let {
                lifecycleScope.launch {
                    // Collection runs only while the activity is at least STARTED and restarts
                    // each time it is started again.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        it.collect { path ->
                            if (mediaType != GalleryFileType.VIDEO.type && path.isNotEmpty()) {
                                binding.imageView3.isGone = true
                                // Marking the current page as downloaded lets onPageSelected keep
                                // the download button hidden when the user comes back to that
                                // page.
                                galleryList[binding.viewPager.currentItem].downloadStatus = DownloadStatus.DOWNLOADED
                                ToastUtil.showToast(R.string.saved_photos_album)
                            }
                        }
                    }
                }
            }
            mainViewModel?.videoPath?.let {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        it.collect { path ->
                            if (mediaType != GalleryFileType.PHOTO.type && path.isNotEmpty()) {
                                binding.imageView3.isGone = true
                                ToastUtil.showToast(R.string.saved_photos_album)
                                // This closes the dialog opened by download() for a video.
                                loadingDialog2?.cancelLoading()
                            }
                        }
                    }
                }
            }
            galleryPackViewModel?.mp4PathFlow?.let {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        it.collect { path ->
                            if (path.isNotEmpty() && File(path).exists()) {
                                mainViewModel?.saveVideoToAlbum(this@PreviewActivity, GalleryFileType.VIDEO, path)
                            }
                        }
                    }
                }
            }
            // When the pack view model reports a removed name for this media type, the screen
            // closes its loading state and goes through cancelDownload, which finishes the
            // activity.
            galleryPackViewModel?.removedJpgName?.observe(this) {
                if (it.isNotEmpty() && mediaType != GalleryFileType.VIDEO.type) {
                    dismissLoading()
                    cancelDownload()
                }
            }
            galleryPackViewModel?.removedOtherName?.observe(this) {
                if (it.isNotEmpty() && mediaType != GalleryFileType.PHOTO.type) {
                    dismissLoading()
                    cancelDownload()
                }
            }
        }
    }

    private fun initPhotoPager() {
        // Photo mode needs the "list" extra, because the cast does not accept a missing list.
        galleryList.addAll(intent.getParcelableArrayListExtra<GalleryEntity>("list") as ArrayList<GalleryEntity>)
        adapter.register(GalleryEntity::class.java, PreviewPhotoBinder())
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.adapter = adapter
        // The pager opens on the first item whose url equals the url extra, or on page 0 when none
        // matches.
        binding.viewPager.setCurrentItem(galleryList.indices.firstOrNull { galleryList[it].url == url } ?: 0, false)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The download button follows each item's own status as the user pages.
                binding.imageView3.isVisible = galleryList[position].downloadStatus.status == DownloadStatus.UN_DOWNLOAD.status
            }
        })
    }

    private fun initVideoPlayer() {
        mediaController = PlaybackControls(this, false)
        binding.videoView.setMediaController(mediaController)
        // Once prepared, the player is stored for later duration resets, the pause icon is shown
        // and the progress loop starts.
        binding.videoView.setOnPreparedListener {
            mediaPlayer = it
            updateDuration(it)
            binding.imageView4.setImageResource(R.mipmap.btn_stop)
            handler.postDelayed(progressUpdater, 0)
            dismissLoading()
        }
        binding.videoView.setOnErrorListener { _, _, _ ->
            dismissLoading()
            ToastUtil.showToast(R.string.video_play_error)
            false
        }
        binding.videoView.setOnCompletionListener {
            binding.imageView4.setImageResource(R.mipmap.btn_play)
            // Setting the bar to the full duration lets startPlayback see that the video ended.
            val duration = it.duration
            binding.seekBar.progress = duration.toInt()
            binding.textView1.text = TimeUtil.formatDuration(duration)
        }
        binding.videoView.setSurfaceCreatedListener {
            // The video starts as soon as its surface exists, so it plays without a tap.
            binding.videoView.start()
        }
    }

    private fun updateDuration(player: IMediaPlayer?) {
        binding.textView2.text = TimeUtil.formatDuration(player?.duration ?: 0L)
        // The Long duration becomes the bar's max in milliseconds, e.g. 90500 ms gives a max of
        // 90500.
        binding.seekBar.max = (player?.duration ?: 0L).toInt()
        binding.seekBar.progress = 0
    }

    private fun startPlayback() {
        // After completion the bar equals the duration, so the display and bar are reset to 0
        // before restarting.
        if (binding.seekBar.progress == binding.videoView.duration) {
            binding.textView1.text = "00:00"
            updateDuration(mediaPlayer)
        }
        binding.videoView.start()
        binding.imageView4.setImageResource(R.mipmap.btn_stop)
        // The progress loop is started again 300 ms after the video starts.
        handler.postDelayed(progressUpdater, 300)
    }

    private fun pausePlayback() {
        binding.videoView.pause()
        binding.imageView4.setImageResource(R.mipmap.btn_play)
    }

    private fun download() {
        if (!RcConnection.isConnected()) {
            return
        }
        if (mediaType == GalleryFileType.PHOTO.type) {
            val path = galleryList[binding.viewPager.currentItem].url
            mainViewModel?.saveVideoToAlbum(this, GalleryFileType.PHOTO, path)
        } else {
            // The file name's third underscore part has LRV replaced by MP4, e.g. "x_y_CLIP.LRV" gives
            // "CLIP.MP4".
            val name = File(url).name.split("_")[2].replace("LRV", "MP4")
            galleryPackViewModel?.selectByName(name)
            loadingDialog2 = LoadingProgressBarDialog()
            loadingDialog2?.show(supportFragmentManager, PreviewActivity::class.java.simpleName)
        }
    }

    private fun cancelDownload() {
        // This uses the pack view model's current transfer serial, or 0 when none is known,
        // acknowledges it, stops playback and closes the screen.
        val fileSn = galleryPackViewModel?.transferFileSn?.value ?: 0
        printLog("cancel file sn : $fileSn")
        galleryPackViewModel?.sendFileAck(fileSn)
        binding.videoView.stopPlayback()
        finish()
    }
}
