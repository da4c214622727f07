/*
 * Opens the no-fly-zone screen with an AMapLocation passed under the "title" extra and checks what
 * it draws. A location with a city gets that city's zone, which caps zooming out at level 10; a
 * location with an empty city gets no zone. openAt fixes the coordinates and changes only city and
 * address. Each test waits on a different signal, because the zoom cap appears only once a zone is
 * drawn.
 */
package com.ralnenex.drone.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocation
import com.jallaza.common.BaseApplication
import com.jallaza.common.widget.GDMapView
import com.jallaza.drone.business.viewmodel.MainViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import com.ralnenex.drone.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uistate.Resource

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NoFlyZonesActivityTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    private fun openAt(city: String, address: String): NoFlyZonesActivity {
        // Both tests use the same coordinates, so only city and address decide what the screen
        // shows.
        val location = AMapLocation("test").apply {
            latitude = 39.915
            longitude = 116.40
            this.city = city
            this.address = address
        }
        val intent = Intent(BaseApplication.context, NoFlyZonesActivity::class.java).putExtra("title", location)
        return openScreen(NoFlyZonesActivity::class.java, intent)
    }

    @Test
    fun theCityZoneIsDrawnAroundThePhone() {
        val activity = openAt("北京市", "北京市东城区")
        val map = activity.findViewById<GDMapView>(R.id.mapView).map
        val end = System.currentTimeMillis() + 10_000
        // Waits at most 10 s for the zoom cap, draining the main looper and sleeping 20 ms per
        // pass; on timeout the assertion below reports the level actually reached.
        while (map.minZoomLevel != 10f && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("北京市东城区", activity.findViewById<TextView>(R.id.text_info).text.toString())
        // drawPolygons caps zooming out at level 10 once the city's zone is drawn around the phone
        assertEquals(10f, map.minZoomLevel, 0f)
    }

    @Test
    fun aPlaceWithNoCityShowsNoZone() {
        // With an empty city there is no zoom change to wait for, so the test waits for zonesState
        // to become Success and then checks that the cap was not set.
        val activity = openAt("", "东海")
        val zones = ViewModelProvider(activity)[MainViewModel::class.java].zonesState
        waitFor { zones.value is Resource.Success }
        assertTrue(zones.value is Resource.Success)
        assertNotEquals(10f, activity.findViewById<GDMapView>(R.id.mapView).map.minZoomLevel, 0f)
    }
}
