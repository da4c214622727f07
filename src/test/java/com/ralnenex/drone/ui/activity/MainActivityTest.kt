/*
 * Exercises the main flight screen under Robolectric against the StandIns drone, camera and remote
 * controller: buttons, dialogs, the top bar, map markers and track, joysticks and waypoint
 * missions. The tests set the shared StandIns.drone state to build each case and restore it in
 * finally blocks, because that state carries over to the next test; inFlight wraps the tests that
 * need the aircraft airborne. Taps go through the real views and are followed by draining the main
 * looper, while waitFor polls for effects produced on other threads. What AMap's engine would draw
 * or deliver is reached by reflection on MapManager and on AMap's internal delegate.
 */
package com.ralnenex.drone.ui.activity

import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import animation.LatLngStore
import app.link.CameraManagerHolder
import app.map.MapManager
import app.util2.CoordinateTransform
import camera.device.CaptureModeInfo
import camera.device.SdCardState
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import android.view.MotionEvent
import android.widget.SeekBar
import com.jallaza.common.widget.DroneJoystickView
import com.amap.api.maps.model.Polyline
import com.jallaza.drone.business.viewmodel.CameraViewModel
import com.jallaza.drone.business.viewmodel.DroneViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import com.ralnenex.drone.ui.dialog.DroneModeSelectDialog
import com.ralnenex.drone.ui.dialog.LowBatAlarmDialog
import com.ralnenex.drone.ui.dialog.SDNoInertDialog
import com.ralnenex.drone.ui.dialog.TakeOffLandingDialog
import com.ralnenex.drone.ui.dialog.WayPointCompleteDialog
import com.ralnenex.drone.ui.fragment.MainFragment
import com.ralnenex.drone.waitFor
import com.ralnenex.drone.widget.MapViewLayout
import com.ralnenex.drone.widget.VideoView
import model.WayPointData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * StandIns is started once for the class with its data under target/standin, so every test
     * here works against the same simulated drone.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    private var activity: MainActivity? = null

    // The screen starts a 50 ms joystick loop that would keep sending after the test; its screens close after it.
    @After
    fun stopJoystickLoop() {
        // The view model is looked up on the launched activity, so the instance that started
        // polling is the one that gets cancelled.
        activity?.let { ViewModelProvider(it)[MainViewModel::class.java].cancelPolling() }
        closeScreens()
    }

    /**
     * Opens the screen, remembers it for the cleanup and drains the main looper, so the work the
     * screen posts on start has run before the test acts.
     */
    private fun launch(): MainActivity {
        val a = openScreen(MainActivity::class.java)
        activity = a
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    /**
     * Clicks through the view's own listener, then drains the main looper so that dialogs and
     * fragment transactions posted by the click are in place when the caller looks for them.
     */
    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun takeOffButtonAsksToTakeOff() {
        val activity = launch()
        activity.tap(R.id.btn_take_off)
        // single() fails if the tap opened no dialog or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TakeOffLandingDialog>().single()
        assertEquals(activity.getString(R.string.one_key_takeoff), dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun shutterInPhotoModeWritesAPhotoToTheCameraMedia() {
        StandIns.drone.camera.mode = 1 // photo mode, whatever an earlier test left
        val activity = launch()
        val camera = ViewModelProvider(activity)[CameraViewModel::class.java]
        // The camera's status (SD card inserted, photo mode) has arrived before the shutter acts.
        waitFor { camera.statusInfo.value != null && camera.opMode.value == CaptureModeInfo.CaptureType.Photo }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the shutter sound
        // Rounded down to the whole second so that a photo written in the same second as the press
        // still counts, e.g. 1 700 000 123 456 ms becomes 1 700 000 123 000 ms.
        val pressed = System.currentTimeMillis() / 1000 * 1000 // the stand-in numbers photos anew each run
        activity.tap(R.id.record)
        waitFor { camera.photoTaken.value == true }
        // Only .JPG files count; the !! fails the test if the media folder cannot be listed.
        val photos = StandIns.drone.camera.media.toFile().listFiles { f -> f.name.endsWith(".JPG") }!!
        assertTrue(photos.any { it.lastModified() >= pressed })
    }

    @Test
    fun openedWhileTheCameraIsLinkedItFillsThePickersAndPlaysTheStandInsStream() {
        // The camera link must be up before launch, so the screen starts with the camera already
        // connected, as this test requires.
        waitFor { CameraManagerHolder.instance.isConnected }
        val stream = StandIns.drone.stream
        // Counted before launch so that the wait below needs a description made after this screen
        // opened, not one left by an earlier test.
        val described = stream.described.size
        val camera = ViewModelProvider(launch())[CameraViewModel::class.java]
        waitFor { listOf(camera.isoList, camera.shutterList, camera.evList, camera.videoResList).all { it.value.isNotEmpty() } }
        // the stand-in describes its stream to the player, which plays it (signal 100) and reports the frame size
        waitFor { stream.described.size > described && camera.rcSignal.value == 100 }
        // The last description is read as "<width>x<height>", e.g. "1280x720" gives width 1280 and
        // height 720, and that pair must then appear in a HOCO log line.
        val (width, height) = stream.described.last().split("x")
        waitFor { ShadowLog.getLogsForTag("HOCO").any { it.msg.contains("video width $width height $height") } }
    }

    @Test
    fun confirmedTakeOffFliesTheDroneAndTheTopBarShowsIt() {
        val activity = launch()
        val drone = ViewModelProvider(activity)[DroneViewModel::class.java]
        // Take-off is confirmed only after the view model reports the drone connected.
        waitFor { drone.isConnected.value }
        activity.tap(R.id.btn_take_off)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TakeOffLandingDialog>().single()
        // Confirming in the dialog starts the take-off; the wait below checks
        // StandIns.drone.aircraft itself as well as the view model.
        dialog.requireView().findViewById<View>(R.id.tv_sure).performClick()
        val aircraft = StandIns.drone.aircraft
        try {
            waitFor { aircraft.flying && aircraft.alt > 0 && drone.droneIsFly.value }
            shadowOf(Looper.getMainLooper()).idle()
            val fly = activity.findViewById<android.widget.ImageView>(R.id.btn_take_off)
            // createdFromResId tells which drawable resource the button's image was last set from.
            assertEquals(R.drawable.ic_drone_connected, shadowOf(fly.drawable).createdFromResId)
            // While it flies, the map's track gains a point a second (MainFragment -> MapManager.drawRoute).
            val route = MapManager::class.java.getDeclaredField("routeLine").apply { isAccessible = true }
            // LatLngStore holds the flown track; once it has at least two points the drawn
            // polyline must hold exactly as many points.
            val track = LatLngStore.getLatLngs()
            waitFor { track.size >= 2 && (route.get(MapManager) as Polyline).points.size == track.size }
        } finally {
            aircraft.flying = false // the next test starts on the ground
            aircraft.alt = 0f
        }
    }

    @Test
    fun mapPlacesBothDroneMarkersAtTheStandInTurnedByItsHeading() {
        val aircraft = StandIns.drone.aircraft
        // With a heading of 90 set here, the wait below expects both markers rotated to 270.
        aircraft.yaw = 90f
        try {
            launch()
            // Reads a private marker field of MapManager by reflection; it is null until the map
            // has placed the marker, which the ?. in the wait allows for.
            fun marker(name: String) = MapManager::class.java.getDeclaredField(name)
                .apply { isAccessible = true }.get(MapManager) as Marker?
            waitFor { marker("locationMarker")?.rotateAngle == 270f && marker("directionMarker")?.rotateAngle == 270f }
            // The aircraft's home is given in WGS-84 and converted with wgs2GCJ before the marker
            // positions are compared with it to within 1e-6 degrees.
            val home = CoordinateTransform.wgs2GCJ(aircraft.homeLat, aircraft.homeLon)
            assertEquals(home.latitude, marker("locationMarker")!!.position.latitude, 1e-6)
            assertEquals(home.longitude, marker("directionMarker")!!.position.longitude, 1e-6)
        } finally {
            aircraft.yaw = 0f
        }
    }

    @Test
    fun droneModeButtonOpensTheModeDialogAndDrawerButtonTheDrawer() {
        val activity = launch()
        // Not in a visual task (4/7), not in waypoint or follow mode: the button offers the modes.
        ViewModelProvider(activity)[DroneViewModel::class.java].visualVersion.value = 0
        activity.tap(R.id.btn_drone_mode)
        assertTrue(activity.supportFragmentManager.fragments.any { it is DroneModeSelectDialog })
        Thread.sleep(1600) // the top bar's listener drops taps closer than 1.5 s
        activity.tap(R.id.setting_right)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // 40 steps of 50 ms move the looper clock 2 s in all, and computeScroll advances the
        // drawer's slide after each step.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            drawer.computeScroll() // nothing draws here, so the slide is stepped by hand
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END))
    }

    @Test
    fun visualSensorFaultIsListedAsSerious() {
        val activity = launch()
        val drone = ViewModelProvider(activity)[DroneViewModel::class.java]
        // The notice list sits behind a ViewStub; it is inflated only if the stub is still there,
        // as findViewById returns null for it once it has been inflated.
        activity.findViewById<android.view.ViewStub>(R.id.stub)?.inflate()
        drone.visualSensorNormal.value = false
        // Waits in two steps: the adapter must hold an item, then the list must have laid out a
        // row; the first row must be the sensor fault.
        waitFor { (activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount > 0 }
        assertEquals(activity.getString(R.string.nft_visual_sensor_fault), list.getChildAt(0).findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun topBarShowsTheStandInsStateAndFollowsAChange() {
        val aircraft = StandIns.drone.aircraft
        val camera = StandIns.drone.camera
        // Saved so the finally block puts back whatever charge the aircraft had.
        val soc = aircraft.soc
        aircraft.alt = 5.6f // on the ground the stand-in keeps it: a drone standing on a roof
        aircraft.soc = 57f
        camera.ev = 4 // EV 0 and 1080P30, whatever earlier tests set the shared stand-in to
        camera.videoRes = 15
        val activity = launch()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        try {
            // The expected texts follow from the values set above: alt 5.6 shows "H 5.6m" and soc
            // 57 shows "57%"; the GPS count and SD size come from StandIns as it stands.
            waitFor { text(R.id.tv_h_value) == "H 5.6m" && text(R.id.tv_battery) == "57%" && text(R.id.tv_gps_count) == "12" }
            waitFor { text(R.id.tv_ev_value) == "EV 0" && text(R.id.tv_resolution) == "Res 1080P30" && text(R.id.tv_sd_size).startsWith("SD 32.00GB/") }
            assertEquals(activity.getString(R.string.status_take_off), text(R.id.tv_status))
            // Changed after launch to show that the top bar follows updates and not only the first
            // values; ev 6 must show "EV +1.0" where ev 4 showed "EV 0".
            aircraft.alt = 7.5f
            camera.ev = 6
            waitFor { text(R.id.tv_h_value) == "H 7.5m" && text(R.id.tv_ev_value) == "EV +1.0" }
        } finally {
            aircraft.alt = 0f
            aircraft.soc = soc
            camera.ev = 4
        }
    }

    /**
     * Finds MainFragment among the children of the activity's fragments; single() fails if there
     * is none or more than one.
     */
    private fun MainActivity.mainFragment() = supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MainFragment>().single()

    @Test
    fun shutterWithoutSdCardShowsTheNoCardDialogAndTakesNoPhoto() {
        val sd = StandIns.drone.camera
        // Removes the card before launch; finally puts it back for the tests that follow.
        sd.sdInserted = false
        try {
            val activity = launch()
            val camera = ViewModelProvider(activity)[CameraViewModel::class.java]
            // Waits until the camera view model holds the missing-card status, so the tap below
            // meets that state.
            waitFor { camera.statusInfo.value?.sdCardInfo?.state == SdCardState.NOT_INSERT }
            // File count before the tap; an unchanged count afterwards shows that no photo was
            // written.
            val files = sd.media.toFile().list()!!.size
            activity.tap(R.id.record)
            // tap has already drained the looper, so the dialog is showing by the time this runs.
            assertTrue(ShadowDialog.getLatestDialog() is SDNoInertDialog)
            assertEquals(files, sd.media.toFile().list()!!.size)
            assertFalse(camera.photoTaken.value == true)
        } finally {
            sd.sdInserted = true
        }
    }

    // Launches the screen with the aircraft stand-in hovering 10 m up, and puts it back on the ground afterwards.
    private fun inFlight(test: (MainActivity, DroneViewModel) -> Unit) {
        val aircraft = StandIns.drone.aircraft
        // Saved because wrapped tests may lower the charge.
        val soc = aircraft.soc
        try {
            val activity = launch()
            val drone = ViewModelProvider(activity)[DroneViewModel::class.java]
            // Height and the flying flag are set only once the link is up, and the test body runs
            // only after the view model reports flying.
            waitFor { drone.isConnected.value }
            aircraft.alt = 10f
            aircraft.flying = true
            waitFor { drone.flying.value }
            test(activity, drone)
        } finally {
            aircraft.mode = 0 // idle, so no mission step runs on
            aircraft.flying = false
            aircraft.alt = 0f
            // Every field a wrapped test may change (mode, position, heading, charge) is put back
            // here, even when the test fails.
            aircraft.lat = aircraft.homeLat
            aircraft.lon = aircraft.homeLon
            aircraft.yaw = 0f
            aircraft.soc = soc
        }
    }

    @Test
    fun lowBatteryInFlightShowsTheLowBatteryAlarm() = inFlight { activity, _ ->
        StandIns.drone.aircraft.soc = 15f // under any low level the settings allow (20..), over the extremely low 10
        val main = activity.mainFragment()
        // The alarm is added as a child of MainFragment, not of the activity, so it is looked for
        // there.
        waitFor { main.childFragmentManager.fragments.any { it is LowBatAlarmDialog } }
        val dialog = main.childFragmentManager.fragments.filterIsInstance<LowBatAlarmDialog>().first()
        assertEquals(activity.getString(R.string.battery_low_one),
            dialog.requireView().findViewById<TextView>(R.id.tvMessage).text.toString())
    }

    @Test
    fun waypointModeEnlargesTheMapAndATapOnTheSmallVideoSwapsThemBack() {
        val activity = launch()
        val map = activity.findViewById<MapViewLayout>(R.id.map_view)
        val video = activity.findViewById<VideoView>(R.id.video_view)
        // The map starts in the small window; its width is the size the video must take after the
        // swap.
        val smallWidth = map.layoutParams.width
        val loading = ViewModelProvider(activity)[MainViewModel::class.java].loading
        // The map's own taps go through AMap's engine, which does not run here; waypoint mode
        // (drone mode dialog) swaps through the same gesture, then the small video is tapped.
        ViewModelProvider(activity)[DroneViewModel::class.java].visualVersion.value = 0
        activity.enterWaypointMode()
        // After entering waypoint mode the map is big, the video small and MainViewModel.loading
        // true; the tap below must reverse all three.
        assertTrue(!map.small && video.small && loading.value == true)
        // the top bar's drone mode icon shows waypoint mode
        assertEquals(R.drawable.ic_flight_way_point, shadowOf(activity.findViewById<android.widget.ImageView>(R.id.btn_drone_mode).drawable).createdFromResId)
        assertEquals(smallWidth, video.layoutParams.width) // the video takes the small window's size
        // A DOWN and an UP at the same point 50 ms apart make a tap dispatched straight to the
        // video view, so its own touch handling does the swap.
        val down = android.os.SystemClock.uptimeMillis()
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(map.small && !video.small && loading.value == false)
        assertEquals(smallWidth, map.layoutParams.width)
        assertEquals(0, video.layoutParams.width) // back over the whole screen
    }

    @Test
    fun finishedWaypointMissionShowsTheCompleteDialog() = inFlight { activity, drone ->
        val aircraft = StandIns.drone.aircraft
        // One point about 8 m north at the same height (map markers need AMap's engine, which does not run here).
        val point = WayPointData((aircraft.homeLat + 0.00007).toFloat(), aircraft.homeLon.toFloat(), 10, 5, 1, 1)
        // The mission is started through the view model directly rather than by taps on the map.
        drone.startWayPointMission(listOf(point))
        val main = activity.mainFragment()
        waitFor { main.childFragmentManager.fragments.any { it is WayPointCompleteDialog } }
        // Once the mission has finished, the map must have left its scouting state.
        assertFalse(activity.findViewById<MapViewLayout>(R.id.map_view).scouting)
    }

    @Test
    fun joysticksMoveAndTurnTheAircraft() = inFlight { activity, drone ->
        val aircraft = StandIns.drone.aircraft
        aircraft.mode = 4 // hovering: the sticks steer it
        drone.readyState.value = true // joystick mode, as settings -> System switches it on
        shadowOf(Looper.getMainLooper()).idle()
        val left = activity.findViewById<DroneJoystickView>(R.id.joystickLeft)
        val right = activity.findViewById<DroneJoystickView>(R.id.joystickRight)
        // Each touch is a single event at (x, y) in the stick's own coordinates; the top centre of
        // the right stick and the middle of the left stick's right edge are the full deflections
        // used below.
        fun touch(stick: View, action: Int, x: Float, y: Float) =
            stick.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        try {
            touch(right, MotionEvent.ACTION_DOWN, right.width / 2f, 0f) // right stick full forward
            touch(left, MotionEvent.ACTION_DOWN, left.width.toFloat(), left.height / 2f) // left stick full right: turn
            // Both effects must show: the heading turned into 20..180 degrees and the position
            // moved more than 2e-5 degrees (about 2.2 m) from home.
            waitFor { aircraft.yaw in 20f..180f && Math.hypot(aircraft.lat - aircraft.homeLat, aircraft.lon - aircraft.homeLon) > 2e-5 }
        } finally {
            touch(right, MotionEvent.ACTION_UP, right.width / 2f, 0f)
            touch(left, MotionEvent.ACTION_UP, left.width.toFloat(), left.height / 2f)
            // All four channels are set back to 1500 so that the next test does not inherit the
            // deflection.
            aircraft.channels = intArrayOf(1500, 1500, 1500, 1500)
        }
    }

    @Test
    fun takeOffButtonLandsTheFlyingDrone() = inFlight { activity, _ ->
        activity.tap(R.id.btn_take_off)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TakeOffLandingDialog>().single()
        // With the aircraft already flying, the same button offers landing instead of take-off.
        assertEquals(activity.getString(R.string.one_key_landing), dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.requireView().findViewById<View>(R.id.tv_sure).performClick()
        waitFor { !StandIns.drone.aircraft.flying }
    }

    // The listeners AMap holds for one listener type (its delegate files them under the type's hash code).
    @Suppress("UNCHECKED_CAST")
    private fun <T> MapViewLayout.listeners(type: Class<T>): List<T> {
        // Reads the private mapDelegate of the map, then its field v, and calls that object's
        // method a with the type's hash code; a null result becomes an empty list.
        val delegate = AMap::class.java.getDeclaredField("mapDelegate").apply { isAccessible = true }.get(mapView.map)
        val manager = delegate.javaClass.getDeclaredField("v").apply { isAccessible = true }.get(delegate)
        return manager.javaClass.getMethod("a", Int::class.java).invoke(manager, type.hashCode()) as List<T>? ?: emptyList()
    }

    private fun MainActivity.enterWaypointMode() {
        // Opens the mode dialog and clicks thirdIcon on the latest one; last() tolerates an
        // earlier dialog still being held by the manager.
        tap(R.id.btn_drone_mode)
        supportFragmentManager.fragments.filterIsInstance<DroneModeSelectDialog>().last()
            .requireView().findViewById<View>(R.id.thirdIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A tap on the big map as AMap's engine hands it over: the touches, then the click at latLng.
    private fun MapViewLayout.tapAt(latLng: LatLng) {
        // Both touches share the same down time and point, 50 ms apart; only the click's latLng
        // decides where the point lands.
        val now = android.os.SystemClock.uptimeMillis()
        listeners(AMap.OnMapTouchListener::class.java).forEach {
            it.onTouch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500f, 300f, 0))
            it.onTouch(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 500f, 300f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) // taps closer than 100 ms are dropped
        // single() requires exactly one click listener to be registered on the map.
        listeners(AMap.OnMapClickListener::class.java).single().onMapClick(latLng)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun waypointMissionPlacedOnTheMapIsFlownAndWaypointModeOpensAgain() = inFlight { activity, drone ->
        val aircraft = StandIns.drone.aircraft
        // visualVersion 0 makes the mode button offer the modes, as in
        // droneModeButtonOpensTheModeDialogAndDrawerButtonTheDrawer.
        drone.visualVersion.value = 0
        activity.enterWaypointMode()
        val map = activity.findViewById<MapViewLayout>(R.id.map_view)
        // Points are placed relative to the map centre, so the test waits until MapManager knows
        // it.
        waitFor { MapManager.centerLatLng != null }
        val start = MapManager.centerLatLng!!
        // 111 194 m per degree of latitude, so 15 m north is start.latitude + 15 / 111 194 ≈
        // +0.000135°.
        fun north(metres: Int) = LatLng(start.latitude + metres / 111_194.0, start.longitude)
        // Four points at 15, 30, 45 and 60 m north, each added by a separate tap on the map.
        for (metres in listOf(15, 30, 45, 60)) map.tapAt(north(metres))
        assertFalse(map.small)
        // Back one page to the third point and delete it; then the last point (now the third) flies at 30 m/s.
        activity.findViewById<View>(R.id.iv_left_polygon).performClick()
        activity.findViewById<View>(R.id.iv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager2)
        // After the delete, the pager must show index 2, the last of the three points left.
        waitFor { pages.currentItem == 2 }
        val current = activity.supportFragmentManager.fragments.filterIsInstance<com.ralnenex.drone.ui.fragment.WayPointFragment>()
            .single { it.isResumed }
        // Set on the page of the last point; the mission check below expects 30 m/s for that
        // point.
        current.requireView().findViewById<SeekBar>(R.id.seek_bar_speed).progress = 25
        activity.findViewById<View>(R.id.iv_scout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<com.ralnenex.drone.ui.dialog.WayPointFlightDialog>().single()
            .requireView().findViewById<View>(R.id.tv_ve).performClick()
        // Waits until the aircraft has received all three points, then copies the list while
        // holding the aircraft's lock so that it is not read mid-write.
        waitFor { aircraft.mission.size == 3 }
        val mission = synchronized(aircraft) { aircraft.mission.toList() }
        // Element 3 of each point is its speed: the first two keep 15, and the last one, set on
        // its page, has 30.
        assertEquals(listOf(15f, 15f, 30f), mission.map { it[3] })
        // The taps were in map (GCJ-02) coordinates, so the last point is converted back to WGS-84
        // before it is compared with the mission and the aircraft.
        val last = CoordinateTransform.gcj2WGS(north(60).latitude, north(60).longitude)
        assertEquals(last.latitude, mission[2][0].toDouble(), 1e-5)
        val main = activity.mainFragment()
        // Flying about 60 m to the last point takes time, so this wait is given 40.
        waitFor(40) { main.childFragmentManager.fragments.any { it is WayPointCompleteDialog } }
        assertEquals(last.latitude, aircraft.lat, 1e-5)
        // The finished mission left waypoint mode; it opens again and takes a new point.
        Thread.sleep(1600) // the top bar's listener drops taps closer than 1.5 s
        activity.enterWaypointMode()
        map.tapAt(north(15))
        // A total of 1 after a single tap shows that the finished mission's points were not
        // carried over.
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_total_count).text.toString())
    }
}
