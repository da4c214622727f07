/*
 * Applies OTA Resource results to HomeActivity: a success pair carries a unit key and a path, the
 * path replaces that unit's fileUrl in versionEntities, and the unit's OTA panel is shown, while other
 * results are ignored.
 */
package com.ralnenex.drone.ui.activity

import android.view.View
import app.log.Log2
import kotlinx.coroutines.flow.FlowCollector
import uistate.Resource

class OtaStateEmitter(
    private val activity: HomeActivity,
) : FlowCollector<Resource<Pair<String, String>>> {
    override suspend fun emit(value: Resource<Pair<String, String>>) {
    when (value) {
        is Resource.Success -> {
            // A key absent from versionEntities skips this write.
            activity.versionEntities[value.data.first]?.fileUrl = value.data.second
            // Keys outside these five change no panel but are still logged.
            when (value.data.first) {
                "FLYC" -> activity.binding.bannerFlyc.root.visibility = View.VISIBLE
                "GIMB" -> activity.binding.bannerGimbal.root.visibility = View.VISIBLE
                "CMD" -> activity.binding.bannerCmd.root.visibility = View.VISIBLE
                "HANDLE" -> activity.binding.bannerHandle.root.visibility = View.VISIBLE
                "SSEN" -> activity.binding.bannerSsen.root.visibility = View.VISIBLE
            }
            Log2.log("OTA本地文件地址：${value.data}")
        }
        else -> {}
    }

    }
}
