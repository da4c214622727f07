/*
 * Bundles a download's URL, destination path and optional listener, with both strings defaulting
 * to empty.
 */
package com.jallaza.common.network.download

import androidx.annotation.Keep
import download.DownloadListener

@Keep
data class DownloadTask(
    val url: String = "",
    val path: String = "",
    val listener: DownloadListener? = null
)
