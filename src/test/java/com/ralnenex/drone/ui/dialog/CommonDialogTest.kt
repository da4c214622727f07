/*
 * Checks two dialogs on a bare AppCompatActivity. CommonDialog must show its message and run its
 * listener only for the confirm view, and both buttons must dismiss it. TakeOffLandingDialog built
 * with index 0 must still show the take-off title after the activity is recreated. StandIns is
 * started once for the class, and the screens are closed after each test.
 */
package com.ralnenex.drone.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralnenex.drone.R
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.ralnenex.drone.StandIns
import org.junit.BeforeClass
import org.junit.Test
import java.nio.file.Files
import java.nio.file.Path
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    @Test
    fun okRunsTheListenerAndCancelDoesNot() {
        val activity = openScreen(AppCompatActivity::class.java)
        var confirmed = 0
        // textView2 holds the message, textView1 cancels and textView3 confirms: the assertions
        // below expect both to dismiss the dialog and only textView3 to increase confirmed.
        val dialog = CommonDialog(activity, "format?")
        dialog.listener = { confirmed++ }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("format?", dialog.findViewById<TextView>(R.id.textView2)!!.text.toString())
        dialog.findViewById<View>(R.id.textView1)!!.performClick()
        assertEquals(0, confirmed)
        assertFalse(dialog.isShowing)
        // The dismissed dialog is shown again to check that it can be reused with the listener set
        // before.
        dialog.show()
        dialog.findViewById<View>(R.id.textView3)!!.performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun takeOffDialogAsksToTakeOffForIndexZeroAlsoWhenTheScreenIsRebuilt() {
        // Built with Robolectric rather than openScreen so that the controller can recreate the
        // activity; it is closed by hand at the end.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        TakeOffLandingDialog(0).show(screen.get().supportFragmentManager, "TakeOffLandingDialog")
        shadowOf(Looper.getMainLooper()).idle()
        // as after a process restore or a change of configuration
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = screen.get()
        // The restored dialog is found by the tag it was shown with, on the new activity's
        // fragment manager.
        val dialog = activity.supportFragmentManager.findFragmentByTag("TakeOffLandingDialog") as TakeOffLandingDialog
        val title = dialog.requireView().findViewById<TextView>(R.id.tv_title)
        assertEquals(activity.getString(R.string.one_key_takeoff), title.text.toString())
        dialog.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        screen.close()
    }
}
