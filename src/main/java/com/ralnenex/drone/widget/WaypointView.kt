/*
 * Runs a waypoint-planning panel over a map: each accepted point becomes a page in a ViewPager2
 * and an entry in MapManager's shared lists, and the panel shows running totals of distance and
 * time. MapManager.pairs holds one (distance, speed) pair per waypoint, hIntValues holds heights
 * and markers holds map markers, indexed like the pages in fragments, so adds and deletes touch
 * them together. setFragmentManager must run before buttons or adds, since it sets the activity
 * for dialogs and builds the adapter. Flight actions reach the host only as the strings "start",
 * "stop" and "complete" through the listener.
 */
package com.ralnenex.drone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.log.Log2
import app.map.MapManager
import app.util2.TimeUtil
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.ViewWaypointFlightBinding
import com.ralnenex.drone.ui.adapter.ViewPagerAdapter
import com.ralnenex.drone.ui.dialog.QuiteWayPointDialog
import com.ralnenex.drone.ui.dialog.WayPointFlightDialog
import com.ralnenex.drone.ui.fragment.WayPointFragment
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import callback.SpeedHeightListener
import toast.ToastUtil

class WaypointView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), View.OnClickListener {
    private lateinit var binding: ViewWaypointFlightBinding
    private var totalDistance: Int = 0
    /**
     * Estimated total time in seconds, summing distance divided by speed per pair with integer
     * division, so 250 at speed 15 adds 16.
     */
    private var totalTime: Int = 0
    
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var activity: FragmentActivity
    /**
     * True from showFlyingState until onWayPointComplete; chooses between the quit dialog and the
     * flight dialog.
     */
    private var flying: Boolean = false
    
    /**
     * Marker of the focused waypoint; deleteCurrentWayPoint removes this marker.
     */
    private var currentMarker: Marker? = null
    
    /**
     * Must be set through setWayPointListener before a dialog confirms or onWayPointComplete runs,
     * otherwise the lateinit access throws.
     */
    private lateinit var wayPointListener: (state: String) -> Unit
    
    init {
        initView(context)
    }
    
    /**
     * Moves one page back and refocuses the marker at the new index; the first page does nothing.
     */
    fun onPreviousClick(view: View?) {
        if (binding.viewPager.currentItem == 0) return
        val index = binding.viewPager.currentItem - 1
        binding.viewPager.currentItem = index
        currentMarker = MapManager.markerAt(index)
    }
    
    /**
     * While flying, confirming the quit dialog reports stop; otherwise, with at least one
     * waypoint, the flight dialog gets the current totals and reports start on confirm.
     */
    fun onFlightButtonClick(view: View?) {
        if (flying) {
            val dialog = QuiteWayPointDialog()
            dialog.show(activity.supportFragmentManager, QuiteWayPointDialog::class.simpleName)
            dialog.setListener { wayPointListener.invoke("stop") }
        } else {
            if (fragments.isEmpty()) return
            
            val dialog = WayPointFlightDialog(totalDistance, totalTime)
            dialog.registerListener {
                wayPointListener.invoke("start")
            }
            dialog.show(activity.supportFragmentManager, WayPointFlightDialog::class.simpleName)
        }
    }
    
    fun onDeleteClick(view: View?) {
        deleteCurrentWayPoint()
    }
    
    /**
     * Confirming here reports complete directly, without a flight.
     */
    fun onStopClick(view: View?) {
        val dialog = QuiteWayPointDialog()
        dialog.show(activity.supportFragmentManager, QuiteWayPointDialog::class.simpleName)
        dialog.setListener { wayPointListener.invoke("complete") }
    }
    
    fun scrollToLastPage() {
        binding.viewPager.currentItem = fragments.size - 1
    }
    
    fun scrollToLastPageLater() {
        binding.viewPager.currentItem = fragments.size - 1
    }
    
