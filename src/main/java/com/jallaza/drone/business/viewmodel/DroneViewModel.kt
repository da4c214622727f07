/*
 * The aircraft as the screens see it. Telemetry from the drone (position, attitude, battery, mode,
 * notices, calibration and mission progress, versions, flight data log) arrives over the camera
 * link and is kept in flows; commands go out through CommandFactory on the same link, and their
 * results come back into the flows the settings screens read.
 */
package com.jallaza.drone.business.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.cloudapi.FlightLogWriter
import app.link.CameraManagerHolder
import app.link.CommandFactory
import app.model.FlightRecord
import app.parser.PackAdapter
import app.socket.CameraEventListener
import app.util2.MmkvStore
import battery.BatteryLevel
import camera.base.BaseInfo
import com.jallaza.drone.business.entity.JoystickEntity
import flight.FlyMode
import follow.FollowMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import mavlink.base.MavlinkMessage
import mavlink.message.BatteryStatusHoco
import mavlink.message.DataLog
import mavlink.message.GimbalFusion
import mavlink.message.GimbalStatus
import mavlink.message.Notify
import mavlink.packet.MavlinkPacket
import mavlink.msg.AttitudeMsg
import mavlink.msg.GlobalPositionMsg
import mavlink.msg.SatelliteMsg
import mavlink.msg.SensorSnapshotMsg
import model.BatteryInfo
import model.GeoPoint
import model.Progress
import model.WayPointData
import telemetry.Attitude
import telemetry.GlobalPosition
import telemetry.SatelliteInfo
import telemetry.SensorSnapshot
import uistate.Resource
import kotlin.math.cos
import kotlin.math.sqrt

class DroneViewModel : ViewModel() {

    val droneConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> get() = droneConnected
    val connectState: StateFlow<Boolean> get() = droneConnected
    val connecting: StateFlow<Boolean> get() = droneConnected

    val flying = MutableStateFlow(false)
    val isFlying: StateFlow<Boolean> get() = flying
    val droneIsFly: StateFlow<Boolean> get() = flying

    /** Work mode the drone reports: 0 idle, 4/7 standby, 5/6/10-13 follow modes, 8 joystick. */
    val flightMode = MutableStateFlow(0)

    /** The on-screen joystick switch (kept by the system settings); the joysticks show while it is true. */
    val readyState = MutableLiveData<Boolean?>(MmkvStore.getBoolean("joy_stick_status"))
    val joystickEnabledFlow: LiveData<Boolean?> get() = readyState
    val uiEnabled: LiveData<Boolean> = readyState.map { it == true }

    /** Answer to setRcEnabled: true when the drone took the switch. */
    val joyStickState = MutableLiveData<Boolean>()

    /** True when the link came back after a loss, so the video stream is restarted. */
    val videoReset = MutableLiveData<Boolean>()

    val droneVersion = MutableStateFlow("")
    val firmwareVersion: StateFlow<String> get() = droneVersion
    val statusInfo: StateFlow<String> get() = droneVersion
    val gimbalVersion = MutableStateFlow("")
    val ssenVersion = MutableStateFlow("")
    val rcVersion = MutableStateFlow("")

    /** Vision-module state (4 and 7: a task of its own runs) and the distance it measures. */
    val visualVersion = MutableStateFlow(0)
    val visualVersionValue = MutableStateFlow(0f)
    val visualSensorNormal = MutableStateFlow(true)

    /** Alarm code the drone reports, -1 for none. In flight only the warning codes are shown. */
    val alarmCode = MutableStateFlow(-1)
    val filterAlarm: StateFlow<Boolean> get() = flying

    /** Notices for the notification list (take-off refusals, smart-flight notices). */
    val ssenFlow = MutableSharedFlow<String?>(extraBufferCapacity = 16)

    val gpsLocation = MutableStateFlow<Resource<GlobalPosition>>(Resource.Loading())
    val attitude = MutableStateFlow<Resource<Attitude>>(Resource.Loading())
    val droneStatus = MutableStateFlow<Resource<SensorSnapshot>>(Resource.Loading())
    val zonesState = MutableStateFlow<Resource<GeoPoint>>(Resource.Loading())

