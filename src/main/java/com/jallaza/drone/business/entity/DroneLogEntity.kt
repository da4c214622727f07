/*
 * Record of one flight log with its upload status.
 */
package com.jallaza.drone.business.entity

import androidx.annotation.Keep

@Keep
data class DroneLogEntity(
    var date: Long,
    var distance: Int,
    var duration: Int,
    var maxHeight: Int,
    var status: Int, // 0 默认未上传 1 上传中 2 上传成功 3 上传失败
    var logPath: String = ""
) {
    companion object {
        /**
         * Codes for the status field: DEFAULT 0, UPLOADING 1, SUCCESS 2, FAIL 3.
         */
        const val DEFAULT = 0
        const val UPLOADING = 1
        const val SUCCESS = 2
        const val FAIL = 3
    }
}
