/*
 * Bridges the camera SDK to UI state held in StateFlow and LiveData fields. Each command goes out
 * through CameraSdk with a callback that only reports a protocol return code (0 or -1). The real
 * outcome arrives later as a CameraEvent, which onCameraEvent routes, mostly as ExposureInfo to
 * handleCommandResult. The ready flag gates the UI: mode, resolution and reconnect steps clear it,
 * and their callbacks or results set it again. Listener registration happens in init and is undone
 * in onCleared, while onCamConnect starts the time sync and info requests that fill status, option
 * lists and versions.
 */
package com.jallaza.drone.business.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cloudapi.RcConnection
import app.link.CameraManagerHolder
import app.link.CameraSdk
import app.log.Log2
import app.socket.CameraEventListener
import camera.base.BaseInfo
import camera.device.CaptureSettings
import camera.device.CaptureSettings.ParamType
import camera.device.DeviceInfo
import camera.device.ExposureInfo
import camera.device.FocusModeInfo.FocusMode
import camera.device.CaptureModeInfo.CaptureType
import camera.device.SdCardState
import camera.device.StatusMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import uistate.Resource

class CameraViewModel : ViewModel(), CameraEventListener {
    /**
     * Holds the countdown coroutine from startMonitoring, which is replaced on every start so only
     * one countdown runs at a time.
     */
    var job: Job? = null

    /**
     * Set from status messages and from sub-command 2 results, and reset to NONE on disconnect.
     * Sub-command 29 reads it to decide whether a result belongs to a photo or a recording.
     */
    val opMode = MutableStateFlow(CaptureType.NONE)
    /**
     * False while a mode change, resolution change or reconnect is pending, and true again after
     * the matching callback or result.
     */
    val ready = MutableStateFlow(false)
    /**
     * Becomes true only when sub-command 29 succeeds in Photo mode. It becomes false on a failed
     * result or on a capture timeout (-1).
     */
    val photoTaken = MutableLiveData(false)

    val statusInfo = MutableStateFlow<StatusMessage?>(null)

    val modeState = MutableStateFlow(SdCardState.NONE)

    /**
     * Only read in this class; rcSignalChecker treats 0 as a lost signal.
     */
    val rcSignal = MutableStateFlow(0)

    /**
     * Option lists of label/value pairs, filled by updateCameraParams with null-valued entries
     * dropped.
     */
    val videoResList = MutableStateFlow<List<Pair<String, Int>>>(emptyList())
    val shutterList = MutableStateFlow<List<Pair<String, Int>>>(emptyList())
    val isoList = MutableStateFlow<List<Pair<String, Int>>>(emptyList())
    val evList = MutableStateFlow<List<Pair<String, Int>>>(emptyList())

    /**
     * Starts as Loading and becomes Success when sub-command 24 arrives. A rejected change is
     * still a Success, holding false.
     */
    val videoResResult = MutableLiveData<Resource<Boolean>>(Resource.Loading())

    /**
     * Same pattern as videoResResult, driven by sub-command 6.
     */
    val formatResult = MutableStateFlow<Resource<Boolean>>(Resource.Loading())

    /**
     * Recomputed on every status message: a temperature of 100 gives true, and 99 gives false.
     */
    val overheat = MutableStateFlow(false)

    private val _camVersion = MutableStateFlow("")
    /**
     * Filled from DeviceInfo events.
     */
    val camVersionValue get() = _camVersion

    private val _visualVersion = MutableStateFlow("")
    val visualVersionValue get() = _visualVersion

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Re-posts itself every 1200 ms while the signal is nonzero or the RC link is down. When the
     * signal reads 0 on a connected link, it stops polling and sets ready false, then true 300 ms
     * later. Polling resumes only when startRcCheck is called again.
     */
    private val rcSignalChecker = object : Runnable {
        override fun run() {
            if (rcSignal.value == 0 && RcConnection.instance.isConnected()) {
                Log2.log("rc signal is 0")
                // Drops any pending post of this runnable, so no further check runs after this
                // pass.
                mainHandler.removeCallbacks(this)
                ready.value = false
                mainHandler.postDelayed({ ready.value = true }, 300)
            } else {
                mainHandler.postDelayed(this, 1200)
            }
        }
    }

    init {
        // The matching removeListener call is in onCleared.
        CameraManagerHolder.instance.addListener(this)
    }

