/*
 * Shows the drone's live video and an AMap map in one screen, where a tap gesture swaps which of
 * the two is full size, and links both to view models shared with the activity. onViewCreated sets
 * things up once, in order: layout margins, the map's onCreate, the video player and location
 * request, waypoint and gesture listeners, and then the subscriptions. Drone position, attitude,
 * battery, waypoint state and camera readiness flow from the view models into the MapManager
 * singleton, dialogs and the video player. Map markers flow the other way as a waypoint mission.
 * Coordinates are converted between the drone's WGS-84 and the map's GCJ-02.
 */
package com.ralnenex.drone.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import animation.LatLngStore
import battery.BatteryLevel
import app.cloudapi.ConnectionCallback
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.FragmentMainBinding
import com.ralnenex.drone.entity.DroneLocYaw
import com.ralnenex.drone.ui.dialog.LowBatAlarmDialog
import com.ralnenex.drone.ui.dialog.WayPointCompleteDialog
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.jallaza.drone.business.viewmodel.DroneViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import com.jallaza.drone.business.viewmodel.MapViewModel
import video.ui.TapSmallGesture
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import androidx.fragment.app.DialogFragment
import app.log.Log2
import app.map.MapManager
import model.WayPointData
import uistate.Resource
import uistate.clipToRoundedOutline
import app.util2.CoordinateTransform
import app.util2.DisplayUtils
import player.VideoPlayer

class MainFragment : Fragment(), View.OnClickListener {
    /**
     * Inflated lazily and kept for the fragment's whole life, so onCreateView returns the same
     * root view each time it is called, and the map is torn down in onDestroy rather than
     * onDestroyView.
     */
    private val binding: FragmentMainBinding by lazy {
        FragmentMainBinding.inflate(layoutInflater)
    }

    private val mapViewModel: MapViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val droneViewModel: DroneViewModel by activityViewModels()
    private val cameraViewModel: CameraViewModel by activityViewModels()
    /**
     * Assigned in initGesture; the mode observer calls toggle on it, so initGesture must run
     * before observeViewModels.
     */
    private lateinit var mTapSmallGesture: TapSmallGesture
    private var videoPlayer: VideoPlayer? = null
    /**
     * Guards onViewCreated. Because the view is reused, running setup a second time would call the
     * map's onCreate again and register every listener and collector twice.
     */
    private var initialized = false

