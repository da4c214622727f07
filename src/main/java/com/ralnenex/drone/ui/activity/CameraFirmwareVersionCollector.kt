/*
 * Handles each camera firmware version a flow emits by showing its package size in the camera OTA
 * layout, storing it in the activity's version map and requesting its download.
 */
package com.ralnenex.drone.ui.activity

import com.ralnenex.drone.R
import com.jallaza.drone.business.entity.net.VersionEntity
import kotlinx.coroutines.flow.FlowCollector

class CameraFirmwareVersionCollector(
    private val activity: HomeActivity
) : FlowCollector<VersionEntity?> {
    override suspend fun emit(value: VersionEntity?) {
        // Null emissions do nothing, leaving the text, map and downloads untouched.
        value?.let { versionEntity ->
            activity.binding.bannerCmd.tvVersion.text = activity.getString(R.string.ota_cam_new_firmware).format(versionEntity.packageSize)
            // The fixed key means a newer version replaces the stored one.
            activity.versionEntities["CMD"] = versionEntity
            activity.mainViewModel.downloadTeachingVideo(
                md5 = versionEntity.md5Hex,
                url = versionEntity.fileUrl,
                identifier = versionEntity.identifier
            )
        }
    }
}
