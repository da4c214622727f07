/*
 * Drives the drone flight-log list against three log files written before each test. The tests
 * check how taps on the column headers sort the rows, that tapping a row's status icon uploads the
 * log and rewrites its status field, and that a log whose file has vanished ends as FAIL. until
 * polls the main looper every 20 ms and throws after 15 s. open returns the screen and its list
 * once all three rows are present.
 */
package com.ralnenex.drone.ui.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.StoragePaths
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.common.BaseApplication
import com.jallaza.drone.business.entity.DroneLogEntity
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import java.io.File
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DroneFlyLogActivityTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    private lateinit var dir: File

    @Before
    fun setUp() {
        StandIns.start(Path.of("target", "standin"))
        // Wiping the directory keeps an earlier test's rewritten a.log (status 2) out of the next
        // test; in each line the first field is the date that dates reads back and the last is the
        // status.
        dir = File(StoragePaths.droneDir).apply { deleteRecursively(); mkdirs() }
        File(dir, "a.log").writeText("100;20.0;9;10.0;0")
        File(dir, "b.log").writeText("300;12.5;3;40.0;0")
        File(dir, "c.log").writeText("200;5.0;5;20.0;0")
    }

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun open(): Pair<DroneFlyLogActivity, RecyclerView> {
        val activity = openScreen(DroneFlyLogActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.log_rv)
        until { list.adapter!!.itemCount == 3 }
        return activity to list
    }

    private fun dates(list: RecyclerView) = (list.adapter as MultiTypeAdapter).items.map { (it as DroneLogEntity).date }

    @Test
    fun headersSortTheLogsEachWayInTurn() {
        val (activity, list) = open()
        // The files hold dates 100, 300 and 200 by name, yet the list opens in ascending date
        // order.
        assertEquals(listOf(100L, 200L, 300L), dates(list))
        activity.findViewById<View>(R.id.tv_date).performClick()
        assertEquals(listOf(300L, 200L, 100L), dates(list))
        activity.findViewById<View>(R.id.tv_date).performClick()
        assertEquals(listOf(100L, 200L, 300L), dates(list))
        // Each header sorts by its own column: with these files distance gives 100, 300, 200 and
        // height gives 300, 200, 100, after two date taps have shown that a second tap reverses
        // the order.
        activity.findViewById<View>(R.id.tv_distance).performClick()
        assertEquals(listOf(100L, 300L, 200L), dates(list))
        activity.findViewById<View>(R.id.tv_height).performClick()
        assertEquals(listOf(300L, 200L, 100L), dates(list))
    }

    @Test
    fun uploadedLogIsMarkedAndStillListed() {
        val (_, list) = open()
        // A view holder exists only once the RecyclerView has laid out that row, so the test waits
        // before tapping the icon.
        until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_status_icon).performClick()
        val entity = (list.adapter as MultiTypeAdapter).items[0] as DroneLogEntity
        until { entity.status == DroneLogEntity.SUCCESS }
        assertEquals("100;20.0;9;10.0;2", File(dir, "a.log").readText())
        val (_, again) = open()
        // Reopening the screen reads the files again, so status 2 here shows that the upload was
        // written into a.log and not only kept on the entity.
        assertEquals(2, ((again.adapter as MultiTypeAdapter).items[0] as DroneLogEntity).status)
    }

    @Test
    fun aLogThatCannotBeSentIsMarkedFailed() {
        val (_, list) = open()
        until { list.findViewHolderForAdapterPosition(1) != null }
        // Row 1 in date order is c.log (date 200); deleting it before the tap leaves the upload no
        // file to send.
        File(dir, "c.log").delete()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_status_icon).performClick()
        val entity = (list.adapter as MultiTypeAdapter).items[1] as DroneLogEntity
        // If the status never becomes FAIL, until throws an AssertionError after 15 s.
        until { entity.status == DroneLogEntity.FAIL }
    }
}
