/*
 * Checks the privacy dialog's two buttons against the stored "key_privacy" flag on a plain
 * activity. show() opens the screen, clears the flag and shows the dialog; each test then taps one
 * button and runs the main looper before it reads MmkvStore and the fragment state.
 */
package com.ralnenex.drone.ui.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util2.MmkvStore
import com.ralnenex.drone.R
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import com.ralnenex.drone.widget.DisagreementDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ralnenex.drone.StandIns
import org.junit.BeforeClass
import org.junit.Test
import java.nio.file.Files
import java.nio.file.Path
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyAgreementDialogTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        // Runs once per class and starts StandIns in target/standin. createDirectories makes the
        // folder if it is missing and returns its path.
        @BeforeClass
        @JvmStatic
        fun standIns() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    private fun show(): Pair<AppCompatActivity, PrivacyAgreementDialog> {
        val activity = openScreen(AppCompatActivity::class.java)
        // Written before the dialog appears, so a flag left true by an earlier agree cannot decide
        // this test's outcome.
        MmkvStore.putBoolean("key_privacy", false)
        val dialog = PrivacyAgreementDialog()
        dialog.show(activity.supportFragmentManager, "PrivacyAgreementDialog")
        // Runs the dialog's queued transaction so that requireView() below finds its layout.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    @Test
    fun agreeStoresTheKeyAndCloses() {
        val (_, dialog) = show()
        dialog.requireView().findViewById<View>(R.id.tv_privacy_agree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MmkvStore.getBoolean("key_privacy"))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun disagreeShowsTheDisagreementDialogAndStoresNothing() {
        val (_, dialog) = show()
        dialog.requireView().findViewById<View>(R.id.tv_privacy_disagree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(MmkvStore.getBoolean("key_privacy"))
        // The disagreement dialog is expected in this dialog's child manager, not the activity's,
        // while the flag stays false.
        assertTrue(dialog.childFragmentManager.fragments.any { it is DisagreementDialog })
    }
}
