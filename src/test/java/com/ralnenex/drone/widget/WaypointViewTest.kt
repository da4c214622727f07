/*
 * Checks under Robolectric the limits and totals WaypointView keeps as addWayPointAt adds points
 * on top of MapManager. MapManager holds the markers, one entry in pairs per leg and the heights
 * in hIntValues. Points lie due north of a fixed centre that setUp gives MapManager after
 * initialising it with a GDMapView, so each leg is a plain difference of metres. tearDown clears
 * the waypoints before destroying MapManager and closing the screen.
 */
package com.ralnenex.drone.widget

import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.map.MapManager
import com.amap.api.maps.model.LatLng
import com.jallaza.common.BaseApplication
import com.jallaza.common.widget.GDMapView
import com.ralnenex.drone.R
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WaypointViewTest {
    private val center = LatLng(39.9, 116.4)
    private lateinit var activity: FragmentActivity
    private lateinit var view: WaypointView

    @Before
    fun setUp() {
        MapManager.pairs.clear()
        MapManager.hIntValues.clear()
        activity = openScreen(FragmentActivity::class.java)
        val attrs = Robolectric.buildAttributeSet().build()
        MapManager.initMap(GDMapView(activity, attrs))
        // Every first leg is measured from this centre.
        MapManager.centerLatLng = center
        view = WaypointView(activity, attrs)
        view.setFragmentManager(activity)
    }

    @After
    fun tearDown() {
        view.clearWayPoints()
        MapManager.destroy()
        closeScreens()
    }

    /** A point the given number of metres north of the centre. */
    private fun north(metres: Double) = LatLng(center.latitude + metres / 111_194.0, center.longitude)

    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun firstLegUpTo5000mAndLaterLegsUpTo1000m() {
        // north divides metres by 111,194, about one degree of latitude on a sphere of radius
        // 6,371 km, so 5,010 m is about 0.04506 degrees. This first point lies 5,010 m out and is
        // refused with the 5,000 m start limit.
        view.addWayPointAt(north(5_010.0))
        assertEquals(activity.getString(R.string.start_waypoint_limit_5000m), toast())
        view.addWayPointAt(north(4_000.0))
        // 4,000 m is kept. The next point would make a 1,010 m leg from it and gets the 1,000 m
        // toast, while 4,990 m makes a 990 m leg and is kept.
        view.addWayPointAt(north(5_010.0))
        assertEquals(activity.getString(R.string.waypoint_limit_1000m), toast())
        view.addWayPointAt(north(4_990.0))
        assertEquals(listOf(north(4_000.0), north(4_990.0)), MapManager.markers.map { it.position })
        assertEquals(2, MapManager.hIntValues.size)
    }

    @Test
    fun atMost15Waypoints() {
        // Points 50 m apart, from 50 m to 800 m, keep every leg under both distance limits, so
        // only the count can refuse the sixteenth.
        for (i in 1..16) view.addWayPointAt(north(50.0 * i))
        assertEquals(15, MapManager.markers.size)
        assertEquals(activity.getString(R.string.waypoint_max_limit), toast())
    }

    @Test
    fun totalsOfDistanceAndTime() {
        view.addWayPointAt(north(300.0))
        view.addWayPointAt(north(400.0))
        // 300 m and 100 m at the default 15 m/s: 20 s + 6 s
        assertEquals("400m", text(R.id.tv_total_distance))
        assertEquals("26s", text(R.id.tv_total_time))
        assertEquals("2", text(R.id.tv_total_count))
    }

    @Test
    fun deletingTheFocusedWaypointDropsItsLegAndMarker() {
        view.addWayPointAt(north(300.0))
        view.addWayPointAt(north(400.0))
        // The test expects the last point added, at 400 m, to be the one removed, which leaves a
        // 300 m leg taking 20 s at 15 m/s.
        view.deleteCurrentWayPoint()
        assertEquals(listOf(north(300.0)), MapManager.markers.map { it.position })
        assertEquals(1, MapManager.pairs.size)
        assertEquals("300m", text(R.id.tv_total_distance))
        assertEquals("20s", text(R.id.tv_total_time))
        assertEquals("1", text(R.id.tv_total_count))
    }

    @Test
    fun speedAndHeightOfAWaypointComeFromItsPage() {
        // The view is attached and the looper is run so that ViewPager2 builds the page of the new
        // waypoint, whose seek bars the test then moves.
        activity.setContentView(view)
        view.addWayPointAt(north(300.0))
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<SeekBar>(R.id.seek_bar_speed).progress = 25
        // Speed progress 25 is expected to give the pair (300, 30), and the 10 s total matches 300
        // m at 30 m/s.
        assertEquals(Pair(300, 30), MapManager.pairs[0])
        assertEquals("10s", text(R.id.tv_total_time))
        val height = view.findViewById<SeekBar>(R.id.seek_bar_height)
        height.progress = 20
        // Setting progress from code does not call onStopTrackingTouch, so the test calls it
        // through the shadow's listener. Only then is a height of 50 expected for progress 20.
        shadowOf(height).onSeekBarChangeListener.onStopTrackingTouch(height)
        assertEquals(50, MapManager.hIntValues[0])
    }

    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun clearingTakesThePagesOffThePanel() {
        activity.setContentView(view)
        view.addWayPointAt(north(300.0))
        view.addWayPointAt(north(400.0))
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child. With two
        // waypoints, only one page is laid out.
        val pages = view.findViewById<ViewPager2>(R.id.view_pager2).getChildAt(0) as RecyclerView
        assertEquals(1, pages.childCount)
        view.clearWayPoints()
        MapManager.clearMarkers() // as the map's reset does
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pages.childCount)
        view.addWayPointAt(north(100.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pages.childCount)
    }
}
