/*
 * Draws waypoint markers, their connecting lines, a route line, a vehicle marker and a direction
 * marker on one stored map, with all state held in a singleton. initMap must run first, since
 * every other call goes through the stored map and does nothing while it is null. Waypoints live
 * in markers, with hIntValues holding one value per waypoint at the same index. Any edit to the
 * waypoint list clears the map and re-adds every waypoint in order, optionally highlighting one
 * position.
 */
package app.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.jallaza.common.BaseApplication
import com.jallaza.common.R
import com.jallaza.common.widget.GDMapView
import kotlin.math.PI
import kotlin.math.atan2
import app.util2.DensityUtils

object MapManager {
    private var locationMarker: Marker? = null

    val pairs = mutableListOf<Pair<Int, Int>>()
    val markers = mutableListOf<Marker>()

    private var routeLine: Polyline? = null

    // 標記之間的連線
    private val markerLines = mutableListOf<Polyline>()

    private var directionMarker: Marker? = null

    // 第一個標記連線的起點，也是鏡頭對準的位置
    var centerLatLng: LatLng? = null

    private var map: AMap? = null

    /**
     * Kept so a route drawn later by drawRoute gets the last visibility set by setRouteVisibility.
     */
    private var routeVisible: Boolean = false

    /**
     * Indexed like markers: addIndexedMarker reads the entry at markers.size, so an entry must
     * exist for each waypoint being added, and removeMarker drops an entry together with its
     * marker.
     */
    val hIntValues = mutableListOf<Int>()


    fun setZoomRange(min: Float, max: Float) {
        map?.minZoomLevel = min
        map?.maxZoomLevel = max
    }

    fun initMap(mapView: GDMapView): AMap {
        map = mapView.map

        map?.uiSettings?.apply {
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
        }

        val locationStyle = MyLocationStyle()
        val iconView = (LayoutInflater.from(BaseApplication.context)
            .inflate(
                R.layout.my_car, FrameLayout(BaseApplication.context), false
            ) as ImageView).apply { setImageResource(R.drawable.ic_location) }
        locationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromView(iconView)
        )
        locationStyle.interval(2000)
        locationStyle.myLocationType(6)
        locationStyle.showMyLocation(true)
        // A fully transparent stroke and fill, with zero stroke width, keep an accuracy circle
        // from showing around the location icon.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        locationStyle.strokeWidth(0F)
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        map?.apply {
            myLocationStyle = locationStyle
            isMyLocationEnabled = false
        }

        // From here on CameraChangeListener pulls back every camera change.
        setCameraListener()

