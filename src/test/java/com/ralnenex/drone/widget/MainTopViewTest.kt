/*
 * Checks under Robolectric how MainTopView passes taps and mode changes to its listeners. A tap on
 * the take-off button must reach the DebouncedClickListener given to setViewClickListener with
 * that button's id. setWorkMode(12) must show the AccompanyingFlyView with the acc_across_fly text
 * and call the particle mode listener once. A tap on the god-view row must then send
 * FOLLOW_GOD_VIEW to the accompany listener.
 */
package com.ralnenex.drone.widget

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import adapter.DebouncedClickListener
import com.ralnenex.drone.R
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import follow.FollowMode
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
class MainTopViewTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    companion object {
        // Runs once before any test of the class; Files.createDirectories makes target/standin if
        // it is absent and returns its path for StandIns.start.
        @BeforeClass
        @JvmStatic
        fun standIns() = StandIns.start(Files.createDirectories(Path.of("target", "standin")))
    }

    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and its own
     * MainTopView, built with null attributes.
     */
    private val activity = openScreen(AppCompatActivity::class.java)
    private val topView = MainTopView(activity, null)

    @Test
    fun topBarButtonsReachTheListenerUnderTheIdsTheScreenSwitchesOn() {
        val clicked = mutableListOf<Int>()
        topView.setViewClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                clicked += view!!.id
            }
        })
        // One click must give exactly one entry, so the debouncing must let the first click
        // through.
        topView.findViewById<View>(R.id.btn_take_off).performClick()
        assertEquals(listOf(R.id.btn_take_off), clicked)
    }

    @Test
    fun accompanyModeShowsItsLabelAndAsksForParticleMode() {
        var particle = 0
        val picked = mutableListOf<FollowMode>()
        topView.setAccompanyFlyModeListener { picked += it }
        topView.setParticleModeListener { particle++ }
        topView.setWorkMode(12)
        val flyView = topView.findViewById<AccompanyingFlyView>(R.id.fly_view)
        assertEquals(View.VISIBLE, flyView.visibility)
        assertEquals(activity.getString(R.string.acc_across_fly), flyView.findViewById<TextView>(R.id.tv_acc_sub_mode).text.toString())
        assertEquals(1, particle)
        flyView.findViewById<View>(R.id.ll_god_view).performClick()
        assertEquals(listOf(FollowMode.FOLLOW_GOD_VIEW), picked)
    }
}