    /**
     * Stops on the last page, where currentItem plus one equals the page count; with 3 pages,
     * index 2 is last.
     */
    fun onNextClick(view: View?) {
        if (fragments.size == binding.viewPager.currentItem + 1) return
        val index = binding.viewPager.currentItem + 1
        binding.viewPager.currentItem = index
        currentMarker = MapManager.markerAt(index)
    }
    
    fun bindClickListeners() {
        binding.flightButton.setOnClickListener {
            onFlightButtonClick(it)
        }
        
        binding.deleteButton.setOnClickListener { view ->
            // 在参数中调用 onDeleteClick 方法，并传递 view 参数
            onDeleteClick(view)
        }
        
        binding.stopButton.setOnClickListener {
            onStopClick(it)
        }
    }
    
    /**
     * Reports completion and restores the editing controls that showFlyingState hid.
     */
    fun onWayPointComplete() {
        wayPointListener.invoke("complete")
        binding.flightButton.setImageResource(R.drawable.ic_flight_way_point)
        binding.deleteButton.visibility = View.VISIBLE
        binding.stopButton.visibility = View.VISIBLE
        flying = false
    }
    
    /**
     * Hides delete and stop so the route cannot be edited during a flight.
     */
    fun showFlyingState() {
        flying = true
        binding.flightButton.setImageResource(R.drawable.ic_wayponit_flying)
        binding.deleteButton.visibility = View.GONE
        binding.stopButton.visibility = View.GONE
    }
    
    fun updateInfo(distance: String?, time: String?, count: String?, wayPoint: String?) {
        binding.distanceText.text = distance
        binding.timeText.text = time
        binding.countText.text = count
        binding.wayPointText.text = wayPoint
    }
    
    /**
     * Page list shared with the adapter, so its size is the waypoint count and its indices match
     * MapManager's lists.
     */
    private val fragments: MutableList<Fragment> = ArrayList<Fragment>()
    
    /**
     * Creates the page for a new waypoint, wires its speed and height edits to the entry at the
     * pager's current index, appends it, and scrolls to it once the pager has laid out.
     */
    fun addWayPointFragment(distance: Int) {
        val fragment = WayPointFragment.createFragment(distance)
        
        fragment.setOnSpeedHeightListener(object : SpeedHeightListener {
            override fun onSpeedChanged(speed: Int) {
                val index = binding.viewPager.currentItem
                // Keeps the stored distance and replaces only the speed of the focused waypoint.
                MapManager.pairs.set(index, Pair(MapManager.pairs[index].first, speed))
                // Rebuilds the time from every pair with the same formula as computeTotals.
                totalTime = 0
                for (i in MapManager.pairs.indices) {
                    val pair = MapManager.pairs[i]
                    totalTime += pair.first / pair.second
                }
                
                // Above 60 seconds the time is split by TimeUtil.splitSeconds for the m_s
                // string; 60 or less uses the seconds string.
                val timeText = if (totalTime > 60) {
                    val splitTime = TimeUtil.splitSeconds(totalTime)
                    String.format(context.getString(R.string.m_s), splitTime.first, splitTime.second)
                } else {
                    String.format(context.getString(R.string.second), totalTime)
                }
                
                binding.timeText.text = timeText
            }
            
            override fun onHeightChanged(height: Int) {
                val index = binding.viewPager.currentItem
                // Stores the entered height plus 30, so an entry of 20 is kept as 50, then redraws
                // the focused marker.
                MapManager.hIntValues[index] = height + 30
                MapManager.redrawMarkers(MapManager.markers[index])
            }
        })
        viewPagerAdapter.addFragment(fragment)
        
        binding.viewPager.post { scrollToLastPage() }
    }
    