    fun startRcCheck(){
        // Each call queues another chain of checks on the main thread.
        mainHandler.postDelayed(rcSignalChecker, 1200)
    }

    /**
     * Capture callback for takePhoto that re-enables ready for every code. Code 0 only logs, and
     * -1 also marks the photo as not taken; the success flag itself comes from sub-command 29.
     */
    private fun onTakePhotoResult(ret: Int) {
        ready.value = true
        when (ret) {
            0  -> Log2.logError("take photo protocol success")
            -1 -> {
                Log2.logError("take photo protocol timeout")
                photoTaken.value = false
            }
        }
    }

    /**
     * Re-enables ready whatever the code; only -1 is logged.
     */
    private fun onStartRecordResult(ret: Int) {
        when (ret) {
            -1 -> Log2.logError("start record timeout")
        }
        ready.value = true
    }

    private fun onEndRecordResult(ret: Int) {
        when (ret) {
            -1 -> Log2.logError("end record timeout")
        }
    }

    private fun onFormatSdResult(ret: Int) {
        when (ret) {
            -1 -> Log2.logError("format sd card timeout")
        }
    }

    private fun onGetCamVersionResult(ret: Int) {
        when (ret) {
            0  -> Log2.log("get cam version success")
            -1 -> Log2.log("get cam version timeout")
        }
    }

    private fun onGetVisualVersionResult(ret: Int) {
        when (ret) {
            0  -> Log2.log("get visual version success")
            -1 -> Log2.log("get visual version timeout")
        }
    }

    private fun onSetAeModeResult(ret: Int) {
        when (ret) {
            -1 -> Log2.logError("set ae mode timeout")
        }
    }

    /**
     * Pairs with setCameraMode, which cleared ready before sending.
     */
    private fun onSetCameraModeResult(ret: Int) {
        ready.value = true
        when (ret) {
            -1 -> Log2.logError("set camera mode timeout")
        }
    }

    private fun onSetEvResult(ret: Int) {
        when (ret) {
            -1 -> Log2.logError("set ev timeout")
        }
    }

    private fun onSetIsoResult(ret: Int) {
        when (ret) {
            -1 -> Log2.logError("set iso timeout")
        }
    }

    private fun onSetShutterResult(ret: Int) {
        when (ret) {
            -1 -> Log2.logError("set shutter timeout")
        }
    }

    private fun onSetSysTimeResult(ret: Int) {
        when (ret) {
            0  -> Log2.log("send set sys time success")
            -1 -> Log2.log("set sys time  timeout")
        }
    }

    /**
     * Pairs with setVideoResolution, which cleared ready before sending.
     */
    private fun onSetVideoResResult(ret: Int) {
        when (ret) {
            -1 -> Log2.logError("set video resolution timeout")
        }
        ready.value = true
    }

    /**
     * Drops entries with null values, keeps the map's iteration order and routes the list by
     * paramType. For example, Shutter {"1/100"->3, "1/50"->null} yields [("1/100",3)]. Any other
     * type only logs.
     */
    fun updateCameraParams(captureSettings: CaptureSettings) {
        val map = captureSettings.paramMap.mapNotNull { entry ->
            entry.value?.let { entry.key to it }
        }
        val f = when (captureSettings.paramType) {
            ParamType.VideoRes -> {
                videoResList.value = map
                "VideoRes:"
            }
            ParamType.EV       -> {
                evList.value = map
                "EV:"
            }

            ParamType.ISO -> {
                isoList.value = map
                "ISO:"
            }

            ParamType.Shutter -> {
                shutterList.value = map
                "Shutter:"
            }

            else              -> "ISO:"
        }
        Log2.logError("$f${captureSettings.paramMap}")
    }

    /**
     * Fans one StatusMessage out to several flows. The opMode written here can later be
     * overwritten by a sub-command 2 result or the next status.
     */
    fun updateStatus(statusMessage: StatusMessage) {
        statusInfo.value = statusMessage
        modeState.value = statusMessage.sdCardInfo.state
        overheat.value = statusMessage.temperature >= 100
        val operationInfo = statusMessage.operationInfo
        opMode.value = operationInfo.captureType
    }

    fun formatSd() {
        CameraSdk.formatSdCard {
            onFormatSdResult(it)
        }
    }

