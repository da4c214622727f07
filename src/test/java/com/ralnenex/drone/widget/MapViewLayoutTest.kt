/*
 * Exercises MapViewLayout on a FragmentActivity under Robolectric. Its tool icons change the AMap
 * behind mapView (rotation gestures, satellite type, visibility) and call the location listener.
 * onMapClick adds a waypoint marker only in some states. MapManager keeps centerLatLng, pairs,
 * hIntValues and markers as shared static state, so setUp clears them before building the layout
 * and tearDown destroys the manager.
 */
package com.ralnenex.drone.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.map.MapManager
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.jallaza.common.BaseApplication
import com.ralnenex.drone.R
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MapViewLayoutTest {
    private lateinit var activity: FragmentActivity
    private lateinit var layout: MapViewLayout

    @Before
    fun setUp() {
        // Clears what an earlier test left in MapManager before the layout is built, so each test
        // starts with no centre and no legs or heights.
        MapManager.centerLatLng = null
        MapManager.pairs.clear()
        MapManager.hIntValues.clear()
        MapManager.centerLatLng = null
        activity = openScreen(FragmentActivity::class.java)
        layout = MapViewLayout(activity, Robolectric.buildAttributeSet().build())
        layout.setFragmentManager(activity)
    }

    @After
    fun tearDown() {
        closeScreens()
        MapManager.centerLatLng = null
        MapManager.destroy()
    }

    private fun click(id: Int) = layout.findViewById<View>(id).performClick()

    @Test
    fun mapToolsLockRotationSwitchSatelliteFollowAndHideTheMap() {
        val map = layout.mapView.map
        // The check compares against the inverse of the starting value, so it holds whatever the
        // default is.
        val rotating = map.uiSettings.isRotateGesturesEnabled
        click(R.id.icon_e)
        assertEquals(!rotating, map.uiSettings.isRotateGesturesEnabled)
        click(R.id.icon_h)
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.mapType)
        var locating = 0
        layout.setLocationListener { locating++ }
        // The test expects two clicks on icon_g to call the location listener exactly once.
        click(R.id.icon_g)
        click(R.id.icon_g)
        assertEquals(1, locating)
        click(R.id.icon_d)
        assertEquals(View.GONE, layout.mapView.visibility)
        click(R.id.icon_c)
        assertEquals(View.VISIBLE, layout.mapView.visibility)
    }

    @Test
    fun tapsAddWaypointsOnlyInFullScreenOutsideScouting() {
        // The Robolectric clock moves a second before each tap. While small is still at its
        // starting value, a tap adds no marker.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        layout.onMapClick(LatLng(39.901, 116.4))
        assertTrue(MapManager.markers.isEmpty())
        layout.small = false
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        layout.onMapClick(LatLng(39.901, 116.4))
        // In full screen but with no centerLatLng, no marker is added and the location_not_get
        // toast is shown instead.
        assertEquals(activity.getString(R.string.location_not_get), toast())
        MapManager.centerLatLng = LatLng(39.9, 116.4)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        layout.onMapClick(LatLng(39.901, 116.4))
        // Once a centre is known, the same tap adds one marker.
        assertEquals(1, MapManager.markers.size)
        layout.startScouting()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        layout.onMapClick(LatLng(39.902, 116.4))
        // After startScouting, a tap at a new point leaves the marker count at one.
        assertEquals(1, MapManager.markers.size)
    }

    private fun toast(): String? {
        // Runs the posted main-thread work so that a toast raised through the looper is recorded.
        // It gives null when no toast has been shown.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }
}
