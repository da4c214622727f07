package com.ralnenex.drone.ui.activity

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.util2.MmkvStore
import com.jallaza.drone.business.viewmodel.DroneViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.ui.dialog.CommonDialog
import com.ralnenex.drone.ui.dialog.PrivacyAgreementDialog
import com.ralnenex.drone.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

    private fun launch(privacyAgreed: Boolean): HomeActivity {
        MmkvStore.putBoolean("key_privacy", privacyAgreed)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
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
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val activity = launch(true)
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        assertFalse(activity.isFinishing)
        dialog.findViewById<View>(R.id.textView3)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bannerOnlyForADeviceVersionOlderThanTheCloudOne() {
        val activity = launch(true)
        val drone = ViewModelProvider(activity)[DroneViewModel::class.java]
        val main = ViewModelProvider(activity)[MainViewModel::class.java]
        val banner = activity.findViewById<View>(R.id.update_item_3)
        // A device flight-controller firmware older than the cloud stand-in's newest shows the
        // banner with the cloud version.
        waitFor { main.flyctrlVersion.value is Resource.Success }
        val cloudVersion = (main.flyctrlVersion.value as Resource.Success).data.version
        drone.droneVersion.value = "FC_V0.0.1"
        waitFor { banner.visibility == View.VISIBLE }
        assertTrue(banner.findViewById<TextView>(R.id.tv_version).text.endsWith(cloudVersion))
    }
}
