/*
 * Covers the Home screen and the Wi-Fi guide against the servers StandIns starts once per class:
 * the privacy dialog, GO, leaving with back, the floating video window and the firmware update
 * banners. launch stores the privacy flag before opening Home, so each test chooses whether the
 * agreement is shown. Tests that change the shared StandIns.drone objects (flying, altitude,
 * versions) restore them in finally blocks, because later tests see the same objects.
 */
package com.ralnenex.drone.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.util2.HashUtil
import app.util2.MmkvStore
import com.jallaza.drone.business.viewmodel.DroneViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import com.ralnenex.drone.ui.dialog.CommonDialog
import com.ralnenex.drone.ui.dialog.MinimizeWindowDialog
import com.ralnenex.drone.widget.FloatView
import com.ralnenex.drone.ui.dialog.PrivacyAgreementDialog
import com.ralnenex.drone.waitFor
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
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import uistate.Resource

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    // A Home left open would go on downloading the same firmware files as the next test's Home.
    @After
    fun closeHome() = closeScreens()

    private fun launch(privacyAgreed: Boolean): HomeActivity {
        // The flag is written before openScreen so Home sees it while starting: false brings up
        // the PrivacyAgreementDialog and true skips it.
        MmkvStore.putBoolean("key_privacy", privacyAgreed)
        val activity = openScreen(HomeActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun privacyDialogOnlyWhileTheKeyIsUnset() {
        assertTrue(launch(false).supportFragmentManager.fragments.any { it is PrivacyAgreementDialog })
        assertFalse(launch(true).supportFragmentManager.fragments.any { it is PrivacyAgreementDialog })
    }

    @Test
    fun goOpensTheFlightScreen() {
        val activity = launch(true)
        activity.findViewById<View>(R.id.iv_info).performClick()
        // GO is the view R.id.iv_info; the check reads the intent Home started without running
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val activity = launch(true)
        // Only ACTION_DOWN is sent; Home answers with a CommonDialog and stays open until
        // textView3 in it is tapped.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertFalse(activity.isFinishing)
        dialog.findViewById<View>(R.id.textView3)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backWhileFlyingOffersTheFloatingVideoWindow() {
        val activity = launch(true)
        val drone = ViewModelProvider(activity)[DroneViewModel::class.java]
        val aircraft = StandIns.drone.aircraft
        // Flying at altitude 10 makes Home's DroneViewModel report isFlying; the finally resets
        // both even when the wait times out.
        aircraft.flying = true
        aircraft.alt = 10f
        try {
            waitFor { drone.droneConnected.value && drone.isFlying.value }
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            (ShadowDialog.getLatestDialog() as MinimizeWindowDialog).findViewById<View>(R.id.tvValue)!!.performClick()
        } finally {
            aircraft.flying = false
            aircraft.alt = 0f
        }
        // Tapping tvValue in the minimize dialog asks for the overlay permission through
        // startActivityForResult.
        val permission = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.action)
        // with the permission granted, Home steps aside and the video floats over other apps
        ShadowSettings.setCanDrawOverlays(true)
        // The result code is RESULT_CANCELED, yet with overlays now allowed Home goes to the
        // launcher and adds a FloatView, so it acts on the permission and not on the code.
        shadowOf(activity).receiveResult(permission, Activity.RESULT_CANCELED, null)
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        // ShadowWindowManagerImpl.views lists the views added to the window manager, where the
        // floating window must appear.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.getSystemService(WindowManager::class.java)).views
        assertTrue(windows.any { it is FloatView })
    }

    @Test
    fun bannerOnlyForADeviceVersionOlderThanTheCloudOne() {
        val activity = launch(true)
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        // the flight controller's and the sensors' banners (the drone reports both as "V1.2.3"-like versions)
        val banners = listOf(R.id.update_item_3, R.id.update_item_5).map { activity.findViewById<View>(it) }
        // Both cloud lookups must succeed and the drone's sensor version must arrive before the
        // banner visibility is read, so both sides of the comparison are present.
        waitFor { main.flyctrlVersion.value is Resource.Success && main.ssenVersion.value is Resource.Success }
        val cloudVersion = (main.flyctrlVersion.value as Resource.Success).data.version
        waitFor { ViewModelProvider(activity)[DroneViewModel::class.java].ssenVersion.value.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        // the stand-in's own versions (newer than the cloud's) show no banner
        assertTrue(banners.all { it.visibility == View.GONE })
        // once the stand-in reports older ones than the cloud stand-in's newest, the banners show them
        val versions = StandIns.drone.aircraft.versions
        // copyOf keeps the original strings so the finally can copy them back into the same array
        // the drone reads from.
        val own = versions.copyOf()
        // compared part by part: 0.100.0 is older than the cloud's 1.0.1
        versions[0] = "0.100.0"
        versions[2] = "0.0.1"
        try {
            waitFor { banners.all { it.visibility == View.VISIBLE } }
        } finally {
            own.copyInto(versions)
        }
        val text = banners[0].findViewById<TextView>(R.id.tv_version)
        // The banner's text ends with the cloud version taken from flyctrlVersion above.
        assertTrue(text.text.endsWith(cloudVersion))
        // readable on Home's black, with its worded button beside the text
        val button = banners[0].findViewById<TextView>(R.id.btn_update)
        assertEquals(Color.WHITE, text.currentTextColor)
        assertEquals(activity.getString(R.string.update), button.text)
        // text.right > 0 shows the text has been laid out with a width, and button.left >=
        // text.right shows that the button sits to its right without overlap.
        assertTrue(text.right > 0 && button.left >= text.right)
        // each banner's newer firmware is downloaded (its MD5 checked) and its button hands that file to the upgrade
        val keys = listOf("FLYC", "SSEN")
        // versionEntities is keyed by firmware type; both files must exist before the button is
        // tapped.
        waitFor(30) { keys.all { File(activity.versionEntities[it]!!.fileUrl).isFile } }
        val entity = activity.versionEntities["FLYC"]!!
        banners[0].findViewById<View>(R.id.btn_update).performClick()
        val upgrade = shadowOf(activity).nextStartedActivity
        assertEquals(OtaActivity::class.java.name, upgrade.component!!.className)
        // The file handed over as ota_url must hash to the entity's md5Hex, so the upgrade gets
        // the downloaded firmware.
        assertEquals(entity.md5Hex, HashUtil.fileMd5(File(upgrade.getStringExtra("ota_url")!!)))
        // the upgrade's result hides that banner
        shadowOf(activity).receiveResult(upgrade, Activity.RESULT_OK, Intent().putExtra("type", "FLYC"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, banners[0].visibility)
    }

    @Test
    fun cameraAndControllerVersionsAskedOnLinkUpShowTheirBanners() {
        // the camera and the controller report versions older than the cloud stand-in's newest
        val camera = StandIns.drone.camera
        val rc = StandIns.drone.rc
        // own keeps both originals so the finally restores them even if launch or a wait fails.
        val own = camera.camVersion to rc.showVersion
        camera.camVersion = "V0.0.1"
        rc.showVersion = "V0.0.1"
        try {
            // Home is launched only after the versions are changed, because the test expects them
            // to be read when the link comes up.
            val activity = launch(true)
            val banners = listOf(R.id.update_item_1, R.id.update_item_2).map { activity.findViewById<View>(it) }
            waitFor(30) { banners.all { it.visibility == View.VISIBLE } }
            // their downloads end before the next test's Home downloads the same files
            waitFor(30) { listOf("CMD", "HANDLE").all { File(activity.versionEntities[it]!!.fileUrl).isFile } }
        } finally {
            camera.camVersion = own.first
            rc.showVersion = own.second
        }
    }

    @Test
    fun wifiGuideButtonGoesHomeUnlessOpenedFromAnotherScreen() {
        // Opened with no extras, the guide's button starts Home and finishes; opened with from set
        // to TutorialFragment, it only finishes.
        val guide = openScreen(ConnectWiFiGuideActivity::class.java)
        val steps = listOf(R.id.title, R.id.tv_guid_i, R.id.tv_guid_ii, R.id.tv_guid_iii)
        assertTrue(steps.all { guide.findViewById<TextView>(it).text.isNotBlank() })
        guide.findViewById<View>(R.id.btn_i_know).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
        val intent = android.content.Intent(guide, ConnectWiFiGuideActivity::class.java).putExtra("from", "TutorialFragment")
        val fromTutorial = openScreen(ConnectWiFiGuideActivity::class.java, intent)
        fromTutorial.findViewById<View>(R.id.btn_i_know).performClick()
        // A null next intent shows that the button started no screen on this path.
        assertEquals(null, shadowOf(fromTutorial).nextStartedActivity)
        assertTrue(fromTutorial.isFinishing)
    }
}
