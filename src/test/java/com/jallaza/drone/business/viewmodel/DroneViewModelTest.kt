package com.jallaza.drone.business.viewmodel

import com.ralnenex.drone.waitFor
import app.util2.MmkvStore
import app.util2.StoragePaths
import battery.BatteryLevel
import com.jallaza.drone.business.entity.JoystickEntity
import com.ralnenex.drone.StandIns
import flight.FlyMode
import follow.FollowMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.WayPointData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AircraftStandIn
import uistate.Resource
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class DroneViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    /**
     * JUnit builds a new instance per test, so each test gets its own view model.
     */
    private val vm = DroneViewModel()
    private val aircraft: AircraftStandIn get() = StandIns.drone.aircraft

    @Before
    fun connect() {
        // All tests share this aircraft, so it is put back on the ground at home with a full
        // charge and alarm(-1) before each test.
        aircraft.apply { flying = false; alt = 0f; yaw = 0f; mode = 0; soc = 100f; lat = homeLat; lon = homeLon; alarm(-1) }
        waitFor { vm.droneConnected.value && vm.gpsLocation.value is Resource.Success }
    }

    private fun takeOff() {
        vm.takeOff()
        // Take-off counts as done once the view model reports flying and the aircraft is in mode
        // 4.
        waitFor { vm.flying.value && aircraft.mode == 4 }
    }

    @Test
    fun takeOffLandingAndReturnHome() {
        assertFalse(vm.canSwitchMode().let { runBlocking { it.first() } })
        takeOff()
        assertTrue(vm.droneIsFly.value)
        vm.landing()
        waitFor { !vm.flying.value }
        assertEquals(0f, aircraft.alt)
        aircraft.returnHeight = 6
        takeOff()
        // Moving about 22 m north gives return home a distance to cover. After landing, the
        // aircraft must be back within 1e-5 degrees of home.
        aircraft.lat += 0.0002
        vm.returnHome()
        waitFor(20) { !vm.flying.value }
        assertEquals(aircraft.homeLat, aircraft.lat, 1e-5)
    }

    @Test
    fun takeOffRefusedOnLowBatteryBecomesANotice() {
        aircraft.soc = 10f
        var notice: String? = null
        // With Dispatchers.Unconfined, the collector runs at once on this thread until it first
        // suspends, so it is already listening when takeOff sends its notice.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { vm.ssenFlow.collect { notice = it } }
        vm.takeOff()
        waitFor { notice != null }
        job.cancel()
        // At a charge of 10 the take-off is refused: the aircraft stays grounded and a non-empty
        // notice arrives.
        assertFalse(aircraft.flying)
        assertTrue(notice!!.isNotEmpty())
    }

    @Test
    fun positionAttitudeAndSatellites() {
        val gps = vm.gpsLocation.value as Resource.Success
        assertEquals(aircraft.homeLat, gps.data.lat, 1e-6)
        waitFor { vm.attitude.value is Resource.Success && vm.zonesState.value is Resource.Success }
        assertEquals(12, (vm.zonesState.value as Resource.Success).data.count)
        aircraft.yaw = 90f
        // droneStatus gives the heading in radians while attitude keeps degrees, so a yaw of 90
        // becomes π/2, about 1.5708.
        waitFor { (vm.droneStatus.value as? Resource.Success)?.data?.heading == Math.toRadians(90.0).toFloat() }
        assertEquals(90f, (vm.attitude.value as Resource.Success).data.yaw)
    }

    @Test
    fun batteryInfoLevelAndWarningThreshold() {
        waitFor { vm.batteryInfoFlow().value is Resource.Success }
        val info = (vm.batteryInfoFlow().value as Resource.Success).data
        assertEquals(4.2f, info.cellVoltage1, 0.01f)
        assertEquals(37, info.cycleCount)
        vm.setLowBatteryWarn(30)
        waitFor { vm.lowBatteryWarnFlow().value }
        assertEquals(30, aircraft.lowBatteryWarn)
        MmkvStore.putInt("low_battery", 30)
        // With the threshold at 30, a charge of 28 falls in LOW and a charge of 9 in
        // EXTREMELY_LOW.
        aircraft.soc = 28f
        waitFor { vm.batteryLevel.value == BatteryLevel.LOW.level }
        aircraft.soc = 9f
        waitFor { vm.batteryLevel.value == BatteryLevel.EXTREMELY_LOW.level }
    }

    @Test
    fun lostLinkComesBackAndResetsTheVideo() {
        val camera = StandIns.drone.camera
        val port = camera.port()
        camera.stop()
        waitFor { !vm.droneConnected.value }
        camera.start(port)
        waitFor(15) { vm.droneConnected.value && vm.videoReset.value == true }
    }

    @Test
    fun batteryLevelThresholds() {
        // With a threshold of 25, a charge of 26 is NORMAL, 25 and 11 are LOW, and 10 is
        // EXTREMELY_LOW.
        assertEquals(BatteryLevel.NORMAL, BatteryLevel.of(26, 25))
        assertEquals(BatteryLevel.LOW, BatteryLevel.of(25, 25))
        assertEquals(BatteryLevel.LOW, BatteryLevel.of(11, 25))
        assertEquals(BatteryLevel.EXTREMELY_LOW, BatteryLevel.of(10, 25))
        assertEquals(BatteryLevel.EXTREMELY_LOW.level, BatteryLevel.EXTREMELY_LOW.value)
    }

    @Test
    fun lowBatteryAlarmActions() {
        takeOff()
        vm.handleLowBattery()
        // handleLowBattery puts the aircraft in mode 3 and cancelling returns it to mode 4.
        // handleExtremelyLowBattery then brings it down.
        waitFor { aircraft.mode == 3 }
        vm.cancelLowBatteryAlarm()
        waitFor { aircraft.mode == 4 }
        vm.handleExtremelyLowBattery()
        waitFor { !vm.flying.value }
    }

    @Test
    fun joystickMovesTheDrone() {
        takeOff()
        val lat = aircraft.lat
        // A rightV of 2000 switches the flight mode to 8 and moves the aircraft north. A
        // JoystickEntity with only isOpen set returns the mode to 4.
        vm.sendJoystick(JoystickEntity(rightV = 2000, isOpen = true))
        waitFor { vm.flightMode.value == 8 && aircraft.lat > lat + 0.00001 }
        vm.sendJoystick(JoystickEntity(isOpen = true))
        waitFor { vm.flightMode.value == 4 }
        vm.landing()
    }

    @Test
    fun rcSwitchIsAnswered() {
        vm.setRcEnabled(true)
        waitFor { vm.joyStickState.value == true }
        assertTrue(aircraft.rcEnabled)
    }

    @Test
    fun followModesAndModeSwitching() {
        vm.setFollowMode(FlyMode.ACC_FLY, FollowMode.FOLLOW_CIRCLE)
        // The half-second sleep gives the grounded request time to act, and the flight mode must
        // still be off afterwards.
        Thread.sleep(500)
        assertFalse(vm.isFlightModeOn())
        takeOff()
        assertTrue(runBlocking { vm.canSwitchMode().first() })
        vm.setFollowMode(FlyMode.ACC_FLY, FollowMode.FOLLOW_CIRCLE)
        waitFor { vm.flightMode.value == FollowMode.FOLLOW_CIRCLE.value }
        assertTrue(vm.isFlightModeOn())
        // Once airborne, the request sets the flight mode to FOLLOW_CIRCLE's value and the
        // aircraft's fly mode to ACC_FLY's value.
        assertEquals(FlyMode.ACC_FLY.value, aircraft.flyMode)
        vm.updateParticleMode()
        waitFor { aircraft.particle }
        vm.exitFollowMode()
        waitFor { !vm.isFlightModeOn() }
        vm.landing()
    }

    @Test
    fun wayPointMissionFliesReportsAndCompletes() {
        // The two points lie 0.0001 and 0.0002 degrees north of home at 6 m, with param1 10,
        // command 2 for the point count, and sequences 1 and 2.
        val points = listOf(
            WayPointData((aircraft.homeLat + 0.0001).toFloat(), aircraft.homeLon.toFloat(), 6, 10, 2, 1),
            WayPointData((aircraft.homeLat + 0.0002).toFloat(), aircraft.homeLon.toFloat(), 6, 10, 2, 2)
        )
        vm.startWayPointMission(points)
        Thread.sleep(500)
        // Before take-off the mission does not start and wayPointState stays -1. Once airborne,
        // the state passes 8 and ends at 2, with progress 2 of 2.
        assertEquals(-1, vm.wayPointState.value)
        takeOff()
        vm.startWayPointMission(points)
        waitFor { vm.wayPointState.value == 8 }
        waitFor(20) { vm.wayPointState.value == 2 }
        val progress = (vm.getWayPointProgress().value as Resource.Success).data
        assertEquals(2, progress.current)
        assertEquals(2, progress.total)
        vm.landing()
    }

    @Test
    fun flySettingsAndAvoidActionAreStoredOnTheDrone() {
        vm.setFlySettings(40, 8, 100)
        waitFor { vm.flySettingResult().value == Resource.Success(true) }
        // setFlySettings takes return height, speed and height limit, in that order.
        assertEquals(listOf(40, 8, 100), listOf(aircraft.returnHeight, aircraft.speed, aircraft.heightLimit))
        vm.setAvoidAction(2)
        waitFor { vm.avoidSettingResult().value == true }
        assertEquals(2, aircraft.avoidAction)
    }

    @Test
    fun calibrationsStepThroughTheirStages() {
        val geo = mutableListOf<Pair<Float, Float>>()
        vm.startGeoCalibration()
        // Each poll adds the state only when it differs from the last entry, so repeated reads
        // collapse. The expected pairs are first value 0 with second values 0 to 7, then first
        // value 1 with second value 7.
        waitFor(10) {
            (vm.geoCalibrationState().value as? Resource.Success)?.data?.let { if (geo.lastOrNull() != it) geo.add(it) }
            geo.lastOrNull()?.first == 1f
        }
        assertEquals((0..7).map { 0f to it.toFloat() } + (1f to 7f), geo)
        val imu = mutableListOf<Float>()
        vm.startImuCalibration()
        waitFor(10) {
            (vm.imuCalibrationState().value as? Resource.Success)?.data?.let { if (imu.lastOrNull() != it) imu.add(it) }
            imu.lastOrNull() == 63f
        }
        // IMU progress must pass exactly these values, in this order, ending at 63.
        assertEquals(listOf(0f, 1f, 9f, 11f, 27f, 31f, 63f), imu)
    }

    @Test
    fun calibrationFailsInTheAir() {
        takeOff()
        vm.startGeoCalibration()
        // In the air, geo calibration ends with a first value of 2 instead of 1.
        waitFor { (vm.geoCalibrationState().value as? Resource.Success)?.data?.first == 2f }
        vm.landing()
    }

    @Test
    fun versionsAlarmCodesAndVisionState() {
        waitFor { vm.rcVersion.value.isNotEmpty() }
        assertEquals("V1.2.3", vm.droneVersion.value)
        assertEquals("V1.2.3", vm.firmwareVersion.value)
        assertEquals("V1.0.5", vm.gimbalVersion.value)
        assertEquals("V2.1.0", vm.ssenVersion.value)
        assertEquals("V1.1.0", vm.rcVersion.value)
        aircraft.alarm(12)
        waitFor { vm.alarmCode.value == 12 }
        aircraft.visualState = 7
        aircraft.visualNormal = false
        waitFor { vm.visualVersion.value == 7 && !vm.visualSensorNormal.value }
        // connect does not reset visualState or visualNormal, so they are put back here for later
        // tests.
        aircraft.visualState = 0
        aircraft.visualNormal = true
    }

    @Test
    fun flightLogIsWrittenWhenTheFlightEnds() {
        val dir = File(StoragePaths.droneDir)
        // Flight logs are all files in droneDir except temp.log.
        val logs = { dir.listFiles()?.filter { it.name != "temp.log" }.orEmpty() }
        val before = logs().size
        vm.startListening()
        takeOff()
        aircraft.lat += 0.0001
        Thread.sleep(1500)
        vm.landing()
        waitFor { !vm.flying.value && logs().size > before }
        // The log with the greatest name is split on semicolons. Field 1 must exceed 5 and field 3
        // must be at least 4.
        val log = logs().maxBy { it.name }.readText().split(";")
        assertTrue(log[1].toFloat() > 5f)
        assertTrue(log[3].toFloat() >= 4f)
        assertTrue(File(StoragePaths.flycDir).listFiles()!!.isNotEmpty())
        // Removes the log this test wrote.
        logs().maxBy { it.name }.delete()
    }
}
