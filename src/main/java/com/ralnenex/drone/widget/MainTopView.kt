/*
 * Runs the top status bar of the flight screen. It inflates a bound layout into itself and offers
 * setters through which the host pushes connection, flight, camera, telemetry, GPS and storage
 * state, each written straight into the bound views. Building the view runs bindViews, which sets
 * the icon margins and fills every telemetry field with placeholder text until real values arrive.
 * The connected and flying flags persist between calls so either setter can redraw the fly icon
 * using the other's last value. Both lambda listeners are lateinit, so they must be registered
 * before setWorkMode receives an accompany mode.
 */
package com.ralnenex.drone.widget

import adapter.DebouncedClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import animation.AnimationHelper
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.MainTopViewBinding
import camera.device.StatusMessage
import follow.FollowMode
import telemetry.SensorValues
import app.util2.DisplayUtils
import app.util2.SizeConstants
import app.util2.SizeFormatter
import app.util2.SpanHelper
import app.util2.setStyledText

/**
 * Takes the two-argument constructor that layout inflation uses, so it can be declared in XML but
 * not built with a context alone.
 */
class MainTopView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Last value passed to setDroneConnected, read by setDroneIsFly when it chooses the fly icon.
     */
    private var connected: Boolean = false
    /**
     * Last flight state passed to setDroneIsFly; setDroneConnected passes it back in so a
     * connection change redraws the fly icon without new flight data.
     */
    private var droneFlying: Boolean = false
    /**
     * Public read, private write: callers get the bound record-time view, but only bindViews
     * assigns it. These nullable fields are declared above the init block, so bindViews assigns
     * them after their null initializers have already run.
     */
    var tvRecordTime: TextView? = null
        private set
    var ivGps: ImageView? = null
        private set
    var ivQuite: ImageView? = null
        private set
    /**
     * Inflates the layout with this view as its parent and binds it. Being declared before the
     * init block, it is ready when bindViews runs.
     */
    private val binding: MainTopViewBinding = MainTopViewBinding.bind(inflate(context, R.layout.main_top_view, this))
    /**
     * Read only by showAccompanyFly; if setAccompanyFlyModeListener was not called first, that
     * read throws UninitializedPropertyAccessException.
     */
    private lateinit var accListener: (FollowMode) -> Unit
    /**
     * Invoked by setWorkMode for the accompany modes. It must be set through
     * setParticleModeListener before one arrives, or the call throws.
     */
    private lateinit var particleModeListener: () -> Unit

    /**
     * Switches the panel into accompany flight. The fly view gets the top group, the listener and
     * the raw work mode in that order, so setData runs after the listener is attached.
     */
    fun showAccompanyFly(workMode: Int) {
        binding.flyView.setVisibility(VISIBLE)
        binding.flyView.externalGroup = binding.groupTop
        binding.flyView.accListener = accListener
        binding.flyView.setData(workMode)

        // The fly-mode icon falls back to the disconnected image, and the fly view's expand button
        // is hidden while this mode is shown.
        binding.ivFlyMode.setImageResource(R.drawable.ic_drone_disconnected)
        binding.flyView.ivExpand.visibility = GONE
    }

    init {
        bindViews()
    }

    /**
     * Fills every telemetry and media field with its not-available string. It is called once from
     * bindViews and stays until updateMediaInfo or updateSensorValues overwrite a field.
     */
    fun setPlaceholderTexts() {
        binding.tvEvValue.text = SpanHelper.buildSpannable(
            context.getString(R.string.e_v_na),
            3,
        )

        binding.tvSdSize.text = SpanHelper.buildSpannable(
            context.getString(R.string.sd_na),
            3,
        )

        binding.tvResolution.text = SpanHelper.buildSpannable(
            context.getString(R.string.resolution_na),
            4,
        )

        // The text set here is replaced right after by the spannable assignment to the same view,
        // so the final content comes from buildSpannable.
        binding.tvHValue.setStyledText(
            context.getString(R.string.h_na),
            2,
        )
        binding.tvHValue.text = SpanHelper.buildSpannable(
            context.getString(R.string.h_na),
            2,
        )
        binding.tvDValue.text = SpanHelper.buildSpannable(
            context.getString(R.string.d_na),
            2,
        )
        binding.tvVsValue.text = SpanHelper.buildSpannable(
            context.getString(R.string.v_s_na),
            4,
        )
        binding.tvHsValue.text = SpanHelper.buildSpannable(
            context.getString(R.string.h_s_na),
            4,
        )
    }

    /**
     * Runs from init, once per view instance. Its margins depend on the horizontal inset at
     * construction time and are not recomputed later.
     */
    fun bindViews() {
        (binding.ivFlyMode.getLayoutParams() as ViewGroup.MarginLayoutParams).marginStart =
            DisplayUtils.getHorizontalInset()
        (binding.ivCamera.getLayoutParams() as ViewGroup.MarginLayoutParams).marginEnd =
            (DisplayUtils.getHorizontalInset() - resources.getDimensionPixelSize(R.dimen.dimen_72_0)) / 2
        ivGps = binding.ivGps
        ivQuite = binding.ivQuite
        tvRecordTime = binding.tvRecordTime
        // Placeholders are applied last, after the public view references are set.
        setPlaceholderTexts()
    }

    fun showStandby() {
        binding.ivFlyMode.visibility = VISIBLE
        binding.ivFlyMode.setImageResource(R.drawable.ic_drone_disconnected)
        binding.ivFly.visibility = INVISIBLE
        binding.ivReturnHome.visibility = INVISIBLE
    }

    /**
     * Leaves accompany mode. The fly view and its expand button are hidden, and the top group,
     * layer panel, fly and return-home buttons are shown.
     */
    fun showReadyState() {
        binding.ivFlyMode.visibility = VISIBLE
        binding.ivFlyMode.setImageResource(R.drawable.ic_ready)
        binding.flyView.ivExpand.visibility = GONE
        binding.flyView.setVisibility(GONE)
        binding.groupTop.setVisibility(VISIBLE)
        binding.layerPanel.setVisibility(VISIBLE)
        binding.ivFly.visibility = VISIBLE
        binding.ivReturnHome.visibility = VISIBLE
    }

    /**
     * Empties the record-time text and hides the view. Both steps are skipped if bindViews has not
     * yet assigned the field.
     */
    fun clearRecordTime() {
        if (tvRecordTime != null) {
            tvRecordTime!!.text = ""
        }
        if (tvRecordTime != null) {
            tvRecordTime!!.visibility = GONE
        }
    }

    /**
     * Recording shows the recording camera icon with the enabled shutter image; otherwise the
     * photo icon is paired with the disabled shutter image. Only images change, not enabled state.
     */
    fun setCameraState(isRecording: Boolean) {
        if (isRecording) {
            binding.ivCamera.setImageResource(R.drawable.ic_recording)
            binding.ivShutter.setImageResource(R.drawable.ic_photo_shutter_enabled)
        } else {
            binding.ivCamera.setImageResource(R.drawable.ic_photo_icon)
            binding.ivShutter.setImageResource(R.drawable.ic_photo_shutter_disabled)
        }
    }

    fun setCameraIcon(isRecording: Boolean) {
        if (isRecording) {
            binding.ivCamera.setImageResource(R.drawable.ic_recording_started)
        } else {
            binding.ivCamera.setImageResource(R.drawable.ic_recording)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setBatteryLevel(value: Float) {
        // The float is truncated, not rounded, for both the drawable level and the label: 57.9
        // becomes level 57 and the text "57%".
        binding.ivBattery.setImageLevel(value.toInt())
        binding.tvBattery.text = value.toInt().toString() + "%"
    }

    /**
     * While recording, only the shutter is enabled and the camera is left as it was. Otherwise the
     * camera is enabled with the disabled-recording image and the shutter is disabled.
     */
    fun setCameraAndShutterEnabled(isRecording: Boolean) {
        if (isRecording) {
            binding.ivShutter.isEnabled = true
        } else {
            binding.ivCamera.isEnabled = true
            binding.ivCamera.setImageResource(R.drawable.ic_recording_disabled)
            binding.ivShutter.isEnabled = false
        }
    }

    /**
     * A null status leaves every field unchanged. Otherwise resolution, temperature, exposure and
     * storage are rebuilt from the status fields and the two lookup lists.
     */
    fun updateMediaInfo(
        status: StatusMessage?,
        videoResList: List<Pair<String, Int>>,
        videos: List<Pair<String, Int>>?,
    ) {
        if (status == null) return

        // Collects every pair whose id equals the status video id, but only the first match is
        // shown.
        val matchedVideos = ArrayList<Pair<String, Int>>()
        for (pair in videoResList) {
            if (pair.second == status.videoResId) {
                matchedVideos.add(pair)
            }
        }
        if (matchedVideos.isNotEmpty()) {
            binding.tvResolution.text = SpanHelper.buildSpannable(
                String.format(
                    context.getString(R.string.resolution),
                    matchedVideos[0].first,
                ),
                4,
            )
        } else {
            // With no list match, the id is compared in string form. A value of 29 shows the
            // default photo resolution string; anything else shows the not-available text.
            if (status.videoResId.toString() == "29") {
                binding.tvResolution.text = SpanHelper.buildSpannable(
                    context.getString(R.string.default_take_photo_res),
                    4,
                )
            } else {
                binding.tvResolution.text = SpanHelper.buildSpannable(
                    context.getString(R.string.resolution_na),
                    4,
                )
            }
        }
        binding.tvTemperature.text =
            String.format(context.getString(R.string.temperature_suffix), status.temperature)
        // The temperature text is formatted every call but kept hidden here.
        binding.tvTemperature.visibility = GONE

        // A null list or no match leaves the exposure field at its previous text rather than
        // resetting it.
        if (videos != null) {
            val matchedPhotos = videos.filter { it.second == status.photoResId }
            if (matchedPhotos.isNotEmpty()) {
                binding.tvEvValue.text = SpanHelper.buildSpannable(
                    String.format(
                        resources.getString(R.string.e_v_value),
                        matchedPhotos[0].first,
                    ),
                    3,
                )
            }
        }

        // Both SD values are multiplied by SizeConstants.MB before formatting, so the status
        // fields are scaled by that factor first.
        val storageText = SpanHelper.buildSpannable(
            String.format(
                resources.getString(R.string.sd_size),
                SizeFormatter.formatSize(status.sdTotal * SizeConstants.MB),
                SizeFormatter.formatSize(status.sdFree * SizeConstants.MB),
            ),
            3,
        )
        binding.tvSdSize.text = storageText
    }

    /**
     * The false branch also marks the GPS icon and count as selected, shows the offline battery
     * text and hides the record time. The true branch only re-enables the controls and swaps the
     * battery image.
     */
    fun setControlsEnabled(isOnline: Boolean) {
        if (isOnline) {
            binding.ivBattery.setImageResource(R.drawable.ic_battery_level_4)
            binding.ivCamera.isEnabled = true
            binding.ivShutter.isEnabled = true
            binding.ivFlyMode.isEnabled = true
            binding.ivFly.isEnabled = true
            binding.ivReturnHome.isEnabled = true
        } else {
            binding.ivGps.isSelected = true
            binding.tvGpsCount.isSelected = true
            binding.ivBattery.setImageResource(R.drawable.ic_battery_offline)
            binding.tvBattery.text = context.getString(R.string.state_temp_offline)
            binding.ivCamera.isEnabled = false
            binding.ivShutter.isEnabled = false
            binding.ivFlyMode.isEnabled = false
            binding.ivFly.isEnabled = false
            binding.ivReturnHome.isEnabled = false
            binding.tvRecordTime.visibility = GONE
        }
    }

    fun updateSensorValues(data: SensorValues?) {
        if (data == null) return

        binding.tvHValue.text = SpanHelper.buildSpannable(
            String.format(resources.getString(R.string.h_value), data.hValue),
            2,
        )
        binding.tvDValue.text = SpanHelper.buildSpannable(
            String.format(resources.getString(R.string.d_value), data.dValue),
            2,
        )
        binding.tvVsValue.text = SpanHelper.buildSpannable(
            String.format(resources.getString(R.string.v_s_value), data.vsValue),
            4,
        )
        binding.tvHsValue.text = SpanHelper.buildSpannable(
            String.format(resources.getString(R.string.h_s_value), data.hsValue),
            4,
        )
    }

    /**
     * Maps the numeric work mode to a label and layout. Any value not listed falls to the else
     * branch, which shows the ready state with the joystick label.
     */
    fun setWorkMode(mode: Int) {
        when (mode) {
            0 -> {
                binding.tvWorkMode.text = context.getString(R.string.state_idle)
                showReadyState()
            }
            8 -> {
                binding.tvWorkMode.text = context.getString(R.string.state_joystick)
            }
            5, 6, 10, 11, 12, 13 -> {
                binding.tvWorkMode.text = context.getString(R.string.state_accompany_mode)
                showAccompanyFly(mode)
                // This runs after showAccompanyFly, so both lateinit listeners are read for these
                // modes.
                particleModeListener.invoke()
            }
            4, 7 -> {
                binding.tvWorkMode.text = context.getString(R.string.state_joystick)
                // showStandby runs after showReadyState, so the ready layout is shown first and
                // then the fly and return-home buttons are hidden again, with the disconnected
                // fly-mode icon.
                showReadyState()
                showStandby()
            }
            // Only the fly-mode image changes; the label and visibility keep their previous state.
            1000 -> binding.ivFlyMode.setImageResource(R.drawable.ic_drone_disconnected)
            else -> {
                showReadyState()
                binding.tvWorkMode.text = context.getString(R.string.state_joystick)
            }
        }
    }

    /**
     * Any status string other than the two exact, case-sensitive keys uses the normal divider
     * color and background.
     */
    fun setStatus(status: String, statusText: String) {
        val backgroundDrawable: Drawable?
        when (status) {
            "serious" -> {
                binding.topDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.error))
                backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.status_failed)
            }
            "warning" -> {
                binding.topDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.warning))
                backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.status_warning)
            }
            else -> {
                binding.topDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.black_30))
                backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.status_normal)
            }
        }
        binding.tvStatus.background = backgroundDrawable
        binding.tvStatus.text = statusText
    }

    fun setAccompanyFlyModeListener(listener: (FollowMode) -> Unit) {
        accListener = listener
    }

    /**
     * The flag is stored before drawing, so a later setDroneConnected redraws with this value. The
     * image depends only on flying, since each connected pair sets the same resource.
     */
    fun setDroneIsFly(flying: Boolean) {
        droneFlying = flying
        if (flying) {
            if (connected) {
                binding.ivFly.setImageResource(R.drawable.ic_drone_connected)
            } else {
                binding.ivFly.setImageResource(R.drawable.ic_drone_connected)
            }
        } else if (connected) {
            binding.ivFly.setImageResource(R.drawable.ic_drone_landed)
        } else {
            binding.ivFly.setImageResource(R.drawable.ic_drone_landed)
        }
    }

    fun setParticleModeListener(listener: () -> Unit) {
        particleModeListener = listener
    }

    /**
     * One debounced listener serves all ten buttons, so it must tell them apart by the clicked
     * view.
     */
    fun setViewClickListener(listener: DebouncedClickListener) {
        binding.ivSettings.setOnClickListener(listener)
        binding.ivQuite.setOnClickListener(listener)
        binding.ivMedia.setOnClickListener(listener)
        binding.ivMap.setOnClickListener(listener)
        binding.ivFlyMode.setOnClickListener(listener)
        binding.ivFly.setOnClickListener(listener)
        binding.ivReturnHome.setOnClickListener(listener)
        binding.ivShutter.setOnClickListener(listener)
        binding.ivCamera.setOnClickListener(listener)
        binding.ivCameraMode.setOnClickListener(listener)
    }

    /**
     * Connected with full connection hides the fly-mode icon. Connected without it shows the icon.
     * Disconnected shows the icon and the bottom group.
     */
    fun setDroneConnected(isConnected: Boolean, isConnectedAll: Boolean) {
        connected = isConnected
        if (isConnected) {
            if (isConnectedAll) {
                binding.ivFlyMode.visibility = INVISIBLE
            } else {
                binding.ivFlyMode.visibility = VISIBLE
            }
            // Redraws the fly icon from the stored flight flag.
            setDroneIsFly(droneFlying)
            binding.ivReturnHome.setImageResource(R.drawable.ic_gps_available)
            binding.groupBottom.visibility = INVISIBLE
        } else {
            binding.ivFlyMode.visibility = VISIBLE
            setDroneIsFly(droneFlying)
            binding.ivReturnHome.setImageResource(R.drawable.ic_gps_available)
            binding.groupBottom.visibility = VISIBLE
        }
    }

    /**
     * Formats elapsed seconds as hours, minutes and seconds: 3725 gives 1, 2 and 5, so "01:02:05".
     * Hours wrap modulo 24, so 90000 seconds also shows "01:00:00".
     */
    fun setRecordTime(seconds: Int) {
        val hours = (seconds / 3600) % 24
        val minutes = (seconds % 3600) / 60
        val text = String.format("%02d:%02d:%02d", hours, minutes, seconds % 60)
        if (tvRecordTime != null) {
            tvRecordTime!!.text = text
        }
        if (tvRecordTime != null) {
            tvRecordTime!!.visibility = VISIBLE
        }
    }

    fun showTimeText(time: String) {
        binding.tvTime.visibility = VISIBLE
        binding.tvTime.text = time
    }

    /**
     * Counts from 0 to 5 mark the GPS icon and count as selected, and 6 or more clear it. This
     * drives any selected-state drawable or color.
     */
    fun setCountValue(count: Int) {
        binding.tvGpsCount.text = count.toString()
        if (count < 6) {
            binding.ivGps.setSelected(true)
            binding.tvGpsCount.setSelected(true)
        } else {
            binding.ivGps.setSelected(false)
            binding.tvGpsCount.setSelected(false)
        }
    }

    /**
     * Hides every flight control and the layer panel, and resets the fly-mode image to
     * disconnected so it is correct when shown again.
     */
    fun hideFlyControls() {
        binding.groupBottom.visibility = INVISIBLE
        binding.ivFlyMode.visibility = INVISIBLE
        binding.ivFly.visibility = INVISIBLE
        binding.ivReturnHome.visibility = INVISIBLE
        binding.ivFlyMode.setImageResource(R.drawable.ic_drone_disconnected)
        binding.layerPanel.visibility = INVISIBLE
    }

    fun refreshCameraIcon() {
        // Delegates the animation of the camera icon to AnimationHelper; no image or enabled state
        // changes here.
        AnimationHelper.playAnimation(context, binding.ivCamera)
    }

    fun setCameraEnabled(enabled: Boolean) {
        binding.ivCamera.isEnabled = enabled
    }

    fun setCameraImage(resId: Int) {
        binding.ivCamera.setImageResource(resId)
    }

    fun setShutterEnabled(enabled: Boolean) {
        binding.ivShutter.isEnabled = enabled
    }

    fun setSignalLevel(level: Int) {
        // Passes the level straight to the image drawable without clamping, so any range limits
        // come from the drawable itself.
        binding.ivSignal.setImageLevel(level)
    }

    fun setSwitchEnabled(enabled: Boolean) {
        binding.ivCameraMode.isEnabled = enabled
    }

    /**
     * The signal icon is selected while the remote controller's video signal arrives; the
     * waypoint flag does not change it.
     */
    fun setRcState(online: Boolean, waypoint: Boolean) {
        binding.ivSignal.isSelected = online
    }

    fun showWaypoint() {
        binding.ivFlyMode.setImageResource(R.drawable.ic_flight_way_point)
    }

    fun hideWaypoint() {
        binding.ivFlyMode.setImageResource(R.drawable.ic_ready)
    }
}