    /** True while the drone is in the air (the take-off button then lands it). */
    val gpsFlow: StateFlow<Boolean> get() = flying
    val cameraFlow = MutableStateFlow<Resource<GimbalStatus>>(Resource.Loading())
    val photoLimitFlow = MutableStateFlow(false)

    val batteryLevel = MutableStateFlow(BatteryLevel.NORMAL.level)
    private val batteryInfo = MutableStateFlow<Resource<BatteryInfo>>(Resource.Loading())
    private val lowBatteryWarn = MutableStateFlow(false)

    /** Mission state: -1 none, 8 flying the points, 2 complete. */
    val wayPointState = MutableStateFlow(-1)
    private val wayPointProgress = MutableStateFlow<Resource<Progress>>(Resource.Loading())

    private val geoCalibration = MutableStateFlow<Resource<Pair<Float, Float>>>(Resource.Loading())
    private val imuCalibration = MutableStateFlow<Resource<Float>>(Resource.Loading())
    private val flySetting = MutableLiveData<Resource<Boolean>>()
    private val avoidSetting = MutableLiveData<Boolean>()

    private var particleMode = false
    private var logging = false
    private var everConnected = false

    // Current flight, for the flight log.
    var home: GlobalPositionMsg? = null
        private set
    private var takeOffTime = 0L
    private var lastLogTime = 0L
    private var record = FlightRecord(0f, 0, 0f)

    fun batteryInfoFlow(): StateFlow<Resource<BatteryInfo>> = batteryInfo
    fun lowBatteryWarnFlow(): MutableStateFlow<Boolean> = lowBatteryWarn
    fun getWayPointProgress(): StateFlow<Resource<Progress>> = wayPointProgress
    fun geoCalibrationState(): MutableStateFlow<Resource<Pair<Float, Float>>> = geoCalibration
    fun imuCalibrationState(): MutableStateFlow<Resource<Float>> = imuCalibration
    fun flySettingResult(): LiveData<Resource<Boolean>> = flySetting
    fun avoidSettingResult(): LiveData<Boolean> = avoidSetting

    /** The gimbal's pitch, shown on the fly-settings page. */
    fun settingValueFlow(): Flow<Float> = cameraFlow.map {
        if (it is Resource.Success) it.data.gimbalPitch else 0f
    }

    /** A mode may be chosen only while the drone is connected and in the air. */
    fun canSwitchMode(): Flow<Boolean> = combine(droneConnected, flying) { connected, fly -> connected && fly }

    fun isFlightModeOn(): Boolean = flightMode.value in FOLLOW_MODES

    /** The record of the current (or last) flight: distance, time and greatest height. */
    fun getDroneLogs(): FlightRecord = record

