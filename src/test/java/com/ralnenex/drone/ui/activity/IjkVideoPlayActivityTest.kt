/*
 * Checks under Robolectric that the video player screen, opened with a URL served by
 * StandIns.cloud, downloads that file into its external files directory and shows the title it was
 * given. The test starts StandIns and builds the URL from the cloud's base URL plus a URL-encoded
 * folder name. It opens the screen, then drains the main looper until the cached copy appears and
 * compares it byte for byte with the source. The @After hook closes the screens opened here.
 */
package com.ralnenex.drone.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.util2.HashUtil
import com.jallaza.common.BaseApplication
import com.ralnenex.drone.R
import com.ralnenex.drone.StandIns
import com.ralnenex.drone.closeScreens
import com.ralnenex.drone.openScreen
import java.io.File
import java.net.URLEncoder
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class IjkVideoPlayActivityTest {
    @After
    fun closeOpenedScreens() = closeScreens()

    @Test
    fun aTutorialVideoIsDownloadedIntoTheCache() {
        StandIns.start(Path.of("target", "standin"))
        val source = StandIns.cloud.data().resolve("videos/新手必看/intro.mp4").toFile()
        // The folder name is percent-encoded as UTF-8 for the URL, while the source file is read
        // through its raw path; the cache name below is hashed from this exact encoded string, so
        // both must be built the same way.
        val url = StandIns.cloud.url() + "/files/videos/" + URLEncoder.encode("新手必看", "UTF-8") + "/intro.mp4"
        val intent = Intent(BaseApplication.context, IjkVideoPlayActivity::class.java)
            .putExtra("video_url", url).putExtra("title", "intro")
        val activity = openScreen(IjkVideoPlayActivity::class.java, intent)
        // The expected cache file is video/<md5 of the URL>.mp4 under the app's external files
        // directory; any change to the URL text changes this name.
        val cached = File(activity.getExternalFilesDir(null), "video/" + HashUtil.md5(url) + ".mp4")
        val end = System.currentTimeMillis() + 10_000
        // Polls for at most 10 s: each pass runs the work posted to the main looper, then sleeps
        // 20 ms so the download can go on elsewhere; if the file never appears, readBytes below
        // throws and the test fails.
        while (!cached.exists() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertArrayEquals(source.readBytes(), cached.readBytes())
        assertEquals("intro", activity.findViewById<TextView>(R.id.text_info).text.toString())
    }
}
