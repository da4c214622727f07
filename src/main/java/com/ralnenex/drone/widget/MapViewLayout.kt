/*
 * Hosts the map layout in a ConstraintLayout, gets the AMap from MapManager, and handles map
 * clicks, marker clicks, camera changes and the overlay icon clicks itself. Whether a tap on the
 * map adds a waypoint depends on two flags: waypoints are added only when `small` and `scouting`
 * are both false. enterSatelliteMode turns on map-click input and locks the zoom range. resetMap
 * clears waypoints, markers and the click listener, and restores the normal map type and zoom.
 * setLocationListener must run before iconG is tapped while following, because that lambda is
 * lateinit.
 */
package com.ralnenex.drone.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.map.MapManager
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.MapLayoutBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.jallaza.common.widget.GDMapView
import com.jallaza.common.widget.MapScaleView
import toast.ToastUtil
import video.ui.TapSmallGesture

class MapViewLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), View.OnClickListener, AMap.OnCameraChangeListener,
    AMap.OnMapClickListener,AMap.OnMarkerClickListener {

    /**
     * Assigned once in init from MapManager; every map listener below is registered on it.
     */
    private lateinit var aMap: AMap
    private lateinit var binding: MapLayoutBinding
    lateinit var mapView: GDMapView
        private set
    /**
     * Starts true, so the first iconG tap turns following off and invokes locationListener.
     */
    private var followingLocation = true
    /**
     * Toggled by iconF and passed to MapManager.setRouteVisibility; starts off.
     */
    private var trafficEnabled = false
    /**
     * Set by enterSatelliteMode and cleared by resetMap; while true, setMapOperateViewVisible
     * re-registers map clicks and keeps groupControls hidden.
     */
    private var clickListenerEnabled = false
    /**
     * Elapsed-realtime stamp that onMapClick compares against to drop taps closer than 100 ms.
     */
    private var lastClickTime = 0L

    // 用于判断当前处于小窗模式还是全屏模式
    var small = true
        set(value) {
            // The field is written first so the map's dispatch gets the new value; going small also
            // unregisters map clicks, so no waypoints can be added in the small window.
            field = value
            binding.gdMapView.dispatch = small

            if (small) {
                clearMapClickListener()
            }
        }

    /**
     * Inflation and listener binding happen during construction, so binding and aMap exist before
     * any public method runs.
     */
    init {
        init(context)
    }

    /**
     * Supplied by setLocationListener and invoked when iconG switches following off.
     */
    private lateinit var locationListener: () -> Unit

    /**
     * Feeds every raw map touch to a GestureDetector built on tapSmallGesture, replacing any
     * earlier map touch listener; it does nothing if either argument is null, and
     * clearMapTouchListener undoes it.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupGestureDetector(activity: Context?, tapSmallGesture: TapSmallGesture?) {
        if (activity != null && tapSmallGesture != null) {
            val detector = GestureDetector(activity, tapSmallGesture)
            this.isClickable = true
            this.isFocusable = true
            aMap.setOnMapTouchListener { ev: MotionEvent ->
                dispatchTouch(detector, ev)
            }
        }
    }

    private fun dispatchTouch(detector: GestureDetector, ev: MotionEvent) {
        // The detector's boolean result is discarded, so the touch lambda returns Unit. As with the
        // video, taps reach it only while the map is shown small.
        if (small) detector.onTouchEvent(ev)
    }


    private fun enableMapClick() {
        // Stamping before registering makes onMapClick ignore any tap within 100 ms of enabling.
        lastClickTime = SystemClock.elapsedRealtime();
        aMap.setOnMapClickListener(this)
    }

    /**
     * While true, map taps add no waypoint and marker taps are consumed without selecting a
     * waypoint.
     */
    var scouting = false

    fun stopScouting() {
        binding.waypointView.onWayPointComplete()
        scouting = false
    }


    /**
     * The map click listener is deliberately absent here; only enableMapClick registers it.
     */
    private fun bindListeners() {
        aMap.setOnMarkerClickListener(this)
        aMap.setOnCameraChangeListener(this)
        binding.iconG.setOnClickListener(this)
        binding.iconE.setOnClickListener(this)
        binding.iconF.setOnClickListener(this)
        binding.iconH.setOnClickListener(this)
        binding.iconI.setOnClickListener(this)
        binding.iconJ.setOnClickListener(this)
        binding.iconD.setOnClickListener(this)
        binding.iconC.setOnClickListener(this)
    }


    private fun init(context: Context) {
        // The layout is inflated into this view, and aMap must be initialized before bindListeners
        // uses it.
        val root = inflate(context, R.layout.map_layout, this)
        binding = MapLayoutBinding.bind(root)
        mapView = binding.gdMapView
        aMap = MapManager.initMap(binding.gdMapView)
        // 设置事件监听
        bindListeners()
    }

    /**
     * Runs when the top_out animation ends: hides the map, scale, iconI and iconD, and leaves
     * iconJ as the way back.
     */
    private fun hideControls() {
        binding.gdMapView.visibility = View.GONE
        binding.iconI.visibility = View.GONE
        binding.iconJ.visibility = View.VISIBLE
        binding.mapScaleView.visibility = View.GONE
        binding.iconD.visibility = View.GONE
    }

    /**
     * Returns to plain browsing. It clears waypoints and markers and stops map-click input. It
     * shows the controls only in full-screen, and undoes enterSatelliteMode's map type and zoom
     * limits.
     */
    fun resetMap() {
        clickListenerEnabled = false
        binding.waypointView.clearWayPoints()
        MapManager.clearMarkers()
        clearMapClickListener()
        if(!small){
            binding.groupControls.visibility = View.VISIBLE
        }
        binding.waypointView.visibility = View.GONE
        aMap.mapType = AMap.MAP_TYPE_NORMAL
        aMap.resetMinMaxZoomPreference()
    }


    /**
     * Dispatches by view id; ids not listed are ignored.
     */
    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v.id) {
            // 隐藏地图开关图标
            R.id.icon_i -> {
                // hideControls waits for the animation to end so the map stays visible while
                // sliding out.
                val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.top_out)
                binding.root.startAnimation(animation)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        hideControls()
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
            // 显示地图开关图标
            R.id.icon_j -> {
                val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.top_in)
                binding.root.startAnimation(animation)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    // The map must be visible at the start so it is seen sliding in; the icons
                    // follow at the end.
                    override fun onAnimationStart(animation: Animation) {
                        mapView.visibility = View.VISIBLE
                    }
                    override fun onAnimationEnd(animation: Animation) {
                        binding.iconJ.visibility = View.GONE
                        binding.iconI.visibility = View.VISIBLE
                        binding.mapScaleView.visibility = View.VISIBLE
                        binding.iconD.visibility = View.VISIBLE
                    }
                    override fun onAnimationRepeat(animation: Animation) {}
                })
            }
            // 显示开关图标
            R.id.icon_c -> {
                // iconC and iconD swap map visibility at once, without animation.
                binding.gdMapView.visibility = View.VISIBLE
                binding.mapScaleView.visibility = View.VISIBLE
                binding.iconI.visibility = View.VISIBLE
                binding.iconD.visibility = View.VISIBLE
                binding.iconC.visibility = View.GONE
            }
            // 隐藏开关图标
            R.id.icon_d -> {
                binding.gdMapView.visibility = View.GONE
                binding.mapScaleView.visibility = View.GONE
                binding.iconI.visibility = View.GONE
                binding.iconD.visibility = View.GONE
                binding.iconC.visibility = View.VISIBLE
            }

            R.id.icon_e -> {
                // The current state is read back from uiSettings, so the icon always follows the
                // map's real rotate setting.
                if (aMap.uiSettings.isRotateGesturesEnabled) {
                    binding.iconE.setImageResource(R.mipmap.map_nort)
                    aMap.uiSettings.isRotateGesturesEnabled = false
                } else {
                    binding.iconE.setImageResource(R.mipmap.icon_360)
                    aMap.uiSettings.isRotateGesturesEnabled = true
                }
            }
            R.id.icon_f -> {
                trafficEnabled = !trafficEnabled
                if (trafficEnabled) {
                    binding.iconF.setImageResource(R.mipmap.icon_realtime)
                } else {
                    binding.iconF.setImageResource(R.mipmap.icon_normal)
                }
                MapManager.setRouteVisibility(trafficEnabled)
            }
            // 卫星模式
            R.id.icon_h -> {
                // Reading aMap.mapType means that after enterSatelliteMode the next tap switches
                // back to normal.
                if (aMap.mapType == AMap.MAP_TYPE_SATELLITE) {
                    aMap.mapType = AMap.MAP_TYPE_NORMAL
                    binding.iconH.setImageResource(R.mipmap.icon_map_normal)
                } else {
                    aMap.mapType = AMap.MAP_TYPE_SATELLITE
                    binding.iconH.setImageResource(R.mipmap.icon_satsle)
                }
            }
            // 跟随位置
            R.id.icon_g ->
                if (followingLocation) {
                    // Turning off hands control to locationListener; turning on recenters at zoom
                    // 17 only if MapManager has a center, otherwise the camera stays.
                    followingLocation = false
                    binding.iconG.setImageResource(R.mipmap.locaion_not)
                    locationListener.invoke()
                } else {
                    followingLocation = true
                    binding.iconG.setImageResource(R.mipmap.location)
                    MapManager.centerLatLng?.let { latlng ->
                        MapManager.moveCameraTo(latlng, 17f)
                    }
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The shared map is released whenever this view leaves the window.
        MapManager.destroy()
    }

    override fun onMapClick(latLng: LatLng) {
        // 防止触摸快速反馈
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 100) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // Waypoints are only added in full-screen outside scouting, and only once MapManager has a
        // center, otherwise a toast is shown.
        if (!small && !scouting) {
            if (MapManager.centerLatLng == null) {
                ToastUtil.show(context.getString(R.string.location_not_get))
                return
            }
            binding.waypointView.addWayPointAt(latLng)
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Returning true in both branches consumes every marker click, so AMap's default marker
        // handling never runs.
        if(scouting){
            // 侦察模式点击
            return true
        }
        // The marker's index in MapManager selects the waypoint at the same position.
        val indexOfMarker = MapManager.indexOfMarker(marker)
        binding.waypointView.setCurrentItem(indexOfMarker)

        return true
    }
    fun enterSatelliteMode(){
        // Setting the flag makes later setMapOperateViewVisible calls keep map clicks on and
        // controls hidden; the camera goes to zoom 20, and zoom stays within 17 to 20 until
        // resetMap.
        clickListenerEnabled = true
        enableMapClick()
        binding.groupControls.visibility = View.GONE
        aMap.mapType = AMap.MAP_TYPE_SATELLITE
        MapManager.centerLatLng?.let { latlng ->
            // 移动到最大层级
            MapManager.moveCameraTo(latlng, 20f)
        }
        // 设置最小最大缩放级别
        MapManager.setZoomRange(17f, 20f)
    }

    fun setLocationListener(listener: () -> Unit) {
        locationListener = listener
    }

    fun startScouting() {
        scouting = true
        binding.waypointView.showFlyingState()
    }

    fun setMapOperateViewVisible(visible:Int) {
        // Takes a View visibility constant; when clickListenerEnabled is true, groupControls ends
        // GONE whatever value is passed.
        binding.groupControls.visibility = visible
        if (visible == View.VISIBLE) {
            // The group and the iconI/iconD pair are shown alternately, never together.
            binding.iconI.visibility = View.GONE
            binding.iconD.visibility = View.GONE

            if(clickListenerEnabled){
                enableMapClick()
            }

        } else {
            binding.iconI.visibility = View.VISIBLE
            binding.iconD.visibility = View.VISIBLE
        }
        if(clickListenerEnabled){
            binding.groupControls.visibility = View.GONE

        }
    }


    fun setFragmentManager(activity:FragmentActivity){
        binding.waypointView.setFragmentManager(activity)
    }

    fun setWayPointListener(wayPointListener: (String) -> Unit) {
        binding.waypointView.setWayPointListener(wayPointListener)
    }

    fun clearMapClickListener() {
        aMap.setOnMapClickListener(null)
    }

    fun clearMapTouchListener() {
        aMap.setOnMapTouchListener(null)
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
        if(cameraPosition == null){
            return
        }
        // The scale bar is redrawn on every camera move; null positions are ignored.
        binding.mapScaleView.updateScale(aMap)
    }

    override fun onCameraChangeFinish(p0: CameraPosition?) {

    }

}
