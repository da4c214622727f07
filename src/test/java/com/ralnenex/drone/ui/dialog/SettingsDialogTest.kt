/*
 * Walks the settings dialog's tabs. It opens on the flight page, each tab click makes its page the
 * one visible child fragment, and the close icon on the system page dismisses the whole dialog.
 */
package com.ralnenex.drone.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import com.ralnenex.drone.ui.fragment.SettingsBatteryFragment
import com.ralnenex.drone.ui.fragment.SettingsFlyFragment
import com.ralnenex.drone.ui.fragment.SettingsSystemFragment
import com.ralnenex.drone.waitFor
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class SettingsDialogTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    @Test
    fun tabsShowTheirPagesAndCloseDismisses() {
        val activity = openScreen(AppCompatActivity::class.java)
        val dialog = SettingsDialog()
        dialog.show(activity.supportFragmentManager, "SettingsDialog")
        waitFor { dialog.view != null }
        // single requires exactly one visible child fragment; with none or several it throws
        // instead of returning a page.
        val visible = { dialog.childFragmentManager.fragments.single { it.isVisible } }
        // The flight page is expected to show before any tab is touched.
        waitFor { visible() is SettingsFlyFragment }
        dialog.requireView().findViewById<android.view.View>(R.id.ll_setting_battery).performClick()
        waitFor { visible() is SettingsBatteryFragment }
        dialog.requireView().findViewById<android.view.View>(R.id.ll_setting_system).performClick()
        waitFor { visible() is SettingsSystemFragment }
        // The close icon sits in the system page's own view, so it is looked up through the
        // visible fragment, yet it removes the dialog itself.
        visible().requireView().findViewById<android.view.View>(R.id.iv_system_close).performClick()
        waitFor { !dialog.isAdded }
    }
}
