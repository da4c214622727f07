/*
 * Holds one zone record: raw string fields and a height, plus two var fields that can be
 * reassigned after construction.
 */
package com.jallaza.drone.business.entity.net

import androidx.annotation.Keep

@Keep
data class ZonesEntity(
    val id: String,
    val name: String,
    val code: String,
    val geometry: String,
    val shapeType: String,
    val airspaceType: String,
    val startTime: String,// 开始时间
    val endTime: String,// 结束时间
    val geoJson: String,
    val height: Int,
    val status: String,
    var convertGeometry: Geometry,
    var latLngList: List<Double>
)
