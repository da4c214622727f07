/*
 * Checks how MapViewModel.initLocation turns the phone's position into its location LiveData, with
 * Robolectric's Geocoder replaced by OneAddressGeocoder. Each test gets an activity from
 * openScreen, and closeScreens closes it afterwards. With location permissions granted and GPS
 * enabled, a simulated fix must arrive with the address, the city and converted coordinates;
 * without permissions, an activity is started for result with request code 0x401 and no location
 * is posted.
 */
package com.jallaza.drone.business.viewmodel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.location.Geocoder
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [MapViewModelTest.OneAddressGeocoder::class])
class MapViewModelTest {
    @After
    fun closeOpenedScreens() = closeScreens()


    /** Android's geocoder answering every position with one Beijing address. */
    @Implements(Geocoder::class)
    class OneAddressGeocoder {
        // The max argument is ignored; every call returns the same single address.
        @Implementation
        fun getFromLocation(lat: Double, lon: Double, max: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { setAddressLine(0, "1 Chang'an Avenue"); locality = "Beijing" })

        companion object {
            // The static isPresent is shadowed too, reporting a geocoder as available.
            @JvmStatic @Implementation fun isPresent() = true
        }
    }

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own activity.
     */
    private val activity = openScreen(Activity::class.java)

    @Test
    fun phonePositionAndAddressReachLocation() {
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val viewModel = MapViewModel()
        viewModel.initLocation(activity)
        // The fix is simulated after initLocation, once the view model has had its chance to
        // register for updates.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.908722; longitude = 116.397499; time = 1000
        })
        // Idling runs what the location callback posted to the main looper before location is
        // read.
        shadowOf(activity.mainLooper).idle()

        val location = viewModel.location.value!!
        assertEquals("1 Chang'an Avenue", location.address)
        assertEquals("Beijing", location.city)
        // The map works in GCJ-02, so the fix arrives moved from the phone's WGS-84 position.
        assertEquals(39.9101176, location.latitude, 1e-5)
        assertEquals(116.4037497, location.longitude, 1e-5)
    }

    @Test
    fun withoutPermissionTheSettingsOpenWithRequestCode0x401() {
        val viewModel = MapViewModel()
        viewModel.initLocation(activity)
        // No permission was granted in this test, so the result request is expected instead of a
        // fix.
        assertEquals(0x401, shadowOf(activity).nextStartedActivityForResult.requestCode)
        assertNull(viewModel.location.value)
    }
}
