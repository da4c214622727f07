/*
 * Holds the phone's location for the screens: one location client, created on attach, whose
 * results go to location as they arrive. Every successful fix also becomes the cameraTarget the
 * map moves to. initLocation starts locating when both location permissions are granted and
 * otherwise opens the app's settings with request code 0x401, whose result the screen re-checks
 * before calling startLocation.
 */
package com.jallaza.drone.business.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import permission.PermissionUtil
import uistate.Resource

class MapViewModel : ViewModel(), AMapLocationListener {

    private var locationClient: AMapLocationClient? = null

    private val _location = MutableLiveData<AMapLocation>()
    val location: LiveData<AMapLocation> = _location

    private val _cameraTarget = MutableStateFlow<Resource<LatLng>>(Resource.Loading())
    val cameraTarget: Flow<Resource<LatLng>> = _cameraTarget

    /**
     * Creates the location client once; later calls keep the existing one.
     */
    fun attach(activity: Activity) {
        if (locationClient != null) return
        locationClient = AMapLocationClient(activity.applicationContext).apply {
            setLocationOption(AMapLocationClientOption().apply {
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                isNeedAddress = true
                interval = 2000
            })
            setLocationListener(this@MapViewModel)
        }
    }

    fun initLocation(activity: Activity) {
        attach(activity)
        val coarse = Manifest.permission.ACCESS_COARSE_LOCATION
        val fine = Manifest.permission.ACCESS_FINE_LOCATION
        if (PermissionUtil.isGranted(activity, coarse, fine)) {
            startLocation()
        } else {
            val settings = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
            @Suppress("DEPRECATION")
            activity.startActivityForResult(settings, 0x401)
        }
    }

    fun startLocation() {
        locationClient?.startLocation()
    }

    fun startLocation(activity: Activity) {
        attach(activity)
        startLocation()
    }

    fun stopLocation() {
        locationClient?.stopLocation()
    }

    fun destroyLocation() {
        locationClient?.onDestroy()
        locationClient = null
    }

    override fun onLocationChanged(location: AMapLocation) {
        _location.value = location
        if (location.errorCode == 0) {
            _cameraTarget.value = Resource.Success(LatLng(location.latitude, location.longitude))
        }
    }

    override fun onCleared() {
        destroyLocation()
    }
}
