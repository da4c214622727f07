/*
 * Drives the MapManager object on a GDMapView under Robolectric: the drone marker, the flight
 * track, and way-point markers with their heights. MapManager and LatLngStore keep their state
 * between tests, so setUp gives MapManager a fresh map and tearDown destroys it and clears the
 * shared lists.
 */
package app.map

import android.app.Activity
import animation.LatLngStore
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polyline
import com.jallaza.common.BaseApplication
import com.jallaza.common.widget.GDMapView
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

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MapManagerTest {

    @Before
    fun setUp() {
        val activity = openScreen(Activity::class.java)
        MapManager.initMap(GDMapView(activity, Robolectric.buildAttributeSet().build()))
    }

    @After
    fun tearDown() {
        closeScreens()
        MapManager.destroy()
        MapManager.hIntValues.clear()
        LatLngStore.getLatLngs().clear()
    }

    /**
     * Reads a private MapManager field by reflection. The cast is unchecked, so a wrong type fails
     * at the caller that uses the value.
     */
    private fun <T> field(name: String): T =
        MapManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(MapManager) as T

    @Test
    fun droneMarkerIsPlacedAndTurnedByItsHeading() {
        MapManager.setLocationMarker(LatLng(39.91, 116.40), 90f)
        MapManager.setLocationMarker(LatLng(39.92, 116.41), 30f)
        val marker = field<Marker>("locationMarker")
        assertEquals(LatLng(39.92, 116.41), marker.position)
        // The field holds the marker from the last call, at that call's position, with an angle of
        // 360 minus the heading: a heading of 30 gives 330.
        assertEquals(330f, marker.rotateAngle, 0f)
    }

    @Test
    fun trackGrowsWithEveryPointAndFollowsTheRouteSwitch() {
        val track = LatLngStore.getLatLngs()
        track.add(LatLng(39.91, 116.40))
        // drawRoute gets the same growing list twice, and the line ends with two points, not
        // three. Each call therefore sets the points rather than appending them.
        MapManager.drawRoute(track)
        track.add(LatLng(39.911, 116.401))
        MapManager.drawRoute(track)
        MapManager.setRouteVisibility(true)
        val route = field<Polyline>("routeLine")
        assertEquals(2, route.points.size)
        assertTrue(route.isVisible)
    }

    @Test
    fun removingAWaypointDropsItsHeightAndKeepsTheOthersInOrder() {
        MapManager.centerLatLng = LatLng(39.90, 116.40)
        // There is one height per marker, in marker order: 30, 50 and 70 belong to the first,
        // middle and last marker.
        MapManager.hIntValues.addAll(listOf(30, 50, 70))
        MapManager.addMarker(LatLng(39.901, 116.40))
        val middle = MapManager.addMarker(LatLng(39.902, 116.40))
        MapManager.addMarker(LatLng(39.903, 116.40))
        // removeMarker returns the removed marker's index, 1, and drops 50, the height at that
        // index.
        assertEquals(1, MapManager.removeMarker(middle))
        assertEquals(listOf(30, 70), MapManager.hIntValues)
        assertEquals(listOf(LatLng(39.901, 116.40), LatLng(39.903, 116.40)), MapManager.markers.map { it.position })
    }
}
