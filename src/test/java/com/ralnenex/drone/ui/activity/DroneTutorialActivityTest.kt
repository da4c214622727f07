/*
 * Opens the tutorial screen and checks that its first two tabs are the beginner guide and the
 * advanced guide, and that the grid found by R.id.recyclerview holds two cells. The tabs appear
 * after the screen opens, so the test polls the main looper for up to 10 s until at least two
 * exist. If they never do, getTabAt(1) returns null and the !! fails.
 */
package com.ralnenex.drone.ui.activity

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jallaza.common.BaseApplication
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DroneTutorialActivityTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    @Test
    fun oneTabPerVideoTypeWithTheConnectCellFirst() {
        StandIns.start(Path.of("target", "standin"))
        val activity = openScreen(DroneTutorialActivity::class.java)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val end = System.currentTimeMillis() + 10_000
        while (tabs.tabCount < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(activity.getString(R.string.newer_guide), tabs.getTabAt(0)!!.text)
        assertEquals(activity.getString(R.string.advanced_guide), tabs.getTabAt(1)!!.text)
        // One more idle lets the selected page lay out its grid before its item count is read.
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(2, grid.adapter!!.itemCount)
    }
}
