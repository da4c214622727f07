/*
 * Handles each non-null SSEN firmware version: it shows the package size in the SSEN OTA panel,
 * records the version, and starts its download, while null emissions are ignored.
 */
package com.ralnenex.drone.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ralnenex.drone.R
import com.jallaza.drone.business.entity.net.VersionEntity
import kotlinx.coroutines.flow.Flow

suspend fun HomeActivity.collectSsen(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<VersionEntity?>) {
    owner.repeatOnLifecycle(state) {
        flow.collect { version ->
            version?.let { entity ->
                binding.bannerSsen.tvVersion.text = String.format(getString(R.string.ota_ssen_new_firmware), entity.packageSize)
                // Keyed SSEN so that a matching OtaStateEmitter success result can replace this
                // entry's fileUrl.
                versionEntities["SSEN"] = entity
                mainViewModel.downloadTeachingVideo(entity.md5Hex, entity.fileUrl, entity.identifier)
            }
        }
    }
}
