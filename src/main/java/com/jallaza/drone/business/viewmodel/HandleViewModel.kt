/*
 * Bridges device link messages to UI state and forwards wifi, bluetooth and version requests to
 * CommandSender. The view model registers as a LinkManager listener when it is built and
 * unregisters in onCleared, so messages arrive only while it is alive. onMessage sorts incoming
 * messages by type. List and flag messages are stored directly, ExposureInfo is treated as a reply
 * to a set command, and ConnectRequest restarts a countdown that clears connecting. Each request's
 * callback only logs the integer result code it receives.
 */
package com.jallaza.drone.business.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.link.CommandSender
import app.link.LinkManager
import app.log.Log2
import message.ConnectRequest
import camera.base.BaseInfo
import app.util2.StoragePaths
import device.BluetoothEnabledInfo
import device.BluetoothListInfo
import camera.device.ExposureInfo
import camera.device.StringListInfo
import camera.device.VersionInfo
import com.alvalix.model.BluetoothItemEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import uistate.Resource

class HandleViewModel : ViewModel(), LinkManager.Listener {

    companion object {
        /**
         * Each of these callbacks logs only result codes 0 and -1; any other code passes silently.
         */
        private fun onGetWifiList(result: Int) {
            when (result) {
                0 -> Log2.log("get wifi list success")
                -1 -> Log2.log("get wifi list timeout")
            }
        }

        private fun onGetHandleVersion(result: Int) {
            when (result) {
                0 -> Log2.log("get handle ver success")
                -1 -> Log2.log("get handle ver timeout")
            }
        }

        private fun onSetWifi(result: Int) {
            when (result) {
                0 -> Log2.log("set wifi success")
                -1 -> Log2.log("set wifi timeout")
            }
        }

        private fun onSetBluetooth(result: Int) {
            when (result) {
                0 -> Log2.log("set bluetooth success")
                -1 -> Log2.log("set bluetooth timeout")
            }
        }

        private fun onSetBluetoothEnabled(result: Int) {
            when (result) {
                0 -> Log2.log("setBluetoothEnabled success")
                -1 -> Log2.log("setBluetoothEnabled timeout")
            }
        }

        private fun onGetBluetoothList(result: Int) {
            when (result) {
                0 -> Log2.log("get bluetooth list success")
                -1 -> Log2.log("get bluetooth list timeout")
            }
        }

        private fun onGetBluetoothStatus(result: Int) {
            when (result) {
                0 -> Log2.log("get bluetooth status success")
                -1 -> Log2.log("get bluetooth status timeout")
            }
        }
    }

    val wifiList = MutableLiveData<List<String>>(listOf())
    var selectedName: String = ""
    /**
     * wifiResult starts as Loading and becomes Success only when a reply reaches handleResult.
     * Nothing here resets it, so after a later setWifi it still shows the previous reply until the
     * new one arrives.
     */
    val wifiResult = MutableLiveData<Resource<Boolean>>(Resource.Loading())

    val bluetoothEnabled = MutableStateFlow<Boolean>(false)
    val bluetoothList = MutableStateFlow<List<BluetoothItemEntity>>(emptyList())
    var statusText: String = "\u5173\u95ed"
    val bluetoothSetResult = MutableStateFlow<Boolean>(false)
    /** Every set-Bluetooth reply, equal ones in a row included. */
    val bluetoothReplies = MutableSharedFlow<Boolean>(extraBufferCapacity = 8)
    /**
     * Every Bluetooth list reply, an empty one or one equal to the last included; the last one is
     * replayed to a collector that starts after it arrived.
     */
    val bluetoothListReplies = MutableSharedFlow<List<BluetoothItemEntity>>(replay = 1, extraBufferCapacity = 8)
    val showVersion = MutableStateFlow("")
    val voiceVersion = MutableStateFlow("")

    init {
        LinkManager.addCallback(this)
    }

    fun handleResult(info: ExposureInfo) {
        // The duration field decides which setting a reply belongs to. A value of 22 updates
        // wifiResult and 37 updates bluetoothSetResult, both with isReady; any other value is
        // dropped.
        when (info.duration) {
            22L -> {
                Log2.log("set wifi result = ${info.isReady}")
                // postValue lets this branch update the LiveData from whatever thread onMessage
                // runs on.
                wifiResult.postValue(Resource.Success(info.isReady))
            }

            37L -> {
                Log2.log("set bluetooth result = ${info.isReady}")
                // Because bluetoothSetResult is a StateFlow, two equal replies in a row do not
                // re-notify collectors.
                bluetoothSetResult.value = info.isReady
                bluetoothReplies.tryEmit(info.isReady)
            }

            else -> {}
        }
    }