    private val linkListener = object : CameraEventListener {
        // The drone counts as connected once its own messages arrive over the camera link, and
        // as gone a few seconds after they stop.
        override fun onCamConnect() {}
        override fun onCamDisconnect() = onDisconnected()
        override fun onCameraEvent(event: BaseInfo?) {
            event?.source?.let { onMessage(it) }
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val droneLost = Runnable { onDisconnected() }

    init {
        MESSAGES.forEach { (id, type) -> PackAdapter.register(id, type) }
        CameraManagerHolder.instance.addListener(linkListener)
    }

    /**
     * Every instance follows the drone; the screen that calls this one also keeps the flight log,
     * so each flight is logged once.
     */
    fun startListening() {
        logging = true
    }

    override fun onCleared() {
        CameraManagerHolder.instance.removeListener(linkListener)
        mainHandler.removeCallbacks(droneLost)
    }

    fun takeOff() = CommandFactory.sendSpeedOne(null)

    fun landing() = CommandFactory.sendSpeedTwo(null)

    fun returnHome() = CommandFactory.sendSpeedThree(null)

    fun stopCurrentTask() = CommandFactory.sendIdle(null)

    fun exitFollowMode() = CommandFactory.sendIdle(null)

    fun setFollowMode(flyMode: FlyMode, followMode: FollowMode) =
        CommandFactory.sendMotion(flyMode.value.toFloat(), followMode.value, 0, 0f, null)

    fun updateParticleMode() {
        particleMode = !particleMode
        CommandFactory.sendFlag(particleMode)
    }

    fun sendJoystick(joystick: JoystickEntity) =
        CommandFactory.sendRegion(joystick.rightH, joystick.rightV, joystick.leftH, joystick.leftV)

    fun setRcEnabled(enabled: Boolean) =
        CommandFactory.sendWithId(if (enabled) 1 else 0) { joyStickState.postValue(it == 0) }

    /** Sends the low-battery warning threshold in percent. */
    fun setLowBatteryWarn(percent: Int) =
        CommandFactory.storeLowBatteryWarn(percent.toFloat()) { lowBatteryWarn.value = it == 0 }

    /** Low battery: the drone comes home; extremely low: it lands where it is. */
    fun handleLowBattery() = returnHome()

    fun handleExtremelyLowBattery() = landing()

    /** Keeps flying: the drone's own low-battery task is stopped. */
    fun cancelLowBatteryAlarm() = stopCurrentTask()

    fun setFlySettings(returnHeight: Int, speed: Int, heightLimit: Int) =
        CommandFactory.sendCurve(speed.toFloat(), returnHeight.toShort(), heightLimit.toShort()) {
            flySetting.postValue(Resource.Success(it == 0))
        }

    fun setAvoidAction(action: Int) =
        CommandFactory.sendMotionAlt(0f, 0, 0, action.toFloat()) { avoidSetting.postValue(it == 0) }

    fun startGeoCalibration() = CommandFactory.sendDefaultOne()

    fun startImuCalibration() = CommandFactory.sendDefaultTwo()

    fun startWayPointMission(points: List<WayPointData>) {
        wayPointProgress.value = Resource.Success(Progress(0, points.size))
        CommandFactory.sendBatch(ArrayList(points), null)
    }

    fun stopWayPointMission() = CommandFactory.sendIdle(null)

    fun onConnected() {
        droneConnected.value = true
        if (everConnected) videoReset.postValue(true)
        everConnected = true
    }

    fun onDisconnected() {
        droneConnected.value = false
    }

    fun onMessage(msg: MavlinkMessage) {
        when (msg) {
            is GlobalPositionMsg -> onPosition(msg)
            is AttitudeMsg -> attitude.value = Resource.Success(Attitude(msg))
            is SensorSnapshotMsg -> droneStatus.value = Resource.Success(SensorSnapshot(msg))
            is SatelliteMsg -> {
                val gps = gpsLocation.value
                val position = if (gps is Resource.Success) gps.data else GlobalPosition()
                zonesState.value = Resource.Success(
                    GeoPoint(SatelliteInfo(msg).satelliteValues.size / 2, position.lat, position.lon)
                )
            }
            is GimbalFusion -> {
                if (!droneConnected.value) onConnected()
                mainHandler.removeCallbacks(droneLost)
                mainHandler.postDelayed(droneLost, 5000)
                flightMode.value = msg.flightMode.toInt()
                onFlying(msg.armed.toInt() != 0)
            }
            is BatteryStatusHoco -> onBattery(msg)
            is GimbalStatus -> cameraFlow.value = Resource.Success(msg)
            is DataLog -> if (logging) FlightLogWriter.enqueueData(msg.data)
            is Notify -> onNotify(msg)
        }
    }

    private fun onPosition(msg: GlobalPositionMsg) {
        gpsLocation.value = Resource.Success(GlobalPosition(msg))
        if (!flying.value) return
        val start = home ?: msg.also { home = it }
        val now = System.currentTimeMillis()
        record = FlightRecord(
            maxOf(record.type, distance(start, msg)),
            ((now - takeOffTime) / 1000).toInt().coerceAtLeast(1),
            maxOf(record.value, msg.relativeAlt)
        )
        if (logging && now - lastLogTime >= 1000) {
            lastLogTime = now
            FlightLogWriter.writeTempLog(record)
        }
    }

    private fun onFlying(fly: Boolean) {
        if (fly == flying.value) return
        if (fly) {
            home = null
            takeOffTime = System.currentTimeMillis()
            record = FlightRecord(0f, 0, 0f)
        } else if (logging) {
            // State 0 ends the flight: the last record is kept as a flight log.
            FlightLogWriter.writeTempLog(FlightRecord(record.type, 0, record.value))
        }
        flying.value = fly
    }

    private fun onBattery(msg: BatteryStatusHoco) {
        batteryInfo.value = Resource.Success(
            BatteryInfo(
                msg.cell[0] / 1000f, msg.cell[1] / 1000f, msg.cell[2] / 1000f, msg.cell[3] / 1000f,
                msg.voltage / 1000f, msg.remainCapacity, msg.fullChargeCapacity,
                msg.temperature / 10f, msg.cycleCount
            )
        )
        batteryLevel.value = BatteryLevel.of(msg.soc, MmkvStore.getInt("low_battery", 25)).level
    }

    private fun onNotify(msg: Notify) {
        when (msg.command.toInt()) {
            NOTIFY_UNLOCK, NOTIFY_SMART -> {
                val text = FlightLogWriter.getErrorMessage(msg.command.toInt(), msg.param1.toInt().toShort())
                if (text.isNotEmpty()) ssenFlow.tryEmit(text)
            }
            NOTIFY_ALARM -> alarmCode.value = msg.param1.toInt()
            NOTIFY_VISUAL -> {
                visualVersion.value = msg.param1.toInt()
                visualVersionValue.value = msg.param2
                visualSensorNormal.value = msg.param3 != 0f
            }
            NOTIFY_CALIBRATION -> when (msg.param1.toInt()) {
                CALIBRATE_GEO -> geoCalibration.value = Resource.Success(msg.param2 to msg.param3)
                CALIBRATE_IMU -> imuCalibration.value = Resource.Success(msg.param3)
            }
            NOTIFY_WAY_POINT -> {
                wayPointProgress.value = Resource.Success(Progress(msg.param2.toInt(), msg.param3.toInt()))
                wayPointState.value = msg.param1.toInt()
            }
            NOTIFY_VERSION -> {
                val text = "V${msg.param2.toInt()}.${msg.param3.toInt()}.${msg.param4.toInt()}"
                when (msg.param1.toInt()) {
                    0 -> droneVersion.value = text
                    1 -> gimbalVersion.value = text
                    2 -> ssenVersion.value = text
                    3 -> rcVersion.value = text
                }
            }
        }
    }

    companion object {
        /** Notify commands: 22 take-off refused, 25 smart-flight notice (FlightLogWriter texts). */
        const val NOTIFY_UNLOCK = 22
        const val NOTIFY_SMART = 25
        const val NOTIFY_ALARM = 26
        const val NOTIFY_VISUAL = 27
        const val NOTIFY_WAY_POINT = 39
        const val NOTIFY_VERSION = 100
        const val NOTIFY_CALIBRATION = 241

        /** param1 of a calibration command and notice. */
        const val CALIBRATE_GEO = 1
        const val CALIBRATE_IMU = 2

        private val MESSAGES = mapOf<Int, (MavlinkPacket) -> MavlinkMessage>(
            25 to ::SatelliteMsg, 30 to ::AttitudeMsg, 33 to ::GlobalPositionMsg, 182 to ::SensorSnapshotMsg,
            184 to ::GimbalFusion, 186 to ::DataLog, 236 to ::GimbalStatus, 238 to ::BatteryStatusHoco
        )

        private val FOLLOW_MODES = FollowMode.entries.filter { it != FollowMode.FOLLOW_NO_MODE }.map { it.value }

        /** Ground distance in metres between two positions (equirectangular, fine for a flight). */
        fun distance(a: GlobalPositionMsg, b: GlobalPositionMsg): Float {
            val dLat = Math.toRadians(b.lat - a.lat)
            val dLon = Math.toRadians(b.lon - a.lon) * cos(Math.toRadians((a.lat + b.lat) / 2))
            return (6_371_000 * sqrt(dLat * dLat + dLon * dLon)).toFloat()
        }
    }
}