        return map!!
    }


    // 設置當前車輛的圖層
    fun setLocationMarker(latLng: LatLng, bearing: Float) {
        val iconView = (LayoutInflater.from(BaseApplication.context)
            .inflate(
                R.layout.my_car, FrameLayout(BaseApplication.context), false
            ) as ImageView).apply { setImageResource(R.drawable.car)
        }

        // Removing the old marker before adding keeps a single vehicle marker.
        locationMarker?.remove()
        // The icon is turned by 360 minus the bearing, so bearing 90 gives 270 and bearing 0 gives
        // 360, which equals no turn.
        locationMarker = map?.addMarker(
            MarkerOptions().position(latLng).rotateAngle(0 + (360 - bearing))
                .icon(BitmapDescriptorFactory.fromView(iconView)
            ).anchor(0.5f, 0.5f),
        )

    }


    // 添加帶索引的標記，並從上一個點畫線
    private fun addIndexedMarker(latLng: LatLng, isNew: Boolean = false, marker: Marker? = null): Marker {
        val context = BaseApplication.context
        val inflater = LayoutInflater.from(context)
        val markerView = inflater.inflate(R.layout.marker_view_old, null)
        val indexText = markerView.findViewById<TextView>(R.id.label)
        val distanceText = markerView.findViewById<TextView>(R.id.distance_text)
        val arrow = markerView.findViewById<ImageView>(R.id.arrow)


        // The label number and the hIntValues entry both come from markers.size before this
        // waypoint is appended, so the third waypoint reads hIntValues[2] and is labelled 3.
        indexText.text = String.format(context.getString(R.string.wp_index), markers.size + 1)// 設置索引
        val distance = hIntValues[markers.size]
        distanceText.text = String.format(context.getString(R.string.h_int_value), distance)


        // The new indicator goes on a freshly added waypoint and on any redrawn waypoint whose
        // position equals the given marker's, which is how one waypoint is highlighted.
        val resId = if (isNew) R.drawable.marker_indicator_new else R.drawable.indicator
        var rotatedBitmap = BitmapFactory.decodeResource(context.resources, resId)
        if(marker?.position == latLng){
            rotatedBitmap  =  BitmapFactory.decodeResource(context.resources, R.drawable.marker_indicator_new)
        }


        // The first waypoint connects from centerLatLng but keeps its arrow unrotated; each later
        // one connects from the previous waypoint and its arrow is rotated along that segment.
        val startPoint = if (markers.isEmpty()) centerLatLng else markers.last().position
        if (markers.isNotEmpty()  && startPoint != null) {
            rotatedBitmap = rotateBitmap(rotatedBitmap, startPoint, latLng) // 方向
        }

        arrow.setImageBitmap(rotatedBitmap)


        val markerOptions = MarkerOptions().position(latLng).icon(
            BitmapDescriptorFactory.fromView(markerView)
        ).anchor(0.5f, 0.5f).setFlat(true)

        // 画线
        val polylineOptions = PolylineOptions()
            .add(startPoint, latLng)
            .color(ContextCompat.getColor(context, R.color.map_line_2))

        map?.addPolyline(polylineOptions)?.let(markerLines::add)
        // The marker is appended only if map.addMarker returns one; the return value is whatever
        // is last in markers.
        map?.addMarker(markerOptions)?.let(markers::add)
        return markers.last()
    }


    // 設置方向圖層
    fun setDirectionMarker(latLng: LatLng, bearingRad: Float) {
        // Radians become degrees before the same 360-minus turn as the vehicle marker, so PI/2
        // gives 90 and a rotateAngle of 270.
        val bearingDegrees = Math.toDegrees(bearingRad.toDouble()).toFloat()

        val iconView = (LayoutInflater.from(BaseApplication.context)
            .inflate(
                R.layout.my_car, FrameLayout(BaseApplication.context), false
            ) as ImageView).apply { setImageResource(R.drawable.ic_location) }

        directionMarker?.remove()
        directionMarker = map?.addMarker(
            MarkerOptions().position(latLng).rotateAngle(0 + (360 - bearingDegrees))
                .icon(BitmapDescriptorFactory.fromView(iconView)
            ).anchor(0.5f, 0.5f),
        )
    }

    fun addMarker(latLng: LatLng): Marker {
        // Redrawing first clears any highlight; the new waypoint is then appended with the new
        // indicator.
        redrawMarkers()
        return addIndexedMarker(latLng,true)
    }

    // 計算方向
    private fun bearingBetween(startLatLng: LatLng, endLatLng: LatLng): Double {
        // Works in screen pixels, where y grows downward: a point straight to the right gives
        // atan2 0, so 90 degrees, and a point straight up gives -90 plus 90, so 0. Zero is
        // therefore up and angles grow clockwise, as Matrix rotation in rotateBitmap expects.
        // Without a projection the result is 0.
        val startPoint = map?.projection?.toScreenLocation(startLatLng)
        val endPoint = map?.projection?.toScreenLocation(endLatLng)
        return if (startPoint != null && endPoint != null) {
            val dx = endPoint.x - startPoint.x
            val dy = endPoint.y - startPoint.y
            val angle = atan2(dy.toDouble(), dx.toDouble())
            360 * angle / (2 * PI) + 90
        } else 0.0

    }

    fun distanceBetween(startLatLng: LatLng, endLatLng: LatLng): Float {
        return AMapUtils.calculateLineDistance(endLatLng, startLatLng)


    }

    fun destroy() {
        map?.clear()
        map = null
        markers.clear()
        markerLines.clear()
    }

    fun clearMarkers() {
        // Only the waypoint markers and their connecting lines are removed, before the waypoint
        // list is emptied; the route, vehicle and direction markers stay.
        markers.forEach { it.remove() }
        markerLines.forEach { it.remove() }
        markerLines.clear()
        markers.clear()
    }

    fun indexOfMarker(marker: Marker): Int {
        // The index is read first because redrawMarkers replaces every Marker object, after which
        // the passed marker is no longer in the list.
        val index = markers.indexOf(marker)
        redrawMarkers(marker)
        return index
    }

    // 繪製路線
    fun drawRoute(routePoints: List<LatLng>) {
        val context = BaseApplication.context
        routeLine?.remove()

        // The previous route was removed above, so only one route line exists; its width is 2 dp
        // and its visibility follows routeVisible.
        val routePolylineOption = PolylineOptions().addAll(routePoints).width(
            DensityUtils.dpToPx(2f).toFloat()
        ).color(context.resources.getColor(R.color.color_route_default))

        routeLine = map?.addPolyline(routePolylineOption)
        routeLine?.isVisible = routeVisible
    }

    fun moveCameraTo(latLng: LatLng, zoom: Float) {
        val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        map?.moveCamera(update)
    }

    fun setCameraListener() {
        map?.setOnCameraChangeListener(CameraChangeListener())
    }

    private fun focusOnCurrent() {
        map?.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder().target(centerLatLng).zoom(17f).build()
            )
        )
    }

    fun redrawMarkers(marker: Marker? = null) {
        // A copy is iterated because clearMarkers empties markers and addIndexedMarker refills it
        // during the loop, rebuilding labels, lines and arrows in the same order.
        val list = mutableListOf<Marker>()
        list.addAll(markers)
        clearMarkers()
        for (it in list) {
            addIndexedMarker(it.position,false,marker)
        }
        list.clear()
    }

    fun removeMarker(marker: Marker): Int {
        // Matching is by position, since redrawn markers are new objects; an unknown marker gives
        // -1 and removes nothing, but the map is still redrawn.
        var index = markers.indexOfFirst {
            it.position == marker.position
        }
        if (index != -1) {
            markers.removeAt(index)
            hIntValues.removeAt(index)
        }
        if (markers.isNotEmpty()) {
            redrawMarkers(markers.last())
        } else {
            clearMarkers()
        }

        return index
    }

    private fun rotateBitmap(bitmap: Bitmap, startLatLng: LatLng, endLatLng: LatLng): Bitmap {
        // The result has the source's size and is rotated about its centre, so content turned past
        // the edges is cut off.
        val rotatedBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
        val canvas = Canvas(rotatedBitmap)
        val matrix = Matrix().apply {
            postRotate(
                bearingBetween(startLatLng, endLatLng).toFloat(),
                (rotatedBitmap.width / 2).toFloat(),
                (rotatedBitmap.height / 2).toFloat()
            )
        }
        val paint = Paint().apply { isAntiAlias = true }
        canvas.drawFilter = PaintFlagsDrawFilter(0, 3)
        canvas.drawBitmap(bitmap, matrix, paint)

        return rotatedBitmap
    }

    fun markerAt(index: Int): Marker {
        val marker  = markers.get(index)
        // The returned object is the one read before redrawMarkers replaces every entry, so it is
        // no longer in markers; removeMarker still finds its waypoint because it matches by
        // position.
        redrawMarkers(marker)
        return marker
    }

    fun setRouteVisibility(visible: Boolean) {
        routeVisible = visible
        routeLine?.isVisible = visible
    }

    // 鏡頭變動時拉回到 centerLatLng
    class CameraChangeListener : AMap.OnCameraChangeListener {
        /**
         * Every camera change moves the camera back to centerLatLng at zoom 17.
         */
        override fun onCameraChange(cameraPosition: CameraPosition) {
            MapManager.focusOnCurrent()
        }

        override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        }
    }
}
