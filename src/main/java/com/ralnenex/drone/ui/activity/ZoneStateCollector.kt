/*
 * Reacts to successful GeoPoint results. It shows the point's count in the top view. Then, when
 * zones have loaded and a location is known, it moves the drone map camera to the first zone whose
 * name contains the start of the location's city, passing the point's latitude and longitude.
 */
package com.ralnenex.drone.ui.activity

import com.amap.api.location.AMapLocation
import com.jallaza.drone.business.entity.net.ZonesEntity
import kotlinx.coroutines.flow.FlowCollector
import model.GeoPoint
import uistate.Resource

class ZoneStateCollector(
    private val activity: MainActivity,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        //收到新的区域数据时，更新topView的数量显示
        if (value is Resource<*>) {
            if (value is Resource.Success<*>) {
                activity.binding.mainTopView.setCountValue((value.data as GeoPoint).count)
                //从mainViewModel的zones中筛选名称包含当前城市前两个字的区域
                val zonesState = activity.mainViewModel.zones.value
                val amapLocation: AMapLocation? = activity.mapViewModel.location.value
                if ((zonesState is Resource.Success<*>) && amapLocation != null && amapLocation.city.isNotEmpty()) {
                    val zones =
                        zonesState.data.filter { it.name.contains(amapLocation.city.take(2)) }
                    // When no zone matches, the camera stays where it is.
                    if (zones.isNotEmpty()) {
                        //取第一个匹配的区域移动视角
                        activity.droneViewModel.moveCameraToZone(
                            zones[0].latLngList,
                            (value.data as GeoPoint).latitude,
                            (value.data as GeoPoint).longitude
                        )
                    }
                }
            }
        }
    }

}
