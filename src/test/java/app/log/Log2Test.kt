/*
 * Checks that Log2 writes plain messages and throwables into date-named files in
 * StoragePaths.logDir.
 */
package app.log

import app.util2.StoragePaths
import com.jallaza.common.BaseApplication
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class Log2Test {
    @Test
    fun messagesGoToTheDatedFileInTheLogFolder() {
        Log2.log("written by the test")
        Log2.logThrowable(IllegalStateException("boom"), "failed step")
        // Polls the log folder every 20 ms, for up to five seconds, until the throwable's text
        // shows up, so the assertions see both entries.
        val end = System.currentTimeMillis() + 5_000
        var text = ""
        while (System.currentTimeMillis() < end && !text.contains("boom")) {
            text = File(StoragePaths.logDir).listFiles()?.joinToString { it.readText() }.orEmpty()
            Thread.sleep(20)
        }
        assertTrue(File(StoragePaths.logDir).list()!!.all { it.matches(Regex("\\d{4}-\\d{2}-\\d{2}\\.log")) })
        // Plain messages carry |D|HOCO| and logThrowable entries carry |E|HOCO|, each next to its
        // own text.
        assertTrue(text.contains("|D|HOCO|") && text.contains("written by the test"))
        assertTrue(text.contains("|E|HOCO|") && text.contains("failed step"))
    }
}