    private val videoListener = object : VideoPlayer.Listener {
        override fun onVideoSizeChanged(width: Int, height: Int) {
            Log2.logArgs("video width $width height $height")
            // The first reported video size is taken as proof that frames are arriving, which is
            // when the RC check is started.
            cameraViewModel.startRcCheck()
        }

        override fun onConnectError() {
            Log2.logArgs("onConnectError")
        }

        override fun onSignalChanged(signal: Int) {
            // Forwards the player's signal value straight into the camera view model's state,
            // which this fragment never reads back.
            cameraViewModel.rcSignal.value = signal
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // The map view does not watch lifecycles itself, so every fragment callback here forwards
        // to it by hand; destroy also stops location updates and frees the player.
        binding.mapViewLayout.mapView.onDestroy()
        mapViewModel.destroyLocation()
        stopVideo()
        videoPlayer?.release()
        videoPlayer = null
    }

    override fun onPause() {
        super.onPause()
        binding.mapViewLayout.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapViewLayout.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapViewLayout.mapView.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (initialized) {
            return
        }
        // The video is shifted left by the difference between move_dp and the horizontal inset.
        // For example, with move_dp at 40px and an inset of 10px, marginStart becomes -30px, while
        // the map is pushed right by the 10px inset.
        initialized = true
        (binding.videoView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
            -(resources.getDimensionPixelSize(R.dimen.move_dp) - DisplayUtils.getHorizontalInset())
        (binding.mapViewLayout.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
            DisplayUtils.getHorizontalInset()
        binding.mapViewLayout.mapView.onCreate(savedInstanceState)
        binding.mapViewLayout.setFragmentManager(requireActivity())

        // Must come before observeViewModels, because it creates videoPlayer and mTapSmallGesture,
        // which the observers use.
        initVideoAndMap()

        observeViewModels()

        onSetupComplete()
    }

    fun onSetupComplete() {

    }

    private fun handleLocation(location: AMapLocation) {
        // AMap reports a successful fix with error code 0; any other code is logged and the
        // location request is left running.
        if (location.errorCode != 0) {
            Log2.logError("location Error, ErrCode:${location.errorCode}, errInfo: ${location.errorInfo}")
            return
        }
        // Location stops after the first good fix, so the camera is centred once at zoom 17 and
        // does not follow later updates.
        mapViewModel.stopLocation()
        val latLng =
            LatLng(location.latitude, location.longitude)
        MapManager.moveCameraTo(latLng, 17.0F)
        binding.mapViewLayout.mapView.clipToRoundedOutline(10f)
    }

    private fun initGesture() {
        mTapSmallGesture = TapSmallGesture().apply {
            attach(
                requireActivity(),
                binding.mapViewLayout,
                binding.videoView,
                0,
                0,
                object : TapSmallGesture.Listener {
                    override fun onApplyConstraints(constraints: ConstraintSet) {
                        constraints.applyTo(binding.root)
                    }

                    // Whichever view is small gets rounded corners and the large one gets square
                    // ones. A small map hides its controls, restores the video's negative margin
                    // and clears loading. A large map sets loading and shows its controls.
                    override fun onSmallToggled(smallView: Int) {
                        if (binding.mapViewLayout.small) {
                            binding.mapViewLayout.setMapOperateViewVisible(View.GONE)

                            binding.mapViewLayout.mapView.clipToRoundedOutline(10f)

                            binding.videoView.videoView?.let { it.clipToRoundedOutline(0f) }
                            (binding.videoView.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                                -(resources.getDimensionPixelSize(R.dimen.move_dp) - DisplayUtils.getHorizontalInset())
                            // Assigning the same params object back to the view is what makes it
                            // re-layout with the margin changed just above.
                            binding.videoView.layoutParams = binding.videoView.layoutParams

                            mainViewModel.loading.value = false
                        } else {
                            mainViewModel.loading.value = true
                            binding.videoView.videoView?.let { it.clipToRoundedOutline(10f) }
                            binding.mapViewLayout.mapView.clipToRoundedOutline(0f)
                            binding.mapViewLayout.setMapOperateViewVisible(View.VISIBLE)
                        }
                    }
                }
            )
        }
    }

    private fun initWayPointListener() {
        binding.mapViewLayout.setWayPointListener {
            when (it) {
                "start" -> {
                    // Converts each GCJ map marker to WGS for the drone. Every point carries the
                    // total marker count and a 1-based index; three markers give indices 1, 2 and
                    // 3, each with a count of 3.
                    val latLngList = mutableListOf<WayPointData>()
                    val size = MapManager.markers.size
                    for (i in 0..<size) {
                        // hIntValues and pairs are read at the same index, so both must hold at
                        // least as many entries as markers.
                        val position = MapManager.markers[i].position
                        val markInfo =
                            CoordinateTransform.gcj2WGS(
                                position.latitude,
                                position.longitude
                            )
                        latLngList.add(
                            WayPointData(
                                markInfo.latitude.toFloat(),
                                markInfo.longitude.toFloat(),
                                MapManager.hIntValues[i],
                                MapManager.pairs[i].second,
                                MapManager.markers.size,
                                i + 1
                            )
                        )
                    }
                    droneViewModel.startWayPointMission(latLngList)
                }

                "pause" -> {
                }

                "stop" -> {
                    droneViewModel.stopWayPointMission()
                }

                "complete" -> {
                    // A finished route hands the flight mode back to the view model; "pause" does
                    // nothing in this handler.
                    mainViewModel.resetFlightMode()
                }
            }
        }
        binding.mapViewLayout.setLocationListener {
            // Pressing the location button starts a new one-shot request, which handleLocation
            // stops again after the first good fix.
            mapViewModel.startLocation(requireActivity())
        }
    }

    private fun initVideoAndMap() {
        videoPlayer = VideoPlayer(binding.videoView.videoView, false, videoListener)

        mapViewModel.startLocation(requireActivity())

        initWayPointListener()

        initGesture()
    }

    private fun observeViewModels() {
        ConnectionCallback.setStateListener {
            // Connection changes are ignored while the drone itself is not connected. Otherwise
            // true resumes playback and false stops it.
            if (!droneViewModel.droneConnected.value) {
                return@setStateListener
            }
            if (it) {
                videoPlayer?.play()
            } else {
                stopVideo()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only Success results move the camera; loading and failure states are skipped.
                mapViewModel.cameraTarget.collect { latLngState ->
                    if (latLngState is Resource.Success) {
                        MapManager.moveCameraTo(latLngState.data, 17f)
                        binding.mapViewLayout.mapView.clipToRoundedOutline(10f)
                    }
                }
            }
        }

        mapViewModel.location.observe(this) {
            handleLocation(it)
        }

        mainViewModel.flightMode.observe(this) {
            // Waypoint mode switches to satellite tiles and makes sure the map is the large view,
            // so markers can be placed on it.
            if (it == "WAYPOINT") {
                binding.mapViewLayout.enterSatelliteMode()
                if (binding.mapViewLayout.small) {
                    mTapSmallGesture.toggle()
                }
            } else
                binding.mapViewLayout.resetMap()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.lineState.collect {
                    when (it) {
                        "no_line" -> binding.videoView.diagonalGridView?.clear()
                        "grid_line" -> binding.videoView.diagonalGridView?.showGrid()
                        "diagonal_line" -> binding.videoView.diagonalGridView?.showCross()
                    }
                }
            }
        }

        val readyOwner = this
        // Tied to the fragment lifecycle, so the stream starts when readiness becomes true while
        // started, and stops when it turns false.
        readyOwner.lifecycleScope.launch {
            readyOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cameraViewModel.ready.collect {
                    if (it) {
                        startVideoStream()
                    } else {
                        stopVideo()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                droneViewModel.droneStatus.collect {
                    if (it is Resource.Success) {
                        // A latitude of exactly 0.0 is treated as no fix, so no marker is drawn.
                        if (it.data.lat != 0.0) {
                            MapManager.setDirectionMarker(
                                CoordinateTransform.wgs2GCJ(
                                    it.data.lat,
                                    it.data.lon
                                ), it.data.heading
                            )
                        }
                    }
                }
            }
        }

        val combine =
            combine(droneViewModel.gpsLocation, droneViewModel.attitude) { gps, att ->
                DroneLocYaw().apply {
                    // Fields are filled only when GPS and attitude are both Success. Otherwise the
                    // new object keeps its defaults, and the collector below acts only on a
                    // nonzero latitude.
                    if (att is Resource.Success && gps is Resource.Success) {
                        lat = gps.data.lat
                        lon = gps.data.lon
                        yaw = att.data.yaw
                    }
                }
            }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine.collect {
                    if (it.lat != 0.0) {
                        val latLng =
                            CoordinateTransform.wgs2GCJ(
                                it.lat,
                                it.lon
                            )
                        with(MapManager) {
                            // The map is centred on the drone and its marker is rotated by yaw on
                            // every combined emission.
                            centerLatLng = latLng
                            setLocationMarker(latLng, it.yaw)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                droneViewModel.batteryLevel.collect {
                    if (droneViewModel.flying.value == true) {
                        // The alarm appears only in flight and only at LOW or EXTREMELY_LOW; each
                        // such emission replaces any dialog already shown under the same tag.
                        if (it == BatteryLevel.LOW.level || it == BatteryLevel.EXTREMELY_LOW.level) {
                            (childFragmentManager.findFragmentByTag(LowBatAlarmDialog::class.simpleName) as? DialogFragment)
                                ?.dismissAllowingStateLoss()
                            LowBatAlarmDialog(it).show(
                                childFragmentManager, LowBatAlarmDialog::class.simpleName
                            )
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                droneViewModel.wayPointState.collect {
                    // -1 and updates received while disconnected are dropped before the state is
                    // matched.
                    if (it == -1 || droneViewModel.droneConnected.value == false) return@collect
                    when (it) {
                        8 -> {
                            binding.mapViewLayout.startScouting()
                        }

                        2 -> {
                            // The completion dialog appears only if scouting was active, and
                            // scouting is then stopped whether or not it was active.
                            if (binding.mapViewLayout.scouting)
                                WayPointCompleteDialog().show(
                                    childFragmentManager,
                                    WayPointCompleteDialog::class.simpleName
                                )
                            binding.mapViewLayout.stopScouting()
                        }
                    }
                }
            }
        }

        droneViewModel.videoReset.observe(this) {
            if (it) {
                // Readiness is set false before true, so that the ready collector goes through
                // stopVideo and then startVideoStream.
                lifecycleScope.launch {
                    cameraViewModel.ready.value = false
                    delay(500)
                    cameraViewModel.ready.value = true
                }
            }
        }

        val throttledFlight =
            droneViewModel.gpsLocation.sample(1_000L)

        val routeOwner = this
        routeOwner.lifecycleScope.launch {
            routeOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                throttledFlight.collect {
                    when (it) {
                        is Resource.Loading -> {
                        }

                        is Resource.Error -> {
                        }

                        is Resource.Success -> {
                            // Points are added only in flight. Each one is appended to the shared
                            // LatLngStore list, and the whole list is redrawn as the route.
                            if (droneViewModel.flying.value) {
                                val latLng = CoordinateTransform.wgs2GCJ(
                                    it.data.lat,
                                    it.data.lon
                                )
                                LatLngStore.getLatLngs().add(latLng)
                                MapManager.drawRoute(LatLngStore.getLatLngs())
                            }
                        }
                    }
                }
            }
        }

    }

    private fun startVideoStream() {
        // The URL is set before play, so every ready signal restarts the stream from this fixed
        // source.
        videoPlayer?.setUrl(System.getProperty("drone.rtsp.url", "rtsp://192.168.1.235/livestream/12"))
        videoPlayer?.play()
    }

    private fun stopVideo() {
        // Does nothing when the player is null, as it is after onDestroy.
        videoPlayer?.stop()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
        }
    }

}
