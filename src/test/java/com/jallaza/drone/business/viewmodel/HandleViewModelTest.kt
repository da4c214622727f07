/*
 * Drives HandleViewModel and CommandSender against the controller in StandIns, which standIn
 * starts once for the class over target/standin. Each test first waits for LinkManager to connect,
 * then sends a request and uses the shared waitFor to poll until the view model's value matches
 * what the controller holds, such as its wifi list, current network, version strings and bluetooth
 * state.
 */
package com.jallaza.drone.business.viewmodel

import app.link.CommandSender
import app.link.LinkManager
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uistate.Resource
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class HandleViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    @Test
    fun requestsComeBackAsTheValuesTheScreensRead() {
        waitFor { LinkManager.isConnected() }
        val rc = StandIns.drone.rc
        val vm = HandleViewModel()
        vm.requestWifiList()
        waitFor { vm.wifiList.value == rc.wifiList }
        vm.setWifi("FIELD-AP")
        waitFor { vm.wifiResult.value == Resource.Success(true) }
        // A successful result is not enough: the controller itself must now hold the chosen
        // network.
        assertEquals("FIELD-AP", rc.currentWifi)
        vm.getHandleVersion()
        vm.getHandleVersion(2)
        // Both version requests are awaited in one condition, so the order of their answers does
        // not matter.
        waitFor { vm.showVersion.value == "V1.0.2" && vm.voiceVersion.value == "V2.0.1" }
        vm.setBluetoothEnabled(true)
        vm.requestBluetoothStatus()
        waitFor { vm.bluetoothEnabled.value }
        vm.setBluetooth("Headset_0")
        waitFor { vm.bluetoothSetResult.value }
        vm.requestBluetoothList()
        waitFor { vm.bluetoothList.value.any { it.realName == "Headset" && it.postfix == "100" } }
    }

    @Test
    fun unknownNetworkIsRefused() {
        waitFor { LinkManager.isConnected() }
        val vm = HandleViewModel()
        vm.setWifi("NO-SUCH-AP")
        // A network the controller does not know comes back as Success(false) rather than as an
        // error.
        waitFor { vm.wifiResult.value == Resource.Success(false) }
    }

    @Test
    fun unansweredRequestTimesOut() {
        waitFor { LinkManager.isConnected() }
        val rc = StandIns.drone.rc
        var result: Int? = null
        // With answering off the request gets no reply, and waitFor(8) allows 8 s for the
        // callback; finally turns answering back on so later tests get replies.
        rc.answering = false
        try {
            CommandSender.requestWifiList { result = it }
            waitFor(8) { result != null }
        } finally {
            rc.answering = true
        }
        // A request that times out calls back with -1.
        assertEquals(-1, result)
    }
}
