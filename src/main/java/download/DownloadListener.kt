/*
 * Callbacks of one download, reported from the downloading thread: start, progress in percent
 * with the speed in KB/s, the saved file's path with its URL, or the failure message.
 */
package download

interface DownloadListener {
    fun onStart()

    fun onProgress(progress: Int, speedKB: Float)

    fun onFileDownloaded(path: String, url: String)

    fun onError(msg: String?)
}
