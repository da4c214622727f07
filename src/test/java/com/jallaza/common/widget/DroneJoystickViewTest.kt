/*
 * Drives DroneJoystickView with synthetic touch events and checks what its move listener reports:
 * angle, strength, and two channel values that sit at 1500 when centred.
 */
package com.jallaza.common.widget

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import org.junit.After
import org.junit.Assert.assertEquals
import com.ralnenex.drone.StandIns
import org.junit.BeforeClass
import org.junit.Test
import java.nio.file.Files
import java.nio.file.Path
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DroneJoystickViewTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    @Test
    fun dragGivesChannelsAroundFifteenHundredAndReleaseRecenters() {
        val activity = openScreen(AppCompatActivity::class.java)
        val view = DroneJoystickView(activity, null)
        // A 200×200 layout puts the centre at (100, 100), and the touch coordinates below are
        // measured from that point.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 200)
        val events = mutableListOf<List<Any>>()
        // Each event is recorded as [angle, strength, x channel, y channel, centered].
        view.setOnMoveListener { angle, strength, x, y, centered -> events += listOf(angle, strength, x, y, centered) }
        // Far past the right edge: clamped to the border, full strength, full right.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400f, 100f, 0))
        assertEquals(listOf(0, 100, 2000, 1500, false), events.last())
        // Straight up, halfway out of the 75 px border radius.
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100f, 62.5f, 0))
        // A y of 62.5 is 37.5 px above the centre, half of 75. That gives a strength of 50 and a
        // vertical channel of 1500 + 0.5 × 500 = 1750.
        assertEquals(listOf(90, 50, 1500, 1750, false), events.last())
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100f, 62.5f, 0))
        // Lifting the finger reports angle 0 and strength 0, puts both channels back at 1500, and
        // sets centered to true.
        assertEquals(listOf(0, 0, 1500, 1500, true), events.last())
    }
}