    fun endRecord() {
        CameraSdk.endRecord {
            onEndRecordResult(it)
        }
    }

    fun getCamVersion() {
        CameraSdk.getCamVersion {
            onGetCamVersionResult(it)
        }
    }

    /**
     * Resets opMode and ready and marks the RC link down, which also keeps rcSignalChecker out of
     * its 0-signal branch.
     */
    override fun onCamDisconnect() {
        Log2.logError("cam disconnect")
        opMode.value = CaptureType.NONE
        RcConnection.instance.setConnected(false)
        ready.value = false
    }

    override fun onCamConnect() {
        Log2.logError("cam connect")
        // Runs off the main thread. The time sync goes first, then monitoring and the four info
        // requests, and the RC link is marked connected last; ready comes back through sub-command
        // 12.
        viewModelScope.launch(Dispatchers.Default) {
            syncSysTime()
            CameraSdk.startMonitoring()
            CameraSdk.requestInfo4()
            CameraSdk.requestInfo1()
            CameraSdk.requestInfo2()
            CameraSdk.requestInfo3()
            getCamVersion()
            RcConnection.instance.setConnected(true)
        }
    }

    fun getVisualVersion() {
        CameraSdk.getVisualVersion {
            onGetVisualVersionResult(it)
        }
    }

    /**
     * Routes by concrete event type; null and other types are ignored.
     */
    override fun onCameraEvent(event: BaseInfo?) {
        when (event) {
            is StatusMessage -> {
                event.let {
                    updateStatus(it)
                }
            }

            is CaptureSettings -> {
                event.let {
                    updateCameraParams(it)
                }
            }

            is DeviceInfo -> {
                _camVersion.value = event.camVersion
                _visualVersion.value = event.visualVersion
            }

            is ExposureInfo -> {
                handleCommandResult(event)
            }
        }
    }

    /**
     * The event's duration field carries the sub-command code, isReady() the success flag, and
     * offset and size extra values. Codes not listed below are ignored.
     */
    fun handleCommandResult(event: ExposureInfo) {
        val subCmd = event.duration
        when (subCmd) {
            // On success, offset 0 selects Record and any other value selects Photo.
            2L -> {
                Log2.log("subCmd = ${event.duration}, retCode = ${event.isReady()}, value1 = ${event.offset}, value2 = ${event.size}")
                if (event.isReady()) {
                    opMode.value =
                        if (event.offset == 0L)
                            CaptureType.Record
                        else CaptureType.Photo
                }

            }

            // Interpreted through the current opMode, so with opMode NONE the result is ignored.
            29L -> {
                if (opMode.value == CaptureType.Photo) {
                    if (event.isReady()) {
                        photoTaken.value = true
                        Log2.logError("take photo success")
                    } else {
                        photoTaken.value = false
                        Log2.logError("take photo failure")
                    }
                } else if (opMode.value == CaptureType.Record) {
                    if (event.isReady()) {
                        Log2.logError("start record success")
                    } else {
                        Log2.logError("start record failure")
                    }
                }
            }

            30L -> {
                if (event.isReady()) {
                    Log2.logError("end record success")
                } else {
                    Log2.logError("end record failure")
                }
            }

            24L -> {
                Log2.logError("set video res result = ${event.isReady()}")
                videoResResult.value = Resource.Success(event.isReady())
            }

            17L -> {
                Log2.logError("set iso res result = ${event.isReady()}")
            }

            14L -> {
                Log2.logError("set shutter res result = ${event.isReady()}")
            }

            6L -> {
                Log2.logError("format sd result = ${event.isReady()}")
                formatResult.value = Resource.Success(event.isReady())
            }

            9L -> {
                Log2.logError("set ae mode result = ${event.isReady()}")
            }

            20L -> {
                Log2.logError("set ev result = ${event.isReady()}")
            }

            // Re-enables ready 100 ms after the time sync sent by onCamConnect is confirmed; the
            // sleep blocks the calling thread.
            12L -> {
                Log2.log("set sys time success")
                Thread.sleep(100)
                ready.value = true
            }
        }
    }

    /**
     * Maps AUTO to 0 and MANUAL to 1. Shutter and iso default to 0 and are sent as given.
     */
    fun setExposure(shutterType: FocusMode, shutter: Int = 0, iso: Int = 0) {
        val mode = when (shutterType) {
            FocusMode.AUTO -> 0
            FocusMode.MANUAL -> 1
        }
        Log2.log("mode: $mode , shutter: $shutter , iso: $iso")
        CameraSdk.setAeMode(mode, shutter, iso) {
            onSetAeModeResult(it)
        }
    }

