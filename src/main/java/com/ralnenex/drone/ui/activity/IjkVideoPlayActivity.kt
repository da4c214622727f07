/*
 * Plays a video whose URL and title arrive as intent extras, preferring a locally cached copy.
 * initViews wires the player listeners and then calls loadVideo. loadVideo plays a cached file
 * named from the URL's hash, or downloads it and plays the saved path, and streams the URL
 * directly if the download fails. Once the player is prepared, the seek bar is sized to the
 * duration and progressUpdater reposts itself on the main handler to mirror the position into the
 * bar and time text. It pauses that mirroring while the seeking flag marks a user drag.
 */
package com.ralnenex.drone.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.databinding.ActivityIjkVideoPlayBinding
import com.jallaza.common.network.download.DownloadTask
import download.DownloadListener
import download.FileDownloader
import app.util2.HashUtil
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import toast.ToastUtil
import tv.danmaku.ijk.media.player.IMediaPlayer
import video.ui.PlaybackControls

/**
 * 播放视频页面
 */
class IjkVideoPlayActivity : BaseActivity(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Inflated on first access from the main thread; getContentView and the init methods all share
     * this one instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        com.ralnenex.drone.databinding.ActivityIjkVideoPlayBinding.inflate(layoutInflater)
    }

    /**
     * Holds only minutes and seconds, so formatTime wraps at one hour: 3,725,000 ms (1 h 2 min 5
     * s) shows as "02:05".
     */
    private val timeFormat = "mm:ss"
    private var videoUrl = ""
    /**
     * Bound to the main looper so progressUpdater touches views on the UI thread; onDestroy clears
     * every pending post.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var mediaController:PlaybackControls? = null
    /**
     * Stays null until the prepared callback, so setupProgress falls back to a duration of 0
     * before then.
     */
    private var mediaPlayer: IMediaPlayer? = null


    override fun initData() {
        binding.textCurrentTime.text = "00:00"

        binding.imageCover.setOnClickListener(this)
        binding.imageBack.setOnClickListener(this)
        binding.seekBar.setOnSeekBarChangeListener(this)
    }
    override fun initViews() {
        showLoading()
        // init player
        mediaController = PlaybackControls(this, false)
        binding.videoView.setMediaController(mediaController)

        videoUrl = intent.getStringExtra("video_url").orEmpty()

        val title = intent.getStringExtra("title").orEmpty()
        binding.textInfo.text = title

        // Stores the prepared player, sizes the seek bar, shows the pause icon and starts the
        // position loop with no delay.
        binding.videoView.setOnPreparedListener {
            mediaPlayer = it
            setupProgress(mediaPlayer)
            binding.imageCover.setImageResource(R.drawable.video_pause)
            handler.postDelayed(progressUpdater, 0)
            dismissLoading()
        }

        binding.videoView.setOnErrorListener { mediaPlayer, frameworkErr, implErr ->
            dismissLoading()
            ToastUtil.showToast(R.string.common_cannot_play)
            false
        }

        // Pins progress to the full duration; startPlayback compares against exactly this value to
        // detect a replay.
        binding.videoView.setOnCompletionListener {
            binding.imageCover.setImageResource(R.drawable.video_play)
            val maxLength = it.duration
            binding.seekBar.progress = maxLength.toInt()
            binding.textCurrentTime.text = formatTime(maxLength)
        }

        // Playback is started each time the view reports a created surface.
        binding.videoView.setSurfaceCreatedListener {
            binding.videoView.start()
        }

        loadVideo()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.image_back -> { // 退出播放
                binding.videoView.pause()
                binding.videoView.release()
                finish()
            }

            R.id.imageCover -> { // 播放按钮
                if (binding.videoView.isPlaying) { // 在播放
                    pausePlayback()
                } else { // 暂停了
                    startPlayback()
                }
            }
        }
    }

    /**
     * The Long duration is cast to Int for SeekBar.max, so the bar's units are milliseconds.
     */
    private fun setupProgress(mediaPlayer: IMediaPlayer?) {
        binding.textTitle.text = formatTime(mediaPlayer?.duration ?: 0L)

        val duration = mediaPlayer?.duration ?: 0L
        binding.seekBar.max = duration.toInt()
        binding.seekBar.progress = 0
    }

    private fun pausePlayback() {
        binding.videoView.pause()
        binding.imageCover.setImageResource(R.drawable.video_play)
    }

    private fun startPlayback() {
        // After completion, progress equals duration (say 60000 == 60000), so the text and bar are
        // reset to zero before restarting.
        if (binding.seekBar.progress == binding.videoView.duration) { // 已经播放到最后一秒
            binding.textCurrentTime.text = "00:00"
            setupProgress(mediaPlayer)
        }
        binding.videoView.start()
        binding.imageCover.setImageResource(R.drawable.video_pause)
        handler.postDelayed(progressUpdater, 300)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStop() {
        super.onStop()
        binding.videoView.pause()
    }

    /**
     * True between touch start and stop, so the updater never overwrites the thumb while the user
     * drags it.
     */
    private var seeking = false
    private val progressUpdater = object : Runnable {
        override fun run() {
            if (binding.videoView.isPlaying && !seeking) {
                val currentPosition = binding.videoView.currentPosition
                // A position behind the bar, e.g. right after seekTo before the player catches up,
                // is skipped so the thumb doesn't jump backwards.
                if (currentPosition < binding.seekBar.progress) {
                    handler.postDelayed(this, 0)
                    return
                }
                binding.seekBar.progress = currentPosition
                val time = formatTime(currentPosition.toLong())
                binding.textCurrentTime.text = time
            }
            // Reposts unconditionally, so the loop keeps running while paused until onDestroy
            // removes it.
            handler.postDelayed(this, 0)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The thumb position is already in milliseconds because max was set to the duration.
        binding.videoView.seekTo(seekBar.progress)
        seeking = false
    }

    private fun formatTime(timeMills:Long): String {
        // Treats the value as epoch milliseconds and formats in UTC so no zone offset is added:
        // 65000 gives "01:05".
        val instance = Calendar.getInstance()
        instance.timeInMillis = timeMills
        val format = SimpleDateFormat()
        format.applyPattern(timeFormat)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(instance.time)
    }

    /**
     * Launched in lifecycleScope, so the coroutine is cancelled with the activity.
     */
    private fun loadVideo() = lifecycleScope.launch {
        val videoDir = StringBuilder()
            .append(getExternalFilesDir(null)?.absolutePath)
            .append(File.separator)
            .append("video")
        val videoDirFile = File(videoDir.toString())
        if (!videoDirFile.exists()) {
            videoDirFile.mkdir()
        }

        val videoDirPath = StringBuilder()
            .append(videoDirFile.absolutePath)
            .append(File.separator)
            .toString()
        // The same URL always yields the same file name, so reopening a video finds the cached
        // copy.
        val videoName = HashUtil.md5(videoUrl) + ".mp4"
        val videoFile = File(videoDirPath, videoName)

        // A cached copy is played directly and no download is started.
        if (videoFile.exists()) {
            binding.videoView.setVideoPath(videoFile.absolutePath)
            binding.videoView.start()
            return@launch
        }

        val downloadListener = object : DownloadListener {
            override fun onStart() {
            }
            override fun onProgress(progress:Int, speedKB:Float) {
            }

            override fun onFileDownloaded(path: String, url: String) {
                // runOnUiThread moves the view calls onto the main thread, whatever thread the
                // downloader reports from.
                runOnUiThread {
                    binding.videoView.setVideoPath(path)
                    binding.videoView.start()
                }
            }

            override fun onError(msg: String?) {
                // 下载失败时直接播放网络地址
                runOnUiThread {
                    binding.videoView.setVideoPath(videoUrl)
                    binding.videoView.start()
                }
            }
        }
        val task = DownloadTask(
            url = videoUrl,
            path = videoFile.absolutePath,
            listener = downloadListener
        )
        // The listener receives the outcome: the saved path on success, or the fallback to
        // streaming on failure.
        FileDownloader.download(task)
    }

    override fun getContentView() = binding.root
}
