/*
 * Handles each non-null handle firmware version: it shows the package size in the handle OTA
 * panel, records the version, and starts its download, while null emissions are ignored.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ralnenex.drone.R
import com.jallaza.drone.business.entity.net.VersionEntity
import kotlinx.coroutines.flow.Flow

suspend fun HomeActivity.collectVersion(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<VersionEntity?>) {
    owner.repeatOnLifecycle(state) {
        flow.collect { version ->
            version?.let { entity ->
                binding.bannerHandle.tvVersion.text = String.format(getString(R.string.ota_handle_new_firmware), entity.packageSize)
                // OtaStateEmitter overwrites this entry's fileUrl when a success result carries
                // the HANDLE key.
                versionEntities["HANDLE"] = entity
                mainViewModel.downloadTeachingVideo(entity.md5Hex, entity.fileUrl, entity.identifier)
            }
        }
    }
}