    /**
     * With create true a pair is appended with default speed maxWayPoints; otherwise the pair at
     * index fragments.size, the slot about to get a page, keeps its speed and takes the new
     * distance.
     */
    fun addWayPoint(startLatLng: LatLng, latLng: LatLng, create: Boolean) {
        // Length of the leg from the previous point, truncated by toInt.
        val distance = MapManager.distanceBetween(latLng, startLatLng).toInt()
        if (create) {
            MapManager.pairs.add(Pair(distance, maxWayPoints)) // 创建新的点
        } else {
            val pair = Pair(distance, MapManager.pairs[fragments.size].second)
            MapManager.pairs.set(fragments.size, pair) // 更新已存在的点的距离
        }
        
        val totals = computeTotals()
        totalDistance = totals.first
        totalTime = totals.second
        
        // The page is added before the texts are built, so fragments.size below already counts the
        // new waypoint.
        addWayPointFragment(distance)
        
        val timeText = if (totalTime > 60) {
            val splitTime = TimeUtil.splitSeconds(totalTime)
            String.format(context.getString(R.string.m_s), splitTime.first, splitTime.second)
        } else {
            String.format(context.getString(R.string.second), totalTime)
        }
        
        val distanceText = String.format(context.getString(R.string.m), totalDistance) // 米
        val countText = fragments.size.toString()
        val wayPointText = String.format(context.getString(R.string.wp_way_point), fragments.size)
        
        updateInfo(distanceText, timeText, countText, wayPointText)
    }
    
    /**
     * Validates and adds a waypoint at a tapped position; the first leg is measured from
     * MapManager.centerLatLng, later legs from the last marker.
     */
    fun addWayPointAt(latLng: LatLng) {
        // 获取起始点的经纬度
        var startLatLng: LatLng? = null
        if (fragments.isEmpty()) {
            // 如果没有任何标记点，起始点取 MapManager.centerLatLng
            startLatLng = MapManager.centerLatLng
        } else {
            // 如果已经有标记点，认为起始点是最后一个标记点
            
            startLatLng = MapManager.markers[fragments.size - 1].position
        }
        Log2.log("startLatLng : ${startLatLng?.latitude}, ${startLatLng?.longitude}")
        Log2.log("latLng : ${latLng.latitude}, ${latLng.longitude}")
        
        if (startLatLng != null) {
            val distance = MapManager.distanceBetween(latLng, startLatLng).toInt()
            
            // At most 15 waypoints, a first leg up to 5000 and later legs up to 1000; a rejected
            // point shows a toast and adds no pair, page or marker.
            if (fragments.size == 15) {
                ToastUtil.show(context.getString(R.string.waypoint_max_limit))
                return
            }
            
            if (fragments.isEmpty() && distance > 5000) {
                ToastUtil.show(context.getString(R.string.start_waypoint_limit_5000m))
                return
            }
            if (fragments.isNotEmpty() && distance > 1000) {
                ToastUtil.show(context.getString(R.string.waypoint_limit_1000m))
                return
            }
            
            // 新航点的默认高度值
            MapManager.hIntValues.add(30)
            
            // The returned marker becomes the focused one, and the panel is shown once it holds a
            // waypoint.
            addWayPoint(startLatLng, latLng, true)
            currentMarker = MapManager.addMarker(latLng)
            binding.root.visibility = View.VISIBLE
        }
    }
    
    /**
     * Sums distance and distance over speed per pair; pairs (300, 15) and (100, 10) give (400,
     * 30).
     */
    fun computeTotals(): Pair<Int, Int> {
        var totalDistance = 0
        var totalTime = 0
        for (i in MapManager.pairs.indices) {
            val pair = MapManager.pairs[i]
            totalDistance += pair.first
            totalTime += pair.first / pair.second
        }
        return Pair(totalDistance, totalTime)
    }
    
    /**
     * Default speed for a new pair, the same number as the waypoint limit in addWayPointAt.
     */
    private val maxWayPoints = 15
    
    /**
     * Empties the page list with MapManager's pair and height lists so their indices stay aligned.
     */
    fun clearWayPoints() {
        fragments.clear()
        viewPagerAdapter.notifyDataSetChanged()
        MapManager.pairs.clear()
        MapManager.hIntValues.clear()
    }
    
