package com.jallaza.drone.business.entity.net

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 发布范围
 * @param strongUpdate 是否强制升级
 */
@Keep
@Parcelize
data class ReleaseScope(
    val strongUpdate: Boolean,
    val tenantId: String,
    val tenantName: String,
) : Parcelable