    /**
     * Clears ready until onSetCameraModeResult runs. Record maps to 0, and every other type,
     * including NONE, maps to 1.
     */
    fun setCameraMode(type: CaptureType) {
        ready.value = false
        val mode = if (type == CaptureType.Record) {
            0
        } else {
            1
        }
        CameraSdk.setCameraMode(mode) {
            onSetCameraModeResult(it)
        }
    }

    /**
     * Unregisters the listener; viewModelScope, and with it job, is cancelled by the ViewModel
     * itself.
     */
    override fun onCleared() {
        super.onCleared()
        job = null
        mainHandler.removeCallbacksAndMessages(null)
        CameraManagerHolder.instance.removeListener(this)
    }


    fun syncSysTime() {
        CameraSdk.setSysTime {
            onSetSysTimeResult(it)
        }
    }

    /**
     * Clears ready until onSetVideoResResult runs.
     */
    fun setVideoResolution(v: Float) {
        ready.value = false
        CameraSdk.setVideoResolution(v) {
            onSetVideoResResult(it)
        }
    }

    /**
     * Starting value of the countdown in startMonitoring.
     */
    private val maxRetries = 5
    /**
     * Reads -1 before any countdown, then 5 down to 0 once per second, and 0 after completion or
     * cancellation.
     */
    val shootProgress = MutableStateFlow(-1)

    // Counts down once per second and takes a photo when the countdown reaches zero
    fun startMonitoring() {
        // Cancels a running countdown so that a restart begins again at 5.
        job?.cancel()
        job = viewModelScope.launch {
            flow {
                // Emits 5, 4, 3, 2, 1, 0 one second apart, so the photo is requested about 5 s
                // after the start. A final 1 s delay follows before onCompletion sets 0.
                for (i in maxRetries downTo 0) {
                    emit(i)
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO)
                .onCompletion { shootProgress.value = 0 }
                .onStart {
                }.collect {
                    if (it == 0) {
                        takePhoto()
                    }
                    // Written after takePhoto is called, so observers see 0 only once the capture
                    // command has been sent.
                    shootProgress.value = it
                }
        }

    }

    /**
     * Cancelling runs onCompletion, which sets shootProgress to 0 rather than back to -1.
     */
    fun cancelMonitoring() {
        job?.cancel()
    }

    /**
     * Starts over from 5, not from where the countdown stopped.
     */
    fun resumeMonitoring() {
        startMonitoring()
    }

    fun requestInfo1() {
        CameraSdk.requestInfo1()
    }

    /**
     * Takes three photos one second apart, for i = 0, 1 and 2, with the first taken immediately.
     * This coroutine is not stored in job, so cancelMonitoring does not stop it.
     */
    fun startBurstPhoto() {
        viewModelScope.launch {
            flow {
                for (i in 0..2) {
                    emit(i)
                    delay(1000)
                }
            }.collect {
                takePhoto()
            }
        }
    }

    fun requestInfo2() {
        CameraSdk.requestInfo2()
    }

    fun requestInfo3() {
        CameraSdk.requestInfo3()
    }

    fun requestInfo4() {
        CameraSdk.requestInfo4()
    }

    fun takePhoto() {
        CameraSdk.capture {
            onTakePhotoResult(it)
        }
    }

    /**
     * Uses the same capture command as takePhoto, with only the callback differing. Its outcome
     * arrives as sub-command 29 and is read under Record mode.
     */
    fun startRecord() {
        CameraSdk.capture {
            onStartRecordResult(it)
        }
    }

    /**
     * For EV, ISO and shutter, the callbacks only log timeouts, and the camera results
     * (sub-commands 20, 17 and 14) are only logged, so no state here changes.
     */
    fun setEv(v: Float) {
        CameraSdk.setEv(v) {
            onSetEvResult(it)
        }
    }

    fun setIso(v: Float) {
        CameraSdk.setIso(v) {
            onSetIsoResult(it)
        }
    }

    fun setShutter(v: Float) {
        CameraSdk.setShutter(v) {
            onSetShutterResult(it)
        }
    }
}