    /**
     * MapManager.removeMarker gives the index used to drop the pair and the page; -1 leaves them
     * unchanged. Focus then moves to the last remaining marker, or the panel hides when none
     * remain.
     */
    fun deleteCurrentWayPoint() {
        val marker = currentMarker
        if (marker != null) {
            val removeIndex = MapManager.removeMarker(marker)
            Log2.logError("removedIndex = $removeIndex")
            if (removeIndex != -1) {
                MapManager.pairs.removeAt(removeIndex)
                fragments.removeAt(removeIndex)
                val totals = computeTotals()
                totalDistance = totals.first
                totalTime = totals.second
                binding.distanceText.text = String.format(context.getString(R.string.m), totalDistance)
                binding.timeText.text = if (totalTime > 60) {
                    val splitTime = TimeUtil.splitSeconds(totalTime)
                    String.format(context.getString(R.string.m_s), splitTime.first, splitTime.second)
                } else {
                    String.format(context.getString(R.string.second), totalTime)
                }
                binding.countText.text = fragments.size.toString()
                viewPagerAdapter.notifyItemRemoved(removeIndex)
                currentMarker =
                    if (MapManager.markers.isEmpty()) null.also { binding.root.visibility = View.GONE }
                    else MapManager.markers.last()
                
                // Once the removal reaches the adapter, a posted call moves to the last page if
                // any remain.
                if (fragments.isNotEmpty()) {
                    binding.viewPager.post { scrollToLastPageLater() }
                }
            }
        } else {
            ToastUtil.show(context.getString(R.string.cannot_be_deleted))
        }
        
    }
    
    
    /**
     * Focuses the marker first, then shows the matching page.
     */
    fun setCurrentItem(index: Int) {
        currentMarker = MapManager.markerAt(index)
        binding.viewPager.currentItem = index
    }
    
    fun setFragmentManager(activity: FragmentActivity) {
        this.activity = activity
        setupViews()
    }
    
    fun setWayPointListener(listener: (state: String) -> Unit) {
        this.wayPointListener = listener
    }
    
    /**
     * Inflates the layout into this view and binds it; called from init, so binding exists before
     * any other method.
     */
    fun initView(context: Context) {
        val view = inflate(context, R.layout.view_waypoint_flight, this)
        binding = ViewWaypointFlightBinding.bind(view)
        onInit()
    }
    
    /**
     * Shows zero totals and disables swiping, so pages change only through the buttons or code
     * that also update currentMarker.
     */
    fun setupViews() {
        binding.distanceText.text = String.format(context.getString(R.string.m), 0)
        binding.timeText.text = String.format(context.getString(R.string.second), 0)
        binding.countText.text = "0"
        binding.wayPointText.text = String.format(context.getString(R.string.wp_way_point), 0)
        
        binding.viewPager.isUserInputEnabled = false
        registerPageListener()
        // The adapter is built on the same fragments list, so changes to that list are what the
        // pager shows.
        viewPagerAdapter = ViewPagerAdapter(fragments, activity)
        binding.viewPager.adapter = viewPagerAdapter
        
        binding.nextButton.setOnClickListener {
            onNextClick(it)
        }
        
        binding.previousButton.setOnClickListener {
            onPreviousClick(it)
        }
        
        bindClickListeners()
    }
    
    override fun onClick(v: View?) {
    
    }
    
    fun onInit() {
    
    }
    
    /**
     * On each page change, previous is disabled on the first page and next on the last, and the
     * label shows a one-based number, so position 2 shows waypoint 3.
     */
    fun registerPageListener() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.previousButton.isEnabled = position != 0
                Log2.log("position = $position , size = ${fragments.size}")
                binding.nextButton.isEnabled = position != fragments.size - 1
                binding.wayPointText.text =
                    String.format(context.getString(R.string.wp_way_point), position + 1)
                
            }
        })
        
    }
    
    /**
     * Leaving the window clears the page list with MapManager's pair and height lists, so the
     * panel holds no waypoints if it is attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fragments.clear()
        MapManager.pairs.clear()
        MapManager.hIntValues.clear()
    }
}
