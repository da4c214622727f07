/*
 * Keeps one process-wide LatLng list; getLatLngs hands out the live list itself.
 */
package animation

import com.amap.api.maps.model.LatLng

object LatLngStore {
    private val latLngs = arrayListOf<LatLng>()

    fun getLatLngs(): MutableList<LatLng> {
        return latLngs
    }
}