    fun setBluetooth(bluetoothName: String) {
        CommandSender.setBluetooth(bluetoothName) {
            onSetBluetooth(it)
        }
    }

    fun setWifi(wifiName: String) {
        selectedName = wifiName
        CommandSender.setWifi(wifiName) {
            onSetWifi(it)
        }
    }

    /**
     * A null message falls through to the empty else branch and is ignored.
     */
    override fun onMessage(message: BaseInfo?) {
        when (message) {
            is StringListInfo -> {
                wifiList.postValue(message.items)
            }

            is BluetoothEnabledInfo -> {
                bluetoothEnabled.value = message.isEnabled
            }

            is BluetoothListInfo -> {
                bluetoothList.value = message.list()
                bluetoothListReplies.tryEmit(bluetoothList.value)
            }

            is VersionInfo -> {
                // Empty version strings keep the stored values, so a reply carrying only one
                // version does not wipe the other.
                if (message.version.isNotEmpty()) {
                    showVersion.value = message.version
                }
                if (message.buildVersion.isNotEmpty()) {
                    voiceVersion.value = message.buildVersion
                }
            }

            is ExposureInfo -> {
                handleResult(message)
            }

            is ConnectRequest -> {
                // the handle's link comes up: its version is asked
                if (!connecting.value) getHandleVersion()
                startConnection()
            }

            else -> {}
        }
    }

    private var monitorJob: Job? = null

    /**
     * This removal pairs with the addCallback in init; without it the listener would outlive the
     * view model.
     */
    override fun onCleared() {
        super.onCleared()
        LinkManager.removeCallback(this)
    }

    val connecting = MutableStateFlow<Boolean>(false)
    private val deviceCount = 3

    // Counts down once per second; unless a new connect message restarts it, the handle is marked disconnected at zero.
    fun startConnection() {
        connecting.value = true
        // Cancelling the previous job is what lets each new ConnectRequest restart the countdown
        // from the beginning.
        monitorJob?.cancel()
        monitorJob = viewModelScope.launch {
            flow {
                // With deviceCount 3 the flow emits 3, 2, 1, 0, waiting one second after each
                // emit. The 0 therefore arrives about three seconds after the last ConnectRequest.
                for (i in deviceCount downTo 0) {
                    emit(i)
                    delay(1 * 1000)
                }
            }
                .flowOn(Dispatchers.Default)
                .collectLatest {
                    // Only the final 0 acts; earlier counts are ignored.
                    if (it == 0) {
                        Log2.log("handle connect disconnect")
                        connecting.value = false
                    }
                }
        }
    }

    override fun onReady() {}
    override fun onRetry() {}

    /**
     * Every file in the log directory whose absolute path contains identifier is deleted on the IO
     * dispatcher. If listFiles returns null, nothing is deleted. The returned Job lets the caller
     * wait for the deletion to finish.
     */
    fun deleteCacheFiles(identifier: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val files = File(StoragePaths.logDir).listFiles()
            files?.forEach {
                if (it.absolutePath.contains(identifier)) {
                    it.delete()
                }
            }
        }
    }

    /**
     * The version argument defaults to 1 and is passed unchanged to CommandSender. The reply
     * arrives later through onMessage as VersionInfo.
     */
    fun getHandleVersion(version: Long = 1) {
        CommandSender.requestHandleVersion(version) {
            onGetHandleVersion(it)
        }
    }

    /**
     * The wifi names come back as StringListInfo in onMessage and are posted to wifiList.
     */
    fun requestWifiList() {
        CommandSender.requestWifiList {
            onGetWifiList(it)
        }
    }

    fun setBluetoothEnabled(enabled: Boolean) {
        CommandSender.setBluetoothEnabled(enabled) {
            onSetBluetoothEnabled(it)
        }
    }

    fun requestBluetoothStatus() {
        CommandSender.requestBluetoothStatus() {
            onGetBluetoothStatus(it)
        }
    }

    /**
     * The list reply arrives as BluetoothListInfo and replaces bluetoothList entirely.
     */
    fun requestBluetoothList() {
        CommandSender.requestBluetoothList() {
            onGetBluetoothList(it)
        }
    }

}
