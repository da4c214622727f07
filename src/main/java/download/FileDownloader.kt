/*
 * Downloads a task's URL into its path on the shared thread pool. The bytes go to a ".tmp" file
 * beside the path, which is renamed to the path once complete, so a broken download never leaves
 * a file that looks finished.
 */
package download

import app.util2.ThreadPool
import com.jallaza.common.network.download.DownloadTask
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

object FileDownloader {

    private val client = OkHttpClient()

    fun download(task: DownloadTask) {
        ThreadPool.execute { run(task) }
    }

    private fun run(task: DownloadTask) {
        val listener = task.listener
        listener?.onStart()
        val target = File(task.path)
        val temp = File(task.path + ".tmp")
        try {
            target.parentFile?.mkdirs()
            client.newCall(Request.Builder().url(task.url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("download error code : ${response.code}")
                val body = response.body!!
                val total = body.contentLength()
                val start = System.currentTimeMillis()
                var done = 0L
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var len: Int
                        while (input.read(buffer).also { len = it } != -1) {
                            output.write(buffer, 0, len)
                            done += len
                            val seconds = (System.currentTimeMillis() - start).coerceAtLeast(1) / 1000f
                            val progress = if (total > 0) (done * 100 / total).toInt() else 0
                            listener?.onProgress(progress, done / 1024f / seconds)
                        }
                    }
                }
            }
            if (!temp.renameTo(target)) throw IOException("cannot save ${target.absolutePath}")
            listener?.onFileDownloaded(target.absolutePath, task.url)
        } catch (e: Exception) {
            temp.delete()
            listener?.onError(e.message)
        }
    }
}
