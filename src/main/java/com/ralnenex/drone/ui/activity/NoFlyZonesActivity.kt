/*
 * Shows a map around a location passed in the launch intent, marks that point, then loads zones
 * through MainViewModel and outlines one matching zone. initData starts the load and observes
 * zonesState, and drawZonesForCity picks a zone, converts its flat coordinate list and passes it
 * to drawPolygons. The loading indicator stays up until the state becomes Success or Error, and
 * each lifecycle callback is forwarded to the map view.
 */
package com.ralnenex.drone.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralnenex.drone.R
import com.ralnenex.drone.base.BaseActivity
import com.ralnenex.drone.databinding.ActivityNoFlyZonesBinding
import com.amap.api.location.AMapLocation
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolygonOptions
import com.jallaza.common.BaseApplication
import com.jallaza.drone.business.entity.net.ZonesEntity
import com.jallaza.drone.business.viewmodel.MainViewModel
import uistate.Resource
import kotlin.LazyThreadSafetyMode

class NoFlyZonesActivity : BaseActivity() {

    /**
     * Built on first use; NONE skips locking, so it must be read from one thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityNoFlyZonesBinding.inflate(layoutInflater) }
    /**
     * Stays null when the intent lacks the extra, and then no address, marker or camera move
     * happens.
     */
    private var location: AMapLocation? = null
    private val viewModel: MainViewModel by viewModels()

    override fun getContentView(): ConstraintLayout {
        return binding.root
    }

    override fun initViews() {
        showLoading()
        location = intent.getParcelableExtra("title")
        location?.let { binding.textInfo.text = it.address }
        binding.imageBack.setOnClickListener { onBackClicked(it) }
    }

    override fun initData() {
        viewModel.loadZones()
        // Success draws before hiding the loader, while Error only hides it and leaves the map
        // without zones.
        viewModel.zonesState.observe(this) {
            when (it){
                is Resource.Loading ->{
                    showLoading()
                }

                is Resource.Error -> {
                    dismissLoading()
                }

                is Resource.Success -> {
                    drawZonesForCity(it.data)
                    dismissLoading()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view gets onCreate before its map is used, so addLocationMarker runs after it
        // and places a marker only if location is already set.
        binding.mapView.onCreate(savedInstanceState)
        addLocationMarker()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        binding.mapView.onSaveInstanceState(bundle)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun addLocationMarker() {
        // Inflated against a throwaway FrameLayout for layout params without attaching, then
        // turned into a bitmap icon by fromView.
        val appCompatImageView = LayoutInflater.from(BaseApplication.context)
            .inflate(R.layout.map_marker_layout, FrameLayout(BaseApplication.context), false) as ImageView
        appCompatImageView.setImageResource(R.drawable.ic_poit)
        location?.let {
            // Anchor 0.5, 0.5 centres the icon on the coordinate.
            binding.mapView.map.addMarker(
                MarkerOptions()
                    .position(LatLng(it.latitude, it.longitude))
                    .icon(BitmapDescriptorFactory.fromView(appCompatImageView))
                    .anchor(0.5f, 0.5f)
            )
        }
    }

    private fun drawPolygons(latLngList: List<LatLng>) {
        // An empty outline adds nothing and leaves the camera where it is.
        if (latLngList.isEmpty()) return
        // Opaque red border over a fill with alpha 50 of 255, so the map shows through.
        val polygonOptions = PolygonOptions().addAll(latLngList)
            .strokeWidth(5f)
            .strokeColor(Color.argb(255, 255, 0, 0))
             .fillColor(Color.argb(50, 1, 1, 1))
        binding.mapView.map.addPolygon(polygonOptions)
        location?.let {
            val latLng = LatLng(it.latitude, it.longitude)
            // Zooming out is capped at level 10, then the camera jumps to the passed location at
            // zoom 13.
            binding.mapView.map.minZoomLevel = 10f
            binding.mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,13f))
        }
    }

    private fun drawZonesForCity(zones: List<ZonesEntity>) {
        location?.let { pos->
            val prefix = pos.city.takeIf { it.length >= 2 }?.substring(0,2) ?: return
            // Zone names are matched by substring against the city's first two characters, so the
            // city needs at least two; a prefix "AB" matches any zone name containing "AB".
            val localZones = zones.filter { zone->zone.name.contains(prefix) }
            // This return leaves drawZonesForCity itself, and only the first matching zone is
            // drawn.
            if (localZones.isEmpty()) return
            val latLngList = localZones[0].latLngList
            drawPolygons(latLngList.toLatLngList())
        }
    }

    // Values come as longitude, latitude pairs
    private fun List<Double>.toLatLngList(): List<LatLng> {
        val latLngList = mutableListOf<LatLng>()
        var index = 0
        // Steps two entries at a time and expects an even count; [120.5, 30.2] becomes
        // LatLng(30.2, 120.5).
        while (index < size) {
            val lngIndex = index
            val latIndex = index + 1
            latLngList.add(LatLng(this[latIndex], this[lngIndex]))
            index += 2
        }
        return latLngList
    }

}
