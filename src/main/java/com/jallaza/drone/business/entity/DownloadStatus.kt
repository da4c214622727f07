/*
 * Download states, each with an integer code from 0 to 2.
 */
package com.jallaza.drone.business.entity

import androidx.annotation.Keep

@Keep
enum class DownloadStatus(val status: Int) {
    //未下载
    UN_DOWNLOAD(0),

    //下载中
    DOWNLOADING(1),

    //已下载
    DOWNLOADED(2),

}
